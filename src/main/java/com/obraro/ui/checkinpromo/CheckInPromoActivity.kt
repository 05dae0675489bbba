/*
 * Shows a seven-day check-in promotion. findViewByID parses an ActivityInfo from the intent's JSON
 * extra, loads its cover banner, builds a grid of day cells and a table of bet requirements, then
 * asks the presenter for the sign-in status and the HTML content. The sign-in button asks the
 * presenter to apply. The presenter answers through checkCanSignInResult, getActivityContentResult
 * and applyActivityResult. canSignInResult is shared state: the day grid reads it each time a cell
 * is bound, so it must be stored before that grid is refreshed.
 */
package com.obraro.ui.checkinpromo

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.text.TextUtils
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.kopirealm.peasyrecyclerview.PeasyRecyclerView
import com.kopirealm.peasyrecyclerview.PeasyViewHolder
import com.obraro.KZApplication
import com.obraro.baseclass.AbsActivity
import com.obraro.obraro.R
import com.obraro.obraro.databinding.ActivityCheckInPromoBinding
import com.obraro.obraro.databinding.ViewholderSignInBetRequirementItemBinding
import com.obraro.obraro.databinding.ViewholderSignInRequirementBinding
import com.obraro.`object`.ActivityInfo
import com.obraro.`object`.ImageLoaderOptions
import com.obraro.`object`.SettingInfo
import com.obraro.util.Util
import com.kzingsdk.entity.ActivityCanSignInResult
import com.kzingsdk.entity.ActivityContentResult
import com.kzingsdk.entity.ActivitySignIn7DaysRequirement
import com.nostra13.universalimageloader.core.ImageLoader
import kotlin.math.max

/**
 * Both grid adapters are inner classes, so they read canSignInResult and this activity's string
 * resources directly.
 */
class CheckInPromoActivity : AbsActivity<CheckInPresenterImpl>(), CheckInContract.CheckInView {
    private lateinit var binding: ActivityCheckInPromoBinding
    /**
     * Assigned only after the intent extra parses, so reading it without a parsed activity throws,
     * because it is lateinit.
     */
    private lateinit var signInRequirementAdapter: SignInRequirementAdapter
    private var betRequirementAdapter: BetRequirementAdapter? = null

    /**
     * activity info for this activity, parsed from the intent extras
     */
    private var activityInfo: ActivityInfo? = null

    /**
     * latest result of the sign-in check for this activity
     * @see checkCanSignInResult for canSignInResult
     */
    private var canSignInResult: ActivityCanSignInResult? = null
    /**
     * Button labels for unchecked days, indexed by currentDay minus one. Its seven entries cover
     * currentDay 1 to 7, and 0 is clamped to index 0.
     */
    private val checkInDaysList = listOf(
        R.string.sign_in_button_day_1, // Day 1
        R.string.sign_in_button_day_2, // Day 2
        R.string.sign_in_button_day_3, // Day 3
        R.string.sign_in_button_day_4, // Day 4
        R.string.sign_in_button_day_5, // Day 5
        R.string.sign_in_button_day_6, // Day 6
        R.string.sign_in_button_day_7 // Day 7
    )

