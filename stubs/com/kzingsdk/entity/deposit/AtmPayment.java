// Stands in for the SDK's entity AtmPayment.
package com.kzingsdk.entity.deposit;

import java.math.BigDecimal;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONObject;

public class AtmPayment extends BasePaymentMethod {

    private String accountNumber;
    private String address;
    private String atmFeremark;
    private String bcMax;
    private String bcMin;
    private String id;
    private BigDecimal maxAmount;
    private BigDecimal minAmount;
    private String name;
    private String qrcode;
    private ArrayList<BigDecimal> quickAmountList = new ArrayList<>();
    private int random;
    private boolean paymentGroupIdMicrobank2;
    private boolean quickAmountFlag;
    private String bankCode;
    private String formType;
    private String paymentGroupId;
    private String promoRate;
    private String SDealsRate;
    private String showField;

    public static AtmPayment newInstance(JSONObject json) {
        AtmPayment item = new AtmPayment();
        if (json == null) {
            return item;
        }
        BasePaymentMethod.readJson(item, json);
        item.accountNumber = json.optString("accountNumber", "");
        item.address = json.optString("address", "");
        item.atmFeremark = json.optString("atmFeremark", "");
        item.bcMax = json.optString("bcMax", "");
        item.bcMin = json.optString("bcMin", "");
        item.id = json.optString("id", "");
        item.maxAmount = new BigDecimal(json.optString("maxAmount", "0"));
        item.minAmount = new BigDecimal(json.optString("minAmount", "0"));
        item.name = json.optString("name", "");
        item.qrcode = json.optString("qrcode", "");
        item.quickAmountList = new ArrayList<>();
        JSONArray quickAmountListArray = json.optJSONArray("quickAmountList");
        for (int i = 0; quickAmountListArray != null && i < quickAmountListArray.length(); i++) {
            item.quickAmountList.add(new BigDecimal(quickAmountListArray.optString(i)));
        }
        item.random = json.optInt("random");
        item.paymentGroupIdMicrobank2 = json.optBoolean("paymentGroupIdMicrobank2");
        item.quickAmountFlag = json.optBoolean("quickAmountFlag");
        item.bankCode = json.optString("bankCode", "");
        item.formType = json.optString("formType", "");
        item.paymentGroupId = json.optString("paymentGroupId", "");
        item.promoRate = json.optString("promoRate", "");
        item.SDealsRate = json.optString("SDealsRate", "");
        item.showField = json.optString("showField", "");
        return item;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAtmFeremark() {
        return atmFeremark;
    }

    public String getBcMax() {
        return bcMax;
    }

    public void setBcMax(String bcMax) {
        this.bcMax = bcMax;
    }

    public String getBcMin() {
        return bcMin;
    }

    public void setBcMin(String bcMin) {
        this.bcMin = bcMin;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public BigDecimal getMaxAmount() {
        return maxAmount;
    }

    public void setMaxAmount(BigDecimal maxAmount) {
        this.maxAmount = maxAmount;
    }

    public BigDecimal getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(BigDecimal minAmount) {
        this.minAmount = minAmount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public ArrayList<BigDecimal> getQuickAmountList() {
        return quickAmountList;
    }

    public void setQuickAmountList(ArrayList<BigDecimal> quickAmountList) {
        this.quickAmountList = quickAmountList;
    }

    public int getRandom() {
        return random;
    }

    public void setRandom(int random) {
        this.random = random;
    }

    public boolean isPaymentGroupIdMicrobank2() {
        return paymentGroupIdMicrobank2;
    }

    public boolean isQuickAmountFlag() {
        return quickAmountFlag;
    }

    public void setQuickAmountFlag(boolean quickAmountFlag) {
        this.quickAmountFlag = quickAmountFlag;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setFormType(String formType) {
        this.formType = formType;
    }

    public void setPaymentGroupId(String paymentGroupId) {
        this.paymentGroupId = paymentGroupId;
    }

    public void setPromoRate(String promoRate) {
        this.promoRate = promoRate;
    }

    public void setSDealsRate(String SDealsRate) {
        this.SDealsRate = SDealsRate;
    }

    public void setShowField(String showField) {
        this.showField = showField;
    }
}
