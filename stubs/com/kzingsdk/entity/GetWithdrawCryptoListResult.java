// Stands in for the SDK's entity GetWithdrawCryptoListResult.
package com.kzingsdk.entity;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONObject;

public class GetWithdrawCryptoListResult implements Serializable {

    private ArrayList<WithdrawCryptoLimit> withdrawCryptoLimitList = new ArrayList<>();
    private ArrayList<WithdrawCrypto> withdrawCryptoList = new ArrayList<>();

    public static GetWithdrawCryptoListResult newInstance(JSONObject json) {
        GetWithdrawCryptoListResult item = new GetWithdrawCryptoListResult();
        if (json == null) {
            return item;
        }
        item.withdrawCryptoLimitList = new ArrayList<>();
        JSONArray withdrawCryptoLimitListArray = json.optJSONArray("withdrawCryptoLimitList");
        for (int i = 0; withdrawCryptoLimitListArray != null && i < withdrawCryptoLimitListArray.length(); i++) {
            item.withdrawCryptoLimitList.add(WithdrawCryptoLimit.newInstance(withdrawCryptoLimitListArray.optJSONObject(i)));
        }
        item.withdrawCryptoList = new ArrayList<>();
        JSONArray withdrawCryptoListArray = json.optJSONArray("withdrawCryptoList");
        for (int i = 0; withdrawCryptoListArray != null && i < withdrawCryptoListArray.length(); i++) {
            item.withdrawCryptoList.add(WithdrawCrypto.newInstance(withdrawCryptoListArray.optJSONObject(i)));
        }
        return item;
    }

    public ArrayList<WithdrawCryptoLimit> getWithdrawCryptoLimitList() {
        return withdrawCryptoLimitList;
    }

    public ArrayList<WithdrawCrypto> getWithdrawCryptoList() {
        return withdrawCryptoList;
    }
}
