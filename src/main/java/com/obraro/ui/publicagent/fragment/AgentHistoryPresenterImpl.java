/*
 * Sends agent team and player history requests and routes their results to the view. Each method
 * builds the request from the dates and index, runs it and registers the subscription through
 * addDisposable. Loading starts only when showLoading is true, yet onFinishLoading runs on every
 * error or completion; success passes the result and the same flag to the view.
 */
package com.obraro.ui.publicagent.fragment;

import android.content.Context;
import android.util.Log;

import com.obraro.asynchttpclient.kzsdk.GetKZSdkAgentPlayerHistoryApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkAgentTeamHistoryApi;
import com.obraro.baseclass.AbsPresenter;

import java.util.Calendar;

import javax.inject.Inject;

public class AgentHistoryPresenterImpl extends AbsPresenter<AgentHistoryContract.AgentHistoryView> implements AgentHistoryContract.AgentHistoryPresenter {
  @Inject
  public AgentHistoryPresenterImpl() {
  }

  @Override
  public void getAgentTeamHistory(Context context, boolean showLoading, Calendar startDate, Calendar endDate, String agent, int currentIndex) {
    addDisposable(new GetKZSdkAgentTeamHistoryApi(context)
      .setStartDateCalendar(startDate)
      .setEndDateCalendar(endDate)
      .setAgent(agent)
      .setCurrentIndex(currentIndex)
      .execute()
      .doOnSubscribe(disposable -> {
        if (showLoading)
          getView().onLoading();
      })
      .subscribe(getKZSdkAgentTeamHistoryResponse -> {
        getView().getAgentTeamHistorySuccess(getKZSdkAgentTeamHistoryResponse, showLoading);
      }, error -> {
        // A failure is logged and only ends loading; the view gets no success call, so its data
        // stays as it was.
        Log.e("AgentHistoryPresenter", "Agent team history request failed", error);
        getView().onFinishLoading();
      }, () -> {
        getView().onFinishLoading();
      }));
  }

  /**
   * Unlike team history, this request carries no agent filter.
   */
  @Override
  public void getAgentPlayerHistory(Context context, boolean showLoading, Calendar startDate, Calendar endDate, int currentIndex) {
    addDisposable(new GetKZSdkAgentPlayerHistoryApi(context)
      .setStartDateCalendar(startDate)
      .setEndDateCalendar(endDate)
      .setCurrentIndex(currentIndex)
      .execute()
      .doOnSubscribe(disposable -> {
        if (showLoading)
          getView().onLoading();
      })
      .subscribe(getKZSdkAgentPlayerHistoryResponse -> {
        getView().getAgentPlayerHistorySuccess(getKZSdkAgentPlayerHistoryResponse, showLoading);
      }, error -> {
        Log.e("AgentHistoryPresenter", "Agent player history request failed", error);
        getView().onFinishLoading();
      }, () -> {
        getView().onFinishLoading();
      }));
  }
}
