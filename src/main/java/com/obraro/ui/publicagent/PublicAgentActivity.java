/*
 * Main agent screen. findViewByID wires buttons to the withdrawal record, commission detail, sales
 * history and commission list screens, and also wires two copy actions and a withdrawal dialog. It
 * then requests the member agent from the presenter. updateMemberAgent fills the referral code,
 * the QR code and link when a link exists, and a nine-row summary list built by getAgentItem. Rows
 * 2 and 3 of that list request today's direct or team player history; the answers come back
 * through getAgentPlayerHistorySuccess or getAgentTeamHistorySuccess, which open
 * AgentHistoryActivity. A withdrawal amount flows from the dialog through onSubmitButtonClicked to
 * the presenter, and success shows a toast.
 */
package com.obraro.ui.publicagent;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.baseclass.DaggerAbsActivity;
import com.obraro.obraro.R;
import com.obraro.obraro.databinding.ActivityPublicAgentBinding;
import com.obraro.object.AgentItem;
import com.obraro.ui.dialogfragment.CommissionWithdrawalDialogFragment;
import com.obraro.util.Util;
import com.kzingsdk.entity.AgentHistoryResult;
import com.kzingsdk.entity.agency.AgentCommission;
import com.kzingsdk.entity.agency.AgentCommissionSummary;
import com.kzingsdk.entity.agency.AgentDownline;
import com.kzingsdk.entity.agency.AgentWithdrawal;
import com.kzingsdk.entity.agency.MemberAgent;
import com.kzingsdk.requests.GetCommissionDetailsAPI;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class PublicAgentActivity extends DaggerAbsActivity<AgentPresenterImpl> implements
        AgentContract.AgentView, CommissionWithdrawalDialogFragment.CommissionWithdrawalListener{
    private ActivityPublicAgentBinding binding;
    private MemberAgentSummaryAdapter summaryAdapter;

    @Override
    protected void findViewByID() {
        binding = ActivityPublicAgentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setLoadingView(findViewById(R.id.progressBar));

        binding.publicAgentWithdrawRecord.setOnClickListener(v -> intentToNextClass(AgentWithdrawalActivity.class));
        binding.publicAgentCommissionDetail.setOnClickListener(v -> intentToNextClass(CommissionDetailActivity.class));
        binding.publicAgentSalesHistory.setOnClickListener(v -> intentToNextClass(SalesHistoryActivity.class));
        binding.publicAgentCommission.setOnClickListener(v -> intentToNextClass(CommissionActivity.class));
        // Both copy actions read the text shown at click time, so before updateMemberAgent runs
        // they copy the layout's initial text.
        binding.publicAgentRefCodeCopy.setOnClickListener(v -> copyToClipboard(binding.publicAgentRefCode.getText().toString()));
        binding.publicAgentUrlCopy.setOnClickListener(v -> copyToClipboard(binding.publicAgentUrl.getText().toString()));

        // Each click gets a dialog from getInstance and registers this activity as its listener,
        // so the entered amount reaches onSubmitButtonClicked. The dialog is then shown under a
        // fixed tag.
        binding.publicAgentWithdraw.setOnClickListener(v -> CommissionWithdrawalDialogFragment.getInstance()
                .setCommissionWithdrawalListener(this)
                .show(getSupportFragmentManager(), "CommissionWithdrawalDialogFragment"));

        // Built before the presenter request, so updateMemberAgent has an adapter to fill.
        summaryAdapter = new MemberAgentSummaryAdapter(this, binding.publicAgentRecyclerView, new ArrayList<>());
        getPresenter().getMemberAgent(getApplicationContext());
    }

    private void copyToClipboard(String copyText) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        // Without a clipboard service the copy is skipped silently and no toast appears.
        if (clipboard == null) {
            return;
        }

        // The label only describes the clip; copyText is the content that gets pasted.
        ClipData clip = ClipData.newPlainText("CLIP_ACCOUNT_DETAILS", copyText);
        clipboard.setPrimaryClip(clip);
        setToast(getString(R.string.clipboard_copy_hint), false);
    }

    @Override
    public String getActivityTitle() {
        return getString(R.string.public_agent_title);
    }

    @Override
    public void updateMemberAgent(MemberAgent memberAgent) {
        binding.publicAgentRefCode.setText(memberAgent.getReferralCode());
        // The QR image, URL text and URL group are only touched when a referral link exists. With
        // an empty or null link they keep the state the layout gives them.
        if (!TextUtils.isEmpty(memberAgent.getAppReferralLink())) {
            binding.publicAgentQrImageView.setImageBitmap(generateQrCodeBitmap(memberAgent.getAppReferralLink()));

            binding.publicAgentUrl.setText(memberAgent.getAppReferralLink());
            binding.publicAgentUrlGroup.setVisibility(View.VISIBLE);
        }
        if (summaryAdapter != null) {
            // The whole summary list is rebuilt on every update.
            summaryAdapter.setContent(getAgentItem(memberAgent));
        }
    }

    /**
     * Builds the nine summary rows in a fixed order. MemberAgentSummaryAdapter depends on that
     * order, because it attaches the player-list actions to positions 2 and 3, which are the
     * direct and team downline count rows. Reordering these rows would move those actions onto
     * other rows.
     */
    private ArrayList<AgentItem> getAgentItem(MemberAgent memberAgent) {
        DecimalFormat df = Util.getDecimalFormatter();
        // The summary and each getter below are used without null checks, so the member agent must
        // carry a complete commission summary.
        AgentCommissionSummary summary = memberAgent.getAgentCommissionSummary();
        ArrayList<AgentItem> agentItems = new ArrayList<>();
        agentItems.add(new AgentItem(getString(R.string.agent_self_operate_performance), df.format(summary.getSelfSales().doubleValue())));
        agentItems.add(new AgentItem(getString(R.string.agent_team_operate_performance), df.format(summary.getTotalSales().doubleValue())));
        // Counts are shown through intValue, which drops any fraction, while amounts go through
        // the Util formatter.
        agentItems.add(new AgentItem(getString(R.string.agent_number_of_affiliated), String.valueOf(summary.getDirectDownlineCount().intValue())));
        agentItems.add(new AgentItem(getString(R.string.agent_number_of_team), String.valueOf(summary.getTeamDownlineCount().intValue())));
        agentItems.add(new AgentItem(getString(R.string.agent_rebate_level), summary.getTitle()));
        agentItems.add(new AgentItem(getString(R.string.agent_ten_thousand_rebate), df.format(summary.getCommissionRateTotalSales())));
        agentItems.add(new AgentItem(getString(R.string.agent_estimated_commission_today), df.format(memberAgent.getCommission().doubleValue())));
        agentItems.add(new AgentItem(getString(R.string.agent_history_total_commission), df.format(memberAgent.getCommissionHistory().doubleValue())));
        agentItems.add(new AgentItem(getString(R.string.agent_my_commission), df.format(summary.getBalance().doubleValue())));
        return agentItems;
    }

    /**
     * Encodes the given text into a square QR matrix of 200 dp per side with ZXing, then paints it
     * pixel by pixel. Set modules become black and all others transparent, so the view's
     * background shows through. Returns null when encoding throws WriterException.
     */
    private Bitmap generateQrCodeBitmap(String avatar) {
        int width = Util.dpToPx(200);
        int height = Util.dpToPx(200);
        BitMatrix bitMatrix = null;
        Bitmap mBitmap = null;
        try {
            bitMatrix = new MultiFormatWriter().encode(avatar, BarcodeFormat.QR_CODE, width, height);

            mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // x walks rows and y walks columns; both setPixel and BitMatrix.get take the column
            // first, so they are called with (y, x). Width and height are equal, so each index
            // stays in range.
            for (int x = 0; x < height; x++) {
                for (int y = 0; y < width; y++) {
                    mBitmap.setPixel(y, x, bitMatrix.get(y, x) ? Color.BLACK : Color.TRANSPARENT);
                }
            }
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return mBitmap;
    }

    /**
     * Decodes a URL-safe Base64 string into bytes and then into a Bitmap. Any exception, such as
     * malformed Base64, is caught and yields null, and BitmapFactory also returns null for bytes
     * that are not an image.
     */
    public Bitmap getQRBitmap(String qr) {
        Bitmap bitmap = null;
        try {
            byte[] bytes = Base64.decode(qr, Base64.URL_SAFE);
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    public void updateAgentSalesHistory(ArrayList<AgentCommissionSummary> memberAgentList) {

    }

    @Override
    public void updateMemberAgentDownLine(ArrayList<AgentDownline> memberAgentDownLine) {

    }

    @Override
    public void onSubmitButtonClicked(Double amount) {
        // The dialog's amount goes straight to the presenter; the outcome comes back through
        // memberAgentWithdrawSuccess.
        getPresenter().performMemberAgentWithdraw(getApplicationContext(), amount);
    }

    @Override
    public void getAgentPlayerHistorySuccess(AgentHistoryResult agentHistoryResult) {
        // The history result is passed as a Gson JSON string under EXTRA_AGENT_HISTORY.
        // EXTRA_AGENT_PLAYER is true here for the direct-player list and false in the team
        // callback below. Both extras are put on the intent field before intentToNextClass is
        // called.
        intent.putExtra("EXTRA_AGENT_HISTORY", new Gson().toJson(agentHistoryResult));
        intent.putExtra("EXTRA_AGENT_PLAYER", true);
        intentToNextClass(AgentHistoryActivity.class);
    }

    @Override
    public void getAgentTeamHistorySuccess(AgentHistoryResult agentHistoryResult) {
        intent.putExtra("EXTRA_AGENT_HISTORY", new Gson().toJson(agentHistoryResult));
        intent.putExtra("EXTRA_AGENT_PLAYER", false);
        intentToNextClass(AgentHistoryActivity.class);
    }

    @Override
    public void memberAgentWithdrawSuccess() {
        setToast(getString(R.string.agent_withdrawal_success), false);
    }

    @Override
    public void updateAgentWithdrawal(ArrayList<AgentWithdrawal> agentWithdrawals) {

    }

    @Override
    public void updateCommissionDetails(GetCommissionDetailsAPI.GetCommissionDetailsResult result) {

    }

    @Override
    public void updateCommission(ArrayList<AgentCommission> agentCommissions) {
    }

    private class MemberAgentSummaryAdapter extends PeasyRecyclerView.VerticalList<AgentItem> {
        /**
         * The bounds of today are computed once, when the adapter is built: start is 00:00:00 and
         * end is 23:59:59 of the current date. They are not refreshed, so if the screen stays open
         * past midnight, requests still cover the day it was opened.
         */
        final Calendar startCalendar;
        final Calendar endCalendar;

        public MemberAgentSummaryAdapter(Context context, RecyclerView recyclerView, ArrayList<AgentItem> agentItems) {
            super(context, recyclerView, agentItems);
            startCalendar = Calendar.getInstance();
            endCalendar = Calendar.getInstance();

            // Year, month and date are set to their own current values, which leaves the date
            // unchanged; only the time fields below move it.
            startCalendar.set(Calendar.YEAR, startCalendar.get(Calendar.YEAR));
            startCalendar.set(Calendar.MONTH, startCalendar.get(Calendar.MONTH));
            startCalendar.set(Calendar.DATE, startCalendar.get(Calendar.DAY_OF_MONTH));
            startCalendar.set(Calendar.HOUR_OF_DAY, 0);
            startCalendar.set(Calendar.MINUTE, 0);
            startCalendar.set(Calendar.SECOND, 0);

            endCalendar.set(Calendar.YEAR, endCalendar.get(Calendar.YEAR));
            endCalendar.set(Calendar.MONTH, endCalendar.get(Calendar.MONTH));
            endCalendar.set(Calendar.DATE, endCalendar.get(Calendar.DAY_OF_MONTH));
            endCalendar.set(Calendar.HOUR_OF_DAY, 23);
            endCalendar.set(Calendar.MINUTE, 59);
            endCalendar.set(Calendar.SECOND, 59);
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
            return new PublicAgentViewHolder(layoutInflater.inflate(R.layout.viewholder_public_agent_list, viewGroup, false));
        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder peasyViewHolder, int position, AgentItem agentItem) {
            if (peasyViewHolder instanceof PublicAgentViewHolder) {
                PublicAgentViewHolder holder = (PublicAgentViewHolder) peasyViewHolder;

                holder.publicAgentLabel.setText(agentItem.getLabel());
                holder.publicAgentContent.setText(agentItem.getContent());

                // Positions 2 and 3 are the direct and team downline count rows from getAgentItem.
                // Holders are recycled, so each branch sets the action's visibility, and the else
                // branch hides it so a reused holder does not keep an old action.
                if (position == 2) {
                    holder.publicAgentAction.setText(R.string.agent_list_of_direct_players);
                    // Requests page 1 of direct player history for today's range; the answer
                    // arrives in getAgentPlayerHistorySuccess.
                    holder.publicAgentAction.setOnClickListener(v -> getPresenter().getAgentPlayerHistory(PublicAgentActivity.this, startCalendar, endCalendar, 1));
                    holder.publicAgentAction.setVisibility(View.VISIBLE);
                } else if (position == 3) {
                    holder.publicAgentAction.setText(R.string.agent_list_of_team_players);
                    // Requests page 1 of team history for the same range, with an empty string as
                    // the last argument; the answer arrives in getAgentTeamHistorySuccess.
                    holder.publicAgentAction.setOnClickListener(v -> getPresenter().getAgentTeamHistory(PublicAgentActivity.this, startCalendar, endCalendar, 1, ""));
                    holder.publicAgentAction.setVisibility(View.VISIBLE);
                } else {
                    holder.publicAgentAction.setVisibility(View.GONE);
                }
            }
        }

        @Override
        protected int getItemViewType(int position, AgentItem agentItem) {
            // Every row uses the same layout, so the view type is the constant 0.
            return 0;
        }

        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            resetItemDecorations();
            enableNestedScroll(false);
            // Spacing alternates by position: even rows get 5 px below them and odd rows get 30
            // px, which groups rows in pairs. For example, rows 0 and 1 sit 5 px apart, then a 30
            // px gap follows row 1 before row 2. These values are raw pixels, not dp.
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    int position = MemberAgentSummaryAdapter.this.getChildAdapterPosition(view);
                    int right = 0;
                    int left = 0;
                    int top = 0;
                    int bottom;

                    if (position % 2 == 0) {
                        bottom = 5;
                    } else {
                        bottom = 30;
                    }

                    outRect.set(left, top, right, bottom);
                }
            });
        }

        private class PublicAgentViewHolder extends PeasyViewHolder {
            private final TextView publicAgentLabel;
            private final TextView publicAgentContent;
            private final TextView publicAgentAction;

            public PublicAgentViewHolder(View itemView) {
                super(itemView);
                publicAgentLabel = itemView.findViewById(R.id.publicAgentLabel);
                publicAgentContent = itemView.findViewById(R.id.publicAgentContent);
                publicAgentAction = itemView.findViewById(R.id.publicAgentAction);
            }
        }
    }
}
