/*
 * Stand-in for the kzingsdk request AnnouncementReadStatusAPI
 * (ObraroAPI.announcementReadStatus()): sends the action "announcementReadStatus" with the
 * parameters its setters put, and parses the answer into AnnouncementStatusApiResult. Wire format:
 * see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.AnnouncementStatusApiResult;
import org.json.JSONArray;
import org.json.JSONObject;

public class AnnouncementReadStatusAPI extends CoreRequest<AnnouncementStatusApiResult> {

    AnnouncementReadStatusAPI() {
        super("announcementReadStatus");
    }

    public AnnouncementReadStatusAPI setAnnouncementIdArray(JSONArray value) {
        put("announcementIdArray", value);
        return this;
    }

    @Override
    protected AnnouncementStatusApiResult parse(JSONObject answer) {
        return AnnouncementStatusApiResult.newInstance(data(answer));
    }
}
