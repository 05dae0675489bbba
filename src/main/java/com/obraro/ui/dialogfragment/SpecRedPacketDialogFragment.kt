/*
 * Shows a special red packet taken from KZApplication.getSpecRedPacketInfo() in a non-cancelable
 * dialog with a before-redemption view and an after-redemption view. The redeem button calls the
 * redeem API, then the activities API, and on success swaps the before container for the after
 * container. A DisposableManager created in onViewCreated holds the request and is disposed in
 * onDestroy. Any listener given to setListener is notified on dismiss.
 */
package com.obraro.ui.dialogfragment

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.obraro.KZApplication
import com.obraro.asynchttpclient.kzsdk.GetKZSdkActivitiesApi
import com.obraro.asynchttpclient.kzsdk.GetKZSdkRedeemSpecRedPacketApi
import com.obraro.obraro.databinding.DialogFragmentSpecRedPacketBinding
import com.obraro.`object`.MainDialogDismissListener
import com.obraro.util.DisposableManager
import com.obraro.util.Util
import com.kzingsdk.entity.SpecRedPacketInfo
import java.text.SimpleDateFormat

class SpecRedPacketDialogFragment : DialogFragment() {

    private lateinit var binding: DialogFragmentSpecRedPacketBinding
    private var disposableManager: DisposableManager? = null
    private var listener: MainDialogDismissListener? = null
    /**
     * Formats with the device's default locale and time zone. Info dates are in seconds, so each
     * is multiplied by 1000 first: 1000 seconds becomes 1000000 ms.
     */
    private val sdf = SimpleDateFormat("dd/MM/yyyy HH:mm")

    companion object {

        fun newInstance(): SpecRedPacketDialogFragment {
            val args = Bundle()
            val fragment = SpecRedPacketDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // A transparent window background lets the layout's own background and corners show.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back presses and outside taps no longer dismiss, so the dialog closes only through the
        // two close buttons.
        isCancelable = false
        binding = DialogFragmentSpecRedPacketBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        disposableManager = DisposableManager()
        KZApplication.getSpecRedPacketInfo()?.let { info ->
            binding.beforeRedemptionTitle.text = info.actName
            // The date range is filled in only when displayDate is exactly 1. Any other value
            // leaves the text as the layout sets it.
            if (info.displayDate == 1L) {
                binding.beforeRedemptionDateTime.text = String.format(
                    "%s ~ %s",
                    sdf.format(info.publishDate * 1000),
                    sdf.format(info.expiredDate * 1000)
                )
            }

            binding.redPacketRedeemButton.setOnClickListener { redeemSpecRedPacket(info) }
            binding.closeAfterRedemptionButton.setOnClickListener { dismiss() }
            binding.closeBeforeRedemptionButton.setOnClickListener { dismiss() }
        }
    }

    private fun redeemSpecRedPacket(redPacketInfo: SpecRedPacketInfo) {
        // doOnSubscribe shows the spinner. flatMap waits for the activities fetch and then maps
        // back to the redeem result, so the success callback still receives the award. If either
        // call fails, the error callback runs and the before-redemption view stays.
        disposableManager?.add(
            GetKZSdkRedeemSpecRedPacketApi(requireContext())
                .setActId(redPacketInfo.actId).execute()
                .doOnSubscribe { binding.progressBar.visibility = View.VISIBLE }
                .flatMap { result ->
                    GetKZSdkActivitiesApi(requireContext())
                        .execute().map { result }
                }
                .subscribe({ result ->
                    val award = result
                    binding.afterRedemptionAmount.text = award.award.toString()
                    binding.afterRedemptionTitle.text = redPacketInfo.actName
                    if (redPacketInfo.displayDate == 1L) {
                        binding.afterRedemptionDateTime.text = String.format("%s ~ %s",
                            sdf.format(redPacketInfo.publishDate * 1000),
                            sdf.format(redPacketInfo.expiredDate * 1000))
                    }
                    // Swapping the containers is the only change that moves the dialog to its
                    // after-redemption state.
                    binding.redPacketBeforeRedeemContainer.visibility = View.GONE
                    binding.redPacketAfterRedeemContainer.visibility = View.VISIBLE
                }, { error ->
                    error.printStackTrace()
                    // The before view stays visible here, so the redeem button can be pressed
                    // again.
                    binding.progressBar.visibility = View.GONE
                }, {
                    binding.progressBar.visibility = View.GONE
                })
        )
    }

    override fun onResume() {
        super.onResume()
        // The window's width is set to the screen width on every resume. The !! assumes a dialog
        // and window exist at this point.
        val params = dialog!!.window!!.attributes
        val width = Util.getScreenWidth(context)
        params.width = width
        dialog!!.window!!.attributes = params
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Nothing is notified if setListener was never called.
        listener?.OnSpecRedPacketDialogDismiss()
    }

    /**
     * Returns this so the call can be chained after newInstance() and before show().
     */
    fun setListener(listener: MainDialogDismissListener): SpecRedPacketDialogFragment {
        this.listener = listener
        return this
    }

    override fun onDestroy() {
        // Disposing before super stops pending callbacks from touching binding after the fragment
        // is destroyed.
        disposableManager?.dispose()
        super.onDestroy()
    }

    fun show(fragmentManager: FragmentManager) {
        // The class's simple name serves as the fragment tag.
        show(fragmentManager, SpecRedPacketDialogFragment::class.java.simpleName)
    }
}
