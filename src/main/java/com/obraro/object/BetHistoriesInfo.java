/*
 * Reads one bet history page from the SDK's HistoryList once, at construction, and exposes it
 * through getters only.
 */
package com.obraro.object;

import com.kzingsdk.entity.HistoryList;
import com.kzingsdk.entity.HistoryListCurrencySummary;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One page of the bet history: the bets as app items, the totals as the server formats them and
 * the totals per currency.
 */
public class BetHistoriesInfo {

    private final ArrayList<TrxBetHistories> betItems;
    private final String totalBetAmt;
    private final String totalValidBetAmt;
    private final String totalWin;
    private final HashMap<String, HistoryListCurrencySummary> currencySummaryMap;

    public BetHistoriesInfo(HistoryList historyList) {
        // A null item list becomes an empty list, so callers get an empty list rather than null
        // when the SDK sends no items. Otherwise TrxBetHistories.asList converts the SDK items.
        betItems = historyList.getHistoryListItems() == null ? new ArrayList<>() : TrxBetHistories.asList(historyList.getHistoryListItems());
        // The three totals are taken as given, with no null check.
        totalBetAmt = historyList.getTotalBetAmt();
        totalValidBetAmt = historyList.getTotalValidAmt();
        totalWin = historyList.getTotalWin();
        // Uses the same null guard as the bet items: a missing summary map becomes an empty
        // HashMap.
        currencySummaryMap = historyList.getCurrencySummaryMap() == null ? new HashMap<>() : historyList.getCurrencySummaryMap();
    }

    public ArrayList<TrxBetHistories> getBetItems() {
        return betItems;
    }

    public String getTotalBetAmt() {
        return totalBetAmt;
    }

    public String getTotalValidBetAmt() {
        return totalValidBetAmt;
    }

    public String getTotalWin() {
        return totalWin;
    }

    public HashMap<String, HistoryListCurrencySummary> getCurrencySummaryMap() {
        return currencySummaryMap;
    }
}
