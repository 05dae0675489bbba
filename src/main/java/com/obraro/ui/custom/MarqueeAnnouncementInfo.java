/*
 * Copies the fields of a kzingsdk MarqueeAnnouncement into a KZSerializable subclass, either from
 * a source entity or from a Parcel. Every value goes through the setters this class inherits, so
 * the data lands in the parent's state.
 */
package com.obraro.ui.custom;

import android.os.Parcel;

import com.obraro.object.game.KZSerializable;
import com.kzingsdk.entity.MarqueeAnnouncement;

import java.util.ArrayList;

public class MarqueeAnnouncementInfo extends MarqueeAnnouncement implements KZSerializable {
    private String id;
    private String title;
    private String content;
    private String important;
    private String ticker;
    private String created;
    private String status;
    private String unread;

    /**
     * Wraps each item; a null item yields an instance with no fields set.
     */
    public static ArrayList<MarqueeAnnouncementInfo> asList(ArrayList<MarqueeAnnouncement> source) {
        ArrayList<MarqueeAnnouncementInfo> result = new ArrayList<>();
        for (MarqueeAnnouncement item : source) {
            result.add(new MarqueeAnnouncementInfo(item));
        }
        return result;
    }
    public MarqueeAnnouncementInfo(){

    }
    /**
     * Reads eight strings in a fixed order (id, title, content, important, ticker, created,
     * status, unread); whatever writes the Parcel must use the same order.
     */
    public MarqueeAnnouncementInfo(Parcel in) {
        this.setId(in.readString());
        this.setTitle(in.readString());
        this.setContent(in.readString());
        this.setImportant(in.readString());
        this.setTicker(in.readString());
        this.setCreated(in.readString());
        this.setStatus(in.readString());
        this.setUnread(in.readString());
    }

    public MarqueeAnnouncementInfo(MarqueeAnnouncement source) {
        // A null source leaves an empty instance instead of throwing.
        if (source == null) return;

        this.setId(source.getId());
        this.setTitle(source.getTitle());
        this.setContent(source.getContent());
        this.setImportant(source.getImportant());
        this.setTicker(source.getTicker());
        this.setCreated(source.getCreated());
        this.setStatus(source.getStatus());
        this.setUnread(source.getUnread());
    }
}
