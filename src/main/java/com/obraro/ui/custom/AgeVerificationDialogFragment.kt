/*
 * Shows an age check dialog that cannot be cancelled, with text ending in a tappable terms link
 * that opens the FAQ screen. onViewCreated builds the styled text, loads the logo and banners by
 * drawable name, and wires the two buttons. Each button stores the user's answer through
 * KZGameCache.User. Confirming closes the dialog, while cancelling opens the contact screen.
 * onResume sets the window width each time the dialog resumes.
 */
package com.obraro.ui.custom

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.obraro.obraro.R
import com.obraro.obraro.databinding.FragmentAgeVerificationDialogBinding
import com.obraro.`object`.game.KZGameCache
import com.obraro.ui.ContactUs.ContactUsActivity
import com.obraro.ui.faqs.FaqsActivity
import com.obraro.util.Util

class AgeVerificationDialogFragment : DialogFragment() {

    companion object {
        fun newInstance(): AgeVerificationDialogFragment {
            return AgeVerificationDialogFragment()
        }
    }

    private lateinit var binding: FragmentAgeVerificationDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.BottomSheetDialog)
        // Back presses and outside taps do not close the dialog. The only dismiss call in this
        // class is behind the confirm button.
        this.isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAgeVerificationDialogBinding.inflate(inflater, container, false)

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val sb = StringBuilder()
            .append(getString(R.string.age_verification_content))
            .append(" ")
            .append(getString(R.string.age_verification_terms_condition))

        val spannableString = SpannableString(sb.toString())

        // The link range is the first occurrence of the terms text. For content "Are you 18" and
        // terms "T&C", the joined text is 10 characters, a space, then 3 more, giving start 11 and
        // end 14. If the terms text also appears inside the content, the span lands on that
        // earlier copy.
        val startIndex = sb.indexOf(getString(R.string.age_verification_terms_condition))
        val endIndex = startIndex + getString(R.string.age_verification_terms_condition).length

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                intentToNextClass(FaqsActivity::class.java)
            }
        }

        spannableString.setSpan(clickableSpan, startIndex, endIndex, 0)

        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#0088FE")),
            startIndex, endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.apply {
            contentDescription.text = spannableString
            // LinkMovementMethod is what lets the TextView pass taps on to the ClickableSpan.
            contentDescription.movementMethod = LinkMovementMethod.getInstance()

            title.text = getString(R.string.age_verification_title)
            // Images are looked up by resource name at runtime, so these names must match
            // drawables in the app.
            ivLogo.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    Util.getDrawableResId(context, "img_age_verification_logo")
                )
            )
            ivBanner1.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    Util.getDrawableResId(context, "img_age_verification_banner_1")
                )
            )
            ivBanner2.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    Util.getDrawableResId(context, "img_age_verification_banner_2")
                )
            )

            confirmAge.setOnClickListener {
                KZGameCache.User.setIsAgeVerify(context, true)
                dismiss()
            }

            // Cancelling records false and opens the contact screen without dismissing, so the
            // dialog is still showing when the user comes back.
            cancelButton.setOnClickListener {
                KZGameCache.User.setIsAgeVerify(context, false)
                intentToNextClass(ContactUsActivity::class.java)
            }


        }
    }

    override fun onResume() {
        super.onResume()

        // Set the dialog width programmatically
        val params = dialog!!.window!!.attributes
        val screenWidth = Util.getScreenWidth(context)
        // For example, a screen 1080 pixels wide gives a dialog 864 pixels wide.
        params.width = (screenWidth * 0.8).toInt() // 80% of screen width
        dialog!!.window!!.attributes = params
    }

    fun show(fragmentManager: FragmentManager) {
        // The class's simple name is used as the fragment tag.
        show(fragmentManager, this::class.java.simpleName)
    }

    fun intentToNextClass(className: Class<*>) {
        startActivity(Intent(activity, className))
        System.gc()
    }

}
