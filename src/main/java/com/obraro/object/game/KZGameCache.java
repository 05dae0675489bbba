/*
 * Keeps app flags, login data, per-site game lists and cached server data in Android shared
 * preferences, using the static helpers inherited from SharePrefUtil. AppPreference and User
 * mostly write strings and booleans to the common preference file. Client caches SDK entities as
 * JSON produced by Gson or org.json arrays. Game history, favourites and the default bank card go
 * to files whose names getStorageId builds from the site id and, for PLAYER level, the player id
 * that KZApplication holds. Readers fall back to defaults, empty lists or null when nothing is
 * stored or parsing fails. putStoredSiteInfo deletes the site-scoped game lists when the incoming
 * site id differs from the stored AID code.
 */
package com.obraro.object.game;

import android.content.Context;
import android.graphics.PointF;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obraro.KZApplication;
import com.obraro.obraro.BuildConfig;
import com.obraro.object.LanguageList;
import com.obraro.object.MainPageInfo;
import com.obraro.util.Constant;
import com.obraro.util.SharePrefUtil;
import com.obraro.util.Util;
import com.kzingsdk.entity.ActivityItem;
import com.kzingsdk.entity.BankCard;
import com.kzingsdk.entity.Banner;
import com.kzingsdk.entity.ClientInstantInfo;
import com.kzingsdk.entity.CryptoDepositOption;
import com.kzingsdk.entity.GetWithdrawCryptoListResult;
import com.kzingsdk.entity.MobileFloatingWindow;
import com.kzingsdk.entity.MobilePopup;
import com.kzingsdk.entity.MobilePopupV2;
import com.kzingsdk.entity.ProfileImage;
import com.kzingsdk.entity.Province;
import com.kzingsdk.entity.RedPocketInfo;
import com.kzingsdk.entity.WithdrawInfo;
import com.kzingsdk.entity.gameplatform.GamePlatformAccount;
import com.kzingsdk.entity.gameplatform.GamePlatformContainer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Extends SharePrefUtil so the nested classes can call its static getString, putString, getBoolean
 * and related helpers without qualification; each call carries the Context used for the preference
 * lookup.
 */
public class KZGameCache extends SharePrefUtil {

    /**
     * Scope of a preference file name: CLIENT appends the site id and PLAYER appends the site id
     * and the player id, so values stored under them switch when the active site or player
     * changes.
     */
    enum StorageLevel {
        CLIENT,
        PLAYER
    }

    /**
     * Builds a file name from base plus the ids KZApplication holds at the moment of the call. A
     * missing ClientInstantInfo or MainPageInfo contributes an empty id. Example: base "prefs"
     * with site "A1" gives "prefs_A1" for CLIENT, "prefs_A1_P9" for PLAYER when the player is
     * "P9", and "prefs_A1_" for PLAYER when there is no member info. A null level yields an empty
     * name.
     */
    private static String getStorageId(StorageLevel level, String base) {
        if (level == null) {
            return "";
        }

        // Both ids are read fresh on every call, so a PLAYER name built before MainPageInfo exists
        // differs from one built after it is set.
        String aid = KZApplication.getClientInstantInfo() == null ? "" : KZApplication.getClientInstantInfo().getSiteId();
        String playerId = KZApplication.getMainPageInfo() == null ? "" : KZApplication.getMainPageInfo().getPlayerId();

        switch (level) {
            case CLIENT:
                return String.format(base + "_%s", aid);
            case PLAYER:
                return String.format(base + "_%s_%s", aid, playerId);
            default:
                return "";
        }
    }

    /********************************************************************************************************************
     * APP PREFERENCE
     *********************************************************************************************************************/
    public static class AppPreference {


        /**
         * This flag is kept as the string "true" or "false", and the reader compares with
         * equals("true"); a missing key reads as the default "false".
         */
        public static void setLoadFromLauncher(Context applicationContext, boolean isLaunchFromLauncher){
            putString(applicationContext, Constant.Pref.FILE_NAME, "PREF_LOAD_FROM_LAUNCHER", isLaunchFromLauncher ? "true" : "false" );
        }

        public static boolean isLoadFromLauncher(Context applicationContext){
            return getString(applicationContext, Constant.Pref.FILE_NAME, "PREF_LOAD_FROM_LAUNCHER", "false").equals("true");
        }

        public static void setImportantMessage(Context context, boolean isImportantMessage){
            putBoolean(context, Constant.Pref.FILE_NAME, "PREF_IMPORTANT_MESSAGE", isImportantMessage);
        }

        public static boolean getImportantMessage(Context context){
            return getBoolean(context, Constant.Pref.FILE_NAME, "PREF_IMPORTANT_MESSAGE", false);
        }

        /**
         * Defaults to "true", so a device with no stored value counts as a first login until
         * setFirstTimeLogin(false) is written.
         */
        public static boolean isFirstTimeLogin(Context context){
            return getString(context, Constant.Pref.FILE_NAME, "PREF_FIRST_TIME_LOGIN", "true").equals("true");
        }

        public static void setFirstTimeLogin(Context context,boolean isFirstTime){
            putString(context, Constant.Pref.FILE_NAME, "PREF_FIRST_TIME_LOGIN", isFirstTime ? "true" : "false");
        }

        /**
         * The default is the empty string, which never equals "true", so biometric use stays off
         * until it is set; isAutoLogin, isRememberPassword and isDisplayWhatsNew follow the same
         * rule.
         */
        public static boolean useBiometric(Context context) {
            return getString(context, Constant.Pref.FILE_NAME, "PREF_BIOMETRIC", "").equals("true");
        }

        public static void setUseBiometric(Context context, boolean useBiometric) {
            putString(context, Constant.Pref.FILE_NAME, "PREF_BIOMETRIC", useBiometric ? "true" : "false");
        }

        public static boolean isAutoLogin(Context context){
            return getString(context, Constant.Pref.FILE_NAME, "PREF_AUTO_LOGIN", "").equals("true");
        }
        public static void setAutoLogin(Context context,boolean isAutoLogin){
            putString(context, Constant.Pref.FILE_NAME, "PREF_AUTO_LOGIN", isAutoLogin ? "true" : "false");
        }

        public static boolean isRememberPassword(Context context){
            return getString(context, Constant.Pref.FILE_NAME, "PREF_REMEMBER_PW", "").equals("true");
        }

