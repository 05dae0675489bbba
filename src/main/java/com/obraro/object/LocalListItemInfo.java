/*
 * Describes one row of a locally defined list, built from JSON arrays in raw resources, with
 * static builders for the account details, weekly bonus, user directory and setup settings lists.
 * Each builder goes through asList, which reads the resource, turns each entry into an item, and
 * drops hidden rows along with the login or logout row that does not match the current guest
 * state. getAccountDetailsList then filters further by client flags and member data taken from
 * KZApplication. addDummyInstance pads a finished list with empty placeholder items so grid rows
 * come out full.
 */
package com.obraro.object;

import android.content.Context;

import com.obraro.KZApplication;
import com.obraro.obraro.R;
import com.obraro.object.game.KZSerializable;
import com.obraro.util.LocaleUtil;
import com.obraro.util.Util;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class LocalListItemInfo implements KZSerializable {

    /**
     * Marks placeholder items added by addDummyInstance; they carry only the default empty values.
     */
    private boolean isDummy = false;

    private String identifier = "";
    private String name = "";
    private Type type = Type.ITEM_CLICKABLE;
    private String content = "";
    private String imageName = "";

    private String bonus = "";

    public LocalListItemInfo() {
    }

    /**
     * A null object, which optJSONObject gives for a non-object entry, leaves every default, so
     * the item becomes a nameless ITEM_CLICKABLE row. content is not read here and stays empty. A
     * type string that matches no Type constant makes valueOf throw IllegalArgumentException.
     */
    private LocalListItemInfo(JSONObject jobj) {
        if (jobj != null) {
            setIdentifier(jobj.optString("identifier", ""));
            setType(LocalListItemInfo.Type.valueOf(jobj.optString("type", LocalListItemInfo.Type.ITEM_CLICKABLE.name())));
            setName(jobj.optString("name", ""));
            setImageName(jobj.optString("imageName", ""));
            setBonus(jobj.optString("bonus", ""));
        }
    }

    // Pads the list with dummy items so its size becomes a multiple of rows
    public static void addDummyInstance(ArrayList<LocalListItemInfo> listInfoArrayList, int rows) {
        // Null or empty lists are left unchanged, so an empty grid gets no dummy rows. rows must
        // be nonzero, because the remainder divides by it.
        if (listInfoArrayList == null || listInfoArrayList.isEmpty()) return;

        if (listInfoArrayList.size() % rows != 0) {
            // Example: 7 items with rows 3 leave a remainder of 1, so 2 dummies are added and the
            // size becomes 9. A size already divisible by rows adds none.
            int dummyCount = rows - (listInfoArrayList.size() % rows);
            for (int i = 0; i < dummyCount; i++) {
                listInfoArrayList.add(createDummyInstance());
            }
        }
    }

    public static LocalListItemInfo createDummyInstance() {
        LocalListItemInfo item = new LocalListItemInfo();
        item.setDummy(true);
        return item;
    }

    public boolean isDummy() {
        return isDummy;
    }

    public void setDummy(boolean dummy) {
        isDummy = dummy;
    }

    public enum Type {
        DIVIDER,
        ITEM_DISPLAY_ONLY,
        ITEM_CLICKABLE,
        ITEM_CLICKABLE_PART2,
        ITEM_HIDDEN,
        ITEM_EDITABLE,
    }


    /**
     * Starts from the resource list, already filtered by asList, and keeps each entry unless its
     * name matches a case below whose condition skips it. Names with no case are always kept.
     */
    public static ArrayList<LocalListItemInfo> getAccountDetailsList(Context context) {
        ArrayList<LocalListItemInfo> listItemInfos = new ArrayList<>();
        KZApplication.getMainPageInfo().isDisplayGroupName();

        ArrayList<LocalListItemInfo> listItemInfos2 = asList(context, R.raw.user_profile_list2);

        for (LocalListItemInfo listItemInfo : listItemInfos2) {
            switch (listItemInfo.getName()) {
                case "userprofile_label_vip":
                    break;
                case "userprofile_label_qq":
                case "userprofile_label_wechat":
                    // continue skips the add, so the qq and wechat rows are dropped when
                    // LocaleUtil.isIndon reports true.
                    if (LocaleUtil.isIndon(context)) continue;
                    break;
                case "userprofile_label_address":
                    // The address row is dropped only when the client disallows player addresses
                    // and the member has no address, with the literal text "null" counted as none.
                    if (!KZApplication.getClientInstantInfo().getAllowPlayerAddress() &&
                            (KZApplication.getMainPageInfo().getAddress().isEmpty() ||
                                    KZApplication.getMainPageInfo().getAddress().equals("null")))
                        continue;
                    break;
                case "userprofile_label_friend_referral":
                    if (!KZApplication.getClientInstantInfo().getHasFriendPromo()) continue;
                    break;
                case "userprofile_label_withdraw_pwd":
                    if (!KZApplication.getClientInstantInfo().getWdPasswordOn()) continue;
                    break;
            }
            listItemInfos.add(listItemInfo);
        }

        return listItemInfos;
    }

    public static ArrayList<LocalListItemInfo> getWeeklyBonus(Context context) {
        return asList(context, R.raw.vip_weekly_bonus);
    }

    public static ArrayList<LocalListItemInfo> getUserDirectoryFragmentList(Context context) {
        return asList(context, R.raw.user_directory_list);
    }

    public static ArrayList<LocalListItemInfo> getSetupSettingList(Context context) {
        return asList(context, R.raw.setup_setting_list);
    }

    /**
     * Returns an empty list when the raw resource yields no array; otherwise the resource order is
     * kept.
     */
    private static ArrayList<LocalListItemInfo> asList(Context context, int jsonResId) {
        JSONArray jarray = Util.readRawJsonArray(context, jsonResId);
        if (jarray == null)
            return new ArrayList<>();

        ArrayList<LocalListItemInfo> listItemInfos = new ArrayList<>();
        for (int i = 0; i < jarray.length(); i++) {
            JSONObject jobj = jarray.optJSONObject(i);
            LocalListItemInfo listItemInfo = new LocalListItemInfo(jobj);

            if (!listItemInfo.getType().equals(Type.ITEM_HIDDEN)) {
                // Guests don't see logout, logged-in users don't see login
                if ((KZApplication.inGuestMode()) ? listItemInfo.getName().equals("util_logout") : listItemInfo.getName().equals("util_login"))
                    continue;

                listItemInfos.add(listItemInfo);
            }
        }
        return listItemInfos;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        // A null type falls back to ITEM_CLICKABLE, the same default used by the field and the
        // JSON constructor.
        this.type = type == null ? Type.ITEM_CLICKABLE : type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getBonus() {
        return bonus;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

}
