/*
 * Maps the theme preference stored by AppPreference to the activity style, asset-name fragments
 * and boolean flags that screens use for it. Every method reads the preference again on each call
 * and none caches a result, so a change of theme takes effect the next time a method runs. Each
 * method compares the stored string with the getThemeColor values of ThemeList constants in a
 * fixed if-else order and returns on the first match. That order decides overlaps, above all where
 * contains is used instead of equals, and unmatched themes fall through to a default set by each
 * method.
 */
package com.obraro.util;

import android.app.Activity;
import android.content.Context;

import com.obraro.obraro.R;
import com.obraro.object.ThemeList;
import com.obraro.object.game.KZGameCache.AppPreference;

import static com.obraro.object.ThemeList.BLUE;
import static com.obraro.object.ThemeList.BLUE_CUSTOM;
import static com.obraro.object.ThemeList.BROWN;
import static com.obraro.object.ThemeList.DARK;
import static com.obraro.object.ThemeList.DARKBLUE;
import static com.obraro.object.ThemeList.DARKGOLD;
import static com.obraro.object.ThemeList.DARKORANGE;
import static com.obraro.object.ThemeList.DARKORANGE_CUSTOM;
import static com.obraro.object.ThemeList.DARKRED;
import static com.obraro.object.ThemeList.DARKRED_CUSTOM;
import static com.obraro.object.ThemeList.DARKRED_CUSTOM_LIGHT;
import static com.obraro.object.ThemeList.DARKYELLOW;
import static com.obraro.object.ThemeList.GREEN;
import static com.obraro.object.ThemeList.LIGHT_BLUE;
import static com.obraro.object.ThemeList.M39_DARK;
import static com.obraro.object.ThemeList.RED;
import static com.obraro.object.ThemeList.WHITE;

public class ThemeUtil {

    /**
     * @param isLight use the brighter icon in certain currency icon color
     */
    public static String getCurrencyIconTheme(Context context, boolean isLight) {
        // Only DARK, GREEN and DARKORANGE change with isLight; for example, DARK gives gold when
        // isLight is true and black when it is false.
        String theme = AppPreference.getThemePref(context);

        if (theme.equals(WHITE.getThemeColor())) {
            return "blackgold3";

        } else if (theme.equals(DARK.getThemeColor())) {
            if (isLight) {
                return "gold";
            } else {
                return "black";
            }

        } else if (theme.equals(DARKBLUE.getThemeColor())) {
            return "gold2";

        } else if (theme.equals(GREEN.getThemeColor())) {
            if (isLight) {
                return "white";
            } else {
                return "black";
            }

        } else if (theme.equals(BROWN.getThemeColor())) {
            return "gold3";

        } else if (theme.equals(RED.getThemeColor())) {
            return "red";

        } else if (theme.equals(BLUE.getThemeColor())) {
            return "blue";

        } else if (theme.equals(BLUE_CUSTOM.getThemeColor())) {
            return "blue";

        } else if (theme.equals(DARKORANGE.getThemeColor())) {
            if (isLight) {
                return "yellow2";
            } else {
                return "blackgold3";
            }

        } else if (theme.equals(DARKORANGE_CUSTOM.getThemeColor())) {
            if (isLight) {
                return "yellow2";
            } else {
                return "yellow2";
            }

        } else if (theme.contains(DARKRED.getThemeColor())) {
            return "gold2";

        } else {
            // WHITE and any theme not matched above both end up with blackgold3.
            return "blackgold3";
        }
    }

    public static boolean isReplaceFavouriteGameLabelPath(Context mContext) {
        String theme = AppPreference.getThemePref(mContext);
        // Only the five themes tested here return false; every other value, including an unknown
        // one, returns true.
        if (theme.equals(WHITE.getThemeColor())) {
            return false;
        } else if (theme.equals(DARK.getThemeColor())) {
            return false;
        } else if (theme.equals(DARKBLUE.getThemeColor())) {
            return false;
        } else if (theme.equals(DARKORANGE.getThemeColor())) {
            return false;
        } else if (theme.equals(DARKORANGE_CUSTOM.getThemeColor())) {
            return false;
        }
        return true;
    }

    public static String getFavouriteGameLabelTheme(Context mContext) {
        String theme = AppPreference.getThemePref(mContext);

        // DARKBLUE and DARKRED are tested with contains, so other stored values that include
        // either color string also get /darkred; non-empty results begin with a slash, and the
        // default is empty.
        if (theme.contains(DARKBLUE.getThemeColor())) {
            return "/darkred";

        } else if (theme.contains(DARKRED.getThemeColor())) {
            return "/darkred";

        } else if (theme.equals(DARKORANGE.getThemeColor())) {
            return "/darkred";

        } else if (theme.equals(DARKORANGE_CUSTOM.getThemeColor())) {
            return "/darkred";

        } else if (theme.equals(BROWN.getThemeColor())) {
            return "/darkgold";

        } else if (theme.equals(GREEN.getThemeColor())) {
            return "/yellow";

        } else if (theme.equals(RED.getThemeColor())) {
            return "/red";
        }

        return "";
    }

