// Stands in for the SDK's entity ActivityItem.
package com.kzingsdk.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import org.json.JSONObject;

public class ActivityItem implements Serializable {

    private boolean canJoin;
    private String actDesc;
    private String actId;
    private String actName;
    private ActivityType activityFrontType;
    private ActivityGift activityGift;
    private ActivityReferDpt activityReferDpt;
    private ActivitySignIn7Days activitySignIn7Days;
    private ActivityType activityType;
    private BigDecimal availableDptAmt;
    private String content;
    private String cover;
    private String created;
    private BigDecimal depositAmount;
    private String displayOrder;
    private String expiredDate;
    private String expiredDays;
    private String groupNames;
    private String originalActTypeId;
    private long publishDate;
    private RedirectType redirectType;
    private String redirectUrl;
    private String show;
    private boolean gift;
    private boolean showProgressBar;

    public static ActivityItem newInstance(JSONObject json) {
        ActivityItem item = new ActivityItem();
        if (json == null) {
            return item;
        }
        item.canJoin = json.optBoolean("canJoin");
        item.actDesc = json.optString("actDesc", "");
        item.actId = json.optString("actId", "");
        item.actName = json.optString("actName", "");
        item.activityFrontType = ActivityType.newInstance(json.optJSONObject("activityFrontType"));
        item.activityGift = ActivityGift.newInstance(json.optJSONObject("activityGift"));
        item.activityReferDpt = json.has("activityReferDpt") ? ActivityReferDpt.newInstance(json.optJSONObject("activityReferDpt")) : null;
        item.activitySignIn7Days = ActivitySignIn7Days.newInstance(json.optJSONObject("activitySignIn7Days"));
        item.activityType = ActivityType.newInstance(json.optJSONObject("activityType"));
        item.availableDptAmt = new BigDecimal(json.optString("availableDptAmt", "0"));
        item.content = json.optString("content", "");
        item.cover = json.optString("cover", "");
        item.created = json.optString("created", "");
        item.depositAmount = new BigDecimal(json.optString("depositAmount", "0"));
        item.displayOrder = json.optString("displayOrder", "");
        item.expiredDate = json.optString("expiredDate", "");
        item.expiredDays = json.optString("expiredDays", "");
        item.groupNames = json.optString("groupNames", "");
        item.originalActTypeId = json.optString("originalActTypeId", "");
        item.publishDate = json.optLong("publishDate");
        for (RedirectType value : RedirectType.values()) {
            if (value.name().equals(json.optString("redirectType"))) {
                item.redirectType = value;
            }
        }
        item.redirectUrl = json.optString("redirectUrl", "");
        item.show = json.optString("show", "");
        item.gift = json.optBoolean("gift");
        item.showProgressBar = json.optBoolean("showProgressBar");
        return item;
    }

    public boolean canJoin() {
        return canJoin;
    }

    public String getActDesc() {
        return actDesc;
    }

    public void setActDesc(String actDesc) {
        this.actDesc = actDesc;
    }

    public String getActId() {
        return actId;
    }

    public String getActName() {
        return actName;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }

    public ActivityType getActivityFrontType() {
        return activityFrontType;
    }

    public void setActivityFrontType(ActivityType activityFrontType) {
        this.activityFrontType = activityFrontType;
    }

    public ActivityGift getActivityGift() {
        return activityGift;
    }

    public void setActivityGift(ActivityGift activityGift) {
        this.activityGift = activityGift;
    }

    public ActivityReferDpt getActivityReferDpt() {
        return activityReferDpt;
    }

    public void setActivityReferDpt(ActivityReferDpt activityReferDpt) {
        this.activityReferDpt = activityReferDpt;
    }

    public ActivitySignIn7Days getActivitySignIn7Days() {
        return activitySignIn7Days;
    }

    public void setActivitySignIn7Days(ActivitySignIn7Days activitySignIn7Days) {
        this.activitySignIn7Days = activitySignIn7Days;
    }

    public ActivityType getActivityType() {
        return activityType;
    }

    public void setActivityType(ActivityType activityType) {
        this.activityType = activityType;
    }

    public BigDecimal getAvailableDptAmt() {
        return availableDptAmt;
    }

    public void setAvailableDptAmt(BigDecimal availableDptAmt) {
        this.availableDptAmt = availableDptAmt;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCreated() {
        return created;
    }

    public BigDecimal getDepositAmount() {
        return depositAmount;
    }

    public void setDepositAmount(BigDecimal depositAmount) {
        this.depositAmount = depositAmount;
    }

    public String getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(String displayOrder) {
        this.displayOrder = displayOrder;
    }

    public String getExpiredDate() {
        return expiredDate;
    }

    public void setExpiredDate(String expiredDate) {
        this.expiredDate = expiredDate;
    }

    public String getExpiredDays() {
        return expiredDays;
    }

    public void setExpiredDays(String expiredDays) {
        this.expiredDays = expiredDays;
    }

    public String getGroupNames() {
        return groupNames;
    }

    public void setGroupNames(String groupNames) {
        this.groupNames = groupNames;
    }

    public String getOriginalActTypeId() {
        return originalActTypeId;
    }

    public void setOriginalActTypeId(String originalActTypeId) {
        this.originalActTypeId = originalActTypeId;
    }

    public long getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(long publishDate) {
        this.publishDate = publishDate;
    }

    public RedirectType getRedirectType() {
        return redirectType;
    }

    public void setRedirectType(RedirectType redirectType) {
        this.redirectType = redirectType;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public String getShow() {
        return show;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public boolean isGift() {
        return gift;
    }

    public void setIsGift(boolean gift) {
        this.gift = gift;
    }

    public boolean isShowProgressBar() {
        return showProgressBar;
    }

    public void setShowProgressBar(boolean showProgressBar) {
        this.showProgressBar = showProgressBar;
    }

    public static class ActivityType implements Serializable {

        private String actTypeId;
        private String actTypeName;
        private int displayOrder;

        public static ActivityType newInstance(JSONObject json) {
            ActivityType item = new ActivityType();
            if (json == null) {
                return item;
            }
            item.actTypeId = json.optString("actTypeId", "");
            item.actTypeName = json.optString("actTypeName", "");
            item.displayOrder = json.optInt("displayOrder");
            return item;
        }

        public String getActTypeId() {
            return actTypeId;
        }

        public void setActTypeId(String actTypeId) {
            this.actTypeId = actTypeId;
        }

        public String getActTypeName() {
            return actTypeName;
        }

        public void setActTypeName(String actTypeName) {
            this.actTypeName = actTypeName;
        }

        public int getDisplayOrder() {
            return displayOrder;
        }
    }

    public enum RedirectType {
        ACTIVITY, WEB
    }
}
