/*
 * Shows two commission summaries, for the latest and the previous period, each split into a
 * personal table and a team table. findViewByID inflates the layout and asks the presenter for
 * commission details. The answer arrives in updateCommissionDetails, which fills twelve text
 * fields: three personal and three team values for each period. All other AgentView callbacks are
 * empty.
 */
package com.obraro.ui.publicagent;

import com.obraro.baseclass.DaggerAbsActivity;
import com.obraro.obraro.R;
import com.obraro.obraro.databinding.ActivityCommissionDetailBinding;
import com.kzingsdk.entity.AgentHistoryResult;
import com.kzingsdk.entity.agency.AgentCommission;
import com.kzingsdk.entity.agency.AgentCommissionSummary;
import com.kzingsdk.entity.agency.AgentDownline;
import com.kzingsdk.entity.agency.AgentWithdrawal;
import com.kzingsdk.entity.agency.MemberAgent;
import com.kzingsdk.requests.GetCommissionDetailsAPI;

import java.util.ArrayList;

public class CommissionDetailActivity extends DaggerAbsActivity<AgentPresenterImpl> implements
        AgentContract.AgentView {
    private ActivityCommissionDetailBinding binding;

    @Override
    protected void findViewByID() {
        binding = ActivityCommissionDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setLoadingView(findViewById(R.id.progressBar));

        // Both tables clip their children to their outline, so cell contents stay inside each
        // table's background shape.
        binding.tableLayoutPersonal.setClipToOutline(true);
        binding.tableLayoutTeam.setClipToOutline(true);

        // Sent only after the binding exists, because updateCommissionDetails writes straight into
        // binding fields.
        getPresenter().getCommissionDetails(getApplicationContext());
    }

    @Override
    public String getActivityTitle() {
        return getString(R.string.commission_detail_title);
    }

    @Override
    public void updateCommissionDetails(GetCommissionDetailsAPI.GetCommissionDetailsResult result) {
        // Both summaries are used without checks, so the result must carry a latest and a previous
        // summary, and each getter used below must return a value.
        AgentCommissionSummary latest = result.getLatestCommission();
        AgentCommissionSummary previous = result.getPrevCommission();

        // Personal rows: amounts use "%.2f" with the default locale, so 1234.5 shows as "1234.50",
        // with the decimal mark following the device locale. Counts use intValue, so any fraction
        // is dropped.
        binding.latestCommissionSelfSales.setText(String.format("%.2f", latest.getSelfSales().doubleValue()));
        binding.latestSelfCompanyWin.setText(String.format("%.2f", latest.getDirectDownlineCompanyWin().doubleValue()));
        binding.latestDirectDownLineCountDiff.setText(String.valueOf(latest.getDirectDownlineCountDiff().intValue()));
        binding.prevCommissionSelfSales.setText(String.format("%.2f", previous.getSelfSales().doubleValue()));
        binding.prevSelfCompanyWin.setText(String.format("%.2f", previous.getDirectDownlineCompanyWin().doubleValue()));
        binding.prevDirectDownLineCountDiff.setText(String.valueOf(previous.getDirectDownlineCountDiff().intValue()));
        // Team rows: the downline sales fields take getTotalSales, while company win and count
        // change come from the team downline getters. They are formatted the same way as the
        // personal rows.
        binding.latestDownLinesSales.setText(String.format("%.2f", latest.getTotalSales().doubleValue()));
        binding.latestTeamDownLineCompanyWin.setText(String.format("%.2f", latest.getTeamDownlineCompanyWin().doubleValue()));
        binding.latestTeamDownLineCountDiff.setText(String.valueOf(latest.getTeamDownlineCountDiff().intValue()));
        binding.prevDownLinesSales.setText(String.format("%.2f", previous.getTotalSales().doubleValue()));
        binding.prevTeamDownLineCompanyWin.setText(String.format("%.2f", previous.getTeamDownlineCompanyWin().doubleValue()));
        binding.prevTeamDownLineCountDiff.setText(String.valueOf(previous.getTeamDownlineCountDiff().intValue()));
    }

    @Override
    public void updateAgentWithdrawal(ArrayList<AgentWithdrawal> agentWithdrawalList) {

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
    }

    @Override
    public void updateMemberAgent(MemberAgent memberAgent) {
    }
}
