/*
 * Converts SDK deposit records into KZSerializable subclasses by copying amounts, creation time,
 * number, status, status code and transaction type through setters. Only asList can create them.
 */
package com.obraro.object;

import com.obraro.object.game.KZSerializable;
import com.kzingsdk.entity.DepositRecord;

import java.util.ArrayList;

public class TrxDeposit extends DepositRecord implements KZSerializable {
    private TrxDeposit(DepositRecord dr) {
        // A null record still produces a list element, with no fields set.
        if (dr != null) {
            setActualDepositAmount(dr.getActualDepositAmount());
            setCreated(dr.getCreated());
            setDno(dr.getDno());
            setRequestAmount(dr.getRequestAmount());
            setStatus(dr.getStatus());
            setStatusCode(dr.getStatusCode());
            setTransType(dr.getTransType());
            setSuccessAmount(dr.getSuccessAmount());
        }
    }
    public static ArrayList<TrxDeposit> asList(ArrayList<DepositRecord> records) {
        ArrayList<TrxDeposit> depositRecords = new ArrayList<>();
        for (DepositRecord dr : records)
            depositRecords.add(new TrxDeposit(dr));
        return depositRecords;
    }
}
