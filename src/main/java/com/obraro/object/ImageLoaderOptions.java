/*
 * Builds Universal Image Loader display options that set caching and a placeholder image for each
 * kind of screen element. It also initializes the shared loader and a second game loader, sizes
 * banner views from the screen width, and supplies a listener that rounds a loaded bitmap's
 * corners. Most option factories follow one pattern: choose a drawable resource, then use it as
 * the loading, empty-URI and failure placeholder. The resource comes directly, from the dark-theme
 * setting, or from a GamePlatformType id mapped to a theme attribute and resolved through
 * Util.getResIdFromAttributesV2. Two options objects are static and shared; every other factory
 * builds a fresh one on each call.
 */
package com.obraro.object;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.obraro.obraro.R;
import com.obraro.util.Util;
import com.kzingsdk.entity.gameplatform.GamePlatformType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import timber.log.Timber;

/**
 * Holds only static members: resource id constants, two prebuilt options objects and static
 * factories and helpers.
 */
public class ImageLoaderOptions {
    /**
     * Public resource ids reused below: the platform icon and bank card logo back the two static
     * options, and the game platform image is the fallback of forCustomBlueGamePlatform.
     */
    public static final int DEFAULT_PLATFORM = R.drawable.img_default_platform_icon;
    public static final int DEFAULT_GAME_PLATFORM_LOGO = R.drawable.img_game_platform_default_image;
    public static final int DEFAULT_BANKCARD_LOGO = R.drawable.img_default_bankcard_icon;
    /**
     * Built once when the class loads and returned by every forGamePlatform call; keeps images in
     * memory and on disk, with the platform icon in all three placeholder slots.
     */
    private static final DisplayImageOptions DEFAULT_PLATFORM_UIL = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .showImageOnLoading(DEFAULT_PLATFORM)
            .showImageForEmptyUri(DEFAULT_PLATFORM)
            .showImageOnFail(DEFAULT_PLATFORM)
            .build();

    /**
     * Shared bank card options; the memory cache is off, so these logos are kept only in the disk
     * cache.
     */
    private static final DisplayImageOptions DEFAULT_BANKCARD_LOGO_UIL = new DisplayImageOptions.Builder()
            .cacheInMemory(false)
            .cacheOnDisk(true)
            .showImageOnLoading(DEFAULT_BANKCARD_LOGO)
            .showImageForEmptyUri(DEFAULT_BANKCARD_LOGO)
            .showImageOnFail(DEFAULT_BANKCARD_LOGO)
            .build();

    /**
     * The ratio 0.2857142857142857 is 2/7 of the screen width. On a 1080 px wide screen: 2/7 ×
     * 1080 + 1 ≈ 309.57, truncated to 309 px.
     */
    public static void setBannerContainerHeight(Context context, View view) {
        setBannerContainerHeight(context, view, 0.2857142857142857d);
    }

    /**
     * Half the screen width plus one pixel: a 1080 px wide screen gives 0.5 × 1080 + 1 = 541 px.
     */
    public static void setPromotionBannerHeight(Context context, View view) {
        setBannerContainerHeight(context, view, 0.5d);
    }

    /**
     * The height is computed at once from the screen width, not the view's own width. It is
     * applied inside view.post, so the assignment runs on the view's message queue once the view
     * is attached and has layout params. The cast to int drops the fraction. The value is written
     * straight into the existing LayoutParams object, so it is used the next time the view is laid
     * out.
     */
    private static void setBannerContainerHeight(Context context, View view, double scale) {
        double bannerHeight = (scale * Util.getScreenWidth(context)) + 1.0d;
        view.post(() -> view.getLayoutParams().height = (int) bannerHeight);
    }

    /**
     * Sets up the library's process-wide ImageLoader singleton and makes defaultOptions the
     * fallback for display calls that pass no options. It must run before that loader displays any
     * image.
     */
    public static void initUILOptions(Context context, DisplayImageOptions defaultOptions) {
        ImageLoaderConfiguration loaderConfiguration = new ImageLoaderConfiguration.Builder(context)
                .defaultDisplayImageOptions(defaultOptions)
                .build();
        ImageLoader.getInstance().init(loaderConfiguration);
    }

