/*
 * Wraps an SDK ActivityForm as a Parcelable copy so one form field, with its type, name,
 * placeholder, required flag, selection list and answer, can travel through Android parcels.
 * asList converts a whole list through the private copy constructor. CREATOR rebuilds instances
 * through the Parcel constructor, which must read values in exactly the order writeToParcel writes
 * them.
 */
package com.obraro.object;

import android.os.Parcel;
import android.os.Parcelable;

import com.kzingsdk.entity.ActivityForm;

import java.util.ArrayList;

public class ActivityFormInfo extends ActivityForm implements Parcelable {

    private String type;
    private String name;
    private String placeholder;
    private Boolean required;
    private ArrayList<String> selectionList = new ArrayList<>();

    private String answer;

    private ActivityFormInfo(Parcel in) {
        setType(in.readString());
        setPlaceholder(in.readString());
        setName(in.readString());
        // The flag travels as one byte, so a null required value, written as 0, comes back as
        // false.
        setRequired(in.readByte() != 0);
        // The list travels as the only element of an Object array, so element 0 of the array that
        // is read back is the list itself.
        setSelectionList((ArrayList<String>) in.readArray(ActivityForm.class.getClassLoader())[0]);
        setAnswer(in.readString());
    }

    /**
     * A null source leaves every value unset rather than failing.
     */
    private ActivityFormInfo(ActivityForm info) {
        if (info != null) {
            setType(info.getType());
            setPlaceholder(info.getPlaceholder());
            setRequired(info.getRequired());
            setName(info.getName());
            setSelectionList(info.getSelectionList());
            setAnswer(info.getAnswer());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads
        dest.writeString(getType());
        dest.writeString(getPlaceholder());
        dest.writeString(getName());
        dest.writeByte((byte) (Boolean.TRUE.equals(getRequired()) ? 1 : 0));
        // Wrapping the list in a one-element array is what lets the reader take element 0.
        dest.writeArray(new Object[]{getSelectionList()});
        dest.writeString(getAnswer());
    }

    public static final Creator<ActivityFormInfo> CREATOR = new Creator<ActivityFormInfo>() {
        @Override
        public ActivityFormInfo createFromParcel(Parcel in) {
            return new ActivityFormInfo(in);
        }

        @Override
        public ActivityFormInfo[] newArray(int size) {
            return new ActivityFormInfo[size];
        }
    };

    /**
     * Null elements become empty instances, and a null list throws from the for-each loop.
     */
    public static ArrayList<ActivityFormInfo> asList(ArrayList<ActivityForm> others) {
        ArrayList<ActivityFormInfo> result = new ArrayList<>();
        for (ActivityForm other : others) {
            result.add(new ActivityFormInfo(other));
        }
        return result;
    }
}
