/*
 * Declares the passbook feature's contract: a presenter that uploads or deletes a bank card's
 * passbook image, and the view that receives each success result.
 */
package com.obraro.ui.dialogfragment.passbook

import android.content.Context
import com.obraro.baseclass.AbsView
import com.kzingsdk.entity.SimpleApiResult

class PassbookContract {

    interface IPassbookPresenter {
        fun uploadPassbook(context: Context, wdBankId: String, passbook: String)
        fun deletePassbook(context: Context, wdBankId: String)
    }

    interface IPassbookView : AbsView {
        fun uploadPassbookSuccess(apiResult: SimpleApiResult)
        fun deletePassbookSuccess(apiResult: SimpleApiResult)
    }
}
