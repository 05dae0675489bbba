/*
 * Implements the transaction record presenter by running SDK API calls and routing their results
 * to the attached view, with each subscription handed to addDisposable. The record queries forward
 * their results along with the caller's boolean. The deposit option, bank list and game account
 * calls build their own requests. switchCurrency chains four requests and updates the
 * application's main page info before it reports success.
 */
package com.obraro.ui.TransactionRecord;

import android.content.Context;

import com.obraro.KZApplication;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkActivitiesApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkBonusApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkDepositOptionApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkDepositRecordsApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkEpGamePlatformApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkGameAccountListApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkMemberInfoApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkSwitchCurrencyApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkTransferRecordsApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkWithdrawBankListAPI;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkWithdrawRecordsApi;
import com.obraro.baseclass.AbsPresenter;
import com.obraro.object.MainPageInfo;
import com.kzingsdk.entity.CurrencyBalance;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class  TransactionRecordPresenter extends AbsPresenter<TransactionRecordContract.View>
		implements TransactionRecordContract.Presenter {

	/**
	 * Results and errors are delivered on the Android main thread; the completion handler does
	 * nothing, so loading state is not touched here.
	 */
	@Override
	public void getKZSdkDepositRecordsApi(Context context, GetKZSdkDepositRecordsApi api, boolean isLoadmore) {
		addDisposable(api.execute()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(result -> getView().getKZSdkDepositRecordsApiResponse(result, isLoadmore)
						, throwable -> getView().getKZSdkDepositRecordsApiThrowable("getDepositRecordsApi", throwable)
						, () -> {
						}));
	}

	/**
	 * Unlike the deposit and bonus queries, this subscription has no observeOn, so its callbacks
	 * run on whichever thread execute emits on; the transfer query below behaves the same way.
	 */
	@Override
	public void getKZSdkWithdrawRecordsApi(Context context, GetKZSdkWithdrawRecordsApi api, boolean isLoadmore) {
		addDisposable(api.execute()
				.subscribe(result -> getView().getKZSdkWithdrawRecordsApiResponse(result, isLoadmore)
						, throwable -> getView().getKZSdkWithdrawRecordsApiThrowable("getWithdrawRecordsApi", throwable)
						, () -> {
						}));
	}

	@Override
	public void getKZSdkTransferRecordsApi(Context context, GetKZSdkTransferRecordsApi api, boolean isLoadmore) {
		addDisposable(api.execute()
				.subscribe(result -> getView().getKZSdkTransferRecordsApiResponse(result, isLoadmore)
						, throwable -> getView().getKZSdkTransferRecordsApiThrowable("getTransferRecordsApi", throwable)
						, () -> {
						}));
	}

	/**
	 * Same shape as the deposit query: main-thread delivery, a fixed tag on failure and nothing on
	 * completion.
	 */
	@Override
	public void getKZSdkBonusApi(Context context, GetKZSdkBonusApi api, boolean isLoadmore) {
		addDisposable(api.execute()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(result -> getView().getKZSdkBonusApiResponse(result, isLoadmore)
						, throwable -> getView().getKZSdkBonusApiThrowable("getBonusRecordsApi", throwable)
						, () -> {
						}));
	}

	@Override
	public void callKZSdkDepositOptionApi(Context context) {
		// The loading indicator starts on subscribe and is stopped by both the error and the
		// completion handler; an error is only printed and reaches no view callback.
		addDisposable(new GetKZSdkDepositOptionApi(context).execute()
				.doOnSubscribe(disposable -> getView().onLoading())
				.subscribe(
						depositOption -> getView().getDepositOptionRxResponse(depositOption),
						throwable -> {
							getView().onFinishLoading();
							throwable.printStackTrace();
						},
						() -> getView().onFinishLoading()
				));
	}

	@Override
	public void callKZSdkWithdrawBankListAPI(Context context) {
		// Does not start the loading indicator itself; only completion stops it, and an error goes
		// to the view's throwable callback instead.
		addDisposable(
				new GetKZSdkWithdrawBankListAPI(context)
						.execute()
						.subscribe(withdrawInfo ->
								getView().getBankCardListRxResponse(withdrawInfo),
										throwable -> getView().getBankCardListRxThrowable(throwable),
										() -> getView().onFinishLoading()
						)
		);
	}

	@Override
	public void callKZSdkGameAccountListApi(Context context) {
		// Follows the same pattern as the bank list call.
		addDisposable(
				new GetKZSdkGameAccountListApi(context)
						.execute()
						.subscribe(gamePlatformAccounts ->
								getView().getGamePlatformAccountListRxResponse(gamePlatformAccounts),
										throwable -> getView().getGamePlatformAccountListRxThrowable(throwable),
										() -> getView().onFinishLoading()
						)
		);
	}

	/**
	 * Only the last request's result, the member info, is used; each flatMap discards the earlier
	 * result. A failure at any step skips the remaining requests and is reported through
	 * switchCurrencyThrowable, and that error path makes no other view call.
	 */
	@Override
	public void switchCurrency(Context context, CurrencyBalance result) {
		// After switching, reload platforms, activities and member info before reporting success
		addDisposable(
				new GetKZSdkSwitchCurrencyApi(context)
						.setCurrency(result.getCurrency())
						.execute()
						.doOnSubscribe(disposable -> getView().onLoading())
						.flatMap(switchCurrencyResult ->
								new GetKZSdkEpGamePlatformApi(context).platformOnly(true).showChild(true).execute()
						)
						.flatMap(epForPage ->
								new GetKZSdkActivitiesApi(context).execute()
						)
						.flatMap(activitiesForPage ->
								new GetKZSdkMemberInfoApi(context).execute()
						)
						.subscribe(memberInfo -> {
									// The main page info is rebuilt from the new member info
									// before the view is told, so the view sees the updated state.
									KZApplication.setMainPageInfo(MainPageInfo.newInstance(memberInfo));
									// Passes back the balance the caller asked for, not a value
									// from any of the responses.
									getView().switchCurrencySuccess(result);
								},
								throwable -> getView().switchCurrencyThrowable(throwable),
								() -> getView().onFinishLoading()
						)
		);

	}
}
