package com.obraro.util;

import android.content.Context;

import com.obraro.KZApplication;
import com.obraro.obraro.R;

import java.util.Locale;

/**
 * Image addresses on the site's resource domain and the VIP level pictures.
 */
public class ImageUtil {

    // Both logo addresses need the client info to be loaded.
    public static String getSiteLogo() {
        return KZApplication.getClientInstantInfo().getResourceDomain() + "/images/mobile/" + Util.getAppFlavor() + "_logo.png";
    }

    public static String getSiteLogoBig() {
        return KZApplication.getClientInstantInfo().getResourceDomain() + "/images/mobile/" + Util.getAppFlavor() + "_logo_big.png";
    }

    /**
     * The currency's icon in the colour that suits the current theme; isLight asks for the
     * brighter variant (see ThemeUtil.getCurrencyIconTheme).
     */
    public static String getCurrencyIcon(Context context, String currency, boolean isLight) {
        return KZApplication.getClientInstantInfo().getResourceDomain() + "/images/mobile/currency/"
                + ThemeUtil.getCurrencyIconTheme(context, isLight) + "/" + currency.toLowerCase(Locale.ENGLISH) + ".png";
    }

    /**
     * The badge of the player's own VIP level.
     */
    public static int getVipDrawable(Context context) {
        int level;
        try {
            level = Integer.parseInt(KZApplication.getMainPageInfo().getRankLevel());
        } catch (NumberFormatException e) {
            level = 0;
        }
        return getVipBadgeDrawable(level, context);
    }

    /**
     * Level pictures are found by name (vip_badge_0, vip_badge_1, ...); 0 when the app has none
     * for that level.
     */
    public static int getVipBadgeDrawable(int level, Context context) {
        return Util.getDrawableResId(context, "vip_badge_" + level);
    }

    public static int getVipUnlockBadgeDrawable(int level, Context context) {
        return Util.getDrawableResId(context, "vip_unlock_badge_" + level);
    }

    /**
     * Background of the card of the player's current level, which is always unlocked.
     */
    public static int getVipViewHolderBackground(int position) {
        return R.drawable.vip_viewholder_unlocked_bg;
    }
}