        public static void setRememberPassword(Context context,boolean rememberPw){
            putString(context, Constant.Pref.FILE_NAME, "PREF_REMEMBER_PW", rememberPw ? "true" : "false");
        }

        /**
         * Returns the version recorded before this call. As a side effect, when that value is
         * empty or differs from Util.getAppVersion() ignoring case, it stores the current version
         * and raises the what's-new flag. Example: stored "1.2" with app "1.3" writes "1.3", sets
         * what's new and returns "1.2"; a second call finds "1.3", changes nothing and returns
         * "1.3". On a first install the result is what getString gives for a missing key with a
         * null default.
         */
        public static String getLatestVersion(Context context){
            String oldVersion =  getString(context, Constant.Pref.FILE_NAME, "PREF_LASTEST_VERSION",null);
            if (TextUtils.isEmpty(oldVersion) || !oldVersion.equalsIgnoreCase(Util.getAppVersion())) {
                putLatestVersion(context,Util.getAppVersion());
                setDisplayWhatsNew(context,true);
            }
            return oldVersion;
        }

        public static void putLatestVersion(Context context, String version){
            putString(context, Constant.Pref.FILE_NAME, "PREF_LASTEST_VERSION",version);
        }

        public static boolean isDisplayWhatsNew(Context context){
            return getString(context, Constant.Pref.FILE_NAME, "PREF_DISPLAY_WHATS_NEW", "").equals("true");
        }
        public static void setDisplayWhatsNew(Context context,boolean isDisplayWhatsNew){
            putString(context, Constant.Pref.FILE_NAME, "PREF_DISPLAY_WHATS_NEW", isDisplayWhatsNew ? "true" : "false");
        }
        public static void setLanguagePref(Context context, String language) {
            putString(context, Constant.Pref.FILE_NAME, "PREF_LOCALE_LANGUAGE", language);
        }

        /**
         * Without a stored choice, this falls back to the language code of
         * BuildConfig.DEFAULT_LOCALE, so the result is a language code rather than a LanguageList
         * name.
         */
        public static String getLanguagePref(Context context) {
            String matchedLocale = BuildConfig.DEFAULT_LOCALE.getLocale().getLanguage();
            return getString(context, Constant.Pref.FILE_NAME, "PREF_LOCALE_LANGUAGE", matchedLocale);
        }

        public static void setIpCountry(Context context, String ipCountry) {
            putString(context, Constant.Pref.FILE_NAME, "PREF_IP_COUNTRY", ipCountry);
        }

        public static String getIpCountry(Context context) {
            return getString(context, Constant.Pref.FILE_NAME, "PREF_IP_COUNTRY", "");
        }


        /**
         * Maps the stored or default language code through LanguageList.valueOfType and returns
         * that constant's name.
         */
        public static String getCurrentLanguagePref(Context context) {
            String currentUserPreference = AppPreference.getLanguagePref(context);
            return LanguageList.valueOfType(currentUserPreference).name();
        }

        /**
         * Reads no stored preference. It uses the build's default locale when there is one, and
         * the CHS constant's name otherwise.
         */
        public static String getDefaultLanguagePref() {
            return BuildConfig.DEFAULT_LOCALE.getLocale() != null ? LanguageList.valueOfType(BuildConfig.DEFAULT_LOCALE.getLocale().getLanguage()).name() : LanguageList.CHS.name();
        }

        public static void setThemePref(Context context, String themeTag) {
            putString(context, Constant.Pref.FILE_NAME, "PREF_THEME", themeTag);
        }

        /**
         * The theme tag defaults to "dark" when none has been saved.
         */
        public static String getThemePref(Context context) {
            return getString(context, Constant.Pref.FILE_NAME, "PREF_THEME", "dark");
        }

        public static void setCSPref(Context context, String csName) {
            putString(context, Constant.Pref.FILE_NAME, "PREF_CS", csName);
        }

        public static String getCSPref(Context context) {
            return getString(context, Constant.Pref.FILE_NAME, "PREF_CS", "");
        }

        /**
         * Stored with putBoolean rather than as a "true"/"false" string, so the matching reader
         * uses getBoolean with a false default.
         */
        public static void setAutoTransferPref(Context context, boolean autoTransfer) {
            putBoolean(context, Constant.Pref.FILE_NAME, "PREF_AUTO_TRANSFER", autoTransfer);
        }

        public static Boolean getAutoTransferPref(Context context) {
            return getBoolean(context, Constant.Pref.FILE_NAME, "PREF_AUTO_TRANSFER", false);
        }

        public static void setClipboardChecked(Context context, boolean isChecked) {
            putBoolean(context, Constant.Pref.FILE_NAME, "PREF_CLIPBOARD_LOCALE", isChecked);
        }

        public static boolean isClipboardChecked(Context context) {
            return getBoolean(context, Constant.Pref.FILE_NAME, "PREF_CLIPBOARD_LOCALE", false);
        }


        public static void setClipboardAgentCode(Context context, String agentCode) {
            putString(context, Constant.Pref.FILE_NAME, "PREF_CLIPBOARD_AGENT_CODE", agentCode);
        }

        public static String getClipboardAgentCode(Context context) {
            return getString(context, Constant.Pref.FILE_NAME, "PREF_CLIPBOARD_AGENT_CODE", "");
        }

        public static void setClipboardVisitorId(Context context, String aid) {
            putString(context, Constant.Pref.FILE_NAME, "PREF_CLIPBOARD_VISITOR_ID", aid);
        }

        public static String getClipboardVisitorId(Context context) {
            return getString(context, Constant.Pref.FILE_NAME, "PREF_CLIPBOARD_VISITOR_ID", "");
        }

        public static void setClipboardUtmCode(Context context, String agentCode) {
            putString(context, Constant.Pref.FILE_NAME, "PREF_CLIPBOARD_UTM_CODE", agentCode);
        }

        public static String getClipboardUtmCode(Context context) {
            return getString(context, Constant.Pref.FILE_NAME, "PREF_CLIPBOARD_UTM_CODE", "");
        }

        /**
         * The key IP_LOCALE records whether the IP-based locale check has run; a missing value
         * reads as "false".
         */
        public static Boolean checkedIpForLocale(Context context) {
            return getString(context, Constant.Pref.FILE_NAME, "IP_LOCALE", "false").equals("true");
        }

