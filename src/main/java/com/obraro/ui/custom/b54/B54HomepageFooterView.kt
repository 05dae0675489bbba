/*
 * Builds a homepage footer whose content depends on the runtime type of its inflated binding. When
 * that binding is the footer binding, init wires three things: a pager of Fav banners, a
 * back-to-top button that scrolls the externally assigned scrollView, and social icons that open
 * links from the client's contact info. updateBanners fills the shared list that
 * FavBannersPagerAdapter reads by position and then refreshes the adapter, so data changes must go
 * through it. updateImg pushes drawable IDs into the binding's variables.
 */
package com.obraro.ui.custom.b54

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.kopirealm.peasyrecyclerview.PeasyRecyclerView
import com.kopirealm.peasyrecyclerview.PeasyViewHolder
import com.obraro.KZApplication
import com.obraro.obraro.R
import com.obraro.obraro.databinding.IncludeB54HomepageFooterBinding
import com.obraro.obraro.databinding.IncludeEmptyLayoutBinding
import com.obraro.obraro.databinding.ViewholderB54BannerBinding
import com.obraro.ui.custom.CustomNestedScrollView
import com.obraro.util.Util
import com.kzingsdk.entity.ContactInfo

class B54HomepageFooterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {
    /**
     * Typed as plain ViewBinding, so every footer-specific step below sits behind an is-check and
     * smart cast; when that check fails, the adapter stays null and no listeners are set.
     */
    private val binding: ViewBinding =
        IncludeEmptyLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Assigned by the host view; back-to-top does nothing while this is null.
     */
    var scrollView: CustomNestedScrollView? = null
    /**
     * Read once at construction, so later changes to the client info do not reach the click
     * handlers.
     */
    private val partnerContactInfo: ContactInfo =
        KZApplication.getClientInstantInfo().socialMediaContactInfo
    /**
     * Backing data for FavBannersPagerAdapter; each entry is split on a pipe into an image path
     * and an optional link.
     */
    private val list = ArrayList<String>()
    private var adapter: FavBannersPagerAdapter? = null

    init {
        if (binding is IncludeB54HomepageFooterBinding) {
            adapter = FavBannersPagerAdapter()
            binding.vpBanners.adapter = adapter
            binding.vpBanners.pageMargin = Util.dpToPx(25)

            binding.flBackToTop.setOnClickListener {
                scrollView?.smoothScrollTo(0, 0)
            }

            // Takes drawable resource names rather than IDs; each name is resolved to an ID when
            // its row is bound.
            val companyLogoBannerAdapter = CompanyLogoBannerAdapter(
                context,
                binding.rvBanners,
                arrayListOf(
                    "img_b54_banner_1",
                    "img_b54_banner_2",
                    "img_b54_banner_3"
                )
            )

            // One shared listener routes by view id, and ids not listed here fall through and do
            // nothing.
            binding.listener = View.OnClickListener { target ->
                when (target.id) {
                    R.id.ivFacebook -> {
                        val socialMediaLink = partnerContactInfo.facebook
                        performSocialMediaClickAction(socialMediaLink)
                    }

                    R.id.ivInstagram -> {
                        val socialMediaLink = partnerContactInfo.instagram
                        performSocialMediaClickAction(socialMediaLink)
                    }

                    R.id.ivTelegram -> {
                        val socialMediaLink = partnerContactInfo.telegram
                        performSocialMediaClickAction(socialMediaLink)
                    }

                    R.id.ivYoutube -> {
                        val socialMediaLink = partnerContactInfo.youtube
                        performSocialMediaClickAction(socialMediaLink)
                    }
                }
            }
        }
    }

    /**
     * Opens the link with an ACTION_VIEW intent only when URLUtil accepts it as a URL; a blank or
     * malformed value shows the stay-tuned toast instead.
     */
    private fun performSocialMediaClickAction(socialMediaLink: String) {
        if (URLUtil.isValidUrl(socialMediaLink)) {
            val intent = Intent(
                Intent.ACTION_VIEW, Uri.parse(socialMediaLink)
            )
            context.startActivity(intent)
        } else {
            Toast.makeText(context, resources.getString(R.string.stay_tuned), Toast.LENGTH_SHORT)
                .show()
        }
    }

    inner class CompanyLogoBannerAdapter(
        context: Context,
        recyclerView: RecyclerView,
        list: ArrayList<String>
    ) : PeasyRecyclerView.HorizontalList<String>(context, recyclerView, list) {
        inner class CompanyLogoViewHolder(val binding: ViewholderB54BannerBinding) :
            PeasyViewHolder(binding.root)

        override fun onCreateViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            viewType: Int
        ): PeasyViewHolder {
            val binding = ViewholderB54BannerBinding.inflate(inflater, parent, false)
            return CompanyLogoViewHolder(binding)
        }

