/*
 * Declares the view/presenter pair for the agent screens: a screen implements AgentView and calls
 * AgentPresenter methods, and each presenter request answers through one or more AgentView
 * callbacks, with loading state handled by the AbsView methods the view inherits. Requests take an
 * Android Context and, for listings, a start and end Calendar range plus a page index.
 */
package com.obraro.ui.publicagent;

import android.content.Context;

import com.obraro.baseclass.AbsView;
import com.kzingsdk.entity.AgentHistoryResult;
import com.kzingsdk.entity.agency.AgentCommission;
import com.kzingsdk.entity.agency.AgentCommissionSummary;
import com.kzingsdk.entity.agency.AgentDownline;
import com.kzingsdk.entity.agency.AgentWithdrawal;
import com.kzingsdk.entity.agency.MemberAgent;
import com.kzingsdk.requests.GetCommissionDetailsAPI;

import java.util.ArrayList;
import java.util.Calendar;

public class AgentContract {

    /**
     * Callbacks get the parsed result of a finished request; error paths in the presenter call the
     * inherited loading methods instead of any method here.
     */
    public interface AgentView extends AbsView {

        void updateMemberAgent(MemberAgent memberAgent);

        void updateCommissionDetails(GetCommissionDetailsAPI.GetCommissionDetailsResult result);

        void updateCommission(ArrayList<AgentCommission> commissionList);

        void updateMemberAgentDownLine(ArrayList<AgentDownline> downlineList);

        void updateAgentSalesHistory(ArrayList<AgentCommissionSummary> salesList);

        void updateAgentWithdrawal(ArrayList<AgentWithdrawal> withdrawalList);

        void memberAgentWithdrawSuccess();

        void getAgentPlayerHistorySuccess(AgentHistoryResult result);

        void getAgentTeamHistorySuccess(AgentHistoryResult result);

    }

    public interface AgentPresenter {

        void getMemberAgent(Context context);

        void getCommissionDetails(Context context);

        /**
         * Delivers two results: the downline list first, then a first page of sales history for
         * the same date range.
         */
        void getMemberAgentAllDownLine(Context context, Calendar startDatetimeCalendar, Calendar endDatetimeCalendar);

        /**
         * In AgentPresenterImpl the agent string is sent as the player name filter.
         */
        void getSalesHistory(Context applicationContext, String agent, int currentIndex, Calendar startDatetimeCalendar, Calendar endDatetimeCalendar);

        void getMemberAgentWithdrawal(Context applicationContext, int currentIndex, Calendar startDatetimeCalendar, Calendar endDatetimeCalendar);

        void performMemberAgentWithdraw(Context applicationContext, Double withdrawalAmount);

        void getCommission(Context context);

        void getAgentPlayerHistory(Context context, Calendar startDatetimeCalendar, Calendar endDatetimeCalendar, int currentIndex);

        void getAgentTeamHistory(final Context context, Calendar startDatetimeCalendar, Calendar endDatetimeCalendar, int currentIndex, String agent);

    }

}
