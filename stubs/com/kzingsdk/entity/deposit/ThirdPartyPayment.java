// Stands in for the SDK's entity ThirdPartyPayment.
package com.kzingsdk.entity.deposit;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONObject;

public class ThirdPartyPayment extends BasePaymentMethod implements Cloneable {

    private String bcid;
    private ArrayList<String> cryptoCurrencyList = new ArrayList<>();
    private String[] fixAmounts;
    private ArrayList<BigDecimal> fixAmtArray = new ArrayList<>();
    private String formType;
    private String id;
    private Double maxAmount;
    private Double minAmount;
    private String optionId;
    private ArrayList<ThirdPartyPaymentBank> paymentBankList = new ArrayList<>();
    private String promoRate;
    private ArrayList<BigDecimal> quickAmountList = new ArrayList<>();
    private BigDecimal randMax;
    private BigDecimal randMin;
    private int randType;
    private int random;
    private String pNum;
    private BigDecimal pRate;
    private boolean displayDepositName;
    private boolean quickAmountFlag;

    @Override
    public ThirdPartyPayment clone() throws CloneNotSupportedException {
        return (ThirdPartyPayment) super.clone();
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        for (ThirdPartyPaymentBank bank : paymentBankList) {
            bank.setParent(this);
        }
    }

    public static ThirdPartyPayment newInstance(JSONObject json) {
        ThirdPartyPayment item = new ThirdPartyPayment();
        if (json == null) {
            return item;
        }
        BasePaymentMethod.readJson(item, json);
        item.bcid = json.optString("bcid", "");
        item.cryptoCurrencyList = new ArrayList<>();
        JSONArray cryptoCurrencyListArray = json.optJSONArray("cryptoCurrencyList");
        for (int i = 0; cryptoCurrencyListArray != null && i < cryptoCurrencyListArray.length(); i++) {
            item.cryptoCurrencyList.add(cryptoCurrencyListArray.optString(i));
        }
        JSONArray fixAmountsArray = json.optJSONArray("fixAmounts");
        item.fixAmounts = new String[fixAmountsArray == null ? 0 : fixAmountsArray.length()];
        for (int i = 0; i < item.fixAmounts.length; i++) {
            item.fixAmounts[i] = fixAmountsArray.optString(i);
        }
        item.fixAmtArray = new ArrayList<>();
        JSONArray fixAmtArrayArray = json.optJSONArray("fixAmtArray");
        for (int i = 0; fixAmtArrayArray != null && i < fixAmtArrayArray.length(); i++) {
            item.fixAmtArray.add(new BigDecimal(fixAmtArrayArray.optString(i)));
        }
        item.formType = json.optString("formType", "");
        item.id = json.optString("id", "");
        item.maxAmount = json.optDouble("maxAmount", 0);
        item.minAmount = json.optDouble("minAmount", 0);
        item.optionId = json.optString("optionId", "");
        item.paymentBankList = new ArrayList<>();
        JSONArray paymentBankListArray = json.optJSONArray("paymentBankList");
        for (int i = 0; paymentBankListArray != null && i < paymentBankListArray.length(); i++) {
            ThirdPartyPaymentBank bank = ThirdPartyPaymentBank.newInstance(paymentBankListArray.optJSONObject(i));
            bank.setParent(item);
            item.paymentBankList.add(bank);
        }
        item.promoRate = json.optString("promoRate", "");
        item.quickAmountList = new ArrayList<>();
        JSONArray quickAmountListArray = json.optJSONArray("quickAmountList");
        for (int i = 0; quickAmountListArray != null && i < quickAmountListArray.length(); i++) {
            item.quickAmountList.add(new BigDecimal(quickAmountListArray.optString(i)));
        }
        item.randMax = new BigDecimal(json.optString("randMax", "0"));
        item.randMin = new BigDecimal(json.optString("randMin", "0"));
        item.randType = json.optInt("randType");
        item.random = json.optInt("random");
        item.pNum = json.optString("pNum", "");
        item.pRate = new BigDecimal(json.optString("pRate", "0"));
        item.displayDepositName = json.optBoolean("displayDepositName");
        item.quickAmountFlag = json.optBoolean("quickAmountFlag");
        return item;
    }

    public String getBcid() {
        return bcid;
    }

    public ArrayList<String> getCryptoCurrencyList() {
        return cryptoCurrencyList;
    }

    public String[] getFixAmounts() {
        return fixAmounts;
    }

    public ArrayList<BigDecimal> getFixAmtArray() {
        return fixAmtArray;
    }

    public String getFormType() {
        return formType;
    }

    public String getId() {
        return id;
    }

    public Double getMaxAmount() {
        return maxAmount;
    }

    public Double getMinAmount() {
        return minAmount;
    }

    public String getOptionId() {
        return optionId;
    }

    public ArrayList<ThirdPartyPaymentBank> getPaymentBankList() {
        return paymentBankList;
    }

    public String getPromoRate() {
        return promoRate;
    }

    public ArrayList<BigDecimal> getQuickAmountList() {
        return quickAmountList;
    }

    public BigDecimal getRandMax() {
        return randMax;
    }

    public BigDecimal getRandMin() {
        return randMin;
    }

    public int getRandType() {
        return randType;
    }

    public int getRandom() {
        return random;
    }

    public String getpNum() {
        return pNum;
    }

    public BigDecimal getpRate() {
        return pRate;
    }

    public boolean isDisplayDepositName() {
        return displayDepositName;
    }

    public boolean isQuickAmountFlag() {
        return quickAmountFlag;
    }
}
