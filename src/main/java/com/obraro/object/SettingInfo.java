/*
 * Defines the client settings. Each has a key for the stored settings JSON and a default boolean,
 * and the class also answers theme questions. getDefaultClientSetting builds the fallback JSON
 * from every constant. The auto-recycling and exit-game checks parse the user's stored settings
 * from KZGameCache, or that fallback when nothing is stored. The dark-theme check treats missing
 * settings as off. getTheme maps a theme preference to a style resource through ThemeList, and
 * getThemeURL uses the dark-theme flag to add a style parameter to URLs that contain an API
 * entry's URL.
 */
package com.obraro.object;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.KZApplication;
import com.obraro.asynchttpclient.common.API;
import com.obraro.obraro.R;
import com.obraro.object.game.KZGameCache;

import org.json.JSONObject;

public enum SettingInfo {
    /**
     * Each title is the JSON key under which the flag is stored, so renaming one makes existing
     * stored values unreachable.
     */
    THEME("setting_theme_title", false) ,
    AUTO_RECYCLING("setting_automatic_update_balance_title", false) ,
    APP_VERSION("setting_activity_app_version_title", true) ,
    GAME_HELPER("setting_show_helper_title", true) ,
    EXIT_GAME_RECOVERY_AMOUNT("setting_quit_game_transfer_back_money", true);

    private String title ;
    private boolean defaultValue ;

    SettingInfo(String title , boolean defaultValue){
        this.title = title ;
        this.defaultValue = defaultValue ;
    }

    public String getTitle(){
        return title ;
    }

    public boolean getDefaultValue(){
        return defaultValue ;
    }

    /**
     * Produces, for example, {"setting_theme_title":false, …,
     * "setting_quit_game_transfer_back_money":true}. A put that throws is swallowed, which would
     * leave a partial object.
     */
    public static JSONObject getDefaultClientSetting(){
        JSONObject result = new JSONObject();
        try{
            for(SettingInfo settingInfo : SettingInfo.values()){
                result.put(settingInfo.getTitle() ,settingInfo.getDefaultValue() );
            }
        }catch(Exception e){
        }
        return result ;
    }

    public static boolean isAutoRecyclingEnabled(Context ctx){
        String userSettings = KZGameCache.User.getUserSettings(ctx);
        // With nothing stored, the defaults apply, so this returns false. Stored JSON that lacks
        // the key, or cannot be parsed, also gives false.
        userSettings = TextUtils.isEmpty(userSettings) ? getDefaultClientSetting().toString(): userSettings ;
        try{
            JSONObject settings = new JSONObject(userSettings);
            return settings.optBoolean(AUTO_RECYCLING.getTitle(), false);
        }catch(Exception e) {
        }
        return false ;
    }

    public static boolean isDarkThemeEnabled(Context ctx){
        String userSettings = KZGameCache.User.getUserSettings(ctx);
        // Unlike the other checks, this one does not fall back to the defaults: it calls
        // KZApplication.getClientInstantInfo() and reports the light theme.
        if(TextUtils.isEmpty( userSettings )){
            KZApplication.getClientInstantInfo();
            return false ;
        }

        try{
            JSONObject settings = new JSONObject(userSettings);
            return settings.optBoolean(THEME.getTitle(), false);
        }catch(Exception e) {
        }
        return false ;
    }

    public static boolean isExitGameRecoveryAmountEnabled(Context ctx){
        String userSettings = KZGameCache.User.getUserSettings(ctx);
        // With nothing stored, this returns this setting's default of true. Stored JSON without
        // the key, or JSON that cannot be parsed, gives false instead.
        userSettings = TextUtils.isEmpty(userSettings) ? getDefaultClientSetting().toString(): userSettings ;
        try{
            JSONObject settings = new JSONObject(userSettings);
            return settings.optBoolean(EXIT_GAME_RECOVERY_AMOUNT.getTitle(), false);
        }catch(Exception e) {
        }
        return false ;
    }


    /**
     * A null or unknown preference matches no ThemeList colour. It then falls back to the T2
     * full-screen style or the Base Dark style.
     */
    public static int getTheme(Context ctx, boolean fullScreen){
        String themePref = KZGameCache.AppPreference.getThemePref(ctx);

        for(ThemeList tel : ThemeList.values()) {
            if(tel.getThemeColor().equals(themePref)){
                return fullScreen?tel.getFullScreenStyle() : tel.getNormalStyle();
            }
        }

        return fullScreen ? R.style.AppTheme_T2_FullScreen : R.style.AppTheme_Base_Dark;
    }

    /**
     * Same lookup as above, but the caller supplies the preference instead of it being read from
     * the app preference.
     */
    public static int getTheme(Context ctx, boolean fullScreen, String themePref){

        for(ThemeList tel : ThemeList.values()) {
            if(tel.getThemeColor().equals(themePref)){
                return fullScreen?tel.getFullScreenStyle() : tel.getNormalStyle();
            }
        }

        return fullScreen ? R.style.AppTheme_T2_FullScreen : R.style.AppTheme_Base_Dark;
    }

    public static String getThemeURL(Context ctx , String url){
        if(TextUtils.isEmpty(url)){
            return null ;
        }
        boolean isDarkTheme = isDarkThemeEnabled(ctx);

        // Only the first API entry whose URL occurs in url is applied; the break stops further
        // matches.
        for(API api : API.values()){
            if(url.contains(api.getUrl())){
                // Adds "?" when the url has none yet, otherwise "&" to separate existing parameters.
                url = url.contains("?") ? (url.endsWith("?") || url.endsWith("&") ? url : url + "&") : url + "?";
                // For example, "path/a" becomes "path/a?style=b" in the dark theme, and
                // "path/a?x=1" becomes "path/a?x=1&style=w" in the light theme.
                url += isDarkTheme ? "style=b" : "style=w" ;
                break;
            }
        }

        // A URL that contains no API entry's URL is returned unchanged.
        return url  ;
    }
}
