// Stands in for the SDK's entity DepositOption.
package com.kzingsdk.entity.deposit;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONObject;

public class DepositOption implements Serializable, Parcelable {

    private int atmAllowPendingCount;
    private int atmProcessPendingCount;
    private String bank2DepositDesc;
    private String bank3DepositDesc;
    private BigDecimal cryptoAtmExchangeRate;
    private String cryptoDepositDesc;
    private ArrayList<Crypto> cryptoList = new ArrayList<>();
    private String depositFooterDesc;
    private ArrayList<PaymentGroup> paymentGroupList = new ArrayList<>();
    private int pgAllowPendingCount;
    private int pgProcessPendingCount;
    private String phoneDepositDesc;
    private String qrDesc;
    private ArrayList<QuickLinkDeposit> quickLinkDepositList = new ArrayList<>();
    private int showPaymentType;
    private String thirdPartyDesc;
    private boolean allowDeposit;
    private boolean allowUploadDepositCredential;
    private boolean depositMustBindBankcard;
    private boolean depositRealNameVerify;
    private boolean processing;
    private boolean uploadCrypto;
    private boolean useRotate;

    public static DepositOption newInstance(JSONObject json) {
        DepositOption item = new DepositOption();
        if (json == null) {
            return item;
        }
        item.atmAllowPendingCount = json.optInt("atmAllowPendingCount");
        item.atmProcessPendingCount = json.optInt("atmProcessPendingCount");
        item.bank2DepositDesc = json.optString("bank2DepositDesc", "");
        item.bank3DepositDesc = json.optString("bank3DepositDesc", "");
        item.cryptoAtmExchangeRate = new BigDecimal(json.optString("cryptoAtmExchangeRate", "0"));
        item.cryptoDepositDesc = json.optString("cryptoDepositDesc", "");
        item.cryptoList = new ArrayList<>();
        JSONArray cryptoListArray = json.optJSONArray("cryptoList");
        for (int i = 0; cryptoListArray != null && i < cryptoListArray.length(); i++) {
            item.cryptoList.add(Crypto.newInstance(cryptoListArray.optJSONObject(i)));
        }
        item.depositFooterDesc = json.optString("depositFooterDesc", "");
        item.paymentGroupList = new ArrayList<>();
        JSONArray paymentGroupListArray = json.optJSONArray("paymentGroupList");
        for (int i = 0; paymentGroupListArray != null && i < paymentGroupListArray.length(); i++) {
            item.paymentGroupList.add(PaymentGroup.newInstance(paymentGroupListArray.optJSONObject(i)));
        }
        item.pgAllowPendingCount = json.optInt("pgAllowPendingCount");
        item.pgProcessPendingCount = json.optInt("pgProcessPendingCount");
        item.phoneDepositDesc = json.optString("phoneDepositDesc", "");
        item.qrDesc = json.optString("qrDesc", "");
        item.quickLinkDepositList = new ArrayList<>();
        JSONArray quickLinkDepositListArray = json.optJSONArray("quickLinkDepositList");
        for (int i = 0; quickLinkDepositListArray != null && i < quickLinkDepositListArray.length(); i++) {
            item.quickLinkDepositList.add(QuickLinkDeposit.newInstance(quickLinkDepositListArray.optJSONObject(i)));
        }
        item.showPaymentType = json.optInt("showPaymentType");
        item.thirdPartyDesc = json.optString("thirdPartyDesc", "");
        item.allowDeposit = json.optBoolean("allowDeposit");
        item.allowUploadDepositCredential = json.optBoolean("allowUploadDepositCredential");
        item.depositMustBindBankcard = json.optBoolean("depositMustBindBankcard");
        item.depositRealNameVerify = json.optBoolean("depositRealNameVerify");
        item.processing = json.optBoolean("processing");
        item.uploadCrypto = json.optBoolean("uploadCrypto");
        item.useRotate = json.optBoolean("useRotate");
        return item;
    }

    public static final Creator<DepositOption> CREATOR = new Creator<DepositOption>() {
        @Override
        public DepositOption createFromParcel(Parcel in) {
            return (DepositOption) in.readSerializable();
        }

        @Override
        public DepositOption[] newArray(int size) {
            return new DepositOption[size];
        }
    };

    public int getAtmAllowPendingCount() {
        return atmAllowPendingCount;
    }

    public int getAtmProcessPendingCount() {
        return atmProcessPendingCount;
    }

    public String getBank2DepositDesc() {
        return bank2DepositDesc;
    }

    public String getBank3DepositDesc() {
        return bank3DepositDesc;
    }

    public BigDecimal getCryptoAtmExchangeRate() {
        return cryptoAtmExchangeRate;
    }

    public String getCryptoDepositDesc() {
        return cryptoDepositDesc;
    }

    public ArrayList<Crypto> getCryptoList() {
        return cryptoList;
    }

    public String getDepositFooterDesc() {
        return depositFooterDesc;
    }

    public ArrayList<PaymentGroup> getPaymentGroupList() {
        return paymentGroupList;
    }

    public int getPgAllowPendingCount() {
        return pgAllowPendingCount;
    }

    public int getPgProcessPendingCount() {
        return pgProcessPendingCount;
    }

    public String getPhoneDepositDesc() {
        return phoneDepositDesc;
    }

    public String getQrDesc() {
        return qrDesc;
    }

    public ArrayList<QuickLinkDeposit> getQuickLinkDepositList() {
        return quickLinkDepositList;
    }

    public int getShowPaymentType() {
        return showPaymentType;
    }

    public String getThirdPartyDesc() {
        return thirdPartyDesc;
    }

    public boolean isAllowDeposit() {
        return allowDeposit;
    }

    public boolean isAllowUploadDepositCredential() {
        return allowUploadDepositCredential;
    }

    public boolean isDepositMustBindBankcard() {
        return depositMustBindBankcard;
    }

    public boolean isDepositRealNameVerify() {
        return depositRealNameVerify;
    }

    public boolean isProcessing() {
        return processing;
    }

    public boolean isUploadCrypto() {
        return uploadCrypto;
    }

    public boolean isUseRotate() {
        return useRotate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this);
    }
}
