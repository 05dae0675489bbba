/*
 * Declares the interfaces between the bet history screen and its presenter. Currency switches and
 * bet history page loads each report back through a success or an error callback. The history
 * loads pass a refresh flag through to the view.
 */
package com.obraro.ui.BetHistoryRecord;

import android.content.Context;

import com.obraro.asynchttpclient.kzsdk.GetKZSdkBetHistoriesApi;
import com.obraro.baseclass.AbsView;
import com.obraro.object.BetHistoriesInfo;
import com.kzingsdk.entity.CurrencyBalance;

public class BetHistoryRecordContract {
    interface View extends AbsView{
        void switchCurrencySuccess(CurrencyBalance currencyBalance);
        void switchCurrencyThrowable(Throwable e);
        /**
         * The refresh flag is the value the presenter was called with, passed back unchanged.
         */
        void getKZSdkBetHistoriesApiResponse(BetHistoriesInfo betHistoriesInfo, boolean refresh);
        void getKZSdkBetHistoriesApiThrowable(String tag, Throwable e);
    }
    interface Presenter {
        void switchCurrency(Context context, CurrencyBalance currencyBalance);
        void getKZSdkBetHistoriesApi(Context context, GetKZSdkBetHistoriesApi getKZSdkBetHistoriesApi, boolean refresh);
    }
}
