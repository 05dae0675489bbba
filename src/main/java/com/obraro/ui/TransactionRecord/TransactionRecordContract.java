/*
 * Defines both sides of the transaction record screen's presenter contract. Presenter methods
 * start requests, and each result comes back through a View callback: a response method on success
 * and, for most requests, a throwable method on failure. The record queries take an API object the
 * caller has already configured and pass a boolean back with the response unchanged.
 */
package com.obraro.ui.TransactionRecord;

import android.content.Context;

import com.obraro.asynchttpclient.kzsdk.GetKZSdkBonusApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkDepositRecordsApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkTransferRecordsApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkWithdrawRecordsApi;
import com.obraro.baseclass.AbsView;
import com.obraro.object.BonusReturnInfo;
import com.obraro.object.TrxTransfer;
import com.kzingsdk.entity.CurrencyBalance;
import com.kzingsdk.entity.GetDepositRecordResult;
import com.kzingsdk.entity.GetWithdrawRecordResult;
import com.kzingsdk.entity.WithdrawInfo;
import com.kzingsdk.entity.deposit.DepositOption;
import com.kzingsdk.entity.gameplatform.GamePlatformAccount;

import java.util.ArrayList;

public class TransactionRecordContract {

	/**
	 * The failure callbacks for the four record lists also receive a fixed tag naming the request,
	 * so a single handler can tell which request failed.
	 */
	interface View extends AbsView {

		/**
		 * The boolean is the value given to the matching Presenter call, returned unchanged.
		 */
		void getKZSdkDepositRecordsApiResponse(GetDepositRecordResult getDepositRecordsApiResponse, boolean haveInsert);

		void getKZSdkDepositRecordsApiThrowable(String tag, Throwable throwable);

		void getKZSdkWithdrawRecordsApiResponse(GetWithdrawRecordResult getWithdrawRecordsApiResponse, boolean haveInsert);

		void getKZSdkWithdrawRecordsApiThrowable(String tag, Throwable throwable);

		void getKZSdkTransferRecordsApiResponse(ArrayList<TrxTransfer> getTransferRecordsApiResponse, boolean haveInsert);

		void getKZSdkTransferRecordsApiThrowable(String tag, Throwable throwable);

		void getKZSdkBonusApiResponse(ArrayList<BonusReturnInfo> getBonusApiResponse, boolean haveInsert);

		void getKZSdkBonusApiThrowable(String tag, Throwable throwable);

		/**
		 * Deposit options have no failure callback; on error the presenter only stops loading.
		 */
		void getDepositOptionRxResponse(DepositOption depositOption);

		void getBankCardListRxResponse(WithdrawInfo withdrawInfo);

		void getBankCardListRxThrowable(Throwable throwable);

		void getGamePlatformAccountListRxResponse(ArrayList<GamePlatformAccount> gamePlatformAccounts);

		void getGamePlatformAccountListRxThrowable(Throwable throwable);

		void switchCurrencySuccess(CurrencyBalance result);

		void switchCurrencyThrowable(Throwable e);
	}

	interface Presenter {

		/**
		 * The caller builds and configures the API object, so any query settings must be applied
		 * before this call.
		 */
		void getKZSdkDepositRecordsApi(Context context, GetKZSdkDepositRecordsApi api, boolean haveInsert);

		void getKZSdkWithdrawRecordsApi(Context context, GetKZSdkWithdrawRecordsApi api, boolean haveInsert);

		void getKZSdkTransferRecordsApi(Context context, GetKZSdkTransferRecordsApi api, boolean haveInsert);

		void getKZSdkBonusApi(Context context, GetKZSdkBonusApi api, boolean haveInsert);

		/**
		 * These three build their own API object from the context.
		 */
		void callKZSdkDepositOptionApi(Context context);

		void callKZSdkWithdrawBankListAPI(Context context);

		void callKZSdkGameAccountListApi(Context context);

		/**
		 * Takes the chosen balance and hands the same object back through switchCurrencySuccess.
		 */
		void switchCurrency(Context context, CurrencyBalance result);

	}
}
