/*
 * Fetches the member's game platform accounts through the SDK and emits them as an ArrayList,
 * keeping only the accounts whose isseamless value is "0".
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.entity.gameplatform.GamePlatformAccount;
import com.kzingsdk.requests.GetGameAccountListAPI;
import com.kzingsdk.requests.ObraroAPI;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class GetKZSdkGameAccountListApi extends BaseKzSdkRx<ArrayList<GamePlatformAccount>> {
    public GetKZSdkGameAccountListApi(Context context) {
        super(context);
    }

    @Override
    protected GetGameAccountListAPI getApi() {
        return ObraroAPI.getGameAccountList();
    }

    @Override
    public Observable<ArrayList<GamePlatformAccount>> execute() {
        return baseExecute();
    }

    @Override
    protected Observable<ArrayList<GamePlatformAccount>> doRequest() {
        return getGameAccountList();
    }

    // keeps only the non-seamless accounts
    private Observable<ArrayList<GamePlatformAccount>> getGameAccountList() {
        // The request runs on the io scheduler and results are delivered on the Android main
        // thread, so the filter below also runs there. For a reply of [A "0", B "1", C "0"] the
        // emitted list is [A, C]. An empty reply yields an empty list, and an account with a null
        // isseamless throws at equals. toList gives a List, so ArrayList::new copies it into the
        // declared type.
        return getApi().requestRx(context)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.flatMap(gamePlatformAccounts -> Observable.fromIterable(gamePlatformAccounts)
						.filter(gamePlatformAccount -> gamePlatformAccount.getIsseamless().equals("0"))
						.toList()
						.toObservable()
						.map(ArrayList::new)
				);
    }
}
