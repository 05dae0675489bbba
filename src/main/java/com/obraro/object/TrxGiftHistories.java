/*
 * Turns SDK gift history entries into KZSerializable subclasses by copying the reference number,
 * the gift and activity ids and names, the calculation settings, the amounts, the timing fields,
 * the courier number and the redeem status through setters. The private constructor leaves asList
 * as the only entry point.
 */
package com.obraro.object;

import com.obraro.object.game.KZSerializable;
import com.kzingsdk.entity.GiftHistory;

import java.util.ArrayList;

public class TrxGiftHistories extends GiftHistory implements KZSerializable {
    /**
     * The item is read without a null check, so every element passed to asList must be non-null.
     */
    private TrxGiftHistories(GiftHistory item) {
        setRefNo(item.getRefNo());
        setGiftId(item.getGiftId());
        setActId(item.getActId());
        setActName(item.getActName());
        setCalcMethod(item.getCalcMethod());
        setDepositValidHours(item.getDepositValidHours());
        setIsCalcTotalDeposit(item.isCalcTotalDeposit());
        setCalcTotalDepositHour(item.getCalcTotalDepositHour());
        setGiftName(item.getGiftName());
        setGiftPicUrl(item.getGiftPicUrl());
        setRequirementAmount(item.getRequirementAmount());
        setResultAmount(item.getResultAmount());
        setCreated(item.getCreated());
        setStartTime(item.getStartTime());
        setEndTime(item.getEndTime());
        setRedeemTime(item.getRedeemTime());
        setCourierNo(item.getCourierNo());
        setPlayerRedeemStatus(item.getPlayerRedeemStatus());
        setSno(item.getSno());
    }

    public static ArrayList<TrxGiftHistories> asList(ArrayList<GiftHistory> temp) {
        ArrayList<TrxGiftHistories> array = new ArrayList<>();
        for (GiftHistory item : temp)
            array.add(new TrxGiftHistories(item));
        return array;
    }
}