        public static void setCheckedIpForLocale(Context context, boolean checkedIpForLocale) {
            putString(context, Constant.Pref.FILE_NAME, "IP_LOCALE", checkedIpForLocale ? "true" : "false");
        }

        /**
         * A null list is ignored and the previously stored list stays; otherwise the whole list is
         * replaced by its Gson JSON array.
         */
        public static void setAvailableProfileImages(Context context, ArrayList<ProfileImage> images) {
            if (images == null) {
                return;
            }

            putString(context, Constant.Pref.FILE_NAME, "PREF_AVAILABLE_PROFILE_IMAGES",
                    new Gson().toJson(images));
        }

        /**
         * A missing key reads as "[]" and so yields an empty list; any exception while reading or
         * parsing is logged and also returns a new empty list.
         */
        public static ArrayList<ProfileImage> getAvailableProfileImages(Context context) {
            String json;
            try {
                json = getString(context, Constant.Pref.FILE_NAME, "PREF_AVAILABLE_PROFILE_IMAGES", "[]");
                return new Gson().fromJson(json, new TypeToken<ArrayList<ProfileImage>>() {}.getType());
            } catch (Exception e) {
                Timber.d(e);
                return new ArrayList<>();
            }
        }

        /**
         * Null is ignored and the previous image is kept, but an empty string is still written.
         */
        public static void setProfileImage(Context context, String profileImage) {
            if (profileImage == null) {
                return;
            }
            putString(context, Constant.Pref.FILE_NAME, "PREF_PROFILE_IMAGE", profileImage);
        }

        public static String getProfileImage(Context context) {
            return getString(context, Constant.Pref.FILE_NAME, "PREF_PROFILE_IMAGE", "");
        }

        public static void setAdjustClickLabel(Context context, String clickLabel) {
            putString(context, Constant.Pref.FILE_NAME, "PREF_ADJUST_CLICK_LABEL", clickLabel);
        }

        public static String getAdjustClickLabel(Context context) {
            return getString(context, Constant.Pref.FILE_NAME, "PREF_ADJUST_CLICK_LABEL", "");
        }

        /**
         * A boolean under its own key, separate from the click label, so the label and whether it
         * has been acted on can be reset independently.
         */
        public static void setAdjustClickLabelNavigated(Context context, boolean isNavigated) {
            putBoolean(context, Constant.Pref.FILE_NAME, "PREF_FIRST_LOAD_ADJUST_CLICK_LABEL", isNavigated);
        }

        public static boolean isAdjustClickLabelNavigated(Context context) {
            return getBoolean(context, Constant.Pref.FILE_NAME, "PREF_FIRST_LOAD_ADJUST_CLICK_LABEL", false);
        }
    }

    /********************************************************************************************************************
     * USER
     *********************************************************************************************************************/
    public static class User {

        public static void setNewPlayer(Context context, boolean isNewPlayer){
            putBoolean(context, Constant.Pref.FILE_NAME, "PREF_IS_NEW_PLAYER", isNewPlayer);
        }

        public static boolean isNewPlayer(Context context){
            return getBoolean(context, Constant.Pref.FILE_NAME, "PREF_IS_NEW_PLAYER", false);
        }

        /**
         * The timestamp is written as a decimal string and parsed back with Long.parseLong, using
         * "0" when nothing is set.
         */
        public static void setHideImportantAnnouncementForToday(Context context, long timestamp){
            putString(context, Constant.Pref.FILE_NAME, "HIDE_IMPORTANT_ANNOUNCEMENT_FOR_TODAY", String.valueOf(timestamp));
        }

        /**
         * Long.parseLong is not wrapped here, so a non-numeric stored value throws
         * NumberFormatException to the caller; getHideDomainTimestamp behaves the same way.
         */
        public static long getHideImportantAnnouncementForToday(Context context){
            return Long.parseLong(getString(context, Constant.Pref.FILE_NAME, "HIDE_IMPORTANT_ANNOUNCEMENT_FOR_TODAY", "0"));
        }

        /**
         * Wipes the stored username, password and member info by writing empty strings, and resets
         * the last-login time to 0. Game lists, user settings and the flags are left in place.
         */
        public static void clearCache(Context context) {
            clearStoredUsername(context);
            clearStoredPassword(context);
            clearMemberInfo(context);
            putLastLoginTimestamp(context, 0);
        }

        public static void setSwitchThemeV2(Context context, boolean isSwitchThemeV2){
            putBoolean(context, Constant.Pref.FILE_NAME, "PREF_THEME_V2", isSwitchThemeV2);
        }

        public static boolean isSwitchThemeV2(Context context){
            return  getBoolean(context, Constant.Pref.FILE_NAME, "PREF_THEME_V2", false);
        }

        public static void setRestartApp(Context context, boolean isRestartApp){
            putBoolean(context, Constant.Pref.FILE_NAME, "PREF_RESTART_APP", isRestartApp);
        }

        /**
         * Defaults to true, so with nothing stored it reports a pending restart.
         */
        public static boolean getRestartApp(Context context){
            return getBoolean(context, Constant.Pref.FILE_NAME, "PREF_RESTART_APP", true);
        }

        public static void setHideDomainTimestamp(Context context, long timestamp){
            putString(context, Constant.Pref.FILE_NAME, "PREF_HIDE_DOMAIN_TIMESTAMP", String.valueOf(timestamp));
        }

        public static long getHideDomainTimestamp(Context context){
            return Long.parseLong(getString(context, Constant.Pref.FILE_NAME, "PREF_HIDE_DOMAIN_TIMESTAMP", "0"));
        }

        public static void setUsedOpenInstallAgentCode(Context context, boolean isUsedOpenInstall){
            putString(context, Constant.Pref.FILE_NAME, "PREF_USED_OPENINSTALL_AGENT_CODE",isUsedOpenInstall ? "true" : "false" );
        }

        public static boolean isUsedOpenInstallAgentCode(Context context){
            return getString(context, Constant.Pref.FILE_NAME, "PREF_USED_OPENINSTALL_AGENT_CODE", "false").equals("true");
        }

        /**
         * An empty or missing value becomes 0 before it reaches Long.parseLong; any other
         * non-numeric text still throws.
         */
        public static long getLastLoginTimestamp(Context context) {
            String lastLoginTimestamp = getString(context, Constant.Pref.FILE_NAME, "PREF_USER_LAST_LOGIN", "");
            return TextUtils.isEmpty(lastLoginTimestamp) ? 0 : Long.parseLong(lastLoginTimestamp);
        }

