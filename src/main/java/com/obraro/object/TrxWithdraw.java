/*
 * Copies SDK withdrawal records into KZSerializable subclasses, carrying the amounts, fee, status,
 * bank name and cancel flag across through setters. asList is the only creator.
 */
package com.obraro.object;

import com.obraro.object.game.KZSerializable;
import com.kzingsdk.entity.WithdrawRecord;

import java.util.ArrayList;

public class TrxWithdraw extends WithdrawRecord implements KZSerializable {
    private TrxWithdraw(WithdrawRecord item) {
        if (item != null) {
            setActualWithdrawAmount(item.getActualWithdrawAmount());
            setCreated(item.getCreated());
            setDno(item.getDno());
            setRequestAmount(item.getRequestAmount());
            setStatus(item.getStatus());
            setStatusCode(item.getStatusCode());
            setTransType(item.getTransType());
            setWithdrawFee(item.getWithdrawFee());
            // The cancel flag is read through canCancel and stored with setCanCancel, so the copy
            // reports the same answer as the source record.
            setCanCancel(item.canCancel());
            setBankName(item.getBankName());
        }
    }

    public static ArrayList<TrxWithdraw> asList(ArrayList<WithdrawRecord> records) {
        ArrayList<TrxWithdraw> withdraws = new ArrayList<>();
        for (WithdrawRecord item : records)
            withdraws.add(new TrxWithdraw(item));
        return withdraws;
    }
}
