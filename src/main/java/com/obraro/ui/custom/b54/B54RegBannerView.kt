/*
 * Shows a paged strip of ActivityInfo banners that can advance itself on a timer. updateBanners
 * replaces the shared list that RegBannersPagerAdapter reads by position, refreshes the adapter
 * and tries to start auto-scroll. setAutoScrollEnabled sets the flag and then starts or cancels
 * the timer. A java.util.Timer ticks on its own thread and posts each page change to a main-thread
 * handler, and taps are forwarded to the optional listener with the tapped item.
 */
package com.obraro.ui.custom.b54

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.obraro.KZApplication
import com.obraro.obraro.R
import com.obraro.obraro.databinding.IncludeB54RegBannerBinding
import com.obraro.obraro.databinding.IncludeEmptyLayoutBinding
import com.obraro.`object`.ActivityInfo
import com.obraro.util.Util
import java.util.Timer
import java.util.TimerTask

class B54RegBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    /**
     * Tied to the main looper so that timer ticks touch the ViewPager only on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var timer: Timer? = null
    /**
     * Index of the page the timer last moved to; only the timer task changes it, so a manual swipe
     * does not update it.
     */
    private var currentPage = 0

    /**
     * Flag to control ViewPager auto scrolling
     * When enable, ViewPager scrolls every [AUTO_SCROLL_DELAY]
     */
    private var autoScrollEnabled = false
    val list = ArrayList<ActivityInfo>()
    var adapter: RegBannersPagerAdapter? = null
    private val binding: ViewBinding =
        IncludeEmptyLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    var listener: BannerInteractionListener? = null

    init {
        if (binding is IncludeB54RegBannerBinding) {
            val screenWidth = Util.getScreenWidth(context) - Util.dpToPx(40)
            adapter = RegBannersPagerAdapter()
            binding.vpBanners.adapter = adapter
            binding.vpBanners.pageMargin = Util.dpToPx(8)
            // Height is 0.412 of the width left after 40dp of side space. Example at 3px per dp on
            // a 1080px screen: (1080 - 120) * 0.412 = 395.52, truncated to 395.
            binding.vpBanners.layoutParams.height = (screenWidth * 0.412).toInt()
        }
    }

    interface BannerInteractionListener {
        fun onItemClicked(item: ActivityInfo)
    }

    /**
     * Null entries are skipped, and the pager is hidden when nothing remains.
     */
    fun updateBanners(item: List<ActivityInfo>) {
        list.clear()
        for (s in item) {
            if (s != null) {
                list.add(s)
            }
        }
        if (binding is IncludeB54RegBannerBinding) {
            binding.vpBanners.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        }
        adapter?.notifyDataSetChanged()
        // Starts a timer only if auto-scroll is enabled and more than one banner remains;
        // otherwise this call changes no timer.
        startAutoScroll()
    }

    fun setAutoScrollEnabled(enabled: Boolean) {
        autoScrollEnabled = enabled
        if (enabled) {
            startAutoScroll()
        } else {
            stopAutoScroll()
        }
    }

    private fun startAutoScroll() {
        if (binding is IncludeB54RegBannerBinding) {
            if (list.size > 1 && autoScrollEnabled) {
                // Cancels any previous timer before making a new one, so repeated calls do not
                // stack timers; a cancelled Timer cannot be rescheduled, hence the new instance.
                timer?.cancel()
                timer = Timer()
                // The first tick comes after one delay, and each later tick follows one delay
                // after the last.
                timer?.scheduleAtFixedRate(object : TimerTask() {
                    override fun run() {
                        handler.post {
                            // Wraps to 0 after the last page, for example 0, 1, 2, 0 with three
                            // banners; the modulo also brings a stale index back into range after
                            // the list shrinks.
                            currentPage = (currentPage + 1) % list.size
                            binding.vpBanners.setCurrentItem(currentPage)
                        }
                    }
                }, AUTO_SCROLL_DELAY, AUTO_SCROLL_DELAY)
            }
        }
    }

    private fun stopAutoScroll() {
        timer?.cancel()
    }

    inner class RegBannersPagerAdapter : PagerAdapter() {
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val item = list[position]
            val imageView = ImageView(context)
            container.addView(imageView)
            imageView.layoutParams.width = LayoutParams.MATCH_PARENT
            (imageView.layoutParams).height = LayoutParams.MATCH_PARENT
            // Captures this position's item so the listener receives the tapped banner; without a
            // listener, a tap does nothing.
            imageView.setOnClickListener {
                listener?.onItemClicked(item)
            }

            //display image
            val mImageUrl =
                KZApplication.getClientInstantInfo().resourceDomain + "/" + item.cover
            val rp = RequestOptions().transform(RoundedCorners(Util.dpToPx(12)))
            Glide.with(context)
                .load(mImageUrl)
                .apply(rp)
                .placeholder(R.drawable.img_default_game_white)
                .error(R.drawable.img_default_game_white).into(imageView)
            // The view itself is the page key, which the identity check in isViewFromObject relies
            // on.
            return imageView
        }

        override fun getCount(): Int {
            return list.size
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as ImageView)
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view === obj
        }
    }
}
