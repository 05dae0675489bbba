/*
 * Pairs the profile image view contract with its presenter contract; the presenter loads or
 * updates images and reports a path back to the view.
 */
package com.obraro.ui.dialogfragment.profileImage

import android.content.Context

import com.obraro.baseclass.AbsView

class ProfileImageContract {
    interface IProfileImageView : AbsView {
        /**
         * Receives the resulting image path, which may be empty.
         */
        fun updateProfileImageResponse(profileImagePath: String)
    }

    interface IProfileImagePresenter {
        fun getProfileImages(context: Context)

        fun getPlayerProfileImages(context: Context)

        fun updateProfileImages(context: Context, sid: String)
    }
}