    override fun findViewByID() {
        binding = ActivityCheckInPromoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 更換成有進度條的 loading 畫面
        setLoadingView(findViewById<ProgressBar>(R.id.progressBar))

        // Leave full screen mode and draw under a transparent status bar
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.statusBarColor = Color.TRANSPARENT
        // dark status bar icons, layout extends behind the status bar
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        binding.backButton.setOnClickListener {
            super.onBackPressed()
        }

        // With no extras or an empty extra, setup stops here: there is no banner, no grids and no
        // presenter request, and the adapter fields stay unset.
        val activityItem = parseActivityInfo() ?: return
        activityInfo = activityItem
        // The cover URL is the client's resource domain and the cover path, joined with a slash.
        ImageLoader.getInstance().displayImage(
            KZApplication.getClientInstantInfo().resourceDomain + "/" + activityItem.cover,
            binding.checkInPromoImageView,
            ImageLoaderOptions.forPromoBanner(this)
        )

        binding.checkInRequirementRecyclerView.let {
            // The seven entries are empty strings; each cell's content comes from its position and
            // canSignInResult, not from the item.
            signInRequirementAdapter = SignInRequirementAdapter(
                context = this,
                recyclerView = it,
                itemList = getSignInRequirementList()
            )
        }

        // A null is inserted at index 0 of the requirement list held by activityInfo, changing
        // that list in place, so the first table column can carry row titles. colSize counts that
        // placeholder, so two requirements give colSize 3.
        val colSize: Int
        // Insert a placeholder as the first column, used for the day titles
        val signIn7DaysRequirementList = activityItem.activitySignIn7Days.signIn7DaysRequirementList
            .apply { add(0, null) }
            .also {
                colSize = it.size
            }

        // Up to three columns share the screen width minus xlarge padding on both sides; more
        // columns get a fixed 150 dp each. Example: a 1080 px screen with 48 px padding gives
        // (1080 - 96) / 3 = 328 px per column.
        val itemWidth = if (colSize > 3) {
            Util.dpToPx(150)
        } else {
            (Util.getScreenWidth(this) - (resources.getDimension(R.dimen.padding_xlarge)) * 2).toInt() / colSize
        }
        binding.betRequirementRecyclerView.let {
            betRequirementAdapter = BetRequirementAdapter(
                context = this,
                recyclerView = it,
                itemList = getSignInBetRequirementList(signIn7DaysRequirementList),
                colSize = colSize,
                itemWidth = itemWidth
            )
        }

        binding.signInPromoTitle.text = activityItem.activityType.actTypeName

        // Both requests go out as soon as the views exist; their results come back through the
        // callbacks below.
        mPresenter.checkCanSignIn(this, activityItem.actId)
        mPresenter.getActivityContent(this, activityItem.actId)
        binding.signInButton.setOnClickListener {
            mPresenter.applyActivity(this, activityItem.actId)
        }
    }

    override fun createPresenter(): CheckInPresenterImpl {
        return CheckInPresenterImpl()
    }

    /**
     * The result is stored first because the day grid reads canSignInResult during the refresh
     * that follows.
     */
    override fun checkCanSignInResult(canSignInResult: ActivityCanSignInResult) {
        this.canSignInResult = canSignInResult
        canSignInResult.also {
            signInRequirementAdapter.notifyDataSetChanged()
            val isCheckedOnThisDay = it.checkedOnDay.contains(it.currentDay)
            val isValidBetReachDailyBet = it.dailyBetAmount >= it.validBetRequirement
            // Enabled only when today is not yet checked and today's bet amount has reached the
            // valid-bet requirement. An unchecked day with too little betting still leaves the
            // button disabled.
            binding.signInButton.isEnabled = !isCheckedOnThisDay && isValidBetReachDailyBet
            val signInButtonText = if (!isCheckedOnThisDay) {
                // currentDay 3 picks index 2, the day-3 label, and values below 1 are clamped to
                // the first label.
                val nowIndex = max((it.currentDay).toInt() - 1, 0)
                checkInDaysList[nowIndex]
            } else {
                // Once today is checked, the label switches to the checked text whatever the day.
                R.string.sign_in_button_checked
            }
            binding.signInButton.setText(signInButtonText)
        }
    }

    /**
     * HTML rendering happens in loadContentToHTML, which ignores empty content.
     */
    override fun getActivityContentResult(activityContentResult: ActivityContentResult) {
        loadContentToHTML(activityContentResult)
    }

    /**
     * Only success gives feedback; a failure shows nothing here, and this callback does not
     * refresh the button.
     */
    override fun applyActivityResult(isSuccess: Boolean) {
        if (isSuccess) {
            setToast(getString(R.string.sign_in_success), false)
        }
    }

    /**
     * @return activity info for this activity
     */
    private fun parseActivityInfo(): ActivityInfo? {
        // Returns null for missing extras, a missing key or an empty string; otherwise Gson builds
        // the ActivityInfo from the JSON.
        if (getIntent().extras == null) {
            return null
        }

        val parsedString = getIntent().extras?.getString(EXTRA_ACTIVITY_ITEM) ?: ""

        return if (parsedString.isEmpty()) {
            null
        } else {
            Gson().fromJson(parsedString, ActivityInfo::class.java)
        }
    }