        public static void putLastLoginTimestamp(Context context, long timestamp) {
            putString(context, Constant.Pref.FILE_NAME, "PREF_USER_LAST_LOGIN", String.valueOf(timestamp));
        }

        public static String getStoredUsername(Context context) {
            return getString(context, Constant.Pref.FILE_NAME, "PREF_USER_NAME", "");
        }

        public static void putStoredUsername(Context context, String username) {
            putString(context, Constant.Pref.FILE_NAME, "PREF_USER_NAME", username);
        }

        public static void clearStoredUsername(Context context) {
            putString(context, Constant.Pref.FILE_NAME, "PREF_USER_NAME", "");
        }

        /**
         * Returns the string exactly as putStoredPassword wrote it; the result is empty after
         * clearStoredPassword or clearCache.
         */
        public static String getStoredPassword(Context context) {
            return getString(context, Constant.Pref.FILE_NAME, "PREF_USER_PASSWORD", "");
        }

        public static void putStoredPassword(Context context, String password) {
            putString(context, Constant.Pref.FILE_NAME, "PREF_USER_PASSWORD", password);
        }

        public static void clearStoredPassword(Context context) {
            putString(context, Constant.Pref.FILE_NAME, "PREF_USER_PASSWORD", "");
        }

        /**
         * An empty value is turned into an exception on purpose, so "nothing stored" and "bad
         * JSON" take the same path: both are logged and return null, which callers have to handle.
         */
        public static MainPageInfo getMemberInfo(Context context) {
            String json;
            try {
                json = getString(context, Constant.Pref.FILE_NAME, "PREF_MEMBER_INFO", "");
                if (TextUtils.isEmpty(json)) {
                    throw new IllegalArgumentException("No Main Page Info");
                }
                return new Gson().fromJson(json, MainPageInfo.class);
            } catch (Exception e) {
                Timber.d(e.getMessage());
                return null;
            }
        }

        /**
         * Null is ignored rather than clearing the entry; clearMemberInfo is the call that empties
         * it.
         */
        public static void putMemberInfo(Context context, MainPageInfo mainPageInfo) {
            if (mainPageInfo != null) {
                String json = new Gson().toJson(mainPageInfo);
                putString(context, Constant.Pref.FILE_NAME, "PREF_MEMBER_INFO", json);
            }
        }

        public static void clearMemberInfo(Context context) {
            putString(context, Constant.Pref.FILE_NAME, "PREF_MEMBER_INFO", "");
        }

        /**
         * Settings go through the base class's putJsonObject and getJsonObject pair;
         * clearUserSettings writes an empty string through that same put call.
         */
        public static void putUserSettings(Context context, String settings) {
            putJsonObject(context, Constant.Pref.FILE_NAME, "PREF_USER_SETTING", settings);
        }

        public static String getUserSettings(Context context) {
            return getJsonObject(context, Constant.Pref.FILE_NAME, "PREF_USER_SETTING", "");
        }

        public static void clearUserSettings(Context context) {
            putJsonObject(context, Constant.Pref.FILE_NAME, "PREF_USER_SETTING","");
        }

        /**
         * In guest mode this returns an empty list without touching storage. The history lives in
         * the CLIENT-scoped file, so each site id has its own list. With nothing stored, the empty
         * default is not valid JSON and new JSONArray throws; the catch then clears the stored
         * history and returns an empty list, and any other read or parse failure is handled the
         * same way.
         */
        public static ArrayList<String> getStoredUserGames(Context context) {
            if (KZApplication.inGuestMode()) { return new ArrayList<>(); }
            String json;
            try {
                json = getString(context, getStorageId(StorageLevel.CLIENT, Constant.Pref.FILE_NAME), "PREF_GAME_HISTORY", "");
                JSONArray jsonArray = new JSONArray(json);
                return convertArrayList(context, jsonArray, String.class);
            } catch (Exception e) {
                Timber.d(e.getMessage());
                clearStoredUserGames(context);
                return new ArrayList<>();
            }
        }

        /**
         * Merges gameNames into the history so they end up last, in the set's insertion order,
         * each appearing once. Example: stored [A, B, C] with gameNames {B, D} gives [A, C, B, D];
         * B leaves its old place and is re-added after C. The list has no size limit.
         */
        public static void addStoredUserGames(Context context, LinkedHashSet<String> gameNames) {
            if (KZApplication.inGuestMode()) { return; }

            if (gameNames == null || gameNames.isEmpty()) {
                return;
            }
            ArrayList<String> newGames = new ArrayList<>();
            ArrayList<String> userGames = getStoredUserGames(context);
            for (String userGame : userGames) {
                if (gameNames.contains(userGame)) {
                    continue;
                }
                newGames.add(userGame);
            }
            newGames.addAll(gameNames);

            String json = convertArrayList(context, newGames).toString();
            // Written back as a JSON array string to the same CLIENT-scoped file and key that
            // getStoredUserGames parses.
            putString(context, getStorageId(StorageLevel.CLIENT, Constant.Pref.FILE_NAME), "PREF_GAME_HISTORY", json);
        }

        /**
         * Does nothing in guest mode; otherwise it stores an empty string set under the
         * CLIENT-scoped history key through putStringSet.
         */
        public static void clearStoredUserGames(Context context) {
            if (KZApplication.inGuestMode()) { return; }
            HashSet<String> emptySet = new HashSet<>();
            putStringSet(context, getStorageId(StorageLevel.CLIENT, Constant.Pref.FILE_NAME), "PREF_GAME_HISTORY", (emptySet));
        }

        /**
         * Same scoping and guest-mode rule as the history, but a read or parse failure only logs
         * and returns an empty list; the stored value is not cleared.
         */
        public static ArrayList<String> getFavoriteGames(Context context) {
            if (KZApplication.inGuestMode()) { return new ArrayList<>(); }
            String json;
            try {
                json = getString(context, getStorageId(StorageLevel.CLIENT, Constant.Pref.FILE_NAME), "PREF_FAVORITE_GAME", "");
                JSONArray jsonArray = new JSONArray(json);
                return convertArrayList(context, jsonArray, String.class);
            } catch (Exception e) {
                Timber.d("getFavoriteGamesException ::" +e.getMessage());
                return new ArrayList<>();
            }
        }

