/*
 * A theme toggle that shows a moon and the dark label when checked, and a sun and the light label
 * when not. It reports toggles made by the user to an optional listener. initTheme sets the
 * starting state. Every view update runs only when the binding is the switch-theme binding.
 */
package com.obraro.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.obraro.obraro.R
import com.obraro.obraro.databinding.IncludeEmptyLayoutBinding
import com.obraro.obraro.databinding.IncludeSwitchThemeViewBinding

class CustomSwitchThemeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {


    private val binding: ViewBinding = IncludeEmptyLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Optional. When it is null, toggles still update the icon and label but report nothing.
     */
    var listener: SwitchThemeListener? = null


    private fun updateSwitchThemeView(isChecked: Boolean) {
        if (binding is IncludeSwitchThemeViewBinding) {
            (binding as IncludeSwitchThemeViewBinding).apply {
                if (isChecked) {
                    ivDarkLightTheme.setImageResource(R.drawable.img_half_moon)
                    tvDarkLightTheme.text = resources.getString(R.string.theme_dark)
                } else {
                    ivDarkLightTheme.setImageResource(R.drawable.img_sun)
                    tvDarkLightTheme.text = resources.getString(R.string.theme_light)
                }
            }
        }
    }

    fun initTheme(isChecked: Boolean) {
        if (binding is IncludeSwitchThemeViewBinding) {
            (binding as IncludeSwitchThemeViewBinding).apply {

                val toggleTheme = switchThemeBtn
                updateSwitchThemeView(isChecked)

                // The listener is cleared before isChecked is set, so the initial state does not
                // trigger onThemeSwitched. It is attached again inside post, so it only sees
                // changes made after the queued runnable runs.
                toggleTheme.setOnCheckedChangeListener(null)
                toggleTheme.isChecked = isChecked
                toggleTheme.post {
                    toggleTheme.setOnCheckedChangeListener { _, isChecked ->
                        updateSwitchThemeView(isChecked)
                        listener?.onThemeSwitched(isChecked)
                    }
                }
            }
        }

    }


    interface SwitchThemeListener {
        fun onThemeSwitched(isChecked: Boolean)
    }

}
