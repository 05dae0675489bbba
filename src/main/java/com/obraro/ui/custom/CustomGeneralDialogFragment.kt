package com.obraro.ui.custom

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.obraro.obraro.R
import com.obraro.util.Util

/**
 * The app's general message dialog: optional title, a message and up to three buttons, set up
 * through chained setters before show. Beside what GeneralDialogFragment offers it can draw the
 * buttons without their filled background, centre a short message, and render the message as
 * HTML (with working links) for the deposit/withdrawal notices the server sends.
 * Every button runs its action (if any) and then closes the dialog.
 */
class CustomGeneralDialogFragment : DialogFragment() {

    companion object {
        @JvmStatic
        fun getInstance(): CustomGeneralDialogFragment {
            val fragment = CustomGeneralDialogFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    private var dialogTitle: String? = null
    private var dialogMessage: String? = null
    private var positiveButtonName: String? = ""
    private var negativeButtonName: String? = ""
    private var neutralButtonName: String? = ""
    private var positiveRunnable: Runnable? = null
    private var negativeRunnable: Runnable? = null
    private var neutralRunnable: Runnable? = null
    private var removableLine = false
    private var removeBackgroundColor = false
    private var isMessage = false
    private var isHtml = false

    fun setDialogTitle(title: String?): CustomGeneralDialogFragment {
        dialogTitle = title
        return this
    }

    fun setDialogMessage(message: String?): CustomGeneralDialogFragment {
        dialogMessage = message
        return this
    }

    fun setPositiveButton(buttonName: String?, runnable: Runnable?): CustomGeneralDialogFragment {
        positiveButtonName = buttonName
        positiveRunnable = runnable
        return this
    }

    fun setNegativeButton(buttonName: String?, runnable: Runnable?): CustomGeneralDialogFragment {
        negativeButtonName = buttonName
        negativeRunnable = runnable
        return this
    }

    fun setNeutralButton(buttonName: String?, runnable: Runnable?): CustomGeneralDialogFragment {
        neutralButtonName = buttonName
        neutralRunnable = runnable
        return this
    }

    /** Hides the divider lines between the message and the buttons. */
    fun setRemovableLine(removableLine: Boolean): CustomGeneralDialogFragment {
        this.removableLine = removableLine
        return this
    }

    /** Draws the buttons as plain text, without their filled background. */
    fun removeBackGroundColor(remove: Boolean): CustomGeneralDialogFragment {
        removeBackgroundColor = remove
        return this
    }

    /** Centres the message text. */
    fun isMessage(isMessage: Boolean): CustomGeneralDialogFragment {
        this.isMessage = isMessage
        return this
    }

    /** Renders the message as HTML; links in it open on tap. */
    fun setHtml(isHtml: Boolean): CustomGeneralDialogFragment {
        this.isHtml = isHtml
        return this
    }

    /** Whether Back and a tap outside close the dialog. */
    fun setIsCancelable(cancelable: Boolean): CustomGeneralDialogFragment {
        isCancelable = cancelable
        return this
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.customview_general_dialog_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = view.requireViewById<TextView>(R.id.generalDialogFragmentTitle)
        val content = view.requireViewById<TextView>(R.id.generalDialogFragmentContent)
        val confirmButton = view.requireViewById<TextView>(R.id.generalDialogFragmentConfirmButton)
        val negativeButton = view.requireViewById<TextView>(R.id.generalDialogFragmentNegativeButton)
        val neutralButton = view.requireViewById<TextView>(R.id.generalDialogFragmentNeutralButton)
        val negativeContainer = view.requireViewById<LinearLayout>(R.id.generalDialogNegativeButtonContainer)
        val neutralContainer = view.requireViewById<LinearLayout>(R.id.generalDialogNeutralButtonContainer)

        if (TextUtils.isEmpty(dialogTitle)) {
            title.visibility = View.GONE
        } else {
            title.visibility = View.VISIBLE
            title.text = dialogTitle
        }

        if (TextUtils.isEmpty(dialogMessage)) {
            content.visibility = View.GONE
        } else {
            content.visibility = View.VISIBLE
            if (isHtml) {
                content.text = HtmlCompat.fromHtml(dialogMessage!!, HtmlCompat.FROM_HTML_MODE_LEGACY)
                content.movementMethod = LinkMovementMethod.getInstance()
            } else {
                content.text = dialogMessage
            }
            if (isMessage) content.gravity = Gravity.CENTER
        }

        if (removableLine) {
            listOf(R.id.line1, R.id.line2, R.id.line3).forEach { view.findViewById<View>(it)?.visibility = View.GONE }
        }

        negativeContainer.visibility = if (TextUtils.isEmpty(negativeButtonName)) View.GONE else View.VISIBLE
        if (!TextUtils.isEmpty(negativeButtonName)) {
            setupButton(negativeButton, negativeButtonName, 10) { negativeRunnable }
        }
        neutralContainer.visibility = if (TextUtils.isEmpty(neutralButtonName)) View.GONE else View.VISIBLE
        if (!TextUtils.isEmpty(neutralButtonName)) {
            setupButton(neutralButton, neutralButtonName, 10) { neutralRunnable }
        }
        // The confirm button is always there; with no name it keeps the layout's label.
        setupButton(confirmButton, positiveButtonName, 8) { positiveRunnable }
    }

    private fun setupButton(button: TextView, name: String?, minTextSp: Int, action: () -> Runnable?) {
        if (!TextUtils.isEmpty(name)) button.text = name
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(button, minTextSp, 13, 1, TypedValue.COMPLEX_UNIT_SP)
        if (removeBackgroundColor) {
            // Without its face the word takes the dialog's text colour.
            button.background = null
            button.setTextColor(requireView().requireViewById<TextView>(R.id.generalDialogFragmentContent).textColors)
        }
        button.setOnClickListener {
            action()?.run()
            dismissAllowingStateLoss()
        }
    }

    override fun onResume() {
        super.onResume()
        val window = dialog?.window ?: return
        val params = window.attributes
        val width = Util.getScreenWidth(requireContext()).toDouble()
        // 65% of the screen width.
        params.width = (width * 0.65).toInt()
        window.attributes = params
    }

    /** Shows the dialog even when the host has already saved its state. */
    fun show(manager: FragmentManager) {
        manager.beginTransaction().add(this, javaClass.simpleName).commitAllowingStateLoss()
    }

    override fun onDestroy() {
        super.onDestroy()
        positiveRunnable = null
        negativeRunnable = null
        neutralRunnable = null
    }
}
