/*
 * Describes a contact entry with name, icon, optional content and click listener.
 */
package com.obraro.`object`

import android.view.View

data class SocialContact(val name : String, val icon : Int, val content : String = "" , val listener : View.OnClickListener? = null)
