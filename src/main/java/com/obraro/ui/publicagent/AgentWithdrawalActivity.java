/*
 * Shows the agent's withdrawal records for a date range picked in a CustomDatePicker. On setup it
 * defaults the picker to one week and loads page 1 right away; each submit from the picker asks
 * AgentPresenterImpl again, and the updateAgentWithdrawal callback replaces the list. The nested
 * adapter appends a footer row after the records and formats amount, balance, type and time for
 * each row.
 */
package com.obraro.ui.publicagent;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.baseclass.DaggerAbsActivity;
import com.obraro.obraro.R;
import com.obraro.obraro.databinding.ActivityAgentWithdrawalBinding;
import com.obraro.ui.custom.CustomDatePicker;
import com.obraro.util.Util;
import com.kzingsdk.entity.AgentHistoryResult;
import com.kzingsdk.entity.agency.AgentCommission;
import com.kzingsdk.entity.agency.AgentCommissionSummary;
import com.kzingsdk.entity.agency.AgentDownline;
import com.kzingsdk.entity.agency.AgentWithdrawal;
import com.kzingsdk.entity.agency.MemberAgent;
import com.kzingsdk.requests.GetCommissionDetailsAPI;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class AgentWithdrawalActivity extends DaggerAbsActivity<AgentPresenterImpl> implements AgentContract.AgentView, CustomDatePicker.DatePickerActionListener {
    private ActivityAgentWithdrawalBinding binding;
    private AgentWithdrawalAdapter withdrawalAdapter;

    @Override
    protected void findViewByID() {
        binding = ActivityAgentWithdrawalBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setLoadingView((ProgressBar) findViewById(R.id.progressBar));

        binding.withdrawalRecordContainer.setClipToOutline(true);

        binding.customDatePicker.setDatePickerActionListener(this);
        // The adapter starts empty and has to exist before the first request below, whose result
        // is passed to it.
        withdrawalAdapter = new AgentWithdrawalAdapter(this, binding.withdrawalRecordRecyclerView, new ArrayList<>());

        // The preset range is applied to the picker first, so the dates read back on the next line
        // are the one-week range.
        binding.customDatePicker.setSelectedDateType(CustomDatePicker.DateType.ONE_WEEK);
        onSubmitClicked(binding.customDatePicker.getStartDateCalendar(), binding.customDatePicker.getEndDateCalendar());
    }

    @Override
    public void updateMemberAgent(MemberAgent memberAgent) {

    }

    @Override
    public void updateCommissionDetails(GetCommissionDetailsAPI.GetCommissionDetailsResult result) {

    }

    @Override
    public void updateCommission(ArrayList<AgentCommission> commissionList) {

    }

    @Override
    public void updateMemberAgentDownLine(ArrayList<AgentDownline> downlineList) {

    }

    @Override
    public void updateAgentSalesHistory(ArrayList<AgentCommissionSummary> salesList) {

    }

    @Override
    public void updateAgentWithdrawal(ArrayList<AgentWithdrawal> withdrawalList) {
        // The guard skips the update if a result arrives while no adapter is set.
        if (withdrawalAdapter != null) {
            withdrawalAdapter.setContent(withdrawalList);
        }
    }

    @Override
    public void memberAgentWithdrawSuccess() {

    }

    @Override
    public void onSubmitClicked(Calendar startDate, Calendar endDate) {
        // Every new range starts again at page 1; no other page is requested from this screen.
        getPresenter().getMemberAgentWithdrawal(getApplicationContext(), 1, startDate, endDate);
    }

    @Override
    public String getActivityTitle() {
        return getString(R.string.member_agent_withdrawal_title);
    }

    @Override
    public void getAgentPlayerHistorySuccess(AgentHistoryResult result) {

    }

    @Override
    public void getAgentTeamHistorySuccess(AgentHistoryResult result) {

    }

    /**
     * Lists AgentWithdrawal rows followed by one footer row, choosing the row layout from whether
     * an entry is null.
     */
    private static class AgentWithdrawalAdapter extends PeasyRecyclerView.VerticalList<AgentWithdrawal> {
        private final DecimalFormat df;
        private final SimpleDateFormat dateFormat;

        public AgentWithdrawalAdapter(Context context, RecyclerView recyclerView, ArrayList<AgentWithdrawal> content) {
            super(context, recyclerView, content);
            // Amounts use the app's shared decimal format; dates keep only year, month and day.
            df = Util.getDecimalFormatter();
            dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        }

        // A trailing null entry is rendered as the footer row
        @Override
        public void setContent(ArrayList<AgentWithdrawal> content) {
            // The caller's list is changed in place, so after this it holds one more entry than
            // the server returned.
            content.add(null);
            super.setContent(content);
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            // View type 1 comes from getItemViewType for the null footer entry; every other entry
            // uses type 0.
            if (viewType == 1) {
                View view = inflater.inflate(R.layout.viewholder_footer, parent, false);
                return new FooterViewHolder(view);
            } else {
                View view = inflater.inflate(R.layout.viewholder_agent_withdrawal_list, parent, false);
                return new AgentWithdrawalViewHolder(view);
            }
        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder holder, int index, AgentWithdrawal item) {
            if (holder instanceof AgentWithdrawalViewHolder) {
                AgentWithdrawalViewHolder viewHolder = (AgentWithdrawalViewHolder) holder;
                viewHolder.playerId.setText(item.getPlayerName());
                viewHolder.parentId.setText(item.getUplineName());
                // An sno of "0" picks the player type label; any other value picks the backend
                // label.
                viewHolder.agentType.setText(context.getString(item.getSno().equals("0") ? R.string.agent_withdrawal_type_player : R.string.agent_withdrawal_type_backend));
                // The claimed column shows the amount and the unclaimed column the current
                // balance, both converted to double before formatting.
                viewHolder.commissionClaimed.setText(df.format(item.getAmount().doubleValue()));
                viewHolder.commissionUnclaimed.setText(df.format(item.getNowBalance().doubleValue()));
                // created holds seconds, so it is multiplied by 1000 for Date; for example 86,400
                // becomes 86,400,000 ms, one day past the epoch, shown in the device time zone.
                viewHolder.transactionTime.setText(dateFormat.format(new Date(item.getCreated().longValue() * 1000L)));
            } else if (holder instanceof FooterViewHolder) {
                FooterViewHolder viewHolder = (FooterViewHolder) holder;
                ViewGroup.LayoutParams params = viewHolder.itemView.getLayoutParams();
                // The footer is sized to the screen width less 10dp, whatever width the layout
                // gave it.
                params.width = Util.getScreenWidth(context) - Util.dpToPx(10);
                viewHolder.itemView.setLayoutParams(params);
            }
        }

        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            // Decorations are reset after the base configuration, leaving row spacing to the 1dp
            // top margin set in AgentWithdrawalViewHolder.
            resetItemDecorations();
        }

        @Override
        protected int getItemViewType(int dataIndex, AgentWithdrawal item) {
            // Only the null appended by setContent yields the footer type.
            return item == null ? 1 : 0;
        }

        private class AgentWithdrawalViewHolder extends PeasyViewHolder {
            protected LinearLayout container;
            protected TextView playerId;
            protected TextView parentId;
            protected TextView agentType;
            protected TextView commissionClaimed;
            protected TextView commissionUnclaimed;
            protected TextView transactionTime;

            public AgentWithdrawalViewHolder(View view) {
                super(view);
                container = view.findViewById(R.id.container);
                playerId = view.findViewById(R.id.playerId);
                parentId = view.findViewById(R.id.parentId);
                agentType = view.findViewById(R.id.agentType);
                commissionClaimed = view.findViewById(R.id.commissionClaimed);
                commissionUnclaimed = view.findViewById(R.id.commissionUnclaimed);
                transactionTime = view.findViewById(R.id.transactionTime);

                // The row container is disabled and gets a 1dp top margin, giving a thin gap above
                // every record.
                container.setEnabled(false);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
                layoutParams.topMargin = Util.dpToPx(1);
                container.setLayoutParams(layoutParams);
            }
        }

        private class FooterViewHolder extends PeasyViewHolder {

            public FooterViewHolder(View itemView) {
                super(itemView);
            }

        }
    }
}
