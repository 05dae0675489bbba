/*
 * Pairs the maintenance view, which receives an IsMaintenanceResult, with the presenter that
 * starts the status check for a Context.
 */
package com.obraro.ui.maintenance

import android.content.Context
import com.obraro.baseclass.AbsView
import com.kzingsdk.entity.IsMaintenanceResult

class MaintenanceContract {
    interface MaintenanceView : AbsView {
        fun maintenanceResponse(maintenanceResult: IsMaintenanceResult)
    }

    interface MaintenancePresenter {
        fun isMaintenance(context: Context)
    }
}
