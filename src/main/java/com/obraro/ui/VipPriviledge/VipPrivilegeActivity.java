/*
 * Builds its layout in code, then asks the presenter for the VIP data at the end of findViewByID,
 * so the views exist before any answer comes back. The response callback stores the player stats,
 * replaces the shared settings list, works out the player's index and then refreshes and scrolls
 * the list. The inner adapter reads that list, the index and the stats straight from the activity,
 * so all three must be set before it is notified. A failed request hides the loading view and
 * shows the error text as a toast.
 */
package com.obraro.ui.VipPriviledge;

import android.content.Context;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.obraro.KZApplication;
import com.obraro.baseclass.AbsActivity;
import com.obraro.obraro.R;
import com.obraro.obraro.databinding.ViewholderVipPrivilegeListBinding;
import com.obraro.ui.VipPriviledgeDetail.VipPrivilegeDetailActivity;
import com.obraro.util.ImageUtil;
import com.obraro.util.Util;
import com.kzingsdk.entity.PlayerStat;
import com.kzingsdk.entity.ProfileImage;
import com.kzingsdk.entity.VipSetting;
import com.kzingsdk.entity.VipSettingV2;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

/**
 * The VIP levels as swipeable cards, one per level from the lowest up: what a level needs
 * (deposit and valid bet), what keeps it, and for the player's own level how far the next one is.
 * The list opens on the player's level. The detail button opens the full level table.
 */
public class VipPrivilegeActivity extends AbsActivity<VipPrivilegePresenter> implements VipPrivilegeContract.View {

    private RecyclerView vipPrivilegeRecyclerView;
    /**
     * Final and filled in place, so the adapter and the detail screen always read whatever the
     * latest response put here; a setting's index is also its VIP number.
     */
    private final ArrayList<VipSetting> vipSettingArrayList = new ArrayList<>();
    private PlayerStat playerStat;
    /**
     * Index into vipSettingArrayList; stays 0 until a response arrives, and falls back to 0 when
     * no setting matches the player's group.
     */
    private int currentVipLevel = 0;
    private final VipCardAdapter vipCardAdapter = new VipCardAdapter();

    @Override
    public VipPrivilegePresenter createPresenter() {
        return new VipPrivilegePresenter();
    }

    @Override
    public String getActivityTitle() {
        return getString(R.string.vip_privilege_title);
    }

