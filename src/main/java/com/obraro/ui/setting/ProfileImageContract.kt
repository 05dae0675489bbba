/*
 * Declares the settings presenter that loads profile images and the view callback that receives
 * the available image list paired with one chosen image string.
 */
package com.obraro.ui.setting

import android.content.Context
import android.util.Pair
import com.obraro.baseclass.AbsView
import com.kzingsdk.entity.ProfileImage

class ProfileImageContract {
    interface ISettingPresenter {
        fun getProfileImages(context: Context)
    }

    interface ISettingView : AbsView {
        fun getProfileImageResponse(profileImagePair: Pair<ArrayList<ProfileImage>, String>)
    }
}
