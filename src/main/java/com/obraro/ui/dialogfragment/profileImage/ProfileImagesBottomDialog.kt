/*
 * Builds a bottom dialog that reads the available profile images from the app cache, splits them
 * into pages of eight, and shows each page as a four-column grid inside a horizontal list that
 * snaps page by page, with a dot indicator. Tapping an image sends its id to the presenter, which
 * reports back through the view contract. The loading calls toggle the progress bar, and
 * updateProfileImageResponse refreshes the pages, tells the listener the new path and closes the
 * dialog. The presenter is created after initView, and the listener is set only in newInstance.
 */
package com.obraro.ui.dialogfragment.profileImage

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.kopirealm.peasyrecyclerview.PeasyRecyclerView
import com.kopirealm.peasyrecyclerview.PeasyViewHolder
import com.obraro.KZApplication
import com.obraro.obraro.R
import com.obraro.obraro.databinding.FragmentProfileImagesDialogBinding
import com.obraro.obraro.databinding.ViewholderProfileImagesBinding
import com.obraro.obraro.databinding.ViewholderProfilePagerBinding
import com.obraro.`object`.game.KZGameCache
import com.obraro.ui.custom.ViewPagerLoopIndicator
import com.obraro.util.Util
import com.kzingsdk.entity.ProfileImage

/**
 * Bottom dialog that shows the available profile images as horizontal pages of a 4-column grid,
 * and asks the presenter to apply the tapped one. The constructor is public so the system can
 * recreate the dialog; new instances should come from newInstance.
 */
class ProfileImagesBottomDialog constructor() : DialogFragment(), ProfileImageContract.IProfileImageView {

    /**
     * Set only by newInstance and never saved in arguments, so a dialog the system recreates has
     * no listener and reports no change.
     */
    private var listener: IProfileImageListener? = null
    private var adapter: ProfileImagePagerAdapter? = null

    private lateinit var mBinding: FragmentProfileImagesDialogBinding

    /**
     * Created in onViewCreated; image clicks and result callbacks depend on it.
     */
    private lateinit var mPresenter: ProfileImagePresenterImpl
    /**
     * Its visibility is the loading state that isLoading reports.
     */
    private lateinit var mProgressBar: ProgressBar


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // requestFeature has to run before the window gets its content, which is why it sits here
        // rather than in a later callback.
        this.dialog?.window?.requestFeature(STYLE_NO_TITLE)
        this.dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mBinding = FragmentProfileImagesDialogBinding.inflate(inflater, container, false)
        mProgressBar = mBinding.root.findViewById(R.id.progressBar)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            // Any exception from setup is printed and swallowed, and because it skips the rest of
            // the try block, the presenter is then never created.
            initView(mBinding)

            mPresenter = ProfileImagePresenterImpl()
            mPresenter.attachView(this)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()

