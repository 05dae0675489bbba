/*
 * Builds the screen that shows the player's VIP standing and each level's privileges, and keeps
 * its three lists in step. findViewByID sets the layout, creates the view binding and the three
 * adapters, then asks the presenter for VIP data and profile images. The presenter answers through
 * requestVipDetailRxResponse and getProfileImageResponse, which fill the header, the progress bar
 * and the lists. Swiping the cards, tapping a level tab or the first bind of the current level's
 * tab all move the other list and refresh the details for that level. vipSettingArrayList and
 * vipRateWrapperArrayList are both read by the same zero-based level index, so they must line up
 * entry for entry.
 */
package com.obraro.ui.VipPriviledge;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.bumptech.glide.Glide;
import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.KZApplication;
import com.obraro.baseclass.AbsActivity;
import com.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.R;
import com.obraro.object.ThemeList;
import com.obraro.object.VipRateWrapper;
import com.obraro.object.game.KZGameCache;
import com.obraro.ui.VipPriviledgeDetail.VipPrivilegeDetailLegacyActivity;
import com.obraro.ui.custom.LevelProgressBar;
import com.obraro.util.ImageUtil;
import com.obraro.util.ThemeUtil;
import com.obraro.util.Util;
import com.kzingsdk.entity.PlayerStat;
import com.kzingsdk.entity.ProfileImage;
import com.kzingsdk.entity.VipSetting;
import com.kzingsdk.entity.VipSettingV2;
import com.makeramen.roundedimageview.RoundedImageView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;

/**
 * Implements the contract's view callbacks and owns the three adapters (privilege cards, level
 * tabs, rate grid). All of them read the activity's shared lists rather than copies of their own.
 */
public class VipPrivilegeLegacyActivity extends AbsActivity<VipPrivilegeLegacyPresenter> implements VipPrivilegeLegacyContract.View {

    /**
     * Created in findViewByID after setContentView, because its field initialisers look views up
     * at construction time.
     */
    private ViewBinding binding;
    /**
     * Kept from the latest VIP detail response.
     */
    private PlayerStat playerStat;

    private VipPrivilegeAdapter vipPrivilegeAdapter;
    private VipSettingAdapter vipSettingAdapter;
    private VipRateAdapter vipRateAdapter;

    /**
     * Starts empty so the adapters can be created before any data arrives;
     * requestVipDetailRxResponse later replaces the reference with the presenter's list.
     */
    private ArrayList<VipSetting> vipSettingArrayList = new ArrayList<>();
    /**
     * Holds one entry per level once addDummyData has padded and sorted it, so index i is rank i +
     * 1.
     */
    private ArrayList<VipRateWrapper> vipRateWrapperArrayList = new ArrayList<>();

    /**
     * Cache for the level found by group id; -1 means it has not been computed yet. Once set it is
     * never reset.
     */
    private int currentVipViaLoop = -1;

    /**
     * The pair holds the selectable images (first) and the player's current image path (second).
     */
    @Override
    public void getProfileImageResponse(Pair<ArrayList<ProfileImage>, String> profileImages) {
        // The picture is clickable only when there is at least one image to choose from.
        binding.vipProfilePic.setEnabled(!profileImages.first.isEmpty());

        // An empty path means no image is set, so the bundled default is shown instead of a
        // network load.
        if (profileImages.second.isEmpty()) {
            binding.vipProfilePic.setImageResource(R.drawable.img_default_user);
        } else {
            // The path is relative, so the client's resource domain is prepended before Glide
            // loads it into the avatar view.
            Glide.with(VipPrivilegeLegacyActivity.this)
                    .load(KZApplication.getClientInstantInfo().getResourceDomain() + profileImages.second)
                    .into(binding.vipProfilePic);
        }
    }

