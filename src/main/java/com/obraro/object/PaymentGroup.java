/*
 * Mutable holder for one payment group of the deposit grid, filled through setters by whatever
 * code builds the grid. It does no parsing or validation of its own.
 */
package com.obraro.object;

import android.graphics.drawable.Drawable;

import com.kzingsdk.entity.deposit.BasePaymentMethod;
import com.kzingsdk.entity.deposit.PaymentType;

import java.util.ArrayList;

/**
 * One entry of the deposit screen's payment group grid: a payment group copied from the SDK, or
 * a quick link (id "quicklink") that only opens its link.
 */
public class PaymentGroup {

    private String id;
    private String name;
    private String desc;
    private String image;
    private String icon;
    private String link;
    private String displayDescription;
    private int displayorder;
    /**
     * SDK payment type of the group; null until setPaymentType runs.
     */
    private PaymentType paymentType;
    /**
     * Starts as an empty list, so getPaymentList() returns a list even when no setter has run.
     */
    private ArrayList<BasePaymentMethod> paymentList = new ArrayList<>();
    private Drawable imgDrawable;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getDisplayDescription() {
        return displayDescription;
    }

    public void setDisplayDescription(String displayDescription) {
        this.displayDescription = displayDescription;
    }

    public void setDisplayorder(int displayorder) {
        this.displayorder = displayorder;
    }

    public PaymentType getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(PaymentType paymentType) {
        this.paymentType = paymentType;
    }

    /**
     * Returns the held list itself, so changes the caller makes show up in this group.
     */
    public ArrayList<BasePaymentMethod> getPaymentList() {
        return paymentList;
    }

    /**
     * Stores the given reference. Passing null makes getPaymentList() return null and loses the
     * empty-list default.
     */
    public void setPaymentList(ArrayList<BasePaymentMethod> paymentList) {
        this.paymentList = paymentList;
    }

    public Drawable getImgDrawable() {
        return imgDrawable;
    }
}
