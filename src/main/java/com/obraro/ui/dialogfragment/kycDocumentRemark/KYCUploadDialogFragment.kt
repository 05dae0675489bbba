/*
 * Shows a dialog where the user picks an image or PDF, may type a remark, and passes the remark
 * plus the file as a base64 data URI to the activity given through setActivity. onViewCreated sets
 * up the remark label and the upload button's enabled state from client settings. The select
 * button opens a system picker with request code 99. onActivityResult reads the chosen file and
 * stores the encoded string in kycBase64, and the upload button checks that string before handing
 * both values to OnFragmentInteractionListener. The KycView callbacks do nothing here.
 */
package com.obraro.ui.dialogfragment.kycDocumentRemark

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.provider.OpenableColumns
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.obraro.KZApplication
import com.obraro.obraro.R
import com.obraro.obraro.databinding.DialogFragmentKycUploadBinding
import com.obraro.ui.kyc.KycPresenterImpl
import com.obraro.ui.kyc.KycView
import com.obraro.util.Util
import com.kzingsdk.entity.GetMemberKycRecordResult
import com.kzingsdk.entity.IsShowPlayerUploadKycResult
import com.kzingsdk.entity.SubmitMemberKycResult
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import kotlin.Pair
import org.apache.commons.io.IOUtils

class KYCUploadDialogFragment : DialogFragment(),KycView {

    private lateinit var mViewBinding: DialogFragmentKycUploadBinding
    /**
     * Inside this class this field shadows the Fragment's own activity property. It is set only by
     * setActivity, and both file reading and result delivery go through it.
     */
    private var activity: Activity? = null
    /**
     * Read only in onCreateView, so it must be set before the dialog's view is created.
     */
    private var canceledOnTouchOutside = false
    private var onBackPressedListener: View.OnClickListener? = null
    /**
     * Stays empty until a file has been read. The upload button treats an empty value as "no file
     * chosen".
     */
    private var kycBase64 = ""

    companion object {
        fun newInstance(): KYCUploadDialogFragment {
            val fragment = KYCUploadDialogFragment()
            return fragment
        }


    }