    private fun loadContentToHTML(content: ActivityContentResult) {
        // Empty content leaves the web view untouched.
        if (TextUtils.isEmpty(content.webviewContent)) {
            return
        }

        binding.checkInActivityContentWebView.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent))
        // Zoom, its controls and the wide viewport are turned off, so the page lays out at device
        // width, as the viewport meta tag below also requests.
        binding.checkInActivityContentWebView.settings.javaScriptEnabled = true
        binding.checkInActivityContentWebView.settings.loadWithOverviewMode = true
        binding.checkInActivityContentWebView.settings.useWideViewPort = false
        binding.checkInActivityContentWebView.settings.setSupportZoom(false)
        binding.checkInActivityContentWebView.settings.displayZoomControls = false
        binding.checkInActivityContentWebView.settings.builtInZoomControls = false

        // The text colour comes from a theme attribute. Masking with 0xFFFFFF drops the alpha, so
        // the CSS gets six hex digits: 0xFF333333 becomes #333333.
        val colorString =
            String.format("#%06X", 0xFFFFFF and resources.getColor(Util.getResIdFromAttributesV2(applicationContext, R.attr.common_bg_main_label_name)))
        // Fixed page head with themed text colour and zero margins. Images are capped at the
        // container width, and tables are forced to full width with fixed layout, so long cells
        // wrap or clip instead of widening the page.
        val css = "<html lang=\"en\">\n" +
            "<head>\n" +
            "<style>\n" +
            "body {\n" +
            "color: $colorString;\n" +
            "font-family: DINPro;\n" +
            "padding: 0px;\n" +
            "margin: 0px;\n" +
            "}\n" +
            ".activityContent {\n" +
            "word-break: break-all;\n" +
            "}\n" +
            ".activityContent img {\n" +
            "max-width: 100%;\n" +
            "height: auto;\n" +
            "width: auto;\n" +
            "}\n" +
            "table { width: 100%!important; table-layout:fixed; }\n" +
            "td { overflow: hidden; text-overflow: ellipsis; word-wrap: break-word; }\n" +
            "</style>\n" +
            "<meta charset=\"utf-8\">\n" +
            "<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\">\n" +
            "<meta content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\" name=\"viewport\">\n" +
            "</head>\n" +
            "<body>\n" + "<div class=\"activityContent\">\n"
        // The server's markup goes inside the activityContent div so the rules above apply to it.
        var webViewHtml = css + (content.webviewContent + "</div></body></html>")
        // Base64 passes the page through loadData without the raw-text handling that characters
        // such as '#' and '%' would otherwise get.
        webViewHtml = Base64.encodeToString(webViewHtml.toByteArray(Charsets.UTF_8), Base64.NO_PADDING)
        binding.checkInActivityContentWebView.loadData(webViewHtml, "text/html; charset=UTF-8", "base64")
    }

    /**
     * One placeholder per day cell; only the count of seven matters.
     */
    private fun getSignInRequirementList() = arrayListOf(
        "", // 日期
        "", // 日期
        "", // 日期
        "", // 日期
        "", // 日期
        "", // 日期
        "" // 日期
    )

    /**
     * Builds the bet table as a flat list that a grid with one column per requirement entry reads
     * row by row. The outer loop makes nine rows, each a title string followed by one cell per
     * requirement. Example: two requirements, three entries with the placeholder, give 9 × 3 = 27
     * strings.
     */
    private fun getSignInBetRequirementList(signIn7DaysRequirementList: ArrayList<ActivitySignIn7DaysRequirement>): ArrayList<String> {
        return arrayListOf<String>().also { arrayListOf ->
            val col = 9
            // Last index of the requirement list. Index 0 is the placeholder, so the real
            // requirements run from 1 to row.
            val row = signIn7DaysRequirementList.size - 1
            for (i in 0 until col) {
                // An empty list yields no cells. From findViewByID, the placeholder keeps row at
                // zero or more, so each of the nine passes adds at least its title.
                if (row < 0) {
                    continue
                }
                for (j in 0..row) {
                    // The placeholder column gets the row title, looked up by name from
                    // sign_in_bet_requirement_day_0 to sign_in_bet_requirement_day_8 through i.
                    if (j == 0) { // first column title
                        arrayListOf.add(
                            getString(
                                Util.getStringResId(
                                    this,
                                    "sign_in_bet_requirement_day_$i"
                                )
                            )
                        )
                    } else {
                        val requirement = signIn7DaysRequirementList[j]
                        // Row i picks one field of the requirement: 0 is the valid bet amount, 1
                        // to 7 the per-day values, and 8 the seven-day bonus.
                        when (i) {
                            0 -> arrayListOf.add(
                                getString(
                                    R.string.sign_in_bet_requirement_day_0_1,
                                    requirement.validBetAmount
                                )
                            ) // 日期 0 & 1 需要有效投注額
                            1 -> arrayListOf.add(
                                getString(
                                    R.string.sign_in_bet_requirement,
                                    requirement.dayOne
                                )
                            ) // 日期 1 需要有效投注額
                            2 -> arrayListOf.add(
                                getString(
                                    R.string.sign_in_bet_requirement,
                                    requirement.dayTwo
                                )
                            ) // 日期 2 需要有效投注額
                            3 -> arrayListOf.add(
                                getString(
                                    R.string.sign_in_bet_requirement,
                                    requirement.dayThree
                                )
                            ) // 日期 3 需要有效投注額
                            4 -> arrayListOf.add(
                                getString(
                                    R.string.sign_in_bet_requirement,
                                    requirement.dayFour
                                )
                            ) // 日期 4 需要有效投注額
                            5 -> arrayListOf.add(
                                getString(
                                    R.string.sign_in_bet_requirement,
                                    requirement.dayFive
                                )
                            ) // 日期 5 需要有效投注額
                            6 -> arrayListOf.add(
                                getString(
                                    R.string.sign_in_bet_requirement,
                                    requirement.daySix
                                )
                            ) // 日期 6 需要有效投注額
                            7 -> arrayListOf.add(
                                getString(
                                    R.string.sign_in_bet_requirement,
                                    requirement.daySeven
                                )
                            ) // 日期 7 需要有效投注額
                            // A null bonus gives an empty cell, so every row keeps the same number
                            // of cells and the grid stays aligned.
                            8 -> arrayListOf.add(
                                when (requirement.sevenDaysBonus) {
                                    null -> {
                                        ""
                                    }
                                    else -> {
                                        getString(
                                            R.string.sign_in_bet_requirement,
                                            requirement.sevenDaysBonus
                                        )
                                    }
                                }
                            ) // 7 日加碼
                        }
                    }
                }
            }
        }
    }

    /**
     * Day grid with two columns; the last of the seven cells spans the full row through the span
     * lookup set in configureRecyclerView.
     */
    private inner class SignInRequirementAdapter(
        context: Context,
        recyclerView: RecyclerView,
        itemList: ArrayList<String>
    ) :
        PeasyRecyclerView.BasicGrid<String>(
            context,
            recyclerView,
            itemList,
            2
        ) {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup?, viewType: Int): PeasyViewHolder {
            return RequirementViewHolder(
                binding = ViewholderSignInRequirementBinding.inflate(inflater, parent, false)
            )
        }

        override fun onBindViewHolder(context: Context?, holder: PeasyViewHolder?, position: Int, itemData: String?) {
            (holder as? SignInRequirementAdapter.RequirementViewHolder)?.let {
                // The plus sign and the second state image appear only on the last cell, and only
                // after a status result with a seven-day bonus has arrived.
                it.binding.signInPlus.visibility = if (
                    position == getLastItemIndex() &&
                    canSignInResult?.sevenDaysBonus != null) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                it.binding.signInStateImageView2.visibility = if (
                    position == getLastItemIndex() &&
                    canSignInResult?.sevenDaysBonus != null) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                // Day labels are looked up by resource name, sign_in_bet_requirement_day_1 to
                // sign_in_bet_requirement_day_7, from position + 1.
                it.binding.signInDaysTextView.setText(Util.getStringResId(context, "sign_in_bet_requirement_day_${position + 1}"))

                // Before the first status result this block is skipped, so cells keep the state
                // they were inflated with.
                canSignInResult?.let { canCheckInResult ->

                    val isCurrentDay = canCheckInResult.currentDay?.toInt() == (position + 1)
                    val isCheckedOnDay = canCheckInResult.checkedOnDay.contains(position + 1)
                    it.binding.root.apply {
                        // Three states: a checked day is neither activated nor enabled, the
                        // current unchecked day is activated but disabled, and any other day is
                        // enabled.
                        if (isCheckedOnDay) {
                            isActivated = false
                            isEnabled = false
                        } else if (isCurrentDay) {
                            isActivated = true
                            isEnabled = false
                        } else {
                            isActivated = false
                            isEnabled = true
                        }
                    }
                    // The state text marks only today's cell, and only while it is unchecked.
                    it.binding.signInStateTextView.visibility = if (isCurrentDay && !isCheckedOnDay) View.VISIBLE else View.GONE
                }
            }
        }

        override fun getItemViewType(position: Int, itemData: String?): Int {
            return 0
        }

        override fun configureRecyclerView(recyclerView: RecyclerView) {
            super.configureRecyclerView(recyclerView)
            resetItemDecorations()
            enableNestedScroll(false)
            // Every cell gets 4 dp on all four sides, so neighbouring cells end up 8 dp apart.
            recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // even spacing around each day cell
                    val spacing = Util.dpToPx(4)
                    outRect.set(spacing, spacing, spacing, spacing)
                }
            })
            // With two columns, cells 0 to 5 fill three rows of two and cell 6 takes a row of its
            // own.
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // the last day takes the whole row
                override fun getSpanSize(position: Int): Int =
                    if (position == getLastItemIndex()) columnSize else 1
            }
        }

        private inner class RequirementViewHolder(val binding: ViewholderSignInRequirementBinding) : PeasyViewHolder(binding.root)
    }

    /**
     * Table grid whose column count is colSize, so each block of colSize entries from
     * getSignInBetRequirementList forms one row; itemWidth fixes the width of every cell.
     */
    private inner class BetRequirementAdapter(
        context: Context,
        recyclerView: RecyclerView,
        itemList: ArrayList<String>,
        colSize: Int,
        val itemWidth: Int
    ) :
        PeasyRecyclerView.BasicGrid<String>(
            context,
            recyclerView,
            itemList,
            colSize
        ) {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup?, viewType: Int): PeasyViewHolder {
            return BetRequirementViewHolder(
                binding = ViewholderSignInBetRequirementItemBinding.inflate(inflater, parent, false)
            )
        }

        override fun onBindViewHolder(context: Context?, holder: PeasyViewHolder?, position: Int, itemData: String?) {
            (holder as? BetRequirementViewHolder)?.let {
                // The width is set on every bind, so recycled cells also take the computed column
                // width.
                it.binding.container.layoutParams.width = itemWidth
                it.binding.betRequirementValue.apply {
                    text = itemData
                    // Alternates styling by table row, since position / columnSize is the row.
                    // With three columns, positions 3 to 5 (row 1) are enabled and positions 0 to
                    // 2 are not.
                    isEnabled = (position / columnSize) % 2 == 1
                }
            }
        }

        override fun getItemViewType(position: Int, itemData: String?): Int {
            return 0
        }

        override fun configureRecyclerView(recyclerView: RecyclerView?) {
            super.configureRecyclerView(recyclerView)
            resetItemDecorations()
            enableNestedScroll(false)
        }

        private inner class BetRequirementViewHolder(val binding: ViewholderSignInBetRequirementItemBinding) : PeasyViewHolder(binding.root)
    }

    override fun setAppTheme() {
        this.setTheme(SettingInfo.getTheme(this.applicationContext, true))
    }

    companion object {
        /**
         * Intent extra key whose value is the ActivityInfo as JSON, read by parseActivityInfo.
         */
        const val EXTRA_ACTIVITY_ITEM = "EXTRA_ACTIVITY_ITEM"
    }
}