        /**
         * Appends one game to the CLIENT-scoped favourites without a duplicate check, so adding
         * the same name twice stores it twice. It has no guest-mode check of its own and reads the
         * current list through getFavoriteGames, which returns an empty list in guest mode.
         */
        public static void addFavoriteGame(Context context, String gameName) {
            JSONArray uniqGameArray = new JSONArray();
            if (getFavoriteGames(context) == null && getFavoriteGames(context).isEmpty()) {
                uniqGameArray.put(gameName);
            } else {
                // The current favourites are turned back into a JSONArray first, so their order is
                // kept and the new entry goes last. Gson's toJson wraps a string in double quotes,
                // so the element appended here is the name with quote marks as part of its text:
                // 501/5012 becomes "501/5012" including both quotes, while the first branch puts
                // the bare name.
                uniqGameArray = convertArrayList(context, getFavoriteGames(context));
                // Stored as JSON like the others, so getFavoriteGames reads ids such as "501/5012" back.
                uniqGameArray.put(new Gson().toJson(gameName));
            }

            String json = uniqGameArray.toString();
            putString(context, getStorageId(StorageLevel.CLIENT, Constant.Pref.FILE_NAME), "PREF_FAVORITE_GAME", json);
        }

        /**
         * Replaces the whole favourites list with the given one, in its order; there is no
         * guest-mode or duplicate check.
         */
        public static void addFavoriteGames(Context context, ArrayList<String> game) {
            String json = convertArrayList(context, game).toString();
            putString(context, getStorageId(StorageLevel.CLIENT, Constant.Pref.FILE_NAME), "PREF_FAVORITE_GAME", json);
        }

        /**
         * Removes every entry exactly equal to gameName (case-sensitive), using the iterator's
         * remove so the list can shrink during the loop. The list is written back even when
         * nothing matched.
         */
        public static void removeSelectedFavoriteGame(Context context, String gameName) {
            ArrayList<String> favoriteGames = getFavoriteGames(context);
            if (getFavoriteGames(context) != null || !getFavoriteGames(context).isEmpty()) {
                for (Iterator<String> it = favoriteGames.iterator(); it.hasNext();) {
                    String f = it.next();
                    if (f.equals(gameName)) {
                        it.remove();
                    }
                }
            }

            String json = convertArrayList(context, favoriteGames).toString();
            putString(context, getStorageId(StorageLevel.CLIENT, Constant.Pref.FILE_NAME), "PREF_FAVORITE_GAME", json);
        }

        /**
         * Stores an empty JSON array instead of deleting the key, so a later getFavoriteGames
         * parses it to an empty list; this is skipped in guest mode.
         */
        public static void clearStoredFavoriteGames(Context context) {
            if (KZApplication.inGuestMode()) { return; }
            String json = convertArrayList(context, new ArrayList<String>()).toString();
            putString(context, getStorageId(StorageLevel.CLIENT, Constant.Pref.FILE_NAME), "PREF_FAVORITE_GAME", json);
        }

        /**
         * Deletes both site-scoped game keys from the file named for the site id KZApplication
         * holds at call time. putStoredSiteInfo calls this before the new site info is saved.
         */
        public static void clearOnAIDChanged(Context context) {
            deleteKey(context, getStorageId(StorageLevel.CLIENT, Constant.Pref.FILE_NAME), "PREF_GAME_HISTORY");
            deleteKey(context, getStorageId(StorageLevel.CLIENT, Constant.Pref.FILE_NAME), "PREF_FAVORITE_GAME");
        }

        /**
         * Gson writes the point's x and y fields, for example {"x":120.0,"y":300.0}; a null point
         * leaves the saved position unchanged.
         */
        public static void setRedPocketPosition(Context context, PointF pointF){
            if(pointF != null){
                String json = new Gson().toJson(pointF);
                putString(context, Constant.Pref.FILE_NAME, "PREF_REDPOCKET_BADGE", json);
            }
        }

        /**
         * An empty or missing value is forced into the catch, so it returns null just like a parse
         * failure.
         */
        public static PointF getRedPocketPosition(Context context){
            String json;
            try {
                json = getString(context, Constant.Pref.FILE_NAME, "PREF_REDPOCKET_BADGE", "");
                if (TextUtils.isEmpty(json)) {
                    throw new IllegalArgumentException("No PointF");
                }
                return new Gson().fromJson(json, PointF.class);
            } catch (Exception e) {
                Timber.d(e.getMessage());
                return null;
            }
        }

        public static void setCloseRedPocketBadge(Context context,boolean isCloseRedPocketBadge){
            putString(context, Constant.Pref.FILE_NAME, "PREF_CLOSE_REDPOCKET_BADGE", isCloseRedPocketBadge ? "true" : "false");
        }

        public static boolean isCloseRedPocketBadge(Context context){
            return  getString(context, Constant.Pref.FILE_NAME, "PREF_CLOSE_REDPOCKET_BADGE", "").equals("true");
        }

        /**
         * Kept in the PLAYER-scoped file, so each site and player pair has its own default card;
         * the string is stored as given, with no JSON handling here.
         */
        public static void setDefaultBankCard(Context context,String bankCardInfo){
            putString(context, getStorageId(StorageLevel.PLAYER, Constant.Pref.FILE_NAME), "PREF_DEFAULT_BANKCARD", bankCardInfo);
        }

        public static String getDefaultBankCard(Context context){
            return getString(context, getStorageId(StorageLevel.PLAYER, Constant.Pref.FILE_NAME), "PREF_DEFAULT_BANKCARD", "");
        }

        /**
         * Same parsing rule as getLastLoginTimestamp: an empty value becomes 0 and other
         * non-numeric text throws.
         */
        public static long getClosedRedPocketTimestamp(Context context) {
            String closedRedPocketTimestamp = getString(context, Constant.Pref.FILE_NAME, "PREF_CLOSE_REDPOCKET_BADGE_TIMESTAMP", "");
            return TextUtils.isEmpty(closedRedPocketTimestamp) ? 0 : Long.parseLong(closedRedPocketTimestamp);
        }

        public static void putClosedRedPocketTimestamp(Context context,    long timestamp) {
            putString(context, Constant.Pref.FILE_NAME, "PREF_CLOSE_REDPOCKET_BADGE_TIMESTAMP", String.valueOf(timestamp));
        }

