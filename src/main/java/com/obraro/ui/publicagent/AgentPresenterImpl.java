/*
 * Carries out the agent screen requests for a view: each method builds one SDK request wrapper,
 * calls execute() and subscribes, passing results to the matching AgentView callback. The loading
 * indicator is shown on subscribe and hidden from both the error and the completion handler, so
 * the success callbacks never hide it themselves. Failed requests end quietly except for the
 * withdrawal, which shows a toast. Every subscription is passed to addDisposable from
 * AbsPresenter, and each handler reaches the view through getView().
 */
package com.obraro.ui.publicagent;

import android.content.Context;

import com.obraro.KZApplication;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkAgentAllDownLineApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkAgentPlayerHistoryApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkAgentSalesHistoryApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkAgentTeamHistoryApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkAgentWithdrawalApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkCommissionApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkCommissionDetailsApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkMemberAgentApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkMemberAgentWithdrawApi;
import com.obraro.baseclass.AbsPresenter;
import com.kzingsdk.requests.ObraroRequestException;

import java.util.Calendar;

import javax.inject.Inject;

import org.json.JSONObject;

public class AgentPresenterImpl extends AbsPresenter<AgentContract.AgentView> implements AgentContract.AgentPresenter {

    /**
     * Has no dependencies, so the generated factory can build it with a plain constructor call.
     */
    @Inject
    public AgentPresenterImpl() {}

    @Override
    public void getMemberAgent(Context context) {
        // The player name comes from the application-wide main page info, so that info has to be
        // loaded before this is called.
        String playerName = KZApplication.getMainPageInfo().getPlayerName();

        // An error ends loading without telling the view anything else, so the screen keeps
        // whatever it showed before.
        addDisposable(
                new GetKZSdkMemberAgentApi(context).
                        setPlayerName(playerName).
                        execute().
                        doOnSubscribe(disposable -> getView().onLoading()).
                        subscribe(memberAgent -> getView().updateMemberAgent(memberAgent),
                                error -> getView().onFinishLoading(),
                                () -> getView().onFinishLoading()));

    }

    @Override
    public void getCommissionDetails(Context context) {
        // Unlike getMemberAgent it sets no parameters; the request is built from the context
        // alone.
        addDisposable(
                new GetKZSdkCommissionDetailsApi(context).
                        execute().
                        doOnSubscribe(disposable -> getView().onLoading()).
                        subscribe(result -> getView().updateCommissionDetails(result),
                                error -> getView().onFinishLoading(),
                                () -> getView().onFinishLoading()));

    }

    @Override
    public void getCommission(Context context) {
        addDisposable(
                new GetKZSdkCommissionApi(context).
                        execute().
                        doOnSubscribe(disposable -> getView().onLoading()).
                        subscribe(commissionList -> getView().updateCommission(commissionList),
                                error -> getView().onFinishLoading(),
                                () -> getView().onFinishLoading()));
    }

    @Override
    public void getMemberAgentAllDownLine(Context context, Calendar startDatetimeCalendar, Calendar endDatetimeCalendar) {
        // Chains two requests: the downline list is pushed to the view inside flatMap, then the
        // sales history request for page 1 with an empty player name over the given range is
        // returned, so only its list reaches the success handler. If the downline request fails,
        // the second one is never made and loading just ends.
        addDisposable(
                new GetKZSdkAgentAllDownLineApi(context).
                        execute().
                        flatMap(downlineList -> {
                            getView().updateMemberAgentDownLine(downlineList);
                            return new GetKZSdkAgentSalesHistoryApi(context).setCurrentIndex(1).setPlayerName("").setStartDateCalendar(startDatetimeCalendar).setEndDateCalendar(endDatetimeCalendar).execute();
                        }).
                        doOnSubscribe(disposable -> getView().onLoading()).
                        subscribe(salesList -> getView().updateAgentSalesHistory(salesList),
                                error -> getView().onFinishLoading(),
                                () -> getView().onFinishLoading()));

    }

