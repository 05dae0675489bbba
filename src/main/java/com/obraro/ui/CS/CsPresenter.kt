/*
 * Contract for requesting profile images using an Android context.
 */
package com.obraro.ui.CS

import android.content.Context

interface CsPresenter {

    fun getProfileImages(context: Context)
}