    /**
     * Main data callback. It stores the results, works out the current level's index, fills the
     * deposit and bet texts and the progress bar, hands the settings to both horizontal adapters,
     * and then scrolls them to the current level after the next layout pass.
     */
    @Override
    public void requestVipDetailRxResponse(PlayerStat playerStat, VipSettingV2 v2, ArrayList<VipSetting> vipSettingArrayList, ArrayList<VipRateWrapper> vipRateWrapperArrayList) {
        this.playerStat = playerStat;
        this.vipSettingArrayList = vipSettingArrayList;
        // The rate list is padded so every setting index has a matching rate entry, which
        // updateVipDetails needs when it indexes both lists with the same number.
        this.vipRateWrapperArrayList = addDummyData(vipRateWrapperArrayList, vipSettingArrayList);

        // Shows thousands separators and always two decimals, e.g. 12345 becomes "12,345.00". The
        // target goes through intValue first, so any fraction is dropped before it is formatted.
        DecimalFormat noDecimalFormat = new DecimalFormat("#,##0.00");

        // Decides whether list index 0 means level 0 or level 1. This changes how the level number
        // is turned into an index here and in the scroll listener below.
        final Boolean isStartFromZero = isVipStartFromZero(vipSettingArrayList);

        // The current level number is turned into a list index. This assumes the settings are
        // ordered by level; without a vip0 group, level 1 sits at index 0.
        int currentVipIndex = isStartFromZero ? getCurrentVIPLevel() : Math.max(getCurrentVIPLevel() - 1, 0);
        // Targets for the player's current level. They cap the progress values and appear as the
        // goal in the two amount texts.
        VipSetting vipSettings = vipSettingArrayList.get(currentVipIndex);

        // Fills the settings and rate sections for the current level before any scroll can change
        // the selection.
        updateVipDetails(currentVipIndex);
        updateVipSettingCount(currentVipIndex);

        // The format takes the current amount twice and the target once, then tintWord bolds the
        // text before "(" and colours the rest.
        binding.vipPrivilegeDeposit.setText(tintWord(String.format(getString(R.string.vip_current_amount), Util.getCurrencyFormatter(playerStat.getDepositAmount()), Util.getCurrencyFormatter(playerStat.getDepositAmount()), noDecimalFormat.format(vipSettings.getAutoUpTargetDeposit().intValue()))));
        binding.vipPrivilegeBonus.setText(tintWord(String.format(getString(R.string.vip_current_amount), Util.getCurrencyFormatter(playerStat.getValidBet()), Util.getCurrencyFormatter(playerStat.getValidBet()), noDecimalFormat.format(vipSettings.getAutoUpTargetBet().intValue()))));

        // Each current amount is capped at its target, so going over on deposit cannot make up for
        // a shortfall in valid bet.
        double currentDepositAmount = Math.min(playerStat.getDepositAmount().doubleValue(), vipSettings.getAutoUpTargetDeposit().doubleValue());
        double currentValidBetAmount = Math.min(playerStat.getValidBet().doubleValue(), vipSettings.getAutoUpTargetBet().doubleValue());
        // Worked example: deposit 300 of target 1000 and bet 2000 of target 1500 give 300 + 1500 =
        // 1800 against 2500, a ratio of 0.72.
        double upgradeIntoVipTargetDouble = currentDepositAmount + currentValidBetAmount;
        double upgradeIntoVipTargetOverallDouble = vipSettings.getAutoUpTargetDeposit().doubleValue() + vipSettings.getAutoUpTargetBet().doubleValue();

        // Ratio of the capped total to the combined target, normally from 0 to 1.
        double vipProgressRatio;
        // A zero combined target would divide by zero. In that case the capped sum is used
        // directly, and it is 0 when both stats are non-negative.
        if(upgradeIntoVipTargetOverallDouble != 0){
            vipProgressRatio = upgradeIntoVipTargetDouble/upgradeIntoVipTargetOverallDouble;
        } else {
            vipProgressRatio = upgradeIntoVipTargetDouble;
        }

        // Converts to a percentage and rounds down to two decimals, so 0.72 becomes 72.00 and
        // 0.99999 becomes 99.99 rather than 100.
        BigDecimal vipProgress = BigDecimal.valueOf(vipProgressRatio * 100.0).setScale(2, BigDecimal.ROUND_FLOOR);

        binding.vipPrivilegeLevelBar.setProgress(vipProgress.floatValue());

        // Both horizontal lists show the same settings: one card and one tab per level.
        vipPrivilegeAdapter.setContent(vipSettingArrayList);
        vipSettingAdapter.setContent(vipSettingArrayList);
        // Labels the bar with the current level number and the next level number, e.g. "VIP3" to
        // "VIP4".
        binding.vipPrivilegeLevelBar.setLevel(String.format("VIP%s", getCurrentVIPLevel()), String.format("VIP%s", getCurrentVIPLevel() + 1));

        // Scrolling has to wait until the lists have been laid out with the new content. The
        // listener removes itself first so that it scrolls only once and later layouts do not pull
        // the lists back.
        binding.vipPrivilegeRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.vipPrivilegeRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The same level-to-index mapping as currentVipIndex, but without the lower clamp
                // at 0.
                binding.vipPrivilegeRecyclerView.scrollToPosition(isStartFromZero ? getCurrentVIPLevel(): getCurrentVIPLevel() - 1);
                binding.vipSettingRecyclerView.scrollToPosition(isStartFromZero ? getCurrentVIPLevel(): getCurrentVIPLevel() - 1);
            }
        });
    }

    /**
     * Gives every level a rate entry. It collects the zero-based levels already present, appends
     * an empty wrapper for each missing index of the settings list, and sorts by rank. Example: 4
     * settings and rates for ranks 1 and 3 gain wrappers for ranks 2 and 4, giving ranks 1, 2, 3,
     * 4. The new wrappers go into the list that was passed in, and that same list is returned; the
     * clone is only read.
     */
    private ArrayList<VipRateWrapper> addDummyData(ArrayList<VipRateWrapper> vipRateWrapperArrayList, ArrayList<VipSetting> vipSettingArrayList){
        ArrayList<VipRateWrapper> finalArrayList = (ArrayList<VipRateWrapper>)vipRateWrapperArrayList.clone();
        ArrayList<Integer> vipRateLevel = new ArrayList<>();

        for (VipRateWrapper vipSetting: finalArrayList){
            // Ranks are one-based, so subtracting 1 makes them comparable with setting indices.
            vipRateLevel.add(vipSetting.getRankLevel()-1);
        }

        for(int i =0; i<vipSettingArrayList.size(); i++){
           if(!vipRateLevel.contains(i)){
               // A blank wrapper carries only its rank. Its category rates stay null, so
               // setupVIPRate shows the empty text for each of them.
               final VipRateWrapper vipRateWrapper = new VipRateWrapper();
               vipRateWrapper.setRankLevel(i+1);
               vipRateWrapperArrayList.add(vipRateWrapper);
           }
        }

        // Puts entries in ascending rank order, so the list index lines up with the settings
        // index.
        Collections.sort(vipRateWrapperArrayList, (a1, b1) -> a1.getRankLevel() - b1.getRankLevel());

        return vipRateWrapperArrayList;
    }

    /**
     * On failure the error is only printed and the loading indicator is cleared. The screen keeps
     * whatever it already showed.
     */
    @Override
    public void requestVipDetailRxThrowable(Throwable throwable) {
        throwable.printStackTrace();
        onFinishLoading();
    }

    @Override
    public String getActivityTitle() {
        return getResources().getString(R.string.vip_privilege_title);
    }

    /**
     * Entry point for setting up the views. The layout must be set before the action bar styling
     * and the binding, because both look views up by id.
     */
    @Override
    protected void findViewByID() {
        setContentView(R.layout.activity_vip_privilege_legacy);
        customStylingActionBar();

        binding = new ViewBinding(this);
        // The two horizontal adapters share the initial list reference. requestVipDetailRxResponse
        // later gives them content through setContent.
        vipPrivilegeAdapter = new VipPrivilegeAdapter(this, binding.vipPrivilegeRecyclerView, vipSettingArrayList);
        vipSettingAdapter = new VipSettingAdapter(this, binding.vipSettingRecyclerView, vipSettingArrayList);
        // Starts empty; setupVIPRate supplies a new list of "rate&&category" strings for each
        // selected level.
        vipRateAdapter = new VipRateAdapter(this, binding.vipRateRecyclerView, new ArrayList<String>());

        // The details text and the action bar's submit button both open the detail screen through
        // intentToVIPDetails.
        binding.vipPrivilegeCheckDetails.setOnClickListener(view -> intentToVIPDetails());
        binding.vipProfileName.setText(KZApplication.getMainPageInfo().getPlayerName());
        // The joined-days text combines the app's site name with the player's join-day count.
        binding.vipProfileJoinDay.setText(String.format(getString(R.string.vip_player_joined_days), KZApplication.getClientInstantInfo().getSitenameApp(), KZApplication.getMainPageInfo().getJoinDays()));

        binding.vipSettingContainer.setVisibility(View.VISIBLE);
        binding.monthlyBonusContainer.setVisibility(View.VISIBLE);
        binding.vipPrivilegeDepositLabel.setVisibility(View.VISIBLE);
        binding.vipPrivilegeDeposit.setVisibility(View.VISIBLE);

        // Both labels put the player's currency into their text.
        binding.vipPrivilegeDepositLabel.setText(String.format(getString(R.string.vip_privilege_current_deposit_legacy_label), KZApplication.getMainPageInfo().getPlayerCurrency()));
        binding.vipPrivilegeBonusLabel.setText(String.format(getString(R.string.vip_privilege_current_validbet_legacy_label), KZApplication.getMainPageInfo().getPlayerCurrency()));

        binding.vipPrivilegeHint.setVisibility(View.GONE);

        // Starts the VIP data request and the profile image request. Their results arrive through
        // the two response callbacks above.
        requestVipDetailRx();
        mPresenter.getProfileImages(VipPrivilegeLegacyActivity.this);
    }

    @Override
    public VipPrivilegeLegacyPresenter createPresenter() {
        return new VipPrivilegeLegacyPresenter();
    }

    /**Request VIP Settings Rx*/
    private void requestVipDetailRx(){
        // Passes the application context and the game platform list to the presenter, which
        // answers through requestVipDetailRxResponse or requestVipDetailRxThrowable.
        getmPresenter().requestVipDetailRx(getApplicationContext(), loadGamePlatformContainerList());
    }

    /**
     * Sends both lists to the detail screen as parcelable extras. Before the data arrives, the
     * settings list is still the initial empty one.
     */
    private void intentToVIPDetails(){
        intent.putParcelableArrayListExtra("EXTRA_VIP_RATE", vipRateWrapperArrayList);
        intent.putParcelableArrayListExtra("EXTRA_VIP_SETTING", vipSettingArrayList);

        intentToNextClass(VipPrivilegeDetailLegacyActivity.class);
    }

    /**
     * Sets up the custom action bar: the title, a back button that behaves like the system back
     * action, and a visible submit button that also opens the details.
     */
    public void customStylingActionBar() {
        TextView titleView = (TextView) findViewById(R.id.customActionBarWithBtnTitle);
        titleView.setText(getActivityTitle());

        View backButton = findViewById(R.id.customActionBarWithBtnBackButton);
        backButton.setOnClickListener(v -> onBackPressed());

        findViewById(R.id.customActionBarWithBtnSubmit).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.customActionBarWithBtnSubmit)).setText(getResources().getString(R.string.vip_privilege_detail));
        ((TextView) findViewById(R.id.customActionBarWithBtnTitle)).setText(getActivityTitle());

        findViewById(R.id.customActionBarWithBtnContainer).setBackgroundResource(R.drawable.bg_toolbar);
        // The title colour comes from a theme attribute and is applied to the title, the submit
        // text and the back icon's tint, so all three match the theme.
        int titleColor = getResources().getColor(Util.getResIdFromAttributesV2(this, R.attr.common_bg_toolbar_title));
        titleView.setTextColor(titleColor);
        ((TextView) findViewById(R.id.customActionBarWithBtnSubmit)).setTextColor(titleColor);
        ((ImageView) backButton).setImageTintList(ColorStateList.valueOf(titleColor));

        View customActionBarWithBtnSubmit = findViewById(R.id.customActionBarWithBtnSubmit);
        customActionBarWithBtnSubmit.setOnClickListener(v->intentToVIPDetails());
    }

    /**
     * Shows the one-based position against the total; for example, index 2 of 6 levels gives
     * "3/6".
     */
    private void updateVipSettingCount(int vipId) {
        String vipSettingCount = String.format("%s/%s", vipId+1, vipSettingArrayList.size());
        binding.vipPrivilegeSettingCount.setText(vipSettingCount);
    }

    /**
     * Bolds everything before the first "(" and colours the bracketed part and everything after it
     * with the theme's VIP hint colour. It relies on the text containing "(", because indexOf
     * returns -1 otherwise and that becomes the span start.
     */
    private SpannableString tintWord(String amount) {
        int startIndex = amount.indexOf("(");

        SpannableString spannableString = new SpannableString(amount);

        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, com.obraro.util.Util.getResIdFromAttributesV2(getApplicationContext(), R.attr.common_bg_vip_hint))), startIndex, amount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, startIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Refreshes the settings, monthly bonus and rate sections for one list index. The same index
     * is read from both lists and is also shown as the level number in the two section titles.
     */
    private void updateVipDetails(int vipLevel) {

        // The "0" pattern drops the decimals, so a value such as 1500.4 is shown as "1500".
        DecimalFormat noDecimalFormat = new DecimalFormat("0");
        VipSetting vipSettings = vipSettingArrayList.get(vipLevel);

        //Setting Section
        binding.vipPrivilegeSettingLabel.setText(String.format(getString(R.string.vip_setting_title), vipLevel));
        binding.withdrawalCount.setText(String.valueOf(vipSettings.getWithdrawTimes()));
        // The daily maximum is truncated by intValue before it is formatted, while the level-up
        // bonus and monthly reward are formatted from their full values.
        binding.withdrawalMax.setText(noDecimalFormat.format(vipSettings.getWithdrawDailyMaxLimit().intValue()));
        binding.levelUpBonus.setText(noDecimalFormat.format(vipSettings.getAutoLevelReward()));

        //Monthly Bonus Section
        BigDecimal monthReward = vipSettings.getMonthReward();
        binding.monthlyBonus.setText(noDecimalFormat.format(monthReward));

        //Rate Section
        VipRateWrapper vipRateWrapper = vipRateWrapperArrayList.get(vipLevel);

        binding.vipSettingRateLabel.setText(String.format(getString(R.string.vip_rate_title), vipLevel));
        // Reaches the rate grid through setupVIPRate, so every level change also rebuilds the
        // grid.
        setupVIPRate(vipRateWrapper);
    }

    /**
     * Turns each category's rate into display text. A stepped rate shows its first ladder tier and
     * a fixed rate shows its fixed value, each followed by "%". A category with no rate object
     * gets the empty string resource.
     */
    private void setupVIPRate(VipRateWrapper vipRateWrapper){
        //Update Rate By Fix Rate | Ladder Rate
        String sportGameRate;
        String liveGameRate;
        String eSportRate;
        String chessRate;
        String otherRate;
        String threeDRate;
        String fishRate;
        String lotteryRate;
        String bonusRate;

        if (vipRateWrapper.getSportRate() != null){
            sportGameRate = String.format("%s%%", Util.getDecimalFormatter().format(vipRateWrapper.getSportRate().isStepped()? vipRateWrapper.getSportRate().getLadderRateList().get(0).getRate(): vipRateWrapper.getSportRate().getFixRate()));
        }
        else {
            sportGameRate = getResources().getString(R.string.empty);
        }

        if (vipRateWrapper.getLiveRate() != null){
            liveGameRate = String.format("%s%%", Util.getDecimalFormatter().format(vipRateWrapper.getLiveRate().isStepped()? vipRateWrapper.getLiveRate().getLadderRateList().get(0).getRate(): vipRateWrapper.getLiveRate().getFixRate()));
        }
        else {
            liveGameRate = getResources().getString(R.string.empty);
        }

        if (vipRateWrapper.getESportRate() != null){
            eSportRate = String.format("%s%%", Util.getDecimalFormatter().format(vipRateWrapper.getESportRate().isStepped()? vipRateWrapper.getESportRate().getLadderRateList().get(0).getRate(): vipRateWrapper.getESportRate().getFixRate()));
        }
        else {
            eSportRate = getResources().getString(R.string.empty);
        }

        if (vipRateWrapper.getChessRate() != null){
            chessRate = String.format("%s%%", Util.getDecimalFormatter().format(vipRateWrapper.getChessRate().isStepped()? vipRateWrapper.getChessRate().getLadderRateList().get(0).getRate(): vipRateWrapper.getChessRate().getFixRate()));
        }
        else {
            chessRate = getResources().getString(R.string.empty);
        }

        if (vipRateWrapper.getGameRate() != null){
            otherRate = String.format("%s%%", Util.getDecimalFormatter().format(vipRateWrapper.getGameRate().isStepped()? vipRateWrapper.getGameRate().getLadderRateList().get(0).getRate(): vipRateWrapper.getGameRate().getFixRate()));
        }
        else {
            otherRate = getResources().getString(R.string.empty);
        }

        if (vipRateWrapper.get3DRate() != null){
            threeDRate = String.format("%s%%", Util.getDecimalFormatter().format(vipRateWrapper.get3DRate().isStepped()? vipRateWrapper.get3DRate().getLadderRateList().get(0).getRate(): vipRateWrapper.get3DRate().getFixRate()));
        }
        else {
            threeDRate = getResources().getString(R.string.empty);
        }
        if (vipRateWrapper.getFishRate() != null){
            fishRate = String.format("%s%%", Util.getDecimalFormatter().format(vipRateWrapper.getFishRate().isStepped()? vipRateWrapper.getFishRate().getLadderRateList().get(0).getRate(): vipRateWrapper.getFishRate().getFixRate()));
        }
        else {
            fishRate = getResources().getString(R.string.empty);
        }
        if (vipRateWrapper.getLotteryRate() != null){
            lotteryRate = String.format("%s%%", Util.getDecimalFormatter().format(vipRateWrapper.getLotteryRate().isStepped()? vipRateWrapper.getLotteryRate().getLadderRateList().get(0).getRate(): vipRateWrapper.getLotteryRate().getFixRate()));
        }
        else {
            lotteryRate = getResources().getString(R.string.empty);
        }

        if (vipRateWrapper.getBonusRate() != null){
            // The bonus entry shows its limit value without a percent sign, unlike the category
            // rates.
            bonusRate = String.format("%s", Util.getDecimalFormatter().format(vipRateWrapper.getBonusRate().getLimit()));
        }
        else {
            bonusRate = getResources().getString(R.string.empty);
        }

        // Builds the grid items in a fixed order: live, chess, sport, e-sport, other games, then
        // the bonus limit. Each item is "value&&label", which VipRateAdapter splits again. Entries
        // whose text is empty are left out.
        ArrayList<String> vipRateArrayList = new ArrayList<>();
        if (!liveGameRate.isEmpty()) vipRateArrayList.add(liveGameRate+"&&"+getResources().getString(R.string.vip_privilege_bonus_live));
        if (!chessRate.isEmpty()) vipRateArrayList.add(chessRate+"&&"+getResources().getString(R.string.vip_privilege_bonus_chess));
        if (!sportGameRate.isEmpty()) vipRateArrayList.add( sportGameRate+"&&"+getResources().getString(R.string.vip_privilege_bonus_sport));
        if (!eSportRate.isEmpty()) vipRateArrayList.add(eSportRate+"&&"+getResources().getString(R.string.vip_privilege_bonus_esport));
        if (!otherRate.isEmpty()) vipRateArrayList.add(otherRate+"&&"+getResources().getString(R.string.vip_privilege_bonus_game));
        if (!bonusRate.isEmpty()) vipRateArrayList.add(bonusRate+"&&"+getResources().getString(R.string.vip_privilege_bonus_limit));

        // The adapter gets a new list and then a full refresh, so the grid can grow or shrink
        // between levels.
        vipRateAdapter.setContent(vipRateArrayList);
        vipRateAdapter.notifyDataSetChanged();
    }

    @Override
    protected void setAppTheme() {
        ThemeUtil.setTheme(this);
    }

    /**
     * Looks up the screen's views once. The field initialisers run before the constructor body, so
     * the layout has to be in place when the binding is created.
     */
    private class ViewBinding extends AbsViewBindings<VipPrivilegeLegacyActivity> {

        private TextView vipPrivilegeBonusLabel, vipPrivilegeDepositLabel, vipPrivilegeHint, vipPrivilegeDetails;
        private ImageView vipPrivilegeBack;
        private RecyclerView vipPrivilegeRecyclerView = (RecyclerView)findViewById(R.id.vipPrivilegeRecyclerView), vipSettingRecyclerView = (RecyclerView)findViewById(R.id.vipSettingRecyclerView), vipRateRecyclerView = (RecyclerView)findViewById(R.id.vipRateRecyclerView);
        private LinearLayout vipSettingContainer = (LinearLayout)findViewById(R.id.vipSettingContainer),
                monthlyBonusContainer = (LinearLayout)findViewById(R.id.monthlyBonusContainer);
        private LevelProgressBar vipPrivilegeLevelBar = (LevelProgressBar) findViewById(R.id.vipPrivilegeLevelBar);
        private TextView vipProfileName = (TextView) findViewById(R.id.vipProfileName),
                vipProfileJoinDay = (TextView) findViewById(R.id.vipProfileJoinDay),
                vipPrivilegeDeposit = (TextView) findViewById(R.id.vipPrivilegeDeposit),
                vipPrivilegeBonus = (TextView) findViewById(R.id.vipPrivilegeBonus),
                vipPrivilegeSettingCount = (TextView) findViewById(R.id.vipPrivilegeSettingCount),
                vipPrivilegeCheckDetails = (TextView) findViewById(R.id.vipPrivilegeCheckDetails);
        private ImageView vipCurrentLevelBadge = (ImageView) findViewById(R.id.vipCurrentLevelBadge);
        private RoundedImageView vipProfilePic;

        private TextView vipPrivilegeSettingLabel = (TextView) findViewById(R.id.vipPrivilegeSettingLabel),
                vipSettingRateLabel = (TextView) findViewById(R.id.vipSettingRateLabel);

        private TextView withdrawalCount = (TextView) findViewById(R.id.withdrawalCount),
                withdrawalMax = (TextView) findViewById(R.id.withdrawalMax),
                levelUpBonus = (TextView) findViewById(R.id.levelUpBonus),
                monthlyBonus = (TextView) findViewById(R.id.monthlyBonus);

        private TextView customActionBarWithBtnSubmit = (TextView) findViewById(R.id.customActionBarWithBtnSubmit);

        private ImageView topCurveFrame = (ImageView) findViewById(R.id.topCurveFrame),
                vipImageView1 = (ImageView) findViewById(R.id.vipImageView1),
                vipImageView2 = (ImageView) findViewById(R.id.vipImageView2),
                vipImageView3 = (ImageView) findViewById(R.id.vipImageView3),
                vipImageView4 = (ImageView) findViewById(R.id.vipImageView4);

        public ViewBinding(VipPrivilegeLegacyActivity activity) {
            super(activity);
            // Hands the progress bar to the activity so its loading helpers, such as
            // onFinishLoading, can show and hide it.
            VipPrivilegeLegacyActivity.this.setLoadingView((ProgressBar) findViewById(R.id.progressBar));
            vipPrivilegeBonusLabel = (TextView)findViewById(R.id.vipPrivilegeBonusLabel);
            vipPrivilegeDepositLabel = (TextView)findViewById(R.id.vipPrivilegeDepositLabel);
            vipPrivilegeHint = (TextView)findViewById(R.id.vipPrivilegeHint);
            vipProfilePic = (RoundedImageView)findViewById(R.id.vipProfilePic);
        }
    }

    /**
     * VIP Privilege Adapter
     * */
    private class VipPrivilegeAdapter extends PeasyRecyclerView.HorizontalList<VipSetting> {

        /**
         * Created on the first configureRecyclerView call and reused after that.
         */
        private SnapHelper snapHelper;
        /**
         * The card a programmatic scroll is heading to, so that scroll callbacks can tell when it
         * has arrived.
         */
        private int targetPosition = -1;
        /**
         * True while a programmatic scroll is running. It stops scroll events from driving the
         * tabs and details, which would otherwise feed back into the tab list.
         */
        private boolean isSmoothScroll;
        private int recyclerViewWidth;

        public VipPrivilegeAdapter(Context context, RecyclerView recyclerView, ArrayList<VipSetting> beans) {
            super(context, recyclerView, beans);
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            // Records the parent's measured width each time a holder is created.
            recyclerViewWidth = parent.getMeasuredWidth();
            return new VipPrivilegeViewHolder(inflater.inflate(R.layout.viewholder_vip_privilege_legacy_list, parent,false));
        }

        /**
         * Fills a card. The position is used directly as the level number for its title and for
         * comparing it with the player's level, and the upgrade label names the next level
         * (position + 1).
         */
        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder holder, int position, VipSetting vipSetting) {

            if (!(holder instanceof VipPrivilegeViewHolder)) return;

            DecimalFormat decimalFormat = new DecimalFormat("0");
            VipPrivilegeViewHolder vipPrivilegeViewHolder = (VipPrivilegeViewHolder) holder;

            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) vipPrivilegeViewHolder.itemView.getLayoutParams();

            vipPrivilegeViewHolder.itemView.setLayoutParams(marginLayoutParams);

            vipPrivilegeViewHolder.vipCurrentLevel.setText(String.format("VIP%s", position));
            // Both requirement lines read the setting at this same position, formatted without
            // decimals.
            vipPrivilegeViewHolder.vipDetailDepositRequirement.setText(decimalFormat.format(getPreviousLevelSetting(position).getAutoUpTargetDeposit()));
            vipPrivilegeViewHolder.vipDetailBonusRequirement.setText(decimalFormat.format(getPreviousLevelSetting(position).getAutoUpTargetBet()));
            vipPrivilegeViewHolder.vipDetailBonusValidity.setText(decimalFormat.format(vipSetting.getAutoRemainTargetBet()));

            vipPrivilegeViewHolder.vipUpgradingLevelLabel.setText(getResources().getString(R.string.vipUpgradingLevelLabel, String.valueOf(position+1)));
            // Only the player's own level gets the earned badge; every other card gets the
            // unlock-style badge for its own position.
            vipPrivilegeViewHolder.vipImageView.setImageResource((getCurrentVIPLevel() == position) ? ImageUtil.getVipBadgeDrawable(getCurrentVIPLevel(), context) : ImageUtil.getVipUnlockBadgeDrawable(position, context));
            vipPrivilegeViewHolder.vipDetailBonusValidity.setVisibility(View.VISIBLE);
            vipPrivilegeViewHolder.vipDetailBonusValidityLabel.setVisibility(View.VISIBLE);
            vipPrivilegeViewHolder.vipUpgradingLevelValueLabel.setVisibility(View.VISIBLE);
            // The last card has no higher level to upgrade to, so its upgrade label is hidden; it keeps
            // its line, as the list takes the height of the card it shows and would cut the others.
            vipPrivilegeViewHolder.vipUpgradingLevelLabel.setVisibility(position == vipSettingArrayList.size()-1 ? View.INVISIBLE : View.VISIBLE);

            // The status text and the backgrounds below depend on the card's position: above the
            // player's level, below it, or equal to it.
            if (getCurrentVIPLevel() < position) {
                vipPrivilegeViewHolder.vipStatus.setText(getString(R.string.vip_next_level_label));
            } else if (getCurrentVIPLevel() > position) {
                vipPrivilegeViewHolder.vipStatus.setText(getString(R.string.vip_previous_level_label));
            } else {
                vipPrivilegeViewHolder.vipStatus.setText(getString(R.string.vip_current_level_label));
            }

            // The dark-yellow theme uses one background for every card. Dark orange uses a locked
            // background for higher levels and an unlocked one otherwise. Other themes use a
            // shared background except on the current card, which gets a level-specific one.
            if (KZGameCache.AppPreference.getThemePref(VipPrivilegeLegacyActivity.this).equals(ThemeList.DARKYELLOW.getThemeColor())) {
                vipPrivilegeViewHolder.vip_viewholder_bg.setImageResource(R.drawable.vip_viewholder_bg_dark_yellow);
            }
            else {
                if (ThemeUtil.isDarkOrangeTheme(VipPrivilegeLegacyActivity.this)) {
                    if (getCurrentVIPLevel() < position) {
                        vipPrivilegeViewHolder.vip_viewholder_bg.setImageResource(R.drawable.vip_viewholder_locked_bg);
                    } else if (getCurrentVIPLevel() > position) {
                        vipPrivilegeViewHolder.vip_viewholder_bg.setImageResource(R.drawable.vip_viewholder_unlocked_bg);
                    } else {
                        vipPrivilegeViewHolder.vip_viewholder_bg.setImageResource(R.drawable.vip_viewholder_unlocked_bg);
                    }
                }
                else {
                    if (getCurrentVIPLevel() < position) {
                        vipPrivilegeViewHolder.vip_viewholder_bg.setImageResource(R.drawable.vip_viewholder_bg_0_5);
                    } else if (getCurrentVIPLevel() > position) {
                        vipPrivilegeViewHolder.vip_viewholder_bg.setImageResource(R.drawable.vip_viewholder_bg_0_5);
                    } else {
                        vipPrivilegeViewHolder.vip_viewholder_bg.setImageResource(ImageUtil.getVipViewHolderBackground(position));
                    }
                }
            }
        }

        /**
         * Returns the setting at the given index. A negative index gets a setting built from an
         * empty JSON object instead.
         */
        private VipSetting getPreviousLevelSetting(int vipLevel) {
            if (vipLevel >= 0 && vipLevel <= vipSettingArrayList.size())
                return vipSettingArrayList.get(vipLevel);
            else
                return VipSetting.newInstance(new JSONObject());
        }

        /**
         * VIP Privilege Adapter Scroll Listener
         * */
        @Override
        public void onViewScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Uses the view the snap helper would settle on as the card that is showing.
            View view = snapHelper.findSnapView(getLinearLayoutManager());
            if (view == null) return;
            final int position = recyclerView.getChildAdapterPosition(view);
            if (position != RecyclerView.NO_POSITION) {
                // Only a user swipe moves the tab strip and reloads the details. During a
                // programmatic scroll the tab strip is already heading to the same target.
                if (!isSmoothScroll) {
                    vipSettingAdapter.smoothScrollToPosition(position);
                    updateVipDetails(position);
                }
            }
            // When a programmatic scroll reaches its target card, the flag is cleared so later
            // swipes sync the other views again.
            if (isSmoothScroll && position == targetPosition) {
                isSmoothScroll = false;
            }

            // Runs on every scroll callback, so the "n/total" counter follows the card even during
            // programmatic scrolls.
            updateVipSettingCount(position);
        }

        /**
         * VIP Privilege Adapter Smooth Scroll Helper
         * */
        public void smoothScrollToPosition(int position) {
            // The flag and the target are set before the scroll starts, so the very first scroll
            // callback already sees the programmatic state.
            isSmoothScroll = true;
            targetPosition = position;
            getRecyclerView().smoothScrollToPosition(targetPosition);
        }

        /**
         * VIP Privilege Adapter Configuration
         * */
        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            // Turns off nested scrolling and clears the default decorations, so cards sit edge to
            // edge for the pager snapping.
            enableNestedScroll(false);
            resetItemDecorations();

            // The helper is attached to the given RecyclerView here. Without it, cards would stop
            // between positions and findSnapView would have nothing to report.
            if (snapHelper == null) snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(recyclerView);
        }

        @Override
        protected int getItemViewType(int position, VipSetting vipSetting) {
            return 0;
        }

        /**
         * VIP Privilege Adapter ViewHolder
         * */
        private class VipPrivilegeViewHolder extends PeasyViewHolder {

            private TextView vipDetailBonusRequirementLabel,
                    vipDetailBonusValidityLabel,
                    vipDetailDepositRequirementLabel,
                    vipCurrentLevel,
                    vipDetailDepositRequirement,
                    vipDetailBonusRequirement,
                    vipDetailBonusValidity,
                    vipStatus,
                    vipUpgradingLevelLabel,
                    vipUpgradingLevelValueLabel;
            private ImageView vipImageView;
            private ConstraintLayout vipImageContainer;
            private ImageView vip_viewholder_bg;

            public VipPrivilegeViewHolder(View itemView) {
                super(itemView);
                vipDetailBonusRequirementLabel = (TextView) itemView.findViewById(R.id.vipDetailBonusRequirementLabel);
                vip_viewholder_bg = itemView.findViewById(R.id.vip_viewholder_bg);
                vipStatus = itemView.findViewById(R.id.vipStatus);
                vipDetailBonusValidityLabel = (TextView) itemView.findViewById(R.id.vipDetailBonusValidityLabel);
                vipDetailDepositRequirementLabel = (TextView) itemView.findViewById(R.id.vipDetailDepositRequirementLabel);
                vipImageView = (ImageView) itemView.findViewById(R.id.vipImageView);
                vipCurrentLevel = (TextView) itemView.findViewById(R.id.vipCurrentLevel);
                vipDetailDepositRequirement = (TextView) itemView.findViewById(R.id.vipDetailDepositRequirement);
                vipDetailBonusRequirement = (TextView) itemView.findViewById(R.id.vipDetailBonusRequirement);
                vipDetailBonusValidity = (TextView) itemView.findViewById(R.id.vipDetailBonusValidity);
                vipImageContainer = (ConstraintLayout) itemView.findViewById(R.id.layout_vipImageContainer);

                vipUpgradingLevelLabel = itemView.findViewById(R.id.vipUpgradingLevelLabel);
                vipUpgradingLevelValueLabel = itemView.findViewById(R.id.vipUpgradingLevelValueLabel);
            }
        }
    }

    /**
     * VIP Setting Adapter
     * */
    private class VipSettingAdapter extends PeasyRecyclerView.HorizontalList<VipSetting> {

        /**
         * Index of the highlighted tab. It changes only through smoothScrollToPosition.
         */
        private int selectedPosition = 0;
        /**
         * Makes sure the automatic selection of the current level happens once, not on every
         * rebind.
         */
        private boolean isFirstLaunch = true;
        private CenterSmoothScroller centerSmoothScroller;
        /**
         * Each tap posts the tab scroll and the card scroll to the main thread separately instead
         * of running them inside the click handler.
         */
        private Handler handler1 = new Handler();
        private Handler handler2 = new Handler();

        public VipSettingAdapter(Context context, RecyclerView recyclerView, ArrayList<VipSetting> beans) {
            super(context, recyclerView, beans);
            centerSmoothScroller = new CenterSmoothScroller(context);
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return new VipSettingViewHolder(inflater.inflate(R.layout.vip_tablayout_custom_tab, parent,false));
        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder holder, int position, VipSetting vipSetting) {
            if (!(holder instanceof VipSettingViewHolder)) return;

            VipSettingViewHolder vipSettingViewHolder = (VipSettingViewHolder) holder;
            // The tab label uses the position as the level number, e.g. "Lv0" for the first tab.
            vipSettingViewHolder.vipLevelTextView.setText(String.format("Lv%s", position));
            vipSettingViewHolder.vipLevelTextView.setSelected(selectedPosition == position);
            // The connecting lines are hidden at the two ends, so the first tab has no left line
            // and the last has no right line.
            vipSettingViewHolder.leftLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            vipSettingViewHolder.rightLine.setVisibility(position == getLastItemIndex() ? View.GONE : View.VISIBLE);
            // A tap moves both the tab strip and the card pager to this position through the
            // shared smooth-scroll helpers.
            vipSettingViewHolder.vipLevelTextView.setOnClickListener(v->{
                // Scroll both the level tabs and the privilege cards to the tapped level
                handler1.post(()->smoothScrollToPosition(position));
                handler2.post(()->vipPrivilegeAdapter.smoothScrollToPosition(position));
            });

            // The click is posted and not run during binding, so scrolling and
            // notifyDataSetChanged do not happen in the middle of a layout pass. The flag is
            // cleared when the posted click runs.
            if (position == getCurrentVIPLevel() && isFirstLaunch) {
                getRecyclerView().post(() -> {
                    vipSettingViewHolder.vipLevelTextView.performClick();
                    isFirstLaunch = false;
                });
            }
        }

        /**
         * VIP Setting Adapter Smooth Scroll Helper
         * */
        private void smoothScrollToPosition(int position) {
            // Updates the selection and rebinds every tab so only the new one shows as selected.
            // It then reuses the single centring scroller to glide the tab into the middle.
            selectedPosition = position;
            notifyDataSetChanged();
            centerSmoothScroller.setTargetPosition(position);
            getLinearLayoutManager().startSmoothScroll(centerSmoothScroller);
        }

        /**
         * VIP Setting Adapter Configuration
         * */
        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            enableNestedScroll(false);
            resetItemDecorations();

            // The listener never intercepts touches and ignores every event, so taps and swipes go
            // straight to the tabs and the list.
            recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                    return false;
                }

                @Override
                public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

                }

                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

                }
            });
        }

        @Override
        protected int getItemViewType(int position, VipSetting vipSetting) {
            return 0;
        }

        /**
         * Taps are handled by the listener set on each tab's text in onBindViewHolder.
         */
        @Override
        public void onItemClick(View view, int position, int width, VipSetting vipSetting, PeasyViewHolder peasyViewHolder) {
            // not in use
        }

        /**
         * VIP Setting Adapter Smooth Scroller
         * */
        private class CenterSmoothScroller extends LinearSmoothScroller {
            public CenterSmoothScroller(Context context) {
                super(context);
            }

            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                // Returns the distance from the view's centre to the box's centre. Example: box
                // 0..1080 (centre 540) and view 900..1100 (centre 1000) give -460, which moves the
                // tab 460 px left to the middle.
                return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                final float MILLISECONDS_PER_INCH = 50F;
                // Milliseconds per pixel; at 420 dpi it is 50 / 420, about 0.12 ms per pixel.
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
            }
        }

        /**
         * VIP Setting Adapter ViewHolder
         * */
        private class VipSettingViewHolder extends PeasyViewHolder {

            private TextView vipLevelTextView;
            private View leftLine, rightLine;

            private VipSettingViewHolder(View itemView) {
                super(itemView);
                vipLevelTextView = itemView.findViewById(R.id.vipLevelTextView);
                leftLine = itemView.findViewById(R.id.leftLine);
                rightLine = itemView.findViewById(R.id.rightLine);
            }
        }

    }

    /**
     * VIP Rate Adapter <br>
     * String [0] = Rate, String [1] = Category
     * * */
    private class VipRateAdapter extends PeasyRecyclerView.BasicGrid<String> {

        public VipRateAdapter(Context context, RecyclerView recyclerView, ArrayList<String> beans) {
            super(context, recyclerView, beans,3);
        }

        /**
         * VIP Rate Adapter Configuration
         * */
        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            resetItemDecorations();
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return new VipRateViewHolder(inflater.inflate(R.layout.vip_rate_item_layout, parent,false));
        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder holder, int position, String bean) {
            if (!(holder instanceof VipRateViewHolder)) return;

            VipRateViewHolder vipRateViewHolder = (VipRateViewHolder) holder;

            // Every item built by setupVIPRate contains "&&", so the split always has a value part
            // and a label part.
            String[] vipRateStringSplitter = bean.split("&&");

            vipRateViewHolder.vipRate.setText(vipRateStringSplitter[0]);//Rate
            vipRateViewHolder.vipRateName.setText(vipRateStringSplitter[1]);//Category

        }

        @Override
        protected int getItemViewType(int position, String vipRate) {
            return 0;
        }

        /**
         * VIP Rate Adapter ViewHolder
         * */
        private class VipRateViewHolder extends PeasyViewHolder {

            TextView vipRate,
                    vipRateName;

            private VipRateViewHolder(View itemView) {
                super(itemView);
                vipRate = (TextView) itemView.findViewById(R.id.vipRate);
                vipRateName = (TextView) itemView.findViewById(R.id.vipRateName);

            }
        }
    }

    /**
     * True when any group name contains "vip0", ignoring case. It decides whether list index 0 is
     * level 0 or level 1.
     */
    private Boolean isVipStartFromZero(ArrayList<VipSetting> vipSettingArrayList) {
        for (VipSetting vipSetting: vipSettingArrayList) {
            if (vipSetting.getGroupName().toLowerCase().contains("vip0")) return true;
        }

        return false;
    }

    /**
     * Works out the player's level number. An empty display group name uses the group-id lookup.
     * Otherwise it lowercases the name, strips "vip" and parses what is left, so "VIP3" gives 3. A
     * name that does not start with a digit once "vip" is stripped, such as "Gold", uses the
     * lookup. So does one that starts with a digit but fails to parse, such as "VIP3A".
     */
    private int getCurrentVIPLevel(){
        if (KZApplication.getMainPageInfo().getDisplayGroupName().isEmpty()) {
            // The lookup result is cached on first use, so it reflects vipSettingArrayList as it
            // was at that first call.
            if (currentVipViaLoop == -1) currentVipViaLoop = getVipLevelViaLoop();
            return currentVipViaLoop ;
        } else {
            if (!Character.isDigit(KZApplication.getMainPageInfo().getDisplayGroupName().toLowerCase().replace("vip", "").charAt(0))) {
                if (currentVipViaLoop == -1) currentVipViaLoop = getVipLevelViaLoop();
                return currentVipViaLoop;
            } else {
                try {
                    return Integer.parseInt(KZApplication.getMainPageInfo().getDisplayGroupName().toLowerCase().replace("vip", ""));
                } catch (NumberFormatException e) {
                    if (currentVipViaLoop == -1) currentVipViaLoop = getVipLevelViaLoop();
                    return currentVipViaLoop;
                }
            }
        }
    }

    /**
     * Returns the index of the first setting whose group id equals the player's group id, or 0
     * when none matches or the list is empty.
     */
    private int getVipLevelViaLoop() {
        int vipLevel = 0;

        for (int i = 0; i < vipSettingArrayList.size(); i++) {
            if (vipSettingArrayList.get(i).getGroupId().equals(KZApplication.getMainPageInfo().getGroupId())) {
                vipLevel = i;
                break;
            }
        }

        return vipLevel;
    }
}