    /**
     * Back-press cancelling is turned off, so the close and upload buttons are the only ways out
     * that this class provides.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setCanceledOnTouchOutside(isCanceledOnTouchOutside())
        dialog?.setCancelable(false)
        mViewBinding = DialogFragmentKycUploadBinding.inflate(inflater, container, false)
        return mViewBinding.root
    }

    /**
     * Returns this so it can be chained with setActivity and show.
     */
    fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean): KYCUploadDialogFragment {
        this.canceledOnTouchOutside = canceledOnTouchOutside
        return this
    }

    private fun isCanceledOnTouchOutside(): Boolean {
        return this.canceledOnTouchOutside
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val kycPresenter = KycPresenterImpl()
        kycPresenter.attachView(this)
        mViewBinding.let { binding ->
            val clientInfo = KZApplication.getClientInstantInfo()
            // When remarks are shown and required, the label gets an asterisk and the upload
            // button is not enabled here. It only becomes usable once the text watcher sees text.
            // In every other case the button is enabled straight away. An empty server label falls
            // back to the string resource.
            if (clientInfo.kycFeFremarkSetting) {
                var uploadFIleText = clientInfo.playerKycImageLabel
                if (uploadFIleText.isEmpty()) {
                    uploadFIleText = getString(R.string.kyc_text_remark)
                }
                if(clientInfo.kycFeFremark) {
                    binding.tvRemark.text = "$uploadFIleText *"
                    binding.lyRemark.visibility = View.VISIBLE
                } else {
                    binding.tvRemark.text = "$uploadFIleText"
                    binding.lyRemark.visibility = View.VISIBLE
                    binding.uploadButton.alpha = 1f
                    binding.uploadButton.isEnabled = true
                }
            } else {
                binding.uploadButton.alpha = 1f
                binding.uploadButton.isEnabled = true
            }

            binding.etRemark.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

                // Only acts when a remark is required. It checks the field's current text, so a
                // remark of only spaces still counts as filled in. When the field is cleared
                // again, the button is dimmed to 0.4 alpha and disabled.
                override fun afterTextChanged(s: Editable) {
                    if(clientInfo.kycFeFremark) {
                        if (binding.etRemark.text.isNotEmpty()) {
                            binding.uploadButton.alpha = 1f
                            binding.uploadButton.isEnabled = true
                        } else {
                            binding.uploadButton.alpha = 0.4f
                            binding.uploadButton.isEnabled = false
                        }
                    }
                }
            })

            // The optional listener runs before the dialog is dismissed.
            binding.closeButton.setOnClickListener { view1 ->
                onBackPressedListener?.onClick(view1)
                dismissAllowingStateLoss()
            }
            // Only the file is checked here, because a required remark is already enforced by the
            // button's enabled state. If the stored activity is null or does not implement the
            // listener, the dialog still dismisses but nothing is delivered.
            binding.uploadButton.setOnClickListener {
                if (kycBase64.isEmpty()) {
                    binding.tvMandatory.visibility = View.VISIBLE
                } else {
                    (activity as? OnFragmentInteractionListener)?.onFragmentDataReceived(
                        binding.etRemark.text.toString(),
                        kycBase64
                    )
                    dismiss()
                }

            }
            binding.selectImageButton.setOnClickListener {
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                // EXTRA_MIME_TYPES is what lists the two allowed types for pickers that support
                // several types.
                intent.type = "image/*|application/pdf"
                val mimetypes = arrayOf("image/*", "application/pdf")
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes)
                // The request code 99 must match the check in onActivityResult.
                startActivityForResult(intent, 99)
            }
        }

    }

    /**
     * If any check fails or an IOException is thrown, kycBase64 keeps its previous value and the
     * mandatory warning is left as it was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 99) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    val uri = data.data
                    if (uri != null) {
                        try {
                            val inputStream: InputStream? = activity?.contentResolver?.openInputStream(uri)
                            // The display name is used both as the visible file label and to
                            // choose the encoding below.
                            val cursor = activity?.contentResolver?.query(uri, null, null, null, null)
                            var baseName = ""
                            if (cursor != null && cursor.moveToFirst()) {
                                val displayNameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                                baseName = cursor.getString(displayNameIndex)
                            }
                            cursor?.close()
                            mViewBinding.imageName.text = baseName
                            // The PDF or image path is chosen only by the display name ending in
                            // ".pdf", which ignores case. Any other name, including an empty
                            // one, is decoded as a bitmap.
                            kycBase64 = if (baseName.endsWith(".pdf", ignoreCase = true)) {
                                // The PDF is read fully into memory and encoded unchanged.
                                val pdfBytes = IOUtils.toByteArray(inputStream)
                                val base64encodedString: String = Base64.encodeToString(
                                    pdfBytes, Base64.DEFAULT
                                )
                                "data:application/pdf;base64,$base64encodedString"
                            } else {
                                val byteArrayStream = ByteArrayOutputStream()
                                // Images of any format are decoded and re-encoded as JPEG at
                                // quality 10. The stored payload is therefore this small JPEG, not
                                // the picked file's bytes.
                                val bitmap = BitmapFactory.decodeStream(inputStream)
                                bitmap?.compress(Bitmap.CompressFormat.JPEG, 10, byteArrayStream)
                                // Base64.DEFAULT inserts line breaks into the output, and the data
                                // URI keeps them.
                                val base64encodedString: String = Base64.encodeToString(
                                    byteArrayStream.toByteArray(), Base64.DEFAULT
                                )
                                "data:image/jpeg;base64,$base64encodedString"
                            }
                            inputStream?.close()
                            // Clears a warning left by an earlier upload attempt made without a
                            // file.
                            mViewBinding.tvMandatory.visibility = View.GONE
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }

                }
            }
        }
    }

    /**
     * Sizing is done here, once the dialog's window exists. The dialog width is set to 80% of the
     * screen width, so a 1080 px wide screen gives 864 px.
     */
    override fun onResume() {
        super.onResume()
        val params = dialog?.window?.attributes
        val screenWidth = Util.getScreenWidth(context)
        params?.width = (screenWidth*0.8).toInt()
        dialog?.window?.attributes = params
    }

    /**
     * Uses the class's simple name as the fragment tag.
     */
    fun show(fragmentManager:FragmentManager) {
        show(fragmentManager, javaClass.simpleName)
    }

    /**
     * Adds the fragment with commitAllowingStateLoss, so it can be shown even after the host has
     * saved its state. The cost is that this transaction may be lost if that state is later
     * restored.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    interface OnFragmentInteractionListener {
        /**
         * remark is the text typed in the field, possibly empty. file is a data URI of the form
         * "data:<mime>;base64,<payload>".
         */
        fun onFragmentDataReceived(remark:String,file: String)
    }

    /**
     * Must be called before the user picks a file, because reading the file and delivering the
     * result both depend on this reference.
     */
    fun setActivity(activity: Activity?): KYCUploadDialogFragment {
        this.activity = activity
        return this
    }

    /**
     * The KycView callbacks are left empty, because this dialog only hands its result to the host.
     */
    override fun submitMemberKycResult(kycResult: SubmitMemberKycResult) {

    }

    override fun getMemberKycRecordSuccess(kycPair: Pair<GetMemberKycRecordResult, IsShowPlayerUploadKycResult>) {

    }

    override fun deleteMemberKycRecordSuccess() {

    }

    override fun onLoading() {

    }

    override fun onFinishLoading() {

    }

    /**
     * Always reports that nothing is loading.
     */
    override fun isLoading(): Boolean {
        return false
    }

    override fun showToast(message: String?, longToast: Boolean?, gravity: Int?) {

    }


    override fun showToast(message: String?, longToast: Boolean?) {

    }

}
