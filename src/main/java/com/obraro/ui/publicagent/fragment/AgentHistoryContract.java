/*
 * Pairs the agent history requests with their view callbacks: the presenter asks for team or
 * player history over a date range from a start index. Each success callback gets back the
 * showLoading flag its request used.
 */
package com.obraro.ui.publicagent.fragment;

import android.content.Context;

import com.obraro.baseclass.AbsView;
import com.kzingsdk.entity.AgentHistoryResult;

import java.util.Calendar;

public class AgentHistoryContract {
  public interface AgentHistoryPresenter {
    void getAgentTeamHistory(Context context, boolean showLoading, Calendar from, Calendar to,
                             String agent, int currentIndex);

    void getAgentPlayerHistory(Context context, boolean showLoading, Calendar from, Calendar to, int currentIndex);
  }

  public interface AgentHistoryView extends AbsView {
    void getAgentTeamHistorySuccess(AgentHistoryResult result, boolean showLoading);

    void getAgentPlayerHistorySuccess(AgentHistoryResult result, boolean showLoading);
  }
}
