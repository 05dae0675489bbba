// Stands in for the SDK's entity PaymentGroup.
package com.kzingsdk.entity.deposit;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONObject;

public class PaymentGroup implements Serializable {

    private String desc;
    private String displayDescription;
    private int displayorder;
    private String icon;
    private String id;
    private String image;
    private String name;
    private ArrayList<BasePaymentMethod> paymentList = new ArrayList<>();
    private PaymentType paymentType;

    public static PaymentGroup newInstance(JSONObject json) {
        PaymentGroup item = new PaymentGroup();
        if (json == null) {
            return item;
        }
        item.desc = json.optString("desc", "");
        item.displayDescription = json.optString("displayDescription", "");
        item.displayorder = json.optInt("displayorder");
        item.icon = json.optString("icon", "");
        item.id = json.optString("id", "");
        item.image = json.optString("image", "");
        item.name = json.optString("name", "");
        PaymentType type = null;
        for (PaymentType value : PaymentType.values()) {
            if (value.name().equals(json.optString("paymentType"))) {
                type = value;
            }
        }
        item.paymentList = new ArrayList<>();
        JSONArray paymentListArray = json.optJSONArray("paymentList");
        for (int i = 0; paymentListArray != null && i < paymentListArray.length(); i++) {
            JSONObject paymentJson = paymentListArray.optJSONObject(i);
            if (type == PaymentType.ATM) {
                item.paymentList.add(AtmPayment.newInstance(paymentJson));
            } else if (type == PaymentType.MICRO || type == PaymentType.MICRO2) {
                item.paymentList.add(MicroAtmPayment.newInstance(paymentJson));
            } else if (type == PaymentType.CRYPTOATM) {
                item.paymentList.add(CryptoAtmPayment.newInstance(paymentJson));
            } else {
                item.paymentList.add(ThirdPartyPayment.newInstance(paymentJson));
            }
        }
        for (PaymentType value : PaymentType.values()) {
            if (value.name().equals(json.optString("paymentType"))) {
                item.paymentType = value;
            }
        }
        return item;
    }

    public String getDesc() {
        return desc;
    }

    public String getDisplayDescription() {
        return displayDescription;
    }

    public int getDisplayorder() {
        return displayorder;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public ArrayList<BasePaymentMethod> getPaymentList() {
        return paymentList;
    }

    public void setPaymentList(ArrayList<BasePaymentMethod> paymentList) {
        this.paymentList = paymentList;
    }

    public PaymentType getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(PaymentType paymentType) {
        this.paymentType = paymentType;
    }
}
