// Stands in for the SDK's entity MicroAtmPayment.
package com.kzingsdk.entity.deposit;

import java.math.BigDecimal;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONObject;

public class MicroAtmPayment extends BasePaymentMethod {

    private String atmAddr;
    private String atmName;
    private String atmNo;
    private String bankCode;
    private String bcMax;
    private String bcMin;
    private String formType;
    private String id;
    private BigDecimal maxAmount;
    private BigDecimal minAmount;
    private String promoRate;
    private String qrcode;
    private ArrayList<BigDecimal> quickAmountList = new ArrayList<>();
    private int random;
    private String SDealsRate;
    private String showField;
    private boolean quickAmountFlag;

    public static MicroAtmPayment newInstance(JSONObject json) {
        MicroAtmPayment item = new MicroAtmPayment();
        if (json == null) {
            return item;
        }
        BasePaymentMethod.readJson(item, json);
        item.atmAddr = json.optString("atmAddr", "");
        item.atmName = json.optString("atmName", "");
        item.atmNo = json.optString("atmNo", "");
        item.bankCode = json.optString("bankCode", "");
        item.bcMax = json.optString("bcMax", "");
        item.bcMin = json.optString("bcMin", "");
        item.formType = json.optString("formType", "");
        item.id = json.optString("id", "");
        item.maxAmount = new BigDecimal(json.optString("maxAmount", "0"));
        item.minAmount = new BigDecimal(json.optString("minAmount", "0"));
        item.promoRate = json.optString("promoRate", "");
        item.qrcode = json.optString("qrcode", "");
        item.quickAmountList = new ArrayList<>();
        JSONArray quickAmountListArray = json.optJSONArray("quickAmountList");
        for (int i = 0; quickAmountListArray != null && i < quickAmountListArray.length(); i++) {
            item.quickAmountList.add(new BigDecimal(quickAmountListArray.optString(i)));
        }
        item.random = json.optInt("random");
        item.SDealsRate = json.optString("SDealsRate", "");
        item.showField = json.optString("showField", "");
        item.quickAmountFlag = json.optBoolean("quickAmountFlag");
        return item;
    }

    public String getAtmAddr() {
        return atmAddr;
    }

    public String getAtmName() {
        return atmName;
    }

    public String getAtmNo() {
        return atmNo;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBcMax() {
        return bcMax;
    }

    public String getBcMin() {
        return bcMin;
    }

    public String getFormType() {
        return formType;
    }

    public String getId() {
        return id;
    }

    public BigDecimal getMaxAmount() {
        return maxAmount;
    }

    public BigDecimal getMinAmount() {
        return minAmount;
    }

    public String getPromoRate() {
        return promoRate;
    }

    public String getQrcode() {
        return qrcode;
    }

    public ArrayList<BigDecimal> getQuickAmountList() {
        return quickAmountList;
    }

    public int getRandom() {
        return random;
    }

    public String getSDealsRate() {
        return SDealsRate;
    }

    public String getShowField() {
        return showField;
    }

    public boolean isQuickAmountFlag() {
        return quickAmountFlag;
    }
}
