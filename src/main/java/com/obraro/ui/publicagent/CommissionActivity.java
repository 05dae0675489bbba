/*
 * Shows the agent's commission entries in a vertical list, one row per entry with its title, sales
 * amount and commission rate. findViewByID inflates the layout, builds CommissionAdapter over an
 * empty list, and only then asks the presenter for commissions. The result comes back through the
 * AgentView callback updateCommission, which replaces the adapter's content. Every other AgentView
 * callback is left empty here.
 */
package com.obraro.ui.publicagent;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.baseclass.DaggerAbsActivity;
import com.obraro.obraro.R;
import com.obraro.obraro.databinding.ActivityAgentCommissionBinding;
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

public class CommissionActivity extends DaggerAbsActivity<AgentPresenterImpl> implements
        AgentContract.AgentView{
    private ActivityAgentCommissionBinding binding;
    private CommissionAdapter commissionAdapter;

    @Override
    protected void findViewByID() {
        // The binding must be the content view before setLoadingView runs, because findViewById
        // searches the current content view for the progress bar.
        binding = ActivityAgentCommissionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setLoadingView(findViewById(R.id.progressBar));
        // Clips the list's children to the container's outline, so rows do not draw past its
        // background shape.
        binding.commissionContainer.setClipToOutline(true);
        // The adapter is created before the request below, so that updateCommission has a target
        // when the presenter answers.
        commissionAdapter = new CommissionAdapter(this, binding.commissionRecyclerView, new ArrayList<>());
        getPresenter().getCommission(getApplicationContext());
    }

    @Override
    public String getActivityTitle() {
        return getString(R.string.commission_list_title);
    }

    @Override
    public void updateMemberAgent(MemberAgent memberAgent) {
    }

    @Override
    public void updateMemberAgentDownLine(ArrayList<AgentDownline> memberAgentDownLine) {

    }

    @Override
    public void updateAgentSalesHistory(ArrayList<AgentCommissionSummary> memberAgentList) {

    }

    @Override
    public void memberAgentWithdrawSuccess() {

    }

    @Override
    public void getAgentPlayerHistorySuccess(AgentHistoryResult agentHistoryResult) {

    }

    @Override
    public void getAgentTeamHistorySuccess(AgentHistoryResult agentHistoryResult) {

    }

    @Override
    public void updateCommission(ArrayList<AgentCommission> agentCommissions) {
        // The null check covers a callback that arrives before findViewByID has created the
        // adapter; in that case the entries are dropped.
        if (commissionAdapter != null) {
            commissionAdapter.setContent(agentCommissions);
        }
    }

    @Override
    public void updateAgentWithdrawal(ArrayList<AgentWithdrawal> agentWithdrawals) {

    }

    @Override
    public void updateCommissionDetails(GetCommissionDetailsAPI.GetCommissionDetailsResult result) {
    }

    /**
     * Binds AgentCommission entries to viewholder_commission_list rows and uses a single view
     * type. It is static, so it does not implicitly capture the enclosing activity.
     */
    private static class CommissionAdapter extends PeasyRecyclerView.VerticalList<AgentCommission> {
        /**
         * One formatter from Util is shared by all rows, for both sales amounts and commission
         * rates.
         */
        private final DecimalFormat df = Util.getDecimalFormatter();

        public CommissionAdapter(Context context, RecyclerView recyclerView, ArrayList<AgentCommission> agentCommissions) {
            super(context, recyclerView, agentCommissions);
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
            return new CommissionActivity.CommissionAdapter.CommissionViewHolder(layoutInflater.inflate(R.layout.viewholder_commission_list, viewGroup, false));
        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder peasyViewHolder, int position, AgentCommission commissionList) {
            // A holder that is not a CommissionViewHolder is skipped and stays unbound.
            if (peasyViewHolder instanceof CommissionActivity.CommissionAdapter.CommissionViewHolder) {
                CommissionActivity.CommissionAdapter.CommissionViewHolder commissionViewHolder = (CommissionActivity.CommissionAdapter.CommissionViewHolder) peasyViewHolder;
                commissionViewHolder.commissionLevel.setText(commissionList.getTitle());
                // Sales amount and rate are converted with doubleValue before formatting, so both
                // getters must return non-null values.
                commissionViewHolder.commissionSalesAmount.setText(df.format(commissionList.getSalesAmount().doubleValue()));
                commissionViewHolder.commissionPayRate.setText(df.format(commissionList.getCommissionRate().doubleValue()));

            }
        }

        @Override
        protected int getItemViewType(int position, AgentCommission commissionList) {
            // Every row uses the same layout, so the view type is the constant 0.
            return 0;
        }

        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            // Called after super, so it acts on the configuration super has just applied; rows are
            // spaced by each holder's top margin instead.
            resetItemDecorations();
        }

        private static class CommissionViewHolder extends PeasyViewHolder {
            private final TextView commissionLevel;
            private final TextView commissionSalesAmount;
            private final TextView commissionPayRate;

            public CommissionViewHolder(View itemView) {
                super(itemView);
                commissionLevel = itemView.findViewById(R.id.commissionLevel);
                commissionSalesAmount = itemView.findViewById(R.id.commissionSalesAmount);
                commissionPayRate = itemView.findViewById(R.id.commissionPayRate);

                LinearLayout container = itemView.findViewById(R.id.container);
                // The row container is disabled because rows on this screen have no action.
                container.setEnabled(false);

                // The cast assumes the row's parent supplies MarginLayoutParams. The top margin of
                // 1 dp is converted to pixels by Util.dpToPx, and the params are set back so the
                // change takes effect.
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
                mlp.topMargin = Util.dpToPx(1);
                container.setLayoutParams(mlp);
            }
        }
    }
}
