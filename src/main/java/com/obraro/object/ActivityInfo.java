/*
 * Copies an SDK ActivityItem into a subclass that implements KZSerializable. The activity id,
 * can-join flag and created date live in this class's own fields, and the overridden getters
 * return those fields. Every other property goes through the parent's setters. asList maps a whole
 * list through the private copy constructor, one instance per element.
 */
package com.obraro.object;

import com.obraro.object.game.KZSerializable;
import com.kzingsdk.entity.ActivityItem;

import java.util.ArrayList;

public class ActivityInfo extends ActivityItem implements KZSerializable {

    /**
     * These three fields back the overridden getters below, so anything that reads those values
     * sees these copies and not the parent's state.
     */
    private String mActId;
    private boolean mCanJoin;
    private String mCreated;


    public static ArrayList<ActivityInfo> asList(ArrayList<ActivityItem> others) {
        ArrayList<ActivityInfo> result = new ArrayList<>();
        for (ActivityItem other : others) {
            result.add(new ActivityInfo(other));
        }
        return result;
    }

    /**
     * With a null source nothing is copied, so the id and date stay null and canJoin stays false.
     */
    private ActivityInfo(ActivityItem other) {
        if (other != null) {
            setActId(other.getActId());
            // The source's canJoin() result is stored in mCanJoin, which canJoin() then returns.
            setCanJoin(other.canJoin());
            setActivityType(other.getActivityType());
            setActName(other.getActName());
            setActDesc(other.getActDesc());
            setContent(other.getContent());
            setCover(other.getCover());
            setDisplayOrder(other.getDisplayOrder());
            setShow(other.getShow());
            setRedirectType(other.getRedirectType());
            setRedirectUrl(other.getRedirectUrl());
            setPublishDate(other.getPublishDate());
            setExpiredDate(other.getExpiredDate());
            setGroupNames(other.getGroupNames());
            setCreated(other.getCreated());
            setActivityReferDpt(other.getActivityReferDpt());
            setActivitySignIn7Days(other.getActivitySignIn7Days());
            setOriginalActTypeId(other.getOriginalActTypeId());
            setShowProgressBar(other.isShowProgressBar());
            setDepositAmount(other.getDepositAmount());
            setExpiredDays(other.getExpiredDays());
            setAvailableDptAmt(other.getAvailableDptAmt());
            setActivityGift(other.getActivityGift());
            setIsGift(other.isGift());
            setActivityFrontType(other.getActivityFrontType());
        }
    }

    /**
     * Returns the locally stored date that setCreated filled in during the copy.
     */
    @Override
    public String getCreated() {
        return mCreated;
    }

    public void setCreated(String date) {
        mCreated = date;
    }

    public void setActId(String s) {
        mActId = s;
    }

    @Override
    public String getActId() {
        return mActId;
    }

    public void setCanJoin(boolean can) {
        mCanJoin = can;
    }

    @Override
    public boolean canJoin() {
        return mCanJoin;
    }
}
