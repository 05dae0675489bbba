/*
 * Holds one page of profile images for the pager adapter.
 */
package com.obraro.ui.dialogfragment.profileImage

import com.kzingsdk.entity.ProfileImage

data class ProfileObject(
    val profileImageList: ArrayList<ProfileImage>
)