    /**
     * Caches in memory and on disk, with the caller's resource id in all three placeholder slots.
     * The id is only stored here; the library turns it into a drawable when it shows the
     * placeholder.
     */
    public static DisplayImageOptions forCustom(int defaultDrawableRes) {
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnLoading(defaultDrawableRes)
                .showImageForEmptyUri(defaultDrawableRes)
                .showImageOnFail(defaultDrawableRes)
                .build();
    }

    /**
     * Returns a listener that swaps the displayed image for a copy with corners rounded by
     * roundPixelSize pixels. Only onLoadingComplete acts. On start, failure or cancel the listener
     * does nothing, and whatever the display options set stays in place.
     */
    public static ImageLoadingListener getRoundedCornerListener(int roundPixelSize) {
        return new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // The listener must be attached to an ImageView target; any other View makes this
                // cast throw ClassCastException.
                ImageView imageView = (ImageView) view;
                // Runs after the library has delivered loadedImage, so the rounded copy replaces
                // it in the view; each completed load allocates one new bitmap.
                imageView.setImageBitmap(getRoundedCornerBitmap(loadedImage, roundPixelSize));
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }

            // Masks the image to a rounded rectangle. A filled, anti-aliased round rect is first
            // drawn into a transparent ARGB_8888 bitmap of the same size. The source is then drawn
            // with SRC_IN, which keeps source pixels only where the round rect left coverage, so
            // the corners outside the radius stay transparent. For example, a 200 × 100 bitmap
            // with pixels = 16 gives a 200 × 100 output with 16 px corner radii.
            public Bitmap getRoundedCornerBitmap(Bitmap bitmap, int pixels) {
                Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap
                        .getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(output);

                final Paint paint = new Paint();
                // The same rect is used as both source and destination, so the bitmap is copied at
                // 1:1 scale with no cropping.
                final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                final RectF rectF = new RectF(rect);
                final float roundPx = pixels;

                paint.setAntiAlias(true);
                canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

                // Order matters: setting SRC_IN before the round rect is drawn would leave the
                // canvas with nothing to mask against, and the output would stay fully
                // transparent.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                canvas.drawBitmap(bitmap, rect, rect, paint);

                return output;
            }
        };
    }

    /**
     * Picks the dark or white game placeholder from the dark-theme setting read at call time; the
     * result is a plain resource id.
     */
    public static int getDefaultGlobalLogo(Context context) {
        return SettingInfo.isDarkThemeEnabled(context) ? R.drawable.img_default_game_dark : R.drawable.img_default_game_white;
    }

    /**
     * Disk-only caching, with the fixed game platform default image as the placeholder whatever
     * the theme.
     */
    public static DisplayImageOptions forMainGame() {
        int resId = R.drawable.img_game_platform_default_image;
        return new DisplayImageOptions.Builder()
                .cacheInMemory(false)
                .cacheOnDisk(true)
                .showImageOnLoading(resId)
                .showImageForEmptyUri(resId)
                .showImageOnFail(resId)
                .build();
    }

    /**
     * Turns the theme-dependent logo into one Drawable here and uses that same instance in all
     * three slots. The placeholder therefore reflects the theme when the options are built, and a
     * later theme switch needs a new options object.
     */
    public static DisplayImageOptions forGlobal(Context context) {
        Drawable drawable = Util.getResDrawable(context, getDefaultGlobalLogo(context));
        return new DisplayImageOptions.Builder()
                .cacheInMemory(false)
                .cacheOnDisk(true)
                .showImageOnLoading(drawable)
                .showImageForEmptyUri(drawable)
                .showImageOnFail(drawable)
                .build();
    }

    /**
     * Maps the platform type id to a theme attribute and resolves it against the context's theme,
     * so each app theme can supply its own placeholder. The default label shares the 1234 branch,
     * so an unlisted id such as 8234 gets R.attr.default_live_normal_v2. A null type throws
     * NullPointerException at getId().
     */
    public static DisplayImageOptions forGamePlatformImagesNormalV2(Context context, GamePlatformType type) {
        int attr;
        switch (type.getId()) {
            default:
            case 1234:
                attr = R.attr.default_live_normal_v2;
                break;
            case 2234:
                attr = R.attr.default_sport_normal_v2;
                break;
            case 3234:
                attr = R.attr.default_game_normal_v2;
                break;
            case 4234:
                attr = R.attr.default_lottery_normal_v2;
                break;
            case 5234:
                attr = R.attr.default_chess_normal_v2;
                break;
            case 6234:
                attr = R.attr.default_esport_normal_v2;
                break;
            case 7234:
                attr = R.attr.default_fish_normal_v2;
                break;
            case 9234:
                attr = R.attr.default_poker_normal_v2;
                break;
            case 10234:
                attr = R.attr.default_animal_normal_v2;
                break;
        }
        int resId = Util.getResIdFromAttributesV2(context, attr);

        // The placeholders are concrete Drawables made with context.getTheme(), so any theme
        // references inside them are resolved now rather than when the image is shown.
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnLoading(ResourcesCompat.getDrawable(context.getResources(), resId, context.getTheme()))
                .showImageForEmptyUri(ResourcesCompat.getDrawable(context.getResources(), resId, context.getTheme()))
                .showImageOnFail(ResourcesCompat.getDrawable(context.getResources(), resId, context.getTheme()))
                .build();
    }

    /**
     * Returns the shared static instance instead of building a new one.
     */
    public static DisplayImageOptions forGamePlatform() {
        return DEFAULT_PLATFORM_UIL;
    }

    /**
     * Same dark/white choice as getDefaultGlobalLogo, for the regular banner placeholder.
     */
    public static int getDefaultBannerImage(Context context) {
        return SettingInfo.isDarkThemeEnabled(context) ? R.drawable.img_default_game_banner_dark : R.drawable.img_default_game_banner_white;
    }

    /**
     * Dark/white choice for the promotion banner placeholder, used by forPromoBanner.
     */
    public static int getDefaultPromoBannerImage(Context context) {
        return SettingInfo.isDarkThemeEnabled(context) ? R.drawable.img_default_game_banner_promo_dark : R.drawable.img_default_game_banner_promo_white;
    }

    /**
     * Disk-only banner options; the placeholder id follows the dark-theme setting at the time of
     * the call.
     */
    public static DisplayImageOptions forBanner(Context context) {
        int resId = getDefaultBannerImage(context);
        return new DisplayImageOptions.Builder()
                .cacheInMemory(false)
                .cacheOnDisk(true)
                .showImageOnLoading(resId)
                .showImageForEmptyUri(resId)
                .showImageOnFail(resId)
                .build();
    }

    /**
     * Builds a rounded placeholder from the banner default. The resource must decode to a
     * BitmapDrawable, or the cast throws ClassCastException. createScaledBitmap is given the
     * bitmap's own width and height, so the size is unchanged. The 25 px corner radius is applied
     * by RoundedBitmapDrawable, and that one drawable fills all three slots.
     */
    public static DisplayImageOptions forMainBanner(Context context) {
        int resId = getDefaultBannerImage(context);
        Bitmap icon = ((BitmapDrawable) ResourcesCompat.getDrawable(context.getResources(), resId, context.getTheme())).getBitmap();
        int width = icon.getWidth();
        int height = icon.getHeight();
        Bitmap resizedIcon = Bitmap.createScaledBitmap(icon, width, height, false);

        RoundedBitmapDrawable roundedBitmapDrawable =
                RoundedBitmapDrawableFactory.create(context.getResources(), resizedIcon);
        roundedBitmapDrawable.setCornerRadius(25.0f);

        return new DisplayImageOptions.Builder()
                .cacheInMemory(false)
                .cacheOnDisk(true)
                .showImageOnLoading(roundedBitmapDrawable)
                .showImageForEmptyUri(roundedBitmapDrawable)
                .showImageOnFail(roundedBitmapDrawable)
                .build();
    }

    /**
     * ImageScaleType.NONE tells the library not to scale the promo image down when decoding, so it
     * keeps its full size. The placeholder follows the promo dark/white choice.
     */
    public static DisplayImageOptions forPromoBanner(Context context) {
        int resId = getDefaultPromoBannerImage(context);
        return new DisplayImageOptions.Builder()
                .cacheInMemory(false)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.NONE)
                .showImageOnLoading(resId)
                .showImageForEmptyUri(resId)
                .showImageOnFail(resId)
                .build();
    }

    /**
     * Returns the shared static bank card options instead of building new ones.
     */
    public static DisplayImageOptions forBankCard() {
        return DEFAULT_BANKCARD_LOGO_UIL;
    }

    /**
     * Disk-only caching with no placeholder set for loading, empty URI or failure.
     */
    public static DisplayImageOptions forHeaderLogo(Context context) {
        return new DisplayImageOptions.Builder()
                .cacheInMemory(false)
                .cacheOnDisk(true)
                .build();
    }

    /**
     * Builds a configuration with the library defaults and uses it to initialize the object
     * returned by GameImageLoaderOption.getInstance(), not ImageLoader.getInstance().
     */
    public static void gameInitUILOptions(Context context, DisplayImageOptions defaultOptions) {
        ImageLoaderConfiguration gameConfiguration = new ImageLoaderConfiguration.Builder(context).build();
        GameImageLoaderOption.getInstance().init(gameConfiguration);
    }

    /**
     * Memory-only caching: nothing is written to disk, so an image is fetched again once the
     * memory cache drops it or the process restarts. Uses the fixed game platform default image as
     * the placeholder.
     */
    public static DisplayImageOptions forGamePlatformImages(Context context) {
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(false)
                .showImageOnLoading(ResourcesCompat.getDrawable(context.getResources(), R.drawable.img_game_platform_default_image, context.getTheme()))
                .showImageForEmptyUri(ResourcesCompat.getDrawable(context.getResources(), R.drawable.img_game_platform_default_image, context.getTheme()))
                .showImageOnFail(ResourcesCompat.getDrawable(context.getResources(), R.drawable.img_game_platform_default_image, context.getTheme()))
                .build();
    }

    /**
     * Same mapping as forGamePlatformImagesNormalV2 but with the non-V2 attributes. Here the
     * default label sits with 6234, so an unlisted id such as 8234 falls to
     * R.attr.default_esport_normal. A null type throws at getId().
     */
    public static DisplayImageOptions forGamePlatformImagesNormal(Context context, GamePlatformType type) {
        int attr;
        switch (type.getId()) {
            case 1234:
                attr = R.attr.default_live_normal;
                break;
            case 2234:
                attr = R.attr.default_sport_normal;
                break;
            case 3234:
                attr = R.attr.default_game_normal;
                break;
            case 4234:
                attr = R.attr.default_lottery_normal;
                break;
            case 5234:
                attr = R.attr.default_chess_normal;
                break;
            default:
            case 6234:
                attr = R.attr.default_esport_normal;
                break;
            case 7234:
                attr = R.attr.default_fish_normal;
                break;
            case 9234:
                attr = R.attr.default_poker_normal;
                break;
            case 10234:
                attr = R.attr.default_animal_normal;
                break;
        }
        int resId = Util.getResIdFromAttributesV2(context, attr);

        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnLoading(ResourcesCompat.getDrawable(context.getResources(), resId, context.getTheme()))
                .showImageForEmptyUri(ResourcesCompat.getDrawable(context.getResources(), resId, context.getTheme()))
                .showImageOnFail(ResourcesCompat.getDrawable(context.getResources(), resId, context.getTheme()))
                .build();
    }

    /**
     * Big V2 attribute set; an unlisted id falls to the 6234 branch, default_esport_big_v2, and a
     * null type throws at getId().
     */
    public static DisplayImageOptions forGamePlatformImagesBigV2(Context context, GamePlatformType type) {
        int attr;
        switch (type.getId()) {
            case 1234:
                attr = R.attr.default_live_big_v2;
                break;
            case 2234:
                attr = R.attr.default_sport_big_v2;
                break;
            case 3234:
                attr = R.attr.default_game_big_v2;
                break;
            case 4234:
                attr = R.attr.default_lottery_big_v2;
                break;
            case 5234:
                attr = R.attr.default_chess_big_v2;
                break;
            default:
            case 6234:
                attr = R.attr.default_esport_big_v2;
                break;
            case 7234:
                attr = R.attr.default_fish_big_v2;
                break;
            case 9234:
                attr = R.attr.default_poker_big_v2;
                break;
            case 10234:
                attr = R.attr.default_animal_big_v2;
                break;
        }
        int resId = Util.getResIdFromAttributesV2(context, attr);

        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnLoading(ResourcesCompat.getDrawable(context.getResources(), resId, context.getTheme()))
                .showImageForEmptyUri(ResourcesCompat.getDrawable(context.getResources(), resId, context.getTheme()))
                .showImageOnFail(ResourcesCompat.getDrawable(context.getResources(), resId, context.getTheme()))
                .build();
    }

    /**
     * Long attribute set with the same id mapping; an unlisted id falls to default_esport_long
     * through the default label beside 6234.
     */
    public static DisplayImageOptions forGamePlatformImagesLong(Context context, GamePlatformType type) {
        int attr;
        switch (type.getId()) {
            case 1234:
                attr = R.attr.default_live_long;
                break;
            case 2234:
                attr = R.attr.default_sport_long;
                break;
            case 3234:
                attr = R.attr.default_game_long;
                break;
            case 4234:
                attr = R.attr.default_lottery_long;
                break;
            case 5234:
                attr = R.attr.default_chess_long;
                break;
            default:
            case 6234:
                attr = R.attr.default_esport_long;
                break;
            case 7234:
                attr = R.attr.default_fish_long;
                break;
            case 9234:
                attr = R.attr.default_poker_long;
                break;
            case 10234:
                attr = R.attr.default_animal_long;
                break;
        }
        int resId = Util.getResIdFromAttributesV2(context, attr);

        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnLoading(ResourcesCompat.getDrawable(context.getResources(), resId, context.getTheme()))
                .showImageForEmptyUri(ResourcesCompat.getDrawable(context.getResources(), resId, context.getTheme()))
                .showImageOnFail(ResourcesCompat.getDrawable(context.getResources(), resId, context.getTheme()))
                .build();
    }

    /**
     * Big attribute set without V2; an unlisted id again falls to the 6234 branch,
     * default_esport_big.
     */
    public static DisplayImageOptions forGamePlatformImagesBig(Context context, GamePlatformType type) {
        int attr;
        switch (type.getId()) {
            case 1234:
                attr = R.attr.default_live_big;
                break;
            case 2234:
                attr = R.attr.default_sport_big;
                break;
            case 3234:
                attr = R.attr.default_game_big;
                break;
            case 4234:
                attr = R.attr.default_lottery_big;
                break;
            case 5234:
                attr = R.attr.default_chess_big;
                break;
            default:
            case 6234:
                attr = R.attr.default_esport_big;
                break;
            case 7234:
                attr = R.attr.default_fish_big;
                break;
            case 9234:
                attr = R.attr.default_poker_big;
                break;
            case 10234:
                attr = R.attr.default_animal_big;
                break;
        }
        int resId = Util.getResIdFromAttributesV2(context, attr);

        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnLoading(ResourcesCompat.getDrawable(context.getResources(), resId, context.getTheme()))
                .showImageForEmptyUri(ResourcesCompat.getDrawable(context.getResources(), resId, context.getTheme()))
                .showImageOnFail(ResourcesCompat.getDrawable(context.getResources(), resId, context.getTheme()))
                .build();
    }

    /**
     * Picks a drawable directly instead of a theme attribute, and accepts a null type. A null
     * type, or any id other than 3234, 4234, 5234 or 7234, gets img_default_game_white.
     */
    public static DisplayImageOptions forGamePlatformChildImages(Context context,GamePlatformType type) {
        int resId = 0;
        // String concatenation prints "null" for a null type, so this log line cannot throw.
        Timber.d("gp type >>>"+type);
        if (type == null){
            resId = R.drawable.img_default_game_white;
        }else {
            switch (type.getId()) {
                default:
                    resId = R.drawable.img_default_game_white;
                    break;
                case 3234:
                    resId = R.drawable.default_game_child;
                    break;
                case 4234:
                    resId = R.drawable.default_lottery_child;
                    break;
                case 5234:
                    resId = R.drawable.default_chess_child;
                    break;
                case 7234:
                    resId = R.drawable.default_fish_child;
                    break;
            }
        }
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnLoading(ResourcesCompat.getDrawable(context.getResources(), resId, context.getTheme()))
                .showImageForEmptyUri(ResourcesCompat.getDrawable(context.getResources(), resId, context.getTheme()))
                .showImageOnFail(ResourcesCompat.getDrawable(context.getResources(), resId, context.getTheme()))
                .build();
    }

    /**
     * Same mapping as forGamePlatformChildImages, but returns the Drawable itself instead of
     * options. resId starts at the white default, so both the empty default branch and a null type
     * keep it.
     */
    public static Drawable forGamePlatformChildImages2(Context context, GamePlatformType type) {
        int resId = R.drawable.img_default_game_white;
        Timber.d("gp type >>>"+type);
        if (type != null){

            switch (type.getId()) {
                default:
                    break;
                case 3234:
                    resId = R.drawable.default_game_child;
                    break;
                case 4234:
                    resId = R.drawable.default_lottery_child;
                    break;
                case 5234:
                    resId = R.drawable.default_chess_child;
                    break;
                case 7234:
                    resId = R.drawable.default_fish_child;
                    break;
            }
        }
        return ResourcesCompat.getDrawable(context.getResources(), resId, context.getTheme());
    }

        /**
         * Tall attribute set; an unlisted id falls to default_esport_tall through the default
         * label beside 6234, and a null type throws at getId().
         */
        public static DisplayImageOptions forGamePlatformImagesTall(Context context, GamePlatformType type) {
        int attr;
        switch (type.getId()) {
            case 1234:
                attr = R.attr.default_live_tall;
                break;
            case 2234:
                attr = R.attr.default_sport_tall;
                break;
            case 3234:
                attr = R.attr.default_game_tall;
                break;
            case 4234:
                attr = R.attr.default_lottery_tall;
                break;
            case 5234:
                attr = R.attr.default_chess_tall;
                break;
            default:
            case 6234:
                attr = R.attr.default_esport_tall;
                break;
            case 7234:
                attr = R.attr.default_fish_tall;
                break;
            case 9234:
                attr = R.attr.default_poker_tall;
                break;
            case 10234:
                attr = R.attr.default_animal_tall;
                break;
        }
        int resId = Util.getResIdFromAttributesV2(context, attr);

        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnLoading(ResourcesCompat.getDrawable(context.getResources(), resId, context.getTheme()))
                .showImageForEmptyUri(ResourcesCompat.getDrawable(context.getResources(), resId, context.getTheme()))
                .showImageOnFail(ResourcesCompat.getDrawable(context.getResources(), resId, context.getTheme()))
                .build();
    }

    /**
     * itemType 4 selects the small blue placeholder and 5 the big one; any other value falls back
     * to DEFAULT_GAME_PLATFORM_LOGO.
     */
    public static DisplayImageOptions forCustomBlueGamePlatform(Context context, int itemType) {
        int resId;
        switch (itemType) {
            default:
                resId = DEFAULT_GAME_PLATFORM_LOGO;
                break;
            case 4:
                resId = R.drawable.default_blue_small;
                break;
            case 5:
                resId = R.drawable.default_blue_big;
                break;

        }

        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnLoading(ResourcesCompat.getDrawable(context.getResources(), resId, context.getTheme()))
                .showImageForEmptyUri(ResourcesCompat.getDrawable(context.getResources(), resId, context.getTheme()))
                .showImageOnFail(ResourcesCompat.getDrawable(context.getResources(), resId, context.getTheme()))
                .build();
    }

    /**
     * Returns GameImageLoaderOption.getInstance(), the same accessor gameInitUILOptions
     * initializes through.
     */
    public static GameImageLoaderOption gameImageLoaderInstance() {
        return GameImageLoaderOption.getInstance();
    }

    /**
     * Caches in memory and on disk with the given resource id in all three placeholder slots, the
     * same settings forCustom builds.
     */
    public static DisplayImageOptions forSplash(int resId) {
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnLoading(resId)
                .showImageForEmptyUri(resId)
                .showImageOnFail(resId)
                .build();
    }
}
