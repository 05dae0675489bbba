/*
 * Fetches the withdraw bank list through the SDK and caches it before handing it to the bank
 * fragment view. Because the cache is written first, anything that reads the stored withdraw info
 * during or after the view callback sees the new list. Errors go straight to the view without
 * touching the cache.
 */
package com.obraro.ui.AddBankCard;

import android.content.Context;

import com.obraro.asynchttpclient.kzsdk.GetKZSdkWithdrawBankListAPI;
import com.obraro.baseclass.AbsPresenter;
import com.obraro.object.game.KZGameCache;
import com.kzingsdk.entity.WithdrawInfo;

public class AddBankCardFragmentPresenter extends AbsPresenter<AddBankCardActivityContract.bankFragmentView> implements AddBankCardActivityContract.bankFragmentPresenter {

    @Override
    public void getKZSdkWithdrawBankListAPI(Context context) {
        addDisposable(
                new GetKZSdkWithdrawBankListAPI(context)
                        .execute()
                .subscribe(withdrawInfo -> {
                            //Cache BankList
                            KZGameCache.Client.putStoredWithdrawInfo(context, withdrawInfo);
                            // Called only after the cache write above.
                            getView().getKZSdkWithdrawBankListApiResponse(withdrawInfo);
                        }, throwable -> getView().getKZSdkWithdrawBankListApiThrowable(throwable),
                        () -> {})
        );
    }
}