    public static boolean isCurrentCustomBrown(Context mContext) {
        String theme = AppPreference.getThemePref(mContext);
        // Exact matches only, so a value that merely contains one of these colors returns false.
        return theme.equals(BROWN.getThemeColor())
                || theme.equals(DARKGOLD.getThemeColor())
                || theme.equals(M39_DARK.getThemeColor());
    }

    public static boolean isCurrentCustomBlueAndRed(Context mContext) {
        String theme = AppPreference.getThemePref(mContext);
        // True only for an exact BLUE_CUSTOM or RED match.
        return theme.equals(BLUE_CUSTOM.getThemeColor())
                || theme.equals(RED.getThemeColor());
    }

    public static String getCryptoPageTheme(Context context) {
        String theme = AppPreference.getThemePref(context);

        // The dark variants map to dark, BROWN to gold and DARKGOLD to goldyellow; any other theme
        // returns the raw stored preference value, so callers can receive strings other than these
        // three names.
        if (theme.contains(DARKBLUE.getThemeColor())) {
            return "dark";

        } else if (theme.contains(DARKRED.getThemeColor())) {
            return "dark";

        } else if (theme.equals(DARKORANGE.getThemeColor())) {
            return "dark";
        } else if (theme.equals(DARKORANGE_CUSTOM.getThemeColor())) {
            return "dark";
        } else if (theme.equals(BROWN.getThemeColor())) {
            return "gold";
        } else if (theme.equals(DARKGOLD.getThemeColor())) {
            return "goldyellow";
        }

        return theme;
    }

    public static String getSettingsThemeName(Context context) {
        // -1 marks no match; the loop takes the first ThemeList constant, in declaration order,
        // whose color equals the stored theme and uses its string resource id.
        int themeName = -1;
        String theme = AppPreference.getThemePref(context);

        for (ThemeList themeList : ThemeList.values()) {
            if (!themeList.getThemeColor().equals(theme)) continue;
            themeName = themeList.getThemeName();
            break;
        }

        // An unknown stored theme falls back to the white theme's label, so getString always
        // receives a real resource id.
        if (themeName == -1) {
            themeName = R.string.theme_white;
        }

        return context.getString(themeName);
    }

    public static void setTheme(Activity activity) {
        String theme = AppPreference.getThemePref(activity);

        // The style applies only to views inflated after the call, so it belongs before
        // setContentView; there is no else branch, so an unmatched theme leaves the activity on
        // the theme it already had.
        if (theme.equals(WHITE.getThemeColor())) {
            activity.setTheme(R.style.AppTheme_T1_NoActionBar);

        } else if (theme.equals(DARK.getThemeColor())) {
            activity.setTheme(R.style.AppTheme_T2_NoActionBar);

        } else if (theme.equals(GREEN.getThemeColor())) {
            activity.setTheme(R.style.AppTheme_T3_NoActionBar);

        } else if (theme.equals(DARKRED.getThemeColor())) {
            activity.setTheme(R.style.AppTheme_T4_NoActionBar);

        } else if (theme.equals(BROWN.getThemeColor())) {
            activity.setTheme(R.style.AppTheme_T5_NoActionBar);

        } else if (theme.equals(RED.getThemeColor())) {
            activity.setTheme(R.style.AppTheme_T6_NoActionBar);

        } else if (theme.equals(DARKORANGE.getThemeColor())) {
            activity.setTheme(R.style.AppTheme_T7_NoActionBar);

        } else if (theme.equals(BLUE_CUSTOM.getThemeColor())) {
            activity.setTheme(R.style.AppTheme_T8_NoActionBar);

        } else if (theme.equals(BLUE.getThemeColor())) {
            activity.setTheme(R.style.AppTheme_T9_NoActionBar);

        } else if (theme.equals(DARKGOLD.getThemeColor())) {
            activity.setTheme(R.style.AppTheme_T10_NoActionBar);

        } else if (theme.equals(M39_DARK.getThemeColor())) {
            // M39_DARK reuses DARK's T2 style instead of having its own.
            activity.setTheme(R.style.AppTheme_T2_NoActionBar);

        } else if (theme.equals(LIGHT_BLUE.getThemeColor())) {
            activity.setTheme(R.style.AppTheme_T12_NoActionBar);

        } else if (theme.equals(DARKRED_CUSTOM.getThemeColor())) {
            activity.setTheme(R.style.AppTheme_T13_NoActionBar);

        } else if (theme.equals(DARKRED_CUSTOM_LIGHT.getThemeColor())) {
            activity.setTheme(R.style.AppTheme_T14_NoActionBar);

        } else if (theme.equals(DARKYELLOW.getThemeColor())) {
            activity.setTheme(R.style.AppTheme_T15_NoActionBar);

        } else if (theme.equals(DARKORANGE_CUSTOM.getThemeColor())) {
            activity.setTheme(R.style.AppTheme_T16_NoActionBar);

        } else if (theme.equals(DARKBLUE.getThemeColor())) {
            activity.setTheme(R.style.AppTheme_T17_NoActionBar);
        }
    }

