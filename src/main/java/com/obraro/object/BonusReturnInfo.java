/*
 * Copies SDK BonusReturn records into a KZSerializable subclass. asList maps each element through
 * the private constructor, which copies nine properties through the parent's setters.
 */
package com.obraro.object;

import com.obraro.object.game.KZSerializable;
import com.kzingsdk.entity.BonusReturn;

import java.util.ArrayList;

public class BonusReturnInfo extends BonusReturn implements KZSerializable {

    public static ArrayList<BonusReturnInfo> asList(ArrayList<BonusReturn> others) {
        ArrayList<BonusReturnInfo> result = new ArrayList<>();
        for (BonusReturn others1 : others) {
            result.add(new BonusReturnInfo(others1));
        }
        return result;
    }

    /**
     * A null source yields an instance with nothing set.
     */
    private BonusReturnInfo(BonusReturn other) {
        if (other != null) {
            setActName(other.getActName());
            setGp(other.getGp());
            setAmount(other.getAmount());
            setCreated(other.getCreated());
            setDno(other.getDno());
            setType(other.getType());
            setCurrency(other.getCurrency());
            setValidBet(other.getValidBet());
            setTypeId(other.getTypeId());
        }
    }


}
