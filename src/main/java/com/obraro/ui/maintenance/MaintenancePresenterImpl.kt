/*
 * Runs the maintenance-status request and forwards its result to the attached view.
 */
package com.obraro.ui.maintenance

import android.content.Context
import com.obraro.asynchttpclient.kzsdk.GetKZSdkIsMaintenanceApi
import com.obraro.baseclass.AbsPresenter
import com.obraro.ui.maintenance.MaintenanceContract.MaintenancePresenter
import com.obraro.ui.maintenance.MaintenanceContract.MaintenanceView

class MaintenancePresenterImpl : AbsPresenter<MaintenanceView>(), MaintenancePresenter {

    override fun isMaintenance(context: Context) {
        // The subscription is registered through addDisposable. A failure is only printed, so the
        // view gets no callback and its content stays unchanged.
        addDisposable(
            GetKZSdkIsMaintenanceApi(context).execute()
                .subscribe({ isMaintenanceResult ->
                    view.maintenanceResponse(isMaintenanceResult)
                }) { throwable -> throwable.printStackTrace() })
    }
}