    @Override
    protected void findViewByID() {
        // Converts 16dp to pixels for the current screen and truncates; at a density of 2.0 this
        // gives 32 px on every side.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);

        vipPrivilegeRecyclerView = new RecyclerView(this);
        vipPrivilegeRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        vipPrivilegeRecyclerView.setAdapter(vipCardAdapter);
        // The snap helper stops scrolling on a single card, which together with the full-width
        // cards makes the list page one level at a time.
        new PagerSnapHelper().attachToRecyclerView(vipPrivilegeRecyclerView);
        content.addView(vipPrivilegeRecyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Button detailButton = new Button(this);
        detailButton.setText(R.string.vip_privilege_detail);
        detailButton.setBackgroundResource(R.drawable.promo_vip_detail_button);
        detailButton.setTextColor(getColor(R.color.black));
        detailButton.setOnClickListener(v -> intentToVipDetails());
        content.addView(detailButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ProgressBar progressBar = new ProgressBar(this);
        // Starts hidden and is handed to setLoadingView, so the base activity decides when it
        // shows.
        progressBar.setVisibility(View.GONE);
        LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        progressParams.gravity = Gravity.CENTER_HORIZONTAL;
        content.addView(progressBar, progressParams);

        setContentView(content);
        setLoadingView(progressBar);

        // Sent last, after setContentView, because the response handler touches the RecyclerView.
        getmPresenter().requestVipDetailRx(getApplicationContext());
    }

    /**
     * The level table; the settings are the loaded ones, lowest level first.
     */
    private void intentToVipDetails() {
        // A fresh copy is sent, so the detail screen gets a snapshot of the list as it is now; the
        // rate and rule extras below are always empty lists.
        intent.putParcelableArrayListExtra(VipPrivilegeDetailActivity.EXTRA_VIP_SETTING, new ArrayList<>(vipSettingArrayList));
        intent.putParcelableArrayListExtra(VipPrivilegeDetailActivity.EXTRA_VIP_RATE, new ArrayList<>());
        intent.putParcelableArrayListExtra(VipPrivilegeDetailActivity.EXTRA_VIP_RULE, new ArrayList<>());
        intentToNextClass(VipPrivilegeDetailActivity.class);
    }

    /**
     * The player's level is the position of the setting of the player's group; 0 if none
     * matches.
     */
    private int findCurrentVipLevel() {
        // Compares the player's group id with each setting's group id and returns the first match,
        // so with two settings for the same group the lower index wins.
        String groupId = KZApplication.getMainPageInfo().getGroupId();
        for (int i = 0; i < vipSettingArrayList.size(); i++) {
            if (vipSettingArrayList.get(i).getGroupId().equals(groupId)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Progress toward the next level in percent, as the legacy page works it out from the current
     * level's targets: deposit and valid bet each count up to their target, for example deposit
     * 300 of 500 and bet 800 of 600 give (300 + 600) / 1100 = 81.81.
     */
    private BigDecimal progressToNextLevel(VipSetting currentLevel) {
        // With no stats loaded yet the progress reads 0.
        if (playerStat == null) return BigDecimal.ZERO;
        double targetDeposit = currentLevel.getAutoUpTargetDeposit().doubleValue();
        double targetBet = currentLevel.getAutoUpTargetBet().doubleValue();
        // Each part is capped at its own target, so going over on one side cannot make up for a
        // shortfall on the other.
        double reached = Math.min(playerStat.getDepositAmount().doubleValue(), targetDeposit)
                + Math.min(playerStat.getValidBet().doubleValue(), targetBet);
        double target = targetDeposit + targetBet;
        // When both targets are 0 the ratio is 1, so the card shows 100.00 instead of dividing by
        // zero.
        double ratio = target == 0 ? 1 : reached / target;
        // FLOOR keeps two decimals without rounding up, so 81.818 becomes 81.81 and 99.999 never
        // shows as 100.00.
        return BigDecimal.valueOf(ratio * 100.0).setScale(2, RoundingMode.FLOOR);
    }

    /* VipPrivilegeContract.View */

    @Override
    public void requestVipDetailRxResponse(PlayerStat playerStat, VipSettingV2 vipSettingV2, ArrayList<VipSetting> vipSettings) {
        this.playerStat = playerStat;
        vipSettingArrayList.clear();
        vipSettingArrayList.addAll(vipSettings);
        // Must run after the list is refilled, since it searches the new settings, and before the
        // notify, since binding compares each position with it.
        currentVipLevel = findCurrentVipLevel();
        vipCardAdapter.notifyDataSetChanged();
        // Scrolls after the notify so the adapter already reports the new item count.
        vipPrivilegeRecyclerView.scrollToPosition(currentVipLevel);
    }

    @Override
    public void requestVipDetailRxThrowable(Throwable throwable) {
        onFinishLoading();
        setToast(throwable.getMessage(), false);
    }

    /**
     * This screen shows no profile picture; the presenter caches the images for the screens
     * that do.
     */
    @Override
    public void getProfileImageResponse(Pair<ArrayList<ProfileImage>, String> result) {
    }

    private class VipCardAdapter extends RecyclerView.Adapter<VipCardViewHolder> {

        @NonNull
        @Override
        public VipCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ViewholderVipPrivilegeListBinding binding = ViewholderVipPrivilegeListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // One card fills the width, so the snap helper pages card by card.
            binding.getRoot().setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new VipCardViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull VipCardViewHolder holder, int position) {
            Context context = holder.itemView.getContext();
            ViewholderVipPrivilegeListBinding binding = holder.binding;
            // The position is also the VIP number: the setting at index 3 is shown as VIP3, and
            // the first as VIP0.
            VipSetting vipSetting = vipSettingArrayList.get(position);
            String currency = KZApplication.getMainPageInfo().getPlayerCurrency();

            binding.vipCurrentLevel.setText(String.format("VIP%s", position));
            // Cards above the player's level are labelled next, cards below previous, and the
            // player's own card current.
            if (currentVipLevel < position) {
                binding.vipStatus.setText(R.string.vip_next_level_label);
            } else if (currentVipLevel > position) {
                binding.vipStatus.setText(R.string.vip_previous_level_label);
            } else {
                binding.vipStatus.setText(R.string.vip_current_level_label);
            }
            // Only the player's own card gets its level badge and level background; every other
            // card shows the unlock badge and one shared background.
            binding.vipImageView.setImageResource(currentVipLevel == position
                    ? ImageUtil.getVipBadgeDrawable(position, context) : ImageUtil.getVipUnlockBadgeDrawable(position, context));
            binding.vipViewholderBg.setImageResource(currentVipLevel == position
                    ? ImageUtil.getVipViewHolderBackground(position) : R.drawable.vip_viewholder_bg_0_5);

            // What the level needs.
            binding.vipDetailRequirementLabel1.setText(String.format(getString(R.string.vip_privilege_current_deposit_legacy_label), currency));
            binding.vipDetailRequirement1.setText(Util.getCurrencyFormatter(vipSetting.getAutoUpTargetDeposit()));
            binding.vipDetailRequirementLabel2.setText(String.format(getString(R.string.vip_privilege_current_validbet_legacy_label), currency));
            binding.vipDetailRequirement2.setText(Util.getCurrencyFormatter(vipSetting.getAutoUpTargetBet()));
            // What keeps it.
            binding.vipDetailValidity1.setText(Util.getCurrencyFormatter(vipSetting.getAutoRemainTargetBet()));
            // Hidden on every card, so only the first validity row is shown.
            binding.vipValidityContainer2.setVisibility(View.GONE);

            // The player's own card shows the way to the next level; the top level has none.
            boolean hasNext = position < vipSettingArrayList.size() - 1;
            // Visibility is set on every bind, so a recycled holder never keeps the block from
            // another card.
            binding.vipUpgradingLevelContainerMain.setVisibility(currentVipLevel == position && hasNext ? View.VISIBLE : View.GONE);
            if (currentVipLevel == position && hasNext) {
                binding.vipUpgradingLevelLabel.setText(getString(R.string.vipUpgradingLevelLabel, String.valueOf(position + 1)));
                // Uses the current level's own up targets; a result of 81.81 shows as "81.81%".
                binding.vipUpgradingLevelValueLabel.setText(String.format("%s%%", progressToNextLevel(vipSetting).toPlainString()));
            }
        }

        @Override
        public int getItemCount() {
            return vipSettingArrayList.size();
        }
    }

    private static class VipCardViewHolder extends RecyclerView.ViewHolder {
        private final ViewholderVipPrivilegeListBinding binding;

        VipCardViewHolder(ViewholderVipPrivilegeListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
