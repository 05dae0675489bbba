/*
 * Stand-in for the kzingsdk request AnnouncementDeleteStatusAPI
 * (ObraroAPI.announcementDeleteStatus()): sends the action "announcementDeleteStatus" with the
 * parameters its setters put, and parses the answer into AnnouncementStatusApiResult. Wire format:
 * see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.AnnouncementStatusApiResult;
import org.json.JSONArray;
import org.json.JSONObject;

public class AnnouncementDeleteStatusAPI extends CoreRequest<AnnouncementStatusApiResult> {

    AnnouncementDeleteStatusAPI() {
        super("announcementDeleteStatus");
    }

    public AnnouncementDeleteStatusAPI setAnnouncementIdArray(JSONArray value) {
        put("announcementIdArray", value);
        return this;
    }

    @Override
    protected AnnouncementStatusApiResult parse(JSONObject answer) {
        return AnnouncementStatusApiResult.newInstance(data(answer));
    }
}
