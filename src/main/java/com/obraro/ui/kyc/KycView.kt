/*
 * Callbacks the KYC presenter invokes with submit, delete and record-refresh outcomes.
 */
package com.obraro.ui.kyc

import com.obraro.baseclass.AbsView
import com.kzingsdk.entity.GetMemberKycRecordResult
import com.kzingsdk.entity.IsShowPlayerUploadKycResult
import com.kzingsdk.entity.SubmitMemberKycResult

interface KycView : AbsView {

    fun submitMemberKycResult(kycResult: SubmitMemberKycResult)

    fun deleteMemberKycRecordSuccess()

    /**
     * Receives the record list paired with the IsShowPlayerUploadKyc result.
     */
    fun getMemberKycRecordSuccess(kycPair: Pair<GetMemberKycRecordResult, IsShowPlayerUploadKycResult>)
}