        // Widens the window to full screen width on each resume; the window and dialog are assumed
        // to exist by now.
        val layoutParams = dialog!!.window!!.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        dialog!!.window!!.attributes = layoutParams

    }

    private fun initView(binding: FragmentProfileImagesDialogBinding) {

        binding.cancelButton.setOnClickListener {
            dismiss()
        }

        val profileImages = KZGameCache.AppPreference.getAvailableProfileImages(requireContext())
        // If the cache returns null, no adapter or indicator is set up and the dialog shows only
        // its cancel button.
        profileImages?.let {

            var profileObjectList = ArrayList<ProfileObject>()
            var profileImageList = ArrayList<ProfileImage>()

            if (profileImages.isNotEmpty()) {
                // split the images into pages of at most 8
                for ((index, item) in profileImages.withIndex()) {
                    profileImageList.add(item)

                    // Checking the last index first flushes a partial final page, and it also
                    // covers a full final page without adding an empty one. With 19 images this
                    // gives pages of 8, 8 and 3; with 16 it gives exactly two pages.
                    if (index == profileImages.size - 1) {
                        profileObjectList.add(ProfileObject(profileImageList))
                    } else if (profileImageList.size >= 8) {
                        profileObjectList.add(ProfileObject(profileImageList))
                        profileImageList = ArrayList()
                    }

                }
            }

            adapter = ProfileImagePagerAdapter(
                context = requireContext(),
                recyclerView = binding.profileImagePagerRV,
                arrayList = profileObjectList
            )

            mBinding.profileImagePagerIndicator.let { indicator ->
                val unSelectDrawable = GradientDrawable().apply {
                    this.shape = GradientDrawable.OVAL
                    this.setColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color_333333
                        )
                    )
                }
                // Dots use this dark oval when they are not selected.
                indicator.setGdOval(unSelectDrawable)

                val selectDrawable = GradientDrawable().apply {
                    this.shape = GradientDrawable.OVAL
                    // The highlight color comes from a theme attribute resolved to a color
                    // resource, so it follows the current theme.
                    val resId = Util.getResIdFromAttributesV2(
                        indicator.context,
                        R.attr.common_bg_main_highlight
                    )
                    this.setColor(
                        ContextCompat.getColor(
                            requireContext(),
                            resId
                        )
                    )
                }
                indicator.setGdOvalHight(selectDrawable)
                // One dot per page, so an empty image list gives zero dots.
                indicator.setIndicator(profileObjectList.size)
            }

        }
    }


    override fun isLoading(): Boolean {
        return mProgressBar.isVisible
    }

    override fun onFinishLoading() {
        mProgressBar.visibility = View.GONE
    }

    override fun onLoading() {
        mProgressBar.visibility = View.VISIBLE
    }

    override fun updateProfileImageResponse(profileImagePath: String) {
        if (!TextUtils.isEmpty(profileImagePath)) {
            // Rebinding rebuilds each page's grid, so the selection marks are checked again
            // against the cached profile image.
            adapter?.notifyDataSetChanged()
            listener?.onImageChanged(profileImagePath)
        }
        // Closes whether or not a path came back; allowing state loss lets it close even if the
        // response arrives after the state was saved.
        dismissAllowingStateLoss()
    }

    override fun showToast(message: String?, longToast: Boolean?) {

    }

    override fun showToast(message: String?, longToast: Boolean?, gravity: Int?) {

    }


    inner class ProfileImagePagerAdapter(
        context: Context,
        recyclerView: RecyclerView,
        arrayList: ArrayList<ProfileObject>,
    ) : PeasyRecyclerView.HorizontalList<ProfileObject>(context, recyclerView, arrayList) {

        override fun getItemViewType(position: Int, item: ProfileObject): Int {
            return 0
        }

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup?, viewType: Int): PeasyViewHolder {
            return ProfilePagerViewHolder(
                ViewholderProfilePagerBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(context: Context, holder: PeasyViewHolder?, position: Int, item: ProfileObject) {

            if (holder is ProfilePagerViewHolder) {
                // The grid adapter instance is not stored; a new one is built for the page's
                // RecyclerView on every bind.
                ProfileImageAdapter(
                    context = context,
                    recyclerView = holder.binding.profileImageRV,
                    arrayList = item.profileImageList
                )
            }
        }

        override fun onViewScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
            super.onViewScrolled(recyclerView, dx, dy)

            val layoutManager = recyclerView?.layoutManager

            // Despite the variable name, this is the last visible page. While scrolling from page
            // 0 to page 1, dot 1 lights up as soon as page 1 starts to appear.
            val firstCompletelyVisibleItemPosition = if (layoutManager is LinearLayoutManager) {
                layoutManager.findLastVisibleItemPosition()
            } else {
                null
            }

            mBinding.profileImagePagerIndicator.let { indicator ->
                for (i in 0 until indicator.childCount) {
                    val child = indicator.getChildAt(i)
                    // When the layout manager is not linear the position is null and every dot
                    // gets the plain drawable.
                    if (firstCompletelyVisibleItemPosition != null && i == firstCompletelyVisibleItemPosition) {
                        child.background = indicator.gdOvalHight

                    } else {
                        child.background = indicator.gdOval
                    }
                }
            }


        }

        override fun configureRecyclerView(recyclerView: RecyclerView?) {
            super.configureRecyclerView(recyclerView)
            // Existing item decorations are cleared before the snap helper is attached.
            resetItemDecorations()

            recyclerView?.let {
                // snap to one page at a time
                PagerSnapHelper().attachToRecyclerView(it)
            }
        }

        inner class ProfilePagerViewHolder(val binding: ViewholderProfilePagerBinding) :
            PeasyViewHolder(binding.root)

        inner class ProfileImageAdapter(
            context: Context,
            recyclerView: RecyclerView,
            arrayList: ArrayList<ProfileImage>,
        ) : PeasyRecyclerView.BasicGrid<ProfileImage>(context, recyclerView, arrayList, 4) {

            override fun getItemViewType(position: Int, item: ProfileImage): Int {
                return 0
            }

            override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup?, viewType: Int): PeasyViewHolder {
                return ProfileImageViewHolder(
                    ViewholderProfileImagesBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            }

            override fun onBindViewHolder(context: Context, holder: PeasyViewHolder?, position: Int, item: ProfileImage) {

                if (holder is ProfileImageViewHolder) {
                    // The current image is read from the cache for every bound cell, and a cell is
                    // marked only when its path string equals that value.
                    val profileImage = KZGameCache.AppPreference.getProfileImage(context)
                    Glide.with(context)
                        .load(KZApplication.getClientInstantInfo().getResourceDomain() + item.images)
                        .into(holder.binding.profileImageView)
                    holder.binding.profileImageIndicator.isVisible =
                        item.images == profileImage
                }
            }

            override fun onItemClick(
                view: View?,
                viewType: Int,
                position: Int,
                item: ProfileImage,
                viewHolder: PeasyViewHolder?
            ) {
                super.onItemClick(view, viewType, position, item, viewHolder)
                // The result comes back through updateProfileImageResponse, which dismisses the
                // dialog.
                mPresenter.updateProfileImages(context, item.id)
            }

            inner class ProfileImageViewHolder(val binding: ViewholderProfileImagesBinding) :
                PeasyViewHolder(binding.root)
        }
    }


    companion object {
        fun newInstance(l: IProfileImageListener): ProfileImagesBottomDialog {
            return ProfileImagesBottomDialog().apply {
                // The Bundle stays empty; the listener is kept only as a field.
                arguments = Bundle()
                listener = l
            }
        }
    }

}
