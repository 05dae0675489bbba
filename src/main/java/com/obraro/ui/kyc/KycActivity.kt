/*
 * Shows the member's KYC records in a vertical list and lets the member upload or delete
 * documents, sending every request through the presenter. findViewByID builds the binding, reads
 * the upload limit, renders the HTML description and creates an empty adapter before asking the
 * presenter for records. The success callback then fills the adapter and decides whether the
 * upload group is shown. The upload dialog returns a remark and a file for submission, and each
 * record's delete button sends that record's id to the presenter.
 */
package com.obraro.ui.kyc

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.kopirealm.peasyrecyclerview.PeasyRecyclerView
import com.kopirealm.peasyrecyclerview.PeasyViewHolder
import com.obraro.KZApplication
import com.obraro.baseclass.AbsActivity
import com.obraro.obraro.R
import com.obraro.obraro.databinding.ActivityKycBinding
import com.obraro.obraro.databinding.ViewholderMemberKycBinding
import com.obraro.ui.dialogfragment.kycDocumentRemark.KYCUploadDialogFragment
import com.kzingsdk.entity.GetMemberKycRecordResult
import com.kzingsdk.entity.IsShowPlayerUploadKycResult
import com.kzingsdk.entity.MemberKycRecord
import com.kzingsdk.entity.SubmitMemberKycResult

const val REQUEST_CODE = 99

class KycActivity : AbsActivity<KycPresenterImpl>(), KycView,
    KYCUploadDialogFragment.OnFragmentInteractionListener{

    private lateinit var mViewBinding: ActivityKycBinding

    private var adapter: MemberKycRecordAdapter? = null

    /**
     * Holds 1 only until findViewByID replaces it with the client's configured limit.
     */
    private var kycVerificationUploadLimit = 1 ; //default

    override fun getActivityTitle(): String {
        return getString(R.string.user_directory_kyc_verification)
    }

    override fun createPresenter(): KycPresenterImpl {
        return KycPresenterImpl()
    }

    override fun findViewByID() {

        // The binding must be inflated first, because every later step and callback reads
        // mViewBinding.
        mViewBinding = ActivityKycBinding.inflate(layoutInflater).also {
            setContentView(it.root)
            setLoadingView(findViewById<ProgressBar>(R.id.progressBar))
        }

        // Read before the records are requested, so the count check in the success callback uses
        // the configured limit.
        kycVerificationUploadLimit = KZApplication.getClientInstantInfo().kycVerificationUploadLimit

        mViewBinding.selectImageButton.setOnClickListener {

            KYCUploadDialogFragment.newInstance()
                .setActivity(activity)
                .setCanceledOnTouchOutside(false)
                .show(supportFragmentManager)
        }

        mViewBinding.description.text = HtmlCompat.fromHtml(KZApplication.getClientInstantInfo().playerKycDesc, HtmlCompat.FROM_HTML_MODE_LEGACY)

        // Created empty before the request so the success callback has an adapter to fill.
        adapter = MemberKycRecordAdapter(this, mViewBinding.kycRecordRecyclerview, arrayListOf())

        mPresenter.getMemberKycRecord(this)
    }

    override fun getMemberKycRecordSuccess(kycPair: Pair<GetMemberKycRecordResult, IsShowPlayerUploadKycResult>) {

        val list = kycPair.first.memberKycRecordList

        // Counts records whose statusCode is "0"; null entries are skipped and not counted.
        var count = 0

        list.forEach {
            if (it?.statusCode == "0") count ++
        }

        // Both conditions must hold: the server flag equals 1 and the count is below the limit.
        // With a limit of 1, one record at "0" gives a count of 1, which is not below 1, so the
        // group is hidden.
        if(kycPair.second.data == 1 && count < kycVerificationUploadLimit) {
            mViewBinding.attachmentGroup.visibility = View.VISIBLE
        }else{
            mViewBinding.attachmentGroup.visibility = View.GONE
        }

        adapter?.setContent(list)
    }

    override fun deleteMemberKycRecordSuccess() {
    }

    override fun submitMemberKycResult(kycResult: SubmitMemberKycResult) {
    }

    override fun onFragmentDataReceived(remark: String, file: String) {
        // The file goes in the presenter's cover parameter and the remark goes last.
        mPresenter.submitMemberKyc(this, file, remark)
    }

    /**
     * Keeps the binding so the bind step can reach the row views without lookups.
     */
    private class KycViewHolder(val binding: ViewholderMemberKycBinding) : PeasyViewHolder(binding.root)

    private inner class MemberKycRecordAdapter(context: Context, recyclerView: RecyclerView, arrayList: ArrayList<MemberKycRecord>) : PeasyRecyclerView.VerticalList<MemberKycRecord>(context, recyclerView, arrayList) {

        /**
         * Every row uses the same layout, so the view type is always 0.
         */
        override fun getItemViewType(position: Int, item: MemberKycRecord): Int {
            return 0
        }

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): PeasyViewHolder {
            return KycViewHolder(ViewholderMemberKycBinding.inflate(inflater, parent, false))
        }

        override fun onBindViewHolder(context: Context, holder: PeasyViewHolder, position: Int, item: MemberKycRecord) {
            if (holder is KycViewHolder) {
                holder.binding.let {
                    it.fileName.text = item.filename
                    it.fileStatus.text = item.status
                    it.remark.text = item.fremark

                    // Both branches set the date text and the button visibility, so a recycled row
                    // never keeps another record's delete button. Only records at "0" can be
                    // deleted.
                    if(item.statusCode == "0"){
                        it.fileDateTime.text = "-"
                        it.fileDeleteBtn.visibility = View.VISIBLE

                        it.fileDeleteBtn.setOnClickListener {
                            mPresenter.deleteMemberKycRecord(this.context, item.id)
                        }
                    }else {
                        it.fileDateTime.text = item.updated
                        it.fileDeleteBtn.visibility = View.GONE
                    }
                }
            }
        }
    }
}