    @Override
    public void getSalesHistory(Context context, String playerName, int currentIndex, Calendar startDatetime, Calendar endDatetime) {
        // Same sales request as the second step of getMemberAgentAllDownLine, but with a
        // caller-chosen player name and page, and without refreshing the downline.
        addDisposable(
                new GetKZSdkAgentSalesHistoryApi(context).
                        setPlayerName(playerName).
                        setCurrentIndex(currentIndex).
                        setStartDateCalendar(startDatetime).
                        setEndDateCalendar(endDatetime).
                        execute().
                        doOnSubscribe(disposable -> getView().onLoading()).
                        subscribe(salesList -> getView().updateAgentSalesHistory(salesList),
                                error -> getView().onFinishLoading(),
                                () -> getView().onFinishLoading()));
    }

    @Override
    public void getMemberAgentWithdrawal(Context context, int currentIndex, Calendar startDatetime, Calendar endDatetime) {
        // Only the withdrawal list is updated; AgentWithdrawalActivity always asks for page 1.
        addDisposable(
                new GetKZSdkAgentWithdrawalApi(context).
                        setCurrentIndex(currentIndex).
                        setStartDateCalendar(startDatetime).
                        setEndDateCalendar(endDatetime).
                        execute().
                        doOnSubscribe(disposable -> getView().onLoading()).
                        subscribe(withdrawalList -> getView().updateAgentWithdrawal(withdrawalList),
                                error -> getView().onFinishLoading(),
                                () -> getView().onFinishLoading()));

    }

    @Override
    public void performMemberAgentWithdraw(Context context, Double amount) {
        // On success the view only gets a signal without the result; loading then ends in the
        // completion handler.
        addDisposable(
                new GetKZSdkMemberAgentWithdrawApi(context).
                        setAmount(amount).
                        suppressErrorToast(true).
                        execute().
                        doOnSubscribe(disposable -> getView().onLoading()).
                        subscribe(result -> getView().memberAgentWithdrawSuccess(),
                                error -> {
                                    // Loading is ended before any toast, so the indicator goes
                                    // away even when no toast follows.
                                    getView().onFinishLoading();
                                    // Only a ObraroRequestException produces a toast. Any other
                                    // error just ends loading.
                                    if (error instanceof ObraroRequestException) {
                                        ObraroRequestException obraroException = (ObraroRequestException) error;
                                        // The data object of the exception is preferred; optString
                                        // gives an empty text when the message field is absent,
                                        // and that text is still shown.
                                        JSONObject jsonObject = obraroException.getDataObject();
                                        if (jsonObject != null) {
                                            String message = jsonObject.optString("message");
                                            getView().showToast(message, false);
                                        } else {
                                            // Without a data object the exception's own message is
                                            // shown.
                                            getView().showToast(error.getMessage(), false);
                                        }

                                    }
                                },
                                () -> getView().onFinishLoading()
                        )
        );
    }

    @Override
    public void getAgentPlayerHistory(final Context context, Calendar startDatetimeCalendar, Calendar endDatetimeCalendar, int currentIndex) {
        // Player and team history use separate requests and separate view callbacks, so a screen
        // can tell which result arrived.
        addDisposable(
                new GetKZSdkAgentPlayerHistoryApi(context)
                        .setStartDateCalendar(startDatetimeCalendar)
                        .setEndDateCalendar(endDatetimeCalendar)
                        .setCurrentIndex(currentIndex)
                        .execute()
                        .doOnSubscribe(subscription -> getView().onLoading())
                        .subscribe(agentHistoryResult -> getView().getAgentPlayerHistorySuccess(agentHistoryResult),
                                error -> getView().onFinishLoading(),
                                () -> getView().onFinishLoading()));
    }

    @Override
    public void getAgentTeamHistory(final Context context, Calendar startDatetimeCalendar, Calendar endDatetimeCalendar, int currentIndex, String agentType) {
        addDisposable(
                new GetKZSdkAgentTeamHistoryApi(context)
                        .setStartDateCalendar(startDatetimeCalendar)
                        .setEndDateCalendar(endDatetimeCalendar)
                        .setCurrentIndex(currentIndex)
                        .setAgent(agentType)
                        .execute()
                        .doOnSubscribe(subscription -> getView().onLoading())
                        .subscribe(agentHistoryResult -> getView().getAgentTeamHistorySuccess(agentHistoryResult),
                                error -> getView().onFinishLoading(),
                                () -> getView().onFinishLoading()));
    }

}
