/*
 * Declares a callback that receives a new profile image path.
 */
package com.obraro.ui.dialogfragment.profileImage

interface IProfileImageListener {

    fun onImageChanged(imagePath: String)
}
