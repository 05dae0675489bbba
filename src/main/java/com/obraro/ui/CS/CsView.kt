/*
 * View callback receiving the available profile images, paired with the chosen image string.
 */
package com.obraro.ui.CS

import android.util.Pair

import com.obraro.baseclass.AbsView
import com.kzingsdk.entity.ProfileImage

interface CsView : AbsView {

    fun getProfileImageResponse(profileImagePair: Pair<ArrayList<ProfileImage>, String>)
}
