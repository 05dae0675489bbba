// Stands in for the SDK's entity TransferMainBalanceToGameResult.
package com.kzingsdk.entity;

import java.io.Serializable;
import org.json.JSONObject;

public class TransferMainBalanceToGameResult implements Serializable {

    public static TransferMainBalanceToGameResult newInstance(JSONObject json) {
        return new TransferMainBalanceToGameResult();
    }
}