        override fun onBindViewHolder(
            context: Context,
            holder: PeasyViewHolder?,
            position: Int,
            item: String
        ) {
            (holder as? CompanyLogoViewHolder)?.let {
                // Resolves the resource name to a drawable ID at bind time and lets Glide load it
                // into the row's image.
                Glide.with(context)
                    .load(Util.getDrawableResId(context, item))
                    .into(it.binding.ivBanner)
            }
        }

        override fun onItemClick(
            view: View?,
            viewType: Int,
            position: Int,
            item: String,
            viewHolder: PeasyViewHolder?
        ) {
            super.onItemClick(view, viewType, position, item, viewHolder)
        }

        override fun configureRecyclerView(recyclerView: RecyclerView?) {
            super.configureRecyclerView(recyclerView)
            super.resetItemDecorations()
        }

        /**
         * Every row uses the single view type 0.
         */
        override fun getItemViewType(position: Int, item: String?): Int {
            return 0
        }
    }

    inner class FavBannersPagerAdapter : PagerAdapter() {
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Example: "p.png|q" splits into ["p.png", "q"], while an entry with no pipe yields
            // one part and gets no click handler.
            val rsp = list[position].split("|")
            val margin = Util.dpToPx(1)
            val imageView = ImageView(context)
            // Added to the container before its layoutParams are touched, because addView assigns
            // default params and they are null until then.
            container.addView(imageView)
            imageView.layoutParams.width = LayoutParams.MATCH_PARENT
            (imageView.layoutParams).height = LayoutParams.MATCH_PARENT
            // With cropToPadding and a 1dp padding, the rounded background stays visible as a thin
            // border around the image.
            imageView.cropToPadding = true
            imageView.setPadding(margin, margin, margin, margin)
            imageView.setBackgroundResource(R.drawable.bg_b54_rounded_fav_banner)

            //click event
            if (rsp.size >= 2) {
                imageView.setOnClickListener {
                    val intent = Intent(Intent.ACTION_VIEW)
                    // The link part is trimmed so spaces around the pipe do not end up in the URI.
                    intent.data = Uri.parse(rsp[1].trim())
                    context.startActivity(intent)
                }
            }

            //display image
            val mImageUrl = KZApplication.getClientInstantInfo().resourceDomain + rsp[0].trim()
            // The trimmed path is appended to resourceDomain with no separator added, and Glide
            // rounds the corners by 4dp.
            val rp = RequestOptions().transform(RoundedCorners(Util.dpToPx(4)))
            Glide.with(context)
                .load(mImageUrl)
                .apply(rp)
                .placeholder(R.drawable.img_default_game_white)
                .error(R.drawable.img_default_game_white).into(imageView)
            // Returning the view itself is what lets isViewFromObject match by identity and lets
            // destroyItem cast it back.
            return imageView
        }

        override fun getCount(): Int {
            return list.size
        }

        override fun getPageWidth(position: Int): Float {
            // Fraction of the pager width each page takes. Example at 3px per dp on a 1080px
            // screen: 330 * 1.75 = 577.5, divided by 1080 - 90 = 990, gives about 0.58, so more
            // than one page shows at once.
            return (Util.dpToPx(110) * 1.75 / (Util.getScreenWidth(context) - Util.dpToPx(30))).toFloat()
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as ImageView)
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view === obj
        }
    }

    /**
     * Update fav banners data (number of image changes)
     * @param item list of fav banners
     */
    fun updateBanners(item: List<String>) {
        // Replaces the data rather than appending, and empty strings are dropped so the adapter
        // never splits a blank entry.
        list.clear()
        for (s in item) {
            if (s != null && s.length > 0) {
                list.add(s)
            }
        }
        if (binding is IncludeB54HomepageFooterBinding) {
            // Hides the whole Fav banner section when no entry survives filtering.
            binding.llFavBanners.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        }
        // Null when the footer binding check failed in init; in that case the list changes but
        // nothing redraws.
        adapter?.notifyDataSetChanged()
    }

    /**
     * Update footer gaming license and payment method images
     */
    fun updateImg(isDarkTheme: Boolean) {
        if (binding is IncludeB54HomepageFooterBinding) {
            // Both images are looked up by resource name on every call and handed to the binding
            // as IDs.
            binding.gamingLicenseImg = Util.getDrawableResId(context, "img_gaming_license")
            binding.paymentMethodsImg = Util.getDrawableResId(context, "img_payment_methods")
        }
    }
}
