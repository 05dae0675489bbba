/*
 * Shows a bank card's passbook image in a non-cancellable dialog and lets the user replace or
 * delete it. When the view is created, the dialog loads any passbook the card already has from the
 * resource domain. Otherwise it shows the image picker. A picked image is decoded, recompressed
 * and stored in bankPassbook as a Base64 data URI. The upload button sends that string through the
 * presenter, and the delete button asks the presenter to remove it. The success callbacks then
 * switch which controls are visible, and the progress bar's visibility is what the loading methods
 * use as loading state.
 */
package com.obraro.ui.dialogfragment.passbook

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.provider.OpenableColumns
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.obraro.KZApplication
import com.obraro.obraro.databinding.DialogFragmentPassbookBinding
import com.obraro.util.Util
import com.kzingsdk.entity.PlayerBankCard
import com.kzingsdk.entity.SimpleApiResult
import java.io.ByteArrayOutputStream
import java.io.IOException

class PassbookDialogFragment : DialogFragment(), PassbookContract.IPassbookView {

    private lateinit var mViewBinding: DialogFragmentPassbookBinding
    private lateinit var mPresenterImpl: PassbookPresenterImpl

    private var passbookBitmap: Bitmap? = null
    private var bankPassbook: String? = null
    private var playerBankCard: PlayerBankCard? = null
    private var onBackPressedListener: View.OnClickListener? = null

