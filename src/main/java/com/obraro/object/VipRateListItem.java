/*
 * Holds one row of VIP rate display data: a VipSettingWater entry together with a gpTypeName label
 * and a rate, both kept as ready-made strings. The constructor sets all three values, and the
 * setters can replace them later.
 */
package com.obraro.object;

import com.kzingsdk.entity.VipSettingWater;

public class VipRateListItem {
    private String gpTypeName;
    private String rate;
    private VipSettingWater vipSettingWater;

    public VipRateListItem(VipSettingWater vipSettingWater, String gpTypeName, String rate) {
        this.vipSettingWater = vipSettingWater;
        this.gpTypeName = gpTypeName;
        this.rate = rate;
    }

    public VipSettingWater getVipSettingWater() {
        return vipSettingWater;
    }

    public void setVipSettingWater(VipSettingWater vipSettingWater) {
        this.vipSettingWater = vipSettingWater;
    }

    public String getGpTypeName() {
        return gpTypeName;
    }

    public void setGpTypeName(String gpTypeName) {
        this.gpTypeName = gpTypeName;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }
}