        /**
         * A read-modify-write of one JSON object that maps view tags to timestamps held as
         * strings, so other tags' entries are kept. Example: stored {"a":"5"} with tag "b" and 9
         * gives {"a":"5","b":"9"}; the same tag again overwrites its value. A put failure is
         * printed and the object is still saved.
         */
        public static void putDraggableViewTimestamp(Context context, String tag, long timestamp) {
            JSONObject json = getDraggableViewTimestamp(context);
            try {
                json.put(tag, String.valueOf(timestamp));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            putString(context, Constant.Pref.FILE_NAME, "DRAGGABLE_VIEW_TIMESTAMP", json.toString());
        }

        /**
         * An empty or malformed stored value makes new JSONObject throw; the trace is printed and
         * a new empty object is returned, so putDraggableViewTimestamp gets an object to add to
         * instead of null.
         */
        public static JSONObject getDraggableViewTimestamp(Context context) {
            String timestamp = getString(context, Constant.Pref.FILE_NAME, "DRAGGABLE_VIEW_TIMESTAMP", "");
            try {
                return new JSONObject(timestamp);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return new JSONObject();
        }

        public static void setIsAgeVerify(Context context, boolean isAgeVerify) {
            putBoolean(context, Constant.Pref.FILE_NAME, "PREF_AGE_VERIFY", isAgeVerify);
        }

        public static boolean getIsAgeVerify(Context context) {
            return getBoolean(context, Constant.Pref.FILE_NAME, "PREF_AGE_VERIFY", false);
        }
    }

    /********************************************************************************************************************
     * CLIENT
     *********************************************************************************************************************/
    public static class Client {

        /**
         * Empties the AID code, the stored site info and the activities by writing empty strings;
         * banners, game caches, withdraw data and the rest stay.
         */
        public static void clearCache(Context context) {
            clearAIDCode(context);
            clearStoredSiteInfo(context);
            clearStoredActivities(context);
        }

        /**
         * Starts a CookieSyncManager sync, removes all WebView cookies and then the session
         * cookies through the shared CookieManager, then stops syncing and calls sync() to push
         * the removal to storage.
         */
        public static void clearCookies(Context context) {
            CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(context);
            cookieSyncMngr.startSync();

            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();
            cookieSyncMngr.stopSync();
            cookieSyncMngr.sync();
        }

        /**
         * The default is null, not empty, so before any putAIDCode this returns null; after
         * clearAIDCode it returns the empty string.
         */
        public static String getAIDCode(Context context) {
            return getString(context, Constant.Pref.FILE_NAME, "PREF_AID_CODE", null);
        }

        public static void putAIDCode(Context context, String aid) {
            putString(context, Constant.Pref.FILE_NAME, "PREF_AID_CODE", aid);
        }

        private static void clearAIDCode(Context context) {
            putString(context, Constant.Pref.FILE_NAME, "PREF_AID_CODE", "");
        }

        /**
         * Unlike most single-object readers here, a missing or unparsable value returns a new
         * empty ClientInstantInfo rather than null.
         */
        public static ClientInstantInfo getStoredSiteInfo(Context context) {
            String json;
            try {
                json = getString(context, Constant.Pref.FILE_NAME, "PREF_SITE_INFO_JSON", "");
                if(TextUtils.isEmpty(json)) {
                    throw new IllegalArgumentException("No Stored Client Instant Info");
                }
                return new Gson().fromJson(json, ClientInstantInfo.class);
            } catch (Exception e) {
                Timber.d(e);
                return new ClientInstantInfo();
            }
        }

        /**
         * Before saving, compares the new site id with the stored AID code, ignoring case. If they
         * differ, or no AID code is stored (equalsIgnoreCase(null) is false), the site-scoped game
         * history and favourites are deleted first. Example: stored "a1" and new "A1" keep the
         * lists, while new "B2" clears them. A null argument is ignored, and the AID code itself
         * is not updated here.
         */
        public static void putStoredSiteInfo(Context context, ClientInstantInfo clientInstantInfo) {

            if (clientInstantInfo != null) {
                if(!clientInstantInfo.getSiteId().equalsIgnoreCase(getAIDCode(context))){
                    User.clearOnAIDChanged(context);
                }

                String json = new Gson().toJson(clientInstantInfo);
                putString(context, Constant.Pref.FILE_NAME, "PREF_SITE_INFO_JSON", json);
            }
        }

        /**
         * Banners are converted with convertArrayList into a JSONArray string; null is ignored, so
         * the last stored banners remain.
         */
        public static void putStoredBanners(Context context, ArrayList<Banner> banners) {
            if (banners != null) {
                String json = convertArrayList(context, banners).toString();
                putString(context, Constant.Pref.FILE_NAME, "PREF_BANNERS", json);
            }
        }

        /**
         * Any failure, including the empty default that new JSONArray rejects, returns an empty
         * list without logging.
         */
        public static ArrayList<Banner> getStoredBanners(Context context) {
            try {
                String json = getString(context, Constant.Pref.FILE_NAME, "PREF_BANNERS", "");
                return convertArrayList(context, new JSONArray(json), Banner.class);
            } catch (Exception e) {
                return new ArrayList<>();
            }
        }

        public static void putBannerRotationInterval(Context context, String interval) {
            if (interval != null) {
                putString(context, Constant.Pref.FILE_NAME, "PREF_BANNERS_INTERVAL", interval);
            }
        }

        /**
         * Parses the stored text as an int; a missing, empty or non-numeric value gives 0.
         * Example: "5" gives 5 and "" gives 0.
         */
        public static int getBannerRotationInterval(Context context) {
            try {
                return Integer.parseInt(getString(context, Constant.Pref.FILE_NAME, "PREF_BANNERS_INTERVAL", ""));
            } catch (Exception e) {
                return 0;
            }
        }

        private static void clearStoredSiteInfo(Context context) {
            putString(context, Constant.Pref.FILE_NAME, "PREF_SITE_INFO_JSON", "");
        }

        /**
         * Version of the game-platform cache layout this build expects; raising it makes the next
         * clearStoredGamesIfVersionTooOld call drop the SDK's cached game data once.
         */
        private static final int STORED_GAMES_VERSION = 1;
        /**
         * The stored version defaults to 0, so on the first run the SDK's GAMEPLATFORM entry is
         * removed. The current version is written on every call, so later calls remove nothing
         * until STORED_GAMES_VERSION is increased.
         */
        public static void clearStoredGamesIfVersionTooOld(Context context) {
            if (getInt(context, Constant.Pref.FILE_NAME, "PREF_GAMEPLATFORM_CACHE_VERSION", 0) < STORED_GAMES_VERSION) {
                com.kzingsdk.util.SharePrefUtil.removeString(context, com.kzingsdk.util.Constant.Pref.GAMEPLATFORM);
            }
            putInt(context, Constant.Pref.FILE_NAME, "PREF_GAMEPLATFORM_CACHE_VERSION", STORED_GAMES_VERSION);
        }

        /**
         * Reads the game platforms from the SDK's own preference store under its GAMEPLATFORM key,
         * not from this app's file; a missing or unparsable value gives an empty list.
         */
        public static ArrayList<GamePlatformContainer> getStoredGames(Context context) {
            String json;
            try {
                json = com.kzingsdk.util.SharePrefUtil.getString(context, com.kzingsdk.util.Constant.Pref.GAMEPLATFORM, "");
                return convertArrayList(context, new JSONArray(json), GamePlatformContainer.class);
            } catch (Exception e) {
                return new ArrayList<>();
            }
        }

        /**
         * Writes to the same SDK store and key that getStoredGames reads; a conversion or write
         * exception is logged and not rethrown.
         */
        public static void putGamePlatformContainer(Context context, ArrayList<GamePlatformContainer> gamePlatformContainers) {
            if (gamePlatformContainers != null) {
                try {
                    String json = convertArrayList(context, gamePlatformContainers).toString();
                    com.kzingsdk.util.SharePrefUtil.putString(context, com.kzingsdk.util.Constant.Pref.GAMEPLATFORM, json);
                } catch (Exception e) {
                    Timber.d(e.getMessage());
                }
            }
        }

        public static String getAgentCodeForReg(Context context) {
            return getString(context, Constant.Pref.FILE_NAME, "PREF_AGENT_CODE", "");
        }

        public static void setAgentCodeForReg(Context context, String agentCode) {
            putString(context, Constant.Pref.FILE_NAME, "PREF_AGENT_CODE", agentCode);
        }

        /**
         * An empty default and parse errors both give an empty list. clearStoredActivities writes
         * an empty string, which reads back the same way.
         */
        public static ArrayList<ActivityItem> getStoredActivities(Context context) {
            String json;
            try {
                json = getString(context, Constant.Pref.FILE_NAME, "PREF_ACTIVITIES_INFO", "");
                return convertArrayList(context, new JSONArray(json), ActivityItem.class);
            } catch (Exception e) {
                return new ArrayList<>();
            }
        }

        public static void putStoredActivities(Context context, ArrayList<ActivityItem> activities) {
            if (activities != null) {
                String json = convertArrayList(context, activities).toString();
                putString(context, Constant.Pref.FILE_NAME, "PREF_ACTIVITIES_INFO", json);
            }
        }

        /**
         * Stored in the common file under PREF_BANK_CARD, not in the PLAYER-scoped file used for
         * the default card; a missing or unparsable value gives an empty list.
         */
        public static ArrayList<BankCard> getStoredBankCardList(Context context) {
            String json;
            try {
                json = getString(context, Constant.Pref.FILE_NAME, "PREF_BANK_CARD", "");
                return convertArrayList(context, new JSONArray(json), BankCard.class );
            } catch(Exception e) {
                return new ArrayList<>();
            }
        }

        public static void putStoredBankCardList(Context context, ArrayList<BankCard> bankCards) {
            if(bankCards != null) {
                String json = convertArrayList(context, bankCards).toString();
                putString(context, Constant.Pref.FILE_NAME, "PREF_BANK_CARD", json);
            }
        }

        private static void clearStoredActivities(Context context) {
            putString(context, Constant.Pref.FILE_NAME, "PREF_ACTIVITIES_INFO", "");
        }

        /**
         * Same pattern as the other list readers: nothing stored or bad JSON returns an empty list
         * without logging.
         */
        public static ArrayList<GamePlatformAccount> getStoredGamePlatformAccounts(Context context){
            String json;
            try{
                json = getString(context, Constant.Pref.FILE_NAME, "PREF_GAMEPLATFORM_ACCOUNT", "");
                return convertArrayList(context, new JSONArray(json), GamePlatformAccount.class);
            } catch (Exception ex){
                return new ArrayList<>();
            }
        }

        public static void putStoredGamePlatformAccounts(Context context, ArrayList<GamePlatformAccount> gamePlatformAccounts){
            if(gamePlatformAccounts != null){
                String json = convertArrayList(context, gamePlatformAccounts).toString();
                putString(context, Constant.Pref.FILE_NAME, "PREF_GAMEPLATFORM_ACCOUNT", json);
            }
        }

        /**
         * A missing value (null default) or an empty one is forced into the catch, so absence and
         * bad JSON both return null after logging; getStoredWithdrawCryptoList and
         * getStoredMobilePopup use the same pattern.
         */
        public static WithdrawInfo getStoredWithdrawInfo(Context context) {
            String json;
            try {
                json = getString(context, Constant.Pref.FILE_NAME, "PREF_WITHDRAW_INFO", null);
                if (TextUtils.isEmpty(json)) {
                    throw new IllegalArgumentException("No Main Page Info");
                }
                return new Gson().fromJson(json, WithdrawInfo.class);
            } catch (Exception e) {
                Timber.d(e.getMessage());
                return null;
            }
        }

        public static void putStoredWithdrawInfo(Context context, WithdrawInfo withdrawInfo) {
            if (withdrawInfo != null) {
                String json = new Gson().toJson(withdrawInfo);
                putString(context, Constant.Pref.FILE_NAME, "PREF_WITHDRAW_INFO", json);
            }
        }

        public static void putStoredWithdrawCryptoList(Context context, GetWithdrawCryptoListResult withdrawCryptoList) {
            if (withdrawCryptoList != null) {
                String json = new Gson().toJson(withdrawCryptoList);
                putString(context, Constant.Pref.FILE_NAME, "PREF_WITHDRAW_CRYPTO_LIST", json);
            }
        }

        public static GetWithdrawCryptoListResult getStoredWithdrawCryptoList(Context context) {
            String json;
            try {
                json = getString(context, Constant.Pref.FILE_NAME, "PREF_WITHDRAW_CRYPTO_LIST", null);
                if (TextUtils.isEmpty(json)) {
                    throw new IllegalArgumentException("No Main Page Info");
                }
                return new Gson().fromJson(json, GetWithdrawCryptoListResult.class);
            } catch (Exception e) {
                Timber.d(e.getMessage());
                return null;
            }
        }

        public static void putStoredCryptoDepositOption(Context context, ArrayList<CryptoDepositOption> cryptoDepositOptions) {
            if (cryptoDepositOptions != null) {
                String json = convertArrayList(context, cryptoDepositOptions).toString();
                putString(context, Constant.Pref.FILE_NAME, "PREF_CRYPTO_DEPOSIT_OPTION", json);
            }
        }

        public static ArrayList<CryptoDepositOption> getStoredCryptoDepositOption(Context context) {
            String json;
            try {
                json = getString(context, Constant.Pref.FILE_NAME, "PREF_CRYPTO_DEPOSIT_OPTION", "");
                return convertArrayList(context, new JSONArray(json), CryptoDepositOption.class);
            } catch (Exception e) {
                return new ArrayList<>();
            }
        }


        /**
         * Parsed with Gson and a TypeToken for the generic list type; nothing stored or a parse
         * error gives an empty list rather than null, with no logging.
         */
        public static ArrayList<MobilePopupV2> getMobilePopupV2List(Context context) {
            try {
                String json = getString(context, Constant.Pref.FILE_NAME, "MOBILE_POPUP_V2", "");
                if (TextUtils.isEmpty(json)) {
                    throw new IllegalArgumentException("NO MOBILE_POPUP_V2");
                }
                return new Gson().fromJson(json, new TypeToken<ArrayList<MobilePopupV2>>() {}.getType());
            } catch (Exception e) {
                return new ArrayList<>();
            }
        }

        /**
         * Gson serialises the whole list; null is ignored and the previous list stays.
         */
        public static void setMobilePopupV2List(Context context, ArrayList<MobilePopupV2> mobilePopupV2List) {
            if (mobilePopupV2List != null) {
                String json = new Gson().toJson(mobilePopupV2List);
                putString(context, Constant.Pref.FILE_NAME, "MOBILE_POPUP_V2", json);
            }
        }

        public static void putStoredMobilePopup(Context context, MobilePopup mobilePopup) {
            if (mobilePopup != null) {
                String json = new Gson().toJson(mobilePopup);
                putString(context, Constant.Pref.FILE_NAME, "PREF_POPUP", json);
            }
        }

        public static MobilePopup getStoredMobilePopup(Context context) {
            String json;
            try {
                json = getString(context, Constant.Pref.FILE_NAME, "PREF_POPUP", null);
                if (TextUtils.isEmpty(json)) {
                    throw new IllegalArgumentException("No Main Page Info");
                }
                return new Gson().fromJson(json, MobilePopup.class);
            } catch (Exception e) {
                Timber.d(e.getMessage());
                return null;
            }
        }

        /**
         * Unlike the list readers above, this returns null rather than an empty list when nothing
         * is stored or parsing fails.
         */
        public static ArrayList<Province> getStoredProvince(Context context) {
            String json;
            try {
                json = getString(context, Constant.Pref.FILE_NAME, "PREF_PROVINCE_INFO", null);
                if (TextUtils.isEmpty(json)) {
                    throw new IllegalArgumentException("No Main Page Info");
                }
                return new Gson().fromJson(json, new TypeToken<ArrayList<Province>>() {}.getType());
            } catch (Exception e) {
                Timber.d(e.getMessage());
                return null;
            }
        }

        public static void putStoredProvince(Context context, ArrayList<Province> provinceInfo) {
            if (provinceInfo != null) {
                String json = new Gson().toJson(provinceInfo);
                putString(context, Constant.Pref.FILE_NAME, "PREF_PROVINCE_INFO", json);
            }
        }

        public static void putRedPocketInfo(Context context, RedPocketInfo redPocketInfo) {
            if (redPocketInfo != null) {
                String json = new Gson().toJson(redPocketInfo);
                putString(context, Constant.Pref.FILE_NAME, "PREF_RED_POCKET_INFO", json);
            }
        }

        /**
         * Returns a new RedPocketInfo instead of null, both when nothing is stored and, after
         * logging, when parsing fails.
         */
        public static RedPocketInfo getRedPocketInfo(Context context) {
            String json;
            try {
                json = getString(context, Constant.Pref.FILE_NAME, "PREF_RED_POCKET_INFO", null);
                if (TextUtils.isEmpty(json)) {
                    return new RedPocketInfo();
                }
                return new Gson().fromJson(json, RedPocketInfo.class);
            } catch (Exception e) {
                Timber.d(e.getMessage());
                return new RedPocketInfo();
            }
        }

        /**
         * Keeps the md5 UUID string as given; getMd5UUID returns the empty string until one is
         * stored.
         */
        public static void putMd5UUID(Context context, String md5UUID) {
            putString(context, Constant.Pref.FILE_NAME, "PREF_MD5_UUID", md5UUID);
        }

        public static String getMd5UUID(Context context) {
            return getString(context, Constant.Pref.FILE_NAME, "PREF_MD5_UUID", "");
        }

        public static void putFloatingWindowList(Context context, ArrayList<MobileFloatingWindow> floatingWindowList) {
            if (floatingWindowList != null) {
                String json = new Gson().toJson(floatingWindowList);
                putString(context, Constant.Pref.FILE_NAME, "PREF_FLOATING_WINDOW_INFO", json);
            }
        }

        /**
         * The default "[]" parses to an empty list; exceptions are logged and also give an empty
         * list.
         */
        public static ArrayList<MobileFloatingWindow> getFloatingWindowList(Context context) {
            String json;
            try {
                json = getString(context, Constant.Pref.FILE_NAME, "PREF_FLOATING_WINDOW_INFO", "[]");
                return new Gson().fromJson(json, new TypeToken<ArrayList<MobileFloatingWindow>>() {}.getType() );
            } catch (Exception e) {
                Timber.d(e.getMessage());
                return new ArrayList<>();
            }
        }
    }

}
