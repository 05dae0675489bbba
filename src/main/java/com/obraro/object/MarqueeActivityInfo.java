/*
 * Adapts SDK MarqueeActivity objects into this app's serializable type by copying the six fields
 * from an SDK object or reading them back from a Parcel.
 */
package com.obraro.object;

import android.os.Parcel;

import com.obraro.object.game.KZSerializable;
import com.kzingsdk.entity.MarqueeActivity;

import java.util.ArrayList;

public class MarqueeActivityInfo extends MarqueeActivity implements KZSerializable {

    private String id;
    private String title;
    private String content;
    private String created;
    private String status;
    private String unread;

    /**
     * The input list must not be null. Order is kept and each entry becomes a new copy.
     */
    public static ArrayList<MarqueeActivityInfo> asList(ArrayList<MarqueeActivity> activities) {
        ArrayList<MarqueeActivityInfo> actInfos = new ArrayList<>();
        for (MarqueeActivity act : activities) {
            actInfos.add(new MarqueeActivityInfo(act));
        }
        return actInfos;
    }

    public MarqueeActivityInfo() {
    }

    /**
     * A null activity leaves all fields unset.
     */
    public MarqueeActivityInfo(MarqueeActivity activity) {
        if (activity != null) {
            setId(activity.getId());
            setTitle(activity.getTitle());
            setContent(activity.getContent());
            setCreated(activity.getCreated());
            setStatus(activity.getStatus());
            setUnread(activity.getUnread());
        }
    }

    /**
     * Reads six strings in a fixed order: id, title, content, created, status, unread. Whatever
     * writes the Parcel must use the same order.
     */
    public MarqueeActivityInfo(Parcel in) {
        setId(in.readString());
        setTitle(in.readString());
        setContent(in.readString());
        setCreated(in.readString());
        setStatus(in.readString());
        setUnread(in.readString());
    }

}
