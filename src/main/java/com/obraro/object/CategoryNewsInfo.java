/*
 * Turns SDK CategoryNews items into copies that are both KZSerializable and Parcelable. The copy
 * constructor and the Parcel constructor set the same eight properties. writeToParcel writes them
 * in the same order the Parcel constructor reads them: the id as an int first, then seven strings.
 * Adding or reordering a property means changing both methods together. isOpenInBrowser derives a
 * flag from the mobile type.
 */
package com.obraro.object;

import android.os.Parcel;
import android.os.Parcelable;

import com.obraro.object.game.KZSerializable;
import com.kzingsdk.entity.CategoryNews;

import java.util.ArrayList;

public class CategoryNewsInfo extends CategoryNews implements KZSerializable, Parcelable {

    public static final Creator<CategoryNewsInfo> CREATOR = new Creator<CategoryNewsInfo>() {
        @Override
        public CategoryNewsInfo createFromParcel(Parcel source) {
            return new CategoryNewsInfo(source);
        }

        @Override
        public CategoryNewsInfo[] newArray(int size) {
            return new CategoryNewsInfo[size];
        }
    };

    public static ArrayList<CategoryNewsInfo> asList(ArrayList<CategoryNews> others) {
        ArrayList<CategoryNewsInfo> result = new ArrayList<>();
        for (CategoryNews others1 : others) {
            result.add(new CategoryNewsInfo(others1));
        }
        return result;
    }

    /**
     * The result is true only when the mobile type is exactly "2". A null value or any other value
     * gives false.
     */
    public boolean isOpenInBrowser() {
        String mobileType = getMobileType();
        if (mobileType != null && mobileType.equals("2")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Leaves every property unset.
     */
    public CategoryNewsInfo() {
    }

    /**
     * The read order must match writeToParcel exactly, or values land in the wrong properties.
     */
    public CategoryNewsInfo(Parcel in) {
        setId(in.readInt());
        setDatetime(in.readString());
        setTitle(in.readString());
        setContent(in.readString());
        setLang(in.readString());
        setMobileFName(in.readString());
        setMobileType(in.readString());
        setRedirectUrl(in.readString());
    }

    /**
     * With a null source, the new instance keeps its defaults.
     */
    public CategoryNewsInfo(CategoryNews other) {
        if (other != null) {
            setId(other.getId());
            setDatetime(other.getDatetime());
            setTitle(other.getTitle());
            setContent(other.getContent());
            setLang(other.getLang());
            setMobileFName(other.getMobileFName());
            setMobileType(other.getMobileType());
            setRedirectUrl(other.getRedirectUrl());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getId());
        dest.writeString(getDatetime());
        dest.writeString(getTitle());
        dest.writeString(getContent());
        dest.writeString(getLang());
        dest.writeString(getMobileFName());
        dest.writeString(getMobileType());
        dest.writeString(getRedirectUrl());
    }
}
