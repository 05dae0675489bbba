/*
 * Re-creates SDK transfer records as KZSerializable subclasses by copying the in and out gp id,
 * image and name, plus the amount, status code, remark and final result, through setters.
 * Instances come only from asList.
 */
package com.obraro.object;

import com.obraro.object.game.KZSerializable;
import com.kzingsdk.entity.TransferRecord;

import java.util.ArrayList;

public class TrxTransfer extends TransferRecord implements KZSerializable {
    private TrxTransfer(TransferRecord item) {
        // A null record becomes an empty wrapper instead of being skipped, so indexes in the
        // result match the input list.
        if (item != null) {
            setCreated(item.getCreated());
            setDno(item.getDno());
            setFinalResult(item.getFinalResult());
            setInGpid(item.getInGpid());
            setInGpImage(item.getInGpImage());
            setInGpName(item.getInGpName());
            setOutGpid(item.getOutGpid());
            setOutGpImage(item.getOutGpImage());
            setOutGpName(item.getOutGpName());
            setRemark(item.getRemark());
            setStatusCode(item.getStatusCode());
            setTransAmount(item.getTransAmount());
        }
    }

    public static ArrayList<TrxTransfer> asList(ArrayList<TransferRecord> records) {
        ArrayList<TrxTransfer> trxTransfers = new ArrayList<>();
        for (TransferRecord transfer : records)
            trxTransfers.add(new TrxTransfer(transfer));
        return trxTransfers;
    }
}
