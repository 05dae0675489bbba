/*
 * Turns the marquee announcements and the plain announcement from the client instant info into
 * HTML span fragments. Each span's click handler calls getMarqueeId with the span id.
 * WebAppMarqueeTextInterface exposes responseMarqueeId so page script can report an id back, and
 * it forwards that id, together with a marquee-or-normal flag, to a listener.
 */
package com.obraro.util;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.obraro.KZApplication;
import com.kzingsdk.entity.MarqueeAnnouncement;

import java.util.ArrayList;

public class AnnouncementUtil {

    public static ArrayList<MarqueeAnnouncement> getMarqueeAnnouncementList(){

        ArrayList<MarqueeAnnouncement> resultList = new ArrayList<>();
        ArrayList<MarqueeAnnouncement> announcementArrayList = KZApplication.getClientInstantInfo().getMarqueeAnnouncementList();

        for (MarqueeAnnouncement announcement :announcementArrayList ) {
            // Only announcements with status "1" are kept, in their original order.
            if (announcement.getStatus().equals("1")) {
                resultList.add(announcement);
            }
        }
        return resultList;
    }

    public static MarqueeAnnouncement getMarqueeAnnouncementById(String id){
        ArrayList<MarqueeAnnouncement> announcementArrayList = getMarqueeAnnouncementList();
        for(MarqueeAnnouncement announcement : announcementArrayList){
            if (announcement.getId().equals(id)){
                return announcement;
            }
        }
        // An unknown id yields a new empty MarqueeAnnouncement rather than null, so callers can
        // read it without a null check.
        return new MarqueeAnnouncement();
    }

    public static String appendSpanMarqueeTextList() {
        StringBuilder announcementStr = new StringBuilder();

        ArrayList<MarqueeAnnouncement> announcementArrayList = KZApplication.getClientInstantInfo().getMarqueeAnnouncementList();

        for (MarqueeAnnouncement announcement : announcementArrayList) {
            // Active items with ticker "1" show their title and those with ticker "2" their
            // content. Items with any other ticker or status are left out.
            if ("1".equals(announcement.getStatus()) && "1".equals(announcement.getTicker())) {
                announcementStr.append("<span id='")
                               .append(announcement.getId())
                               .append("' onClick=\"getMarqueeId(this.id)\">")
                               .append(announcement.getTitle())
                               .append("</span>");
            } else if ("1".equals(announcement.getStatus()) && "2".equals(announcement.getTicker())) {
                announcementStr.append("<span id='")
                               .append(announcement.getId())
                               .append("' onClick=\"getMarqueeId(this.id)\">")
                               .append(announcement.getContent())
                               .append("</span>");
            }
        }

        return announcementStr.toString();
    }

    public static String normalAnnouncementHtml(){
        // The span id is empty, so a click on the normal announcement reports an empty id. A null
        // announcement becomes an empty span.
        String redirectId = "";
        String announcementContent = KZApplication.getClientInstantInfo().getAnnouncement() == null ? "" : KZApplication.getClientInstantInfo().getAnnouncement();
        StringBuilder announcementStr = new StringBuilder();

        announcementStr.append("<span id='")
                       .append(redirectId)
                       .append("' onClick=\"getMarqueeId(this.id)\">")
                       .append(announcementContent)
                       .append("</span>");

        return announcementStr.toString();
    }

    public static class WebAppMarqueeTextInterface {
        Context mContext;
        /**
         * Set at construction and passed with every reported id, so a single listener can tell
         * marquee clicks from normal-announcement clicks.
         */
        boolean mIsMarqueeAnnouncement;
        WebAppMarqueeListener mWebAppMarqueeListener;

        public WebAppMarqueeTextInterface(Context c, boolean isMarqueeAnnouncement, WebAppMarqueeListener webAppMarqueeListener) {
            mContext = c;
            mIsMarqueeAnnouncement = isMarqueeAnnouncement;
            mWebAppMarqueeListener = webAppMarqueeListener;
        }

        @JavascriptInterface
        public void responseMarqueeId(String id) {
            if(mWebAppMarqueeListener != null){
                mWebAppMarqueeListener.onResponseMarqueeId(id, mIsMarqueeAnnouncement);
            }
        }
    }

    public interface WebAppMarqueeListener{
        void onResponseMarqueeId(String id, boolean isMarqueeAnnouncement);
    }
}
