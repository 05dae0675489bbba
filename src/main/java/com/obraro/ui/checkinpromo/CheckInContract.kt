/*
 * Pairs the check-in promotion screen's view callbacks with the presenter requests that feed them.
 * Each request takes a context and an activity id, and its outcome comes back through the matching
 * view method.
 */
package com.obraro.ui.checkinpromo

import android.content.Context
import com.obraro.baseclass.AbsView
import com.kzingsdk.entity.ActivityCanSignInResult
import com.kzingsdk.entity.ActivityContentResult

class CheckInContract{
    interface CheckInView: AbsView {
        fun checkCanSignInResult(canSignInResult: ActivityCanSignInResult)
        fun applyActivityResult(isSuccess: Boolean)
        fun getActivityContentResult(activityContentResult: ActivityContentResult)
    }
    interface CheckInPresenter{
        fun checkCanSignIn(context: Context, actId: String)
        fun applyActivity(context: Context, actId: String)
        fun getActivityContent(context: Context, actId: String)
    }
}