    companion object {
        private const val EXTRA_BANK_CARD = "EXTRA_BANK_CARD"

        /**
         * Puts the card both in the arguments bundle and in the field. The listener is kept only
         * in the field, so it is not in the bundle.
         */
        fun newInstance(
                playerBankCard: PlayerBankCard,
                listener: View.OnClickListener? = null
        ): PassbookDialogFragment {
            val bundle = Bundle()
            bundle.putSerializable(EXTRA_BANK_CARD, playerBankCard)
            val fragment = PassbookDialogFragment()
            fragment.arguments = bundle
            fragment.playerBankCard = playerBankCard
            fragment.onBackPressedListener = listener
            return fragment
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Removes the title and background and blocks back-press and outside-touch dismissal, so
        // closeButton is the only way out.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        mViewBinding = DialogFragmentPassbookBinding.inflate(inflater, container, false)

        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mPresenterImpl = PassbookPresenterImpl()
        mPresenterImpl.attachView(this)
        // Reads the card back from the arguments, so a fragment recreated by the system still gets
        // its card.
        playerBankCard = requireArguments().getSerializable(EXTRA_BANK_CARD) as PlayerBankCard?

        playerBankCard?.run {
            // Inside run, bankPassbook resolves to the card's own property, a path appended to
            // resourceDomain, not the fragment's data-URI field.
            if (bankPassbook.isNotBlank()) {
                try {
                    Glide.with(requireContext())
                            .load(
                                    KZApplication.getClientInstantInfo()
                                            .resourceDomain + this.bankPassbook
                            )
                            .into(mViewBinding.passbookImage)

                    mViewBinding.selectImageGroup.visibility = View.GONE
                    mViewBinding.deletePassbook.visibility = View.VISIBLE
                } catch (_: Exception) {
                }
            } else {
                mViewBinding.selectImageGroup.visibility = View.VISIBLE
            }
        }

        // Asks any app that can provide content for an image; the result arrives in imagePicker.
        mViewBinding.selectImageButton.setOnClickListener {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "image/*"
            imagePicker.launch(intent)
        }
        mViewBinding.closeButton.setOnClickListener {
            onBackPressedListener?.onClick(it)
            dismissAllowingStateLoss()
        }
        mViewBinding.deletePassbook.setOnClickListener {
            // Passes only the card id. The screen changes only when deletePassbookSuccess is
            // called.
            mPresenterImpl.deletePassbook(requireContext(), playerBankCard!!.playerBankId)
        }
        mViewBinding.uploadButton.setOnClickListener {
            // uploadButton becomes visible only after imagePicker has set bankPassbook, which is
            // why the non-null assertion is used here.
            mPresenterImpl.uploadPassbook(
                    requireContext(), playerBankCard!!.playerBankId, bankPassbook!!
            )
        }
    }

    /**
     * Loading state is not stored separately; it is read from the progress bar's visibility, which
     * onLoading and onFinishLoading toggle.
     */
    override fun isLoading(): Boolean {
        return mViewBinding.progressContainer.progressBar.visibility == View.VISIBLE
    }

    override fun onFinishLoading() {
        mViewBinding.progressContainer.progressBar.visibility = View.GONE
    }

    override fun onLoading() {
        mViewBinding.progressContainer.progressBar.visibility = View.VISIBLE
    }

    override fun uploadPassbookSuccess(apiResult: SimpleApiResult) {
        // Shows the locally decoded bitmap instead of reloading the image from the server, and
        // hides the picker and upload controls.
        mViewBinding.passbookImage.setImageBitmap(passbookBitmap)
        mViewBinding.selectImageGroup.visibility = View.GONE
        mViewBinding.uploadButton.visibility = View.GONE

        mViewBinding.deletePassbook.visibility = View.VISIBLE
    }

    override fun deletePassbookSuccess(apiResult: SimpleApiResult) {
        // Resource id 0 clears the image, and the picker returns so a new passbook can be chosen.
        mViewBinding.passbookImage.setImageResource(0)
        mViewBinding.selectImageGroup.visibility = View.VISIBLE
        mViewBinding.uploadButton.visibility = View.GONE

        mViewBinding.deletePassbook.visibility = View.GONE
    }

    /**
     * Both toast overloads are empty, so messages sent to this view are not displayed.
     */
    override fun showToast(message: String?, longToast:Boolean?) {
    }

    override fun showToast(message: String?, longToast:Boolean?, gravity: Int?) {
    }

    /**
     * Registered as a property initializer, so it exists before the fragment is created, as the
     * Activity Result API requires.
     */
    private val imagePicker = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val data = result.data?.data ?: return@registerForActivityResult
        try {
            val cr = requireActivity().contentResolver
            val bitmapStream = cr.openInputStream(data)
            val outputStream = ByteArrayOutputStream()
            passbookBitmap = BitmapFactory.decodeStream(bitmapStream)
            // If the content is not a decodable image, the function returns before bankPassbook is
            // set or the upload button appears.
            if (passbookBitmap == null) {
                bitmapStream?.close()
                return@registerForActivityResult
            }
            // Quality 10 shrinks the payload heavily. Base64 then grows it by about a third, so 30
            // KB of JPEG becomes roughly 40 KB of text.
            passbookBitmap!!.compress(Bitmap.CompressFormat.JPEG, 10, outputStream)

            bankPassbook =
                    "data:image/jpeg;base64," + Base64.encodeToString(
                            outputStream.toByteArray(), Base64.DEFAULT
                    )

            val returnCursor = cr.query(data, null, null, null, null)
            // The file name and upload button are shown only if the provider returns a row.
            // Without one, bankPassbook is set but cannot be sent.
            if (returnCursor != null && returnCursor.moveToFirst()) {
                val nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)

                mViewBinding.imageName.setText(returnCursor.getString(nameIndex))
                mViewBinding.uploadButton.visibility = View.VISIBLE
            }
            returnCursor?.close()
            bitmapStream?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        val window = dialog!!.window
        val layoutParams = window!!.attributes
        // Sets the width to 80% of the screen, so a 1080 px screen gives 864 px. This runs in
        // onResume, after the dialog's window exists.
        layoutParams.width = (Util.getScreenWidth(context) * 0.8).toInt()
        dialog!!.window!!.attributes = layoutParams
    }

    fun show(fragmentManager: FragmentManager) {
        show(fragmentManager, this.javaClass.simpleName)
    }

    /**
     * commitAllowingStateLoss lets the dialog be shown even after the activity has saved its
     * state, without throwing.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val fragmentTransaction = manager.beginTransaction()
        fragmentTransaction.add(this, tag)
        fragmentTransaction.commitAllowingStateLoss()
    }
}
