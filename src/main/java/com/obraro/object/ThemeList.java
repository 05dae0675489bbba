/*
 * Lists the selectable app themes, each pairing a string key with a string resource for its
 * display label and two style resource ids, one for normal screens and one for full-screen
 * screens. Callers pick a constant and read its values through the getters. The setters change
 * fields on the enum constant itself, which is a single shared instance, so any change is seen by
 * every later reader for the rest of the process.
 */
package com.obraro.object;

import com.obraro.obraro.R;

/**
 * Declaration order fixes each constant's ordinal and its position in values(), so reordering the
 * constants changes any iteration or ordinal-based use.
 */
public enum ThemeList {

    DARK("dark", R.string.theme_black, R.style.AppTheme_Base_Dark, R.style.AppTheme_T2_FullScreen),
    WHITE("white", R.string.theme_white, R.style.AppTheme_Base_White, R.style.AppTheme_T1_FullScreen),
    GREEN("green", R.string.theme_green, R.style.AppTheme_Base_Green, R.style.AppTheme_T3_FullScreen),
    RED("red", R.string.theme_red, R.style.AppTheme_Base_Red, R.style.AppTheme_T6_FullScreen),
    BLUE("blue", R.string.theme_blue, R.style.AppTheme_Base_Blue, R.style.AppTheme_T9_FullScreen),
    BLUE_CUSTOM("custom_o50", R.string.theme_blue_custom, R.style.AppTheme_Base_BlueCustom, R.style.AppTheme_T8_FullScreen),
    BROWN("brown", R.string.theme_brown, R.style.AppTheme_Base_Brown, R.style.AppTheme_T5_FullScreen),
    DARKBLUE("darkblue", R.string.theme_darkblue, R.style.AppTheme_Base_DarkBlue, R.style.AppTheme_T17_FullScreen),
    DARKGOLD("darkgold", R.string.theme_darkgold, R.style.AppTheme_Base_DarkGold, R.style.AppTheme_T10_FullScreen),
    DARKORANGE("dark_orange", R.string.theme_darkorange, R.style.AppTheme_Base_DarkOrange, R.style.AppTheme_T7_FullScreen),
    DARKORANGE_CUSTOM("dark_orange_custom", R.string.theme_darkorange_custom, R.style.AppTheme_Base_DarkOrangeCustom, R.style.AppTheme_T16_FullScreen),
    DARKRED("darkred", R.string.theme_darkred, R.style.AppTheme_Base_DarkRed, R.style.AppTheme_T4_FullScreen),
    DARKRED_CUSTOM("darkred_custom", R.string.theme_darkred_custom, R.style.AppTheme_Base_DarkRedCustom, R.style.AppTheme_T13_FullScreen),
    DARKRED_CUSTOM_LIGHT("darkred_custom_light", R.string.theme_darkred_custom_light, R.style.AppTheme_Base_DarkRedCustomLight, R.style.AppTheme_T14_FullScreen),
    DARKYELLOW("darkyellow", R.string.theme_darkyellow, R.style.AppTheme_Base_DarkYellow, R.style.AppTheme_T15_FullScreen),
    LIGHT_BLUE("light_blue", R.string.theme_lightblue, R.style.AppTheme_Base_LightBlue, R.style.AppTheme_T12_FullScreen),
    /**
     * M39_DARK reuses exactly the base and full-screen styles of DARK and differs only in its key
     * and label resource.
     */
    M39_DARK("M39_dark", R.string.theme_m39dark, R.style.AppTheme_Base_Dark, R.style.AppTheme_T2_FullScreen);

    /**
     * String key for each constant; all seventeen keys declared above are distinct.
     */
    private String themeColor;
    /**
     * Holds a string resource id, not text, so a Context is needed to turn it into the label.
     */
    private int themeName;
    /**
     * Style resource ids applied for regular display and for full-screen display.
     */
    private int normalStyle;
    private int fullScreenStyle;

    ThemeList(String themeColor, int themeName, int normalStyle, int fullScreenStyle) {
        this.themeColor = themeColor;
        this.themeName = themeName;
        this.normalStyle = normalStyle;
        this.fullScreenStyle = fullScreenStyle;
    }

    public String getThemeColor() {
        return themeColor;
    }

    /**
     * Replaces the key on the shared constant, which affects every holder of this theme.
     */
    public void setThemeColor(String themeColor) {
        this.themeColor = themeColor;
    }

    public int getThemeName() {
        return themeName;
    }

    public void setThemeName(int themeName) {
        this.themeName = themeName;
    }

    public int getNormalStyle() {
        return normalStyle;
    }

    public void setNormalStyle(int normalStyle) {
        this.normalStyle = normalStyle;
    }

    public int getFullScreenStyle() {
        return fullScreenStyle;
    }

    public void setFullScreenStyle(int fullScreenStyle) {
        this.fullScreenStyle = fullScreenStyle;
    }
}
