/*
 * Wraps SDK bet history items in a subclass that also implements KZSerializable by copying each
 * item's bet, payout, settlement, win and gp fields through setters. asList is the only way to
 * build one, since the constructor is private.
 */
package com.obraro.object;

import com.obraro.object.game.KZSerializable;
import com.kzingsdk.entity.HistoryListItem;

import java.util.ArrayList;

public class TrxBetHistories extends HistoryListItem implements KZSerializable {
    private TrxBetHistories(HistoryListItem betHistory) {
        // A null item yields a wrapper with nothing copied, so the result list keeps the same
        // length as the input list.
        if (betHistory != null) {
            setBetAmt(betHistory.getBetAmt());
            setBetContent(betHistory.getBetContent());
            setBetNo(betHistory.getBetNo());
            setBetTime(betHistory.getBetTime());
            setGpid(betHistory.getGpid());
            setGpImage(betHistory.getGpImage());
            setGpType(betHistory.getGpType());
            setPayout(betHistory.getPayout());
            setSettleId(betHistory.getSettleId());
            setSettleName(betHistory.getSettleName());
            setValidAmt(betHistory.getValidAmt());
            setWin(betHistory.getWin());
        }
    }

    public static ArrayList<TrxBetHistories> asList(ArrayList<HistoryListItem> histories) {
        ArrayList<TrxBetHistories> betHistories = new ArrayList<>();
        for (HistoryListItem historyListItem : histories)
            betHistories.add(new TrxBetHistories(historyListItem));
        return betHistories;
    }

}