    public static void setThemeForCustomPartnership(Activity activity) {
        AppPreference.getThemePref(activity);
    }

    public static String getGameImageTheme(Context context) {
        String theme = AppPreference.getThemePref(context);

        // Returns a file-name suffix: _black for DARKRED (matched by contains) and the dark themes
        // listed, _green for GREEN, and an empty string otherwise, which leaves the base name
        // unchanged.
        if (theme.contains(DARKRED.getThemeColor())) {
            return "_black";
        } else if (theme.equals(DARK.getThemeColor())) {
            return "_black";
        } else if (theme.equals(DARKBLUE.getThemeColor())) {
            return "_black";
        } else if (theme.equals(DARKORANGE.getThemeColor())) {
            return "_black";
        } else if (theme.equals(DARKORANGE_CUSTOM.getThemeColor())) {
            return "_black";
        } else if (theme.equals(DARKYELLOW.getThemeColor())) {
            return "_black";
        } else if (theme.equals(GREEN.getThemeColor())) {
            return "_green";
        }

        return "";
    }


    public static boolean isDarkOrangeTheme(Context context) {
        String theme = AppPreference.getThemePref(context);

        // Returns true for DARKBLUE as well as for both DARKORANGE variants.
        if (theme.equals(DARKBLUE.getThemeColor())) {
            return true;
        } else if (theme.equals(DARKORANGE.getThemeColor())) {
            return true;
        } else if (theme.equals(DARKORANGE_CUSTOM.getThemeColor())) {
            return true;
        }

        return false;
    }


    public static boolean isCustomHomepageToolbarV2Theme(Context context) {
        String theme = AppPreference.getThemePref(context);

        // Only an exact BLUE match qualifies; BLUE_CUSTOM and LIGHT_BLUE return false.
        if (theme.equals(BLUE.getThemeColor())) {
            return true;
        }

        return false;
    }

    public static boolean isCustomHomepageToolbarTheme(Context context) {
        String theme = AppPreference.getThemePref(context);

        // True for both DARKORANGE variants and all three DARKRED variants, each by exact match,
        // unlike the contains checks used elsewhere.
        if (theme.equals(DARKORANGE.getThemeColor())) {
            return true;
        } else if (theme.equals(DARKORANGE_CUSTOM.getThemeColor())) {
            return true;
        } else if (theme.equals(DARKRED.getThemeColor())) {
            return true;
        } else if (theme.equals(DARKRED_CUSTOM.getThemeColor())) {
            return true;
        } else if (theme.equals(DARKRED_CUSTOM_LIGHT.getThemeColor())) {
            return true;
        }

        return false;
    }

    public static boolean isKzTheme(Context context) {
        String theme = AppPreference.getThemePref(context);

        // True only for WHITE, DARK, GREEN and BLUE; every custom or dark-red variant returns
        // false.
        if (theme.equals(WHITE.getThemeColor())) {
            return true;
        } else if (theme.equals(DARK.getThemeColor())) {
            return true;
        } else if (theme.equals(GREEN.getThemeColor())) {
            return true;
        } else if (theme.equals(BLUE.getThemeColor())) {
            return true;
        }

        return false;
    }


    public static String getChildGameCategoryImageTheme(Context context) {
        String theme = AppPreference.getThemePref(context);

        // Follows getGameImageTheme but uses _dark as the dark suffix, counts GREEN as dark, does
        // not test DARKYELLOW, and gives RED its own _red suffix.
        if (theme.contains(DARKRED.getThemeColor())) {
            return "_dark";
        } else if (theme.equals(DARK.getThemeColor())) {
            return "_dark";
        } else if (theme.equals(DARKBLUE.getThemeColor())) {
            return "_dark";
        } else if (theme.equals(DARKORANGE.getThemeColor())) {
            return "_dark";
        } else if (theme.equals(DARKORANGE_CUSTOM.getThemeColor())) {
            return "_dark";
        } else if (theme.equals(GREEN.getThemeColor())) {
            return "_dark";
        } else if (theme.equals(RED.getThemeColor())) {
            return "_red";
        }

        return "";
    }

    public static String getWebSiteConfigImageTheme(Context context) {
        String theme = AppPreference.getThemePref(context);

        // Unlike the suffix lookups, the default here is grey rather than empty, so every theme
        // yields a non-empty name.
        if (theme.equals(DARK.getThemeColor())) {
            return "gold";
        } else if (theme.equals(RED.getThemeColor())) {
            return "yellow2";
        } else if (theme.equals(GREEN.getThemeColor())) {
            return "yellow";
        }

        return "grey";

    }

}
