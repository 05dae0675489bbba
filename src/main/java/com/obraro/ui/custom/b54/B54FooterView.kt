/*
 * Inflates its layout into itself and wires up footer links. When the binding is an
 * IncludeB54FooterBinding, it highlights a resource string inside four text views. It also sets
 * click handlers. Two of them start the agent registration and partnership screens directly. Three
 * others look up website content by string key and pass it to the FAQ detail screen.
 */
package com.obraro.ui.custom.b54

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.obraro.KZApplication
import com.obraro.obraro.R
import com.obraro.obraro.databinding.IncludeB54FooterBinding
import com.obraro.obraro.databinding.IncludeEmptyLayoutBinding
import com.obraro.ui.AgentRegistration.AgentRegistrationActivity
import com.obraro.ui.Partnership.PartnershipActivity
import com.obraro.ui.faqs.FaqDetailActivity
import com.obraro.util.clickableSpan
import com.kzingsdk.entity.WebsiteContentConfig

class B54FooterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle)  {
    private val binding: ViewBinding

    init {
        // The last argument attaches the inflated layout to this FrameLayout, so no separate
        // addView is needed.
        binding = IncludeEmptyLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        // All highlighting and click setup runs only inside this type check; otherwise the view is
        // inflated with no listeners.
        if (binding is IncludeB54FooterBinding) {
            val highlightColor = ContextCompat.getColor(context, R.color.color_FFAE07)
            // Each call passes the highlighted substring and the same color, read once above, to
            // the clickableSpan helper.
            binding.tvTnc.clickableSpan(
                resources.getString(R.string.footer_terms_and_conditions_highlighted),
                highlightColor
            )
            binding.tvBenefits.clickableSpan(
                resources.getString(R.string.footer_benefits_highlighted),
                highlightColor
            )
            binding.tvSupport.clickableSpan(
                resources.getString(R.string.footer_support_highlighted),
                highlightColor
            )
            binding.tvCommissionRate.clickableSpan(
                resources.getString(R.string.footer_commission_rate_highlighted),
                highlightColor
            )
            //Setup onClick for tvs in the footer view
            binding.tvJoinAffiliateNow.setOnClickListener {
                context.startActivity(Intent(context, AgentRegistrationActivity::class.java))
            }
            binding.tvAffiliate.setOnClickListener {
                context.startActivity(Intent(context, PartnershipActivity::class.java))
            }
            binding.tvPrivacyPolicy.setOnClickListener {
                // The string keys are passed as-is to KZApplication.getWebsiteCommonConfigBy. The
                // returned item may be null, which intentToFAQDetail handles.
                intentToFAQDetail(KZApplication.getWebsiteCommonConfigBy("8"))
            }
            binding.tvFaq.setOnClickListener {
                intentToFAQDetail(KZApplication.getWebsiteCommonConfigBy("6"))
            }
            binding.tvAboutUs.setOnClickListener {
                intentToFAQDetail(KZApplication.getWebsiteCommonConfigBy("42"))
            }
        }
    }
    /**
     * A null item, or one with null fields, still opens the detail screen, with an empty string
     * for the title and the content extras.
     */
    private fun intentToFAQDetail(item: WebsiteContentConfig?) {
        val intent = Intent();
        intent.setClass(context, FaqDetailActivity::class.java)
        intent.putExtra("EXTRA_TITLE", item?.title ?: "")
        intent.putExtra("EXTRA_CONTENT", item?.itemVal ?: "")
        context.startActivity(intent)
    }
}
