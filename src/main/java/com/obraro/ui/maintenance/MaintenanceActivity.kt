/*
 * Shows the maintenance screen. It inflates the layout, asks the presenter for the maintenance
 * status, renders the returned HTML remark and passes the support URLs to KZApplication as client
 * info. The live chat button opens CSWebViewActivity.
 */
package com.obraro.ui.maintenance

import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import com.obraro.KZApplication
import com.obraro.baseclass.AbsActivity
import com.obraro.obraro.databinding.ActivityMaintenanceBinding
import com.obraro.`object`.SettingInfo
import com.obraro.ui.maintenance.MaintenanceContract.MaintenanceView
import com.obraro.ui.webviewbased.CSWebViewActivity
import com.kzingsdk.entity.ClientInstantInfo
import com.kzingsdk.entity.IsMaintenanceResult
import org.json.JSONObject

class MaintenanceActivity : AbsActivity<MaintenancePresenterImpl>(), MaintenanceView {

    private lateinit var binding: ActivityMaintenanceBinding

    override fun setAppTheme() {
        setTheme(SettingInfo.getTheme(this, true))
    }

    override fun findViewByID() {
        binding = ActivityMaintenanceBinding.inflate(layoutInflater)
        setContentView(binding.root)


        binding.liveChatButton.setOnClickListener {
            // Open Web View
            intentToNextClass(CSWebViewActivity::class.java)
        }

        // This is called only after binding is assigned, because maintenanceResponse writes into
        // binding. The result arrives later through the presenter's subscription.
        mPresenter.isMaintenance(this)
    }

    override fun maintenanceResponse(maintenanceResult: IsMaintenanceResult) {
        // FROM_HTML_MODE_LEGACY turns the remark's HTML markup into styled text for the content
        // view.
        binding.maintenanceContent.text =
            HtmlCompat.fromHtml(maintenanceResult.remark, HtmlCompat.FROM_HTML_MODE_LEGACY)
        // Builds a new ClientInstantInfo from an empty JSON object, so only the two support URLs
        // are set on it before it is handed to KZApplication.
        ClientInstantInfo.newInstance(JSONObject()).apply {
            supportUrl = maintenanceResult.supportUrl
            supportUrl2 = maintenanceResult.supportUrl2
            KZApplication.setClientInstantInfo(this)
        }

    }

    // Maintenance can be answered to the start's first request, before any client info is
    // loaded; the screen shows no special event.
    override fun setupSpecialEvent(root: ViewGroup?) {
    }

    override fun createPresenter() = MaintenancePresenterImpl()
}
