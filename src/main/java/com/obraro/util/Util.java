/*
 * Static helpers that the rest of the app calls for build and device facts, themed resource
 * lookups, number and currency formatting, masking of personal data, intents and dialogs, remote
 * image loading, and the rules for social fields on the registration form. Build facts such as
 * version, flavor and feature switches come back as fixed values rather than being read from the
 * package. Resource lookups try several APIs in turn and treat 0 or null as "try the next one".
 * Intent helpers first ask isSafeIntent whether any activity can handle the intent, so that
 * startActivity is not called with nothing to receive it. Some helpers read preferences through
 * KZGameCache, and showLoginExpired replaces the main page info held by KZApplication.
 */
package com.obraro.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.RawRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYou;
import com.obraro.KZApplication;
import com.obraro.obraro.R;
import com.obraro.object.LanguageList;
import com.obraro.object.MainPageInfo;
import com.obraro.object.RegistrationParameters;
import com.obraro.object.SettingInfo;
import com.obraro.object.ThemeList;
import com.obraro.object.game.KZGameCache;
import com.obraro.ui.Main.MainActivity;
import com.obraro.ui.MainV2.MainActivityV2;
import com.obraro.ui.custom.CustomGeneralDialogFragment;
import com.obraro.ui.login.LoginActivity;
import com.obraro.ui.maintenance.MaintenanceActivity;
import com.obraro.ui.webviewbased.CSWebViewActivity;
import com.kzingsdk.entity.CurrencyBalance;
import com.kzingsdk.entity.MemberInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Has no fields and every member is static, so calls share no state here beyond what the called
 * classes keep.
 */
public class Util {

    public static boolean isDebugMode() {
        return false;
    }

    // True when the app version is equal to or higher than the given version
    public static boolean appVersionEqualsOrHigher(String referenceAppVersion) {
        // Both strings must have at least three dot-separated numeric parts. Each part is compared
        // as an integer, so "3.9.0" counts as lower than "3.38.72" because 9 < 38, even though a
        // text comparison would put it higher.
        String[] appVersion = getAppVersion().split("\\.");
        String[] referenceVersion = referenceAppVersion.split("\\.");
        // Decides major, then minor, then patch. With the app at 3.38.72, the reference 3.38.5
        // reaches the patch step and 5 < 72 gives true, while 3.40.0 falls through because 40 > 38
        // and gives false.
        if (Integer.parseInt(referenceVersion[0]) < Integer.parseInt(appVersion[0])) {
            return true;
        } else if (Integer.parseInt(referenceVersion[0]) == Integer.parseInt(appVersion[0])) {
            if (Integer.parseInt(referenceVersion[1]) < Integer.parseInt(appVersion[1])) {
                return true;
            } else if (Integer.parseInt(referenceVersion[1]) == Integer.parseInt(appVersion[1])) {
                if (Integer.parseInt(referenceVersion[2]) < Integer.parseInt(appVersion[2])) {
                    return true;
                } else if (Integer.parseInt(referenceVersion[2]) == Integer.parseInt(appVersion[2])) {
                    // An exact match on all three parts also counts, which gives the "or equal"
                    // part of the result.
                    return true;
                }
            }
        }

        return false;
    }

    public static String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * Only the first letter of each part is upper-cased before the prefix test, so manufacturer
     * "maker" and model "Maker X1" give "Maker X1", while model "X1" gives "Maker X1" through the
     * joining branch.
     */
    public static String getDeviceName() {
        String manufacturer = getDeviceManufacturer();
        manufacturer = Character.toUpperCase(manufacturer.charAt(0)) + manufacturer.substring(1);

        String model = getDeviceModel();
        model = Character.toUpperCase(model.charAt(0)) + model.substring(1);

        if (model.startsWith(manufacturer)) {
            return model;
        } else {
            return manufacturer + " " + model;
        }
    }

    public static String getAppVersion() { return "3.38.72"; }

    public static int getAppVersionCode() { return 1; }

    public static String getApplicationId() {
        return "com.obraro.obraro.b51";
    }

    public static String getAppFlavor() {
        return "b51";
    }

    public static String getAppBuild() {
        return "autobuild";
    }

    public static boolean isOnDevelopmentPhase2() {
        return true;
    }

    public static boolean isObraroApp() {
        return getAppFlavor().equals("kz");
    }

    public static boolean isObraroApps() {
        return getAppFlavor().equals("kz") || getAppFlavor().equals("kz1") || getAppFlavor().equals("kz2") || getAppFlavor().equals("kz3") || getAppFlavor().equals("kz4") || getAppFlavor().equals("kz5");
    }

    public static boolean isInApp() {
        return false;
    }

    public static boolean isIdApp() {
        return false;
    }

    public static boolean isFollowIdApp() {
        return false;
    }

    public static boolean isVietApp() {
        return false;
    }
    public static boolean isHomeThemeV2Display(){
        return false;
    }
    /**
     * Returns its argument unchanged and does no formatting.
     */
    public static Object getDecimalFormatWithComma(Object s) {
        return s;
    }

    public static int getScreenWidth(Context context) {
        // The context must be an Activity, because the cast throws for any other Context.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        return size.x;
    }

    public static int getScreenHeight(Context context) {
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        return size.y;
    }

    public static void hideKeyboard(View view, Context context) {
        // A view with no window, or any failure in the input method service, is ignored quietly so
        // that callers never have to guard the call.
        if (view == null) return;

        try {
            IBinder token = view.getWindowToken();
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(token, 0);
        } catch (Exception ex) {

        }

    }

    /**
     * Keeps only the first character and replaces every other one with a star, so "John" becomes
     * "J***".
     */
    public static String maskRealName(String rawString) {
        if (TextUtils.isEmpty(rawString)) return rawString;

        String prefix = rawString.substring(0, 1);
        String suffix = fillStar(rawString.length() - 1);
        return prefix + suffix;
    }

    public static String readRawFile(Context context, @RawRes int fileId) {
        // Reads one byte at a time into memory. A read error is printed and whatever was read
        // before it is still returned; the stream is closed in every case.
        InputStream inputStream = context.getResources().openRawResource(fileId);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        try {
            int i = inputStream.read();
            while (i != -1) {
                byteArrayOutputStream.write(i);
                i = inputStream.read();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Turns the bytes into text with the platform default charset.
        return byteArrayOutputStream.toString();
    }

    public static JSONObject readRawJsonObject(Context context, @RawRes int fileId) {
        try {
            // Trimming drops surrounding whitespace and newlines before parsing. Any read or parse
            // failure makes the method return null, so callers must check for it.
            String jsonObjectString = readRawFile(context, fileId).trim();
            return new JSONObject(jsonObjectString);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getMd5WithDeviceId(Context context) {
        // The Android ID is hashed as is. When it is empty, the current time text is hashed
        // instead, so that fallback gives a different value on each second it is called.
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH);
        String dateString = simpleDateFormat.format(date);

        if (deviceId.isEmpty()) deviceId = dateString;

        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            byte[] messageDigestMD5 = messageDigest.digest(deviceId.getBytes());

            // BigInteger drops leading zero nibbles, so a digest whose first byte is 0x0a prints
            // as 31 hex digits; the loop pads it back to the 32 characters of a full MD5 hex
            // string.
            StringBuilder hexString = new StringBuilder(new BigInteger(1, messageDigestMD5).toString(16));
            while (hexString.length() < 32) hexString.insert(0, "0");

            return hexString.toString();
        } catch (NoSuchAlgorithmException exception) {
            throw new RuntimeException(exception);
        }
    }

    public static JSONArray readRawJsonArray(Context context, @RawRes int fileId) {
        try {
            String jsonArrayString = readRawFile(context, fileId).trim();
            // Works like readRawJsonObject but expects a top-level array, and returns null on any
            // failure.
            return new JSONArray(jsonArrayString);
        } catch (Exception e) {
            return null;
        }
    }

    public static AlertDialog.Builder getThemedAlertBuilder(Activity context) {
        return new AlertDialog.Builder(context, R.style.AppDefault_AlertDialogTheme);
    }

    public static void showRequestLoginDialog(Activity activity) {
        // The activity must be an AppCompatActivity, because the dialog is shown through its
        // support fragment manager. Of the three buttons, the negative one only dismisses; the
        // other two open the login screen or the customer service web page.
        CustomGeneralDialogFragment.Companion.getInstance()
                .setIsCancelable(true)
                .setDialogTitle(activity.getString(R.string.util_login_hint))
                .setDialogMessage(activity.getString(R.string.util_login_content))
                .setPositiveButton(activity.getString(R.string.util_reg_or_login), () -> {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    activity.startActivity(intent);
                })
                .setNegativeButton(activity.getString(R.string.util_understand), null)
                .setNeutralButton(activity.getString(R.string.util_cs_page), () -> {
                    Intent intent = new Intent(activity, CSWebViewActivity.class);
                    activity.startActivity(intent);
                })
                .removeBackGroundColor(true)
                .show(((AppCompatActivity) activity).getSupportFragmentManager());
    }

    public static void showLoginExpired(Context context, int responseCode) {
        // Status 401 picks the login_expired message; any other code picks util_login_expired.
        Toast.makeText(context, responseCode == 401 ? context.getResources().getString(R.string.login_expired) : context.getResources().getString(R.string.util_login_expired), Toast.LENGTH_SHORT).show();

        Intent intent = new Intent();
        // The cached main page info is replaced with one built from an empty member JSON before
        // the main screen is restarted.
        MainPageInfo mainPageInfo = MainPageInfo.newInstance(MemberInfo.newInstance(new JSONObject()));
        KZApplication.setMainPageInfo(mainPageInfo);
        intent.setClass(context, KZGameCache.User.isSwitchThemeV2(context) ? MainActivityV2.class : MainActivity.class); // decide activity to redirect
        // CLEAR_TASK together with NEW_TASK removes the whole back stack, so the user cannot go
        // back to screens that were shown while logged in. NEW_TASK also allows the call with a
        // context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    // Function used to load a bitmap from uri
    private static Bitmap getBitmapFromURL(String url) {
        // Blocking network call. It must run off the main thread, where Android would throw
        // NetworkOnMainThreadException. Any failure gives null, and the connection is closed in
        // every case.
        HttpURLConnection urlConnection = null;

        try {
            URL uri = new URL(url);
            urlConnection = (HttpURLConnection) uri.openConnection();
            urlConnection.setDoInput(true);
            urlConnection.connect();
            InputStream inputStream = urlConnection.getInputStream();
            return BitmapFactory.decodeStream(inputStream);
        } catch (Exception e) {
            return null;
        } finally {
            if (urlConnection != null) urlConnection.disconnect();
        }
    }

    public static Observable<Bitmap> loadBitmapFromURL(String url) {
        // Adds no scheduler itself, so the download runs on whatever thread subscribes; callers
        // need to subscribe on a background scheduler, as loadStateListDrawableFromURL does.
        return Observable.just(url).flatMap(uri -> {
            Bitmap bitmap = getBitmapFromURL(uri);

            // Try to get again but in http / https
            if (bitmap == null) {
                if (uri.startsWith("http://")) bitmap = getBitmapFromURL(uri.replace("http://", "https://"));
                else if (uri.startsWith("https://")) bitmap = getBitmapFromURL(uri.replace("https://", "http://"));
            }

            // If both tries fail, the bitmap is null, and RxJava 2 rejects a null in
            // Observable.just; that error reaches the subscriber as onError instead of as an item.
            return Observable.just(bitmap);
        });
    }

    public static Observable<StateListDrawable> loadStateListDrawableFromURL(Context context, String normalUri, String selectedUri) {
        Resources resources = context.getResources();
        // Waits for both downloads and pairs them, so the drawable is built only after both
        // bitmaps have arrived.
        return Observable.zip(loadBitmapFromURL(normalUri),
                        loadBitmapFromURL(selectedUri),
                                (normalBitmap, selectedBitmap) -> {
                                    BitmapDrawable normalDrawable = new BitmapDrawable(resources, normalBitmap);
                                    BitmapDrawable selectedDrawable = new BitmapDrawable(resources, selectedBitmap);
                                    StateListDrawable stateListDrawable = new StateListDrawable();
                                    // A negative state id matches when the view is not selected,
                                    // so the normal bitmap shows by default and the selected
                                    // bitmap shows while selected.
                                    stateListDrawable.addState(new int[] { -android.R.attr.state_selected }, normalDrawable);
                                    stateListDrawable.addState(new int[] { android.R.attr.state_selected }, selectedDrawable);
                                    return stateListDrawable;
                                }).onErrorReturn(e -> {
                                    // Any error from either download, including the null bitmap
                                    // case, is replaced by a drawable that shows the default
                                    // platform icon in both states, so subscribers never receive
                                    // onError from here.
                                    Drawable drawable = Util.getResDrawable(context, R.drawable.img_default_platform_icon);
                                    StateListDrawable stateListDrawable = new StateListDrawable();
                                    stateListDrawable.addState(new int[] { - android.R.attr.state_selected }, drawable);
                                    stateListDrawable.addState(new int[] { android.R.attr.state_selected }, drawable);
                                    return stateListDrawable;
                                }).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
    }

    public static int getResColor(Context context, int colorId) {
        return getResColor(context, colorId, null);
    }

    public static int getResColor(Context context, int colorId, Resources.Theme theme) {
        // 0 serves as the "not found yet" marker for every step below. A color resource whose
        // value is 0x00000000 (fully transparent black) therefore also moves on to the next
        // lookup, and ends as 0 if every step gives 0.
        int color = 0;

        try {
            // The themed lookup is tried only when a theme is given; otherwise the chain starts
            // from the unthemed calls.
            color = theme != null ? ResourcesCompat.getColor(context.getResources(), colorId, theme) : 0;
        } catch (Exception ignored) {

        }

        try {
            if (color == 0) {
                color = ResourcesCompat.getColor(context.getResources(), colorId, null);
            }
        } catch (Exception ignored) {

        }

        try {
            if (color == 0) {
                color = ContextCompat.getColor(context, colorId);
            }
        } catch (Exception ignored) {

        }

        try {
            if (color == 0) {
                // Last attempt, resolved against the context's own theme. Failures at every step
                // are swallowed, so a missing id returns 0 instead of throwing.
                color = context.getResources().getColor(colorId, context.getTheme());
            }
        } catch (Exception ignored) {

        }

        return color;
    }

    public static int getAttrsColor(Context context, int attrsId, int defaultColor) {
        // Resolves the attribute against the context's current theme. The TypedArray is recycled
        // right after the read, so it must not be used after that point.
        TypedArray ta = context.obtainStyledAttributes(new int[]{attrsId});
        // defaultColor is returned when the theme does not define the attribute.
        int color = ta.getColor(0, defaultColor);
        ta.recycle();
        return color;
    }

    public static Drawable getAttrsDrawable(Context context, int attrsId) {
        TypedArray ta = context.obtainStyledAttributes(new int[]{attrsId});
        Drawable drawable = ta.getDrawable(0);
        ta.recycle();
        return drawable;
    }

    public static Drawable getResDrawable(Context context, int drawableId) {
        return getResDrawable(context, drawableId, null);
    }

    public static Drawable getResDrawable(Context context, int drawableId, Resources.Theme theme) {
        // Same fallback chain as getResColor, with null as the "not found yet" marker; when every
        // step fails the result is null.
        Drawable res = null;

        try {
            res = theme != null ? ResourcesCompat.getDrawable(context.getResources(), drawableId, theme) : null;
        } catch (Exception ignored) {

        }

        try {
            if (res == null) {
                res = ResourcesCompat.getDrawable(context.getResources(), drawableId, null);
            }
        } catch (Exception ignored) {

        }

        try {
            if (res == null) {
                res = ContextCompat.getDrawable(context, drawableId);
            }
        } catch (Exception ignored) {

        }

        try {
            if (res == null) {
                res = context.getResources().getDrawable(drawableId, context.getTheme());
            }
        } catch (Exception ignored) {

        }

        return res;
    }

    public static int getStringResId(Context context, String string) {
        // getIdentifier returns 0 when no string resource has that name, so callers should check
        // for 0 before using the id.
        return context.getResources().getIdentifier(string, "string", context.getPackageName());
    }

    public static int getDrawableResId(Context context, String drawableRes) {
        return context.getResources().getIdentifier(drawableRes, "drawable", context.getPackageName());
    }

    public static boolean openFileChooser(Activity activity, WebChromeClient.FileChooserParams fileChooserParams, int resultCode) {
        // Uses the intent that the WebView's file chooser request builds. The resultCode argument
        // is passed as the request code, so the selection comes back in onActivityResult under
        // that code.
        Intent intent = fileChooserParams.createIntent();

        if (isSafeIntent(activity, intent)) {
            activity.startActivityForResult(intent, resultCode);
            return true;
        }

        return false;
    }

    public static float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Scales by densityDpi over the 160 dpi baseline: 10 dp on a 480 dpi screen gives 10 × 3 =
        // 30 px.
        return dp * (((float) metrics.densityDpi) / DisplayMetrics.DENSITY_DEFAULT);
    }

    public static boolean is189(Context context) {
        Point realSize = new Point();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // getRealSize includes the system bars, so the ratio describes the whole panel. A 1080 ×
        // 2160 portrait screen gives 2.0 and returns true, while 1080 × 1920 gives about 1.78 and
        // returns false. In landscape, height over width stays below 1, so the result is false.
        windowManager.getDefaultDisplay().getRealSize(realSize);
        double aspectRatio = (double) realSize.y / (double) realSize.x;

        return aspectRatio >= 2;
    }

    public static String getCurrencySymbol(Context context, CurrencyBalance item) {
        // Only the "CNY" code is swapped for a localized string; every other currency code is
        // returned as is.
        if (item.getCurrency().equals("CNY")) {
            return context.getString(R.string.money_currency);
        }

        return item.getCurrency();
    }

    public static DecimalFormat getGroupFormatter() {
        // Groups the integer digits in threes, for example 1234567 becomes "1,234,567" in a locale
        // that uses commas.
        DecimalFormat formatter = new DecimalFormat();
        formatter.setGroupingUsed(true);
        formatter.setGroupingSize(3);
        return formatter;
    }

    public static String getCurrencyFormatter(Object raw) {
        // Starts from the China locale currency pattern, which gives two fraction digits and
        // grouping, then blanks the symbol and fixes the separators. For example 1234567.891
        // becomes "1,234,567.89".
        NumberFormat formatter = NumberFormat.getCurrencyInstance(Locale.CHINA);
        DecimalFormat myFormatter = (DecimalFormat)formatter;
        // getDecimalFormatSymbols returns a copy, so the changes below take effect only after they
        // are written back with setDecimalFormatSymbols.
        DecimalFormatSymbols symbols = myFormatter.getDecimalFormatSymbols();

        symbols.setCurrencySymbol("");
        symbols.setGroupingSeparator(',');
        symbols.setDecimalSeparator('.');
        symbols.setMonetaryDecimalSeparator('.');

        myFormatter.setDecimalFormatSymbols(symbols);

        // format(Object) accepts Number values and throws IllegalArgumentException for other
        // types.
        return formatter.format(raw);
    }

    public static String getCurrencyFormatter(Object raw, int minimumFractionDigits, int maximumFractionDigits) {
        raw = raw == null ? "0" : raw;

        NumberFormat formatter = NumberFormat.getCurrencyInstance(Locale.CHINA);
        DecimalFormat myFormatter = (DecimalFormat)formatter;
        DecimalFormatSymbols symbols = myFormatter.getDecimalFormatSymbols();

        symbols.setCurrencySymbol("");
        symbols.setGroupingSeparator(',');
        symbols.setDecimalSeparator('.');
        symbols.setMonetaryDecimalSeparator('.');

        // Overrides the currency default of two fraction digits. For example, min 0 and max 4 turn
        // 12.5 into "12.5" and 1.23456 into "1.2346".
        formatter.setMinimumFractionDigits(minimumFractionDigits);
        formatter.setMaximumFractionDigits(maximumFractionDigits);

        myFormatter.setDecimalFormatSymbols(symbols);

        return formatter.format(raw);
    }

    public static DecimalFormat getDecimalFormatter() {
        // Always prints two decimals and never groups, so 1234.5 becomes "1234.50". The decimal
        // separator is forced to '.' whatever the default locale is. A new instance is built on
        // every call, so callers can change it without affecting anyone else.
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        DecimalFormatSymbols symbols = decimalFormat.getDecimalFormatSymbols();
        symbols.setDecimalSeparator('.');
        symbols.setMonetaryDecimalSeparator('.');
        symbols.setCurrencySymbol("");
        decimalFormat.setDecimalFormatSymbols(symbols);

        return decimalFormat;
    }

    public static DecimalFormat getVIPDecimalFormatter() {
        // Builds the same pattern and symbols as getDecimalFormatter.
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        DecimalFormatSymbols symbols = decimalFormat.getDecimalFormatSymbols();
        symbols.setDecimalSeparator('.');
        symbols.setMonetaryDecimalSeparator('.');
        symbols.setCurrencySymbol("");
        decimalFormat.setDecimalFormatSymbols(symbols);

        return decimalFormat;
    }

    public static String maskPhoneNumber(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return phoneNumber;
        }

        // Replaces the last four characters with stars, so "13812345678" becomes "1381234****".
        return phoneNumber.substring(0, phoneNumber.length() - 4) + fillStar(4);
    }

    public static String maskEmail(String email) {
        if (TextUtils.isEmpty(email)) {
            return email;
        }

        return email.substring(0, 1) + fillStar(4) + email.substring(5);
    }

    /**
     * A length of zero or less gives an empty string.
     */
    private static String fillStar(int length) {
        StringBuilder stringBuilder = new StringBuilder();

        for (int i = 0; i < length; ++i) {
            stringBuilder.append("*");
        }

        return stringBuilder.toString();
    }

    public static boolean openFileChooser(Activity activity, int resultCode) {
        // GET_CONTENT with CATEGORY_OPENABLE asks for image content that can be opened as a
        // stream. The system chooser is shown with a localized title, and the result comes back
        // under resultCode as the request code.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");

        if (isSafeIntent(activity, intent)) {
            activity.startActivityForResult(Intent.createChooser(intent, activity.getString(R.string.web_choose_file)), resultCode);
            return true;
        }

        return false;
    }

    public static boolean openWebBrowserChooser(Activity activity, String url) {
        // Starts the default ACTION_VIEW handler for the URL directly; no chooser is shown.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

        if (isSafeIntent(activity, intent)) {
            activity.startActivity(intent);
            return true;
        }

        return false;
    }

    public static boolean isSafeIntent(Activity activity, Intent intent) {
        PackageManager packageManager = activity.getPackageManager();
        // MATCH_DEFAULT_ONLY counts only activities that accept CATEGORY_DEFAULT, which implicit
        // startActivity calls require.
        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

        return activities.size() > 0;
    }

    public static Uri getFileProvider(Context context, String filename) {
        // mkdirs creates the app's external Downloads folder and also an entry at the file's own
        // path. Deleting that entry right after leaves the parent folders in place and the target
        // path free for a new file, and a file Uri to that path is returned.
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), filename);
        file.mkdirs();

        if (file.exists()) file.delete();

        return Uri.fromFile(file);
    }

    public static File getFile(Context context, String filename) {
        // Only builds the path; it creates, checks and deletes nothing.
        return new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), filename);
    }

    public static void showAnimation(Context context, View view, int animRes, boolean shouldShow) {
        Animation animation = AnimationUtils.loadAnimation(context, animRes);
        // The view is disabled while the animation runs. It becomes visible at the start when
        // showing, and GONE at the end when hiding, so a hiding view stays visible until the
        // animation has finished.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (shouldShow) view.setVisibility(View.VISIBLE);
                view.setEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (!shouldShow) view.setVisibility(View.GONE);
                view.setEnabled(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        view.startAnimation(animation);
    }

    public static int dpToPx(int dp) {
        // Uses the system display density and truncates: 10 dp at density 2.75 gives 27.5, which
        // becomes 27.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static boolean isAppAvailable(Context context, String appName) {
        PackageManager packageManager = context.getPackageManager();

        try {
            // appName must be a package name. getPackageInfo throws NameNotFoundException for a
            // package that is not installed, and that ends as false.
            packageManager.getPackageInfo(appName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static File getPictureFile(Context context, String filename) {
        String picturePath = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString();
        File tempFilePath = new File(picturePath);

        return new File(tempFilePath, filename);
    }

    public static String generateFilename(Context context, String filename) {
        String baseFilename = filename;
        int count = 0;

        // Each taken name makes the counter go up, and the extension is appended again after the
        // full base name. If "photo.jpg" exists the next try is "photo.jpg (1).jpg", then
        // "photo.jpg (2).jpg", until a free name is found.
        while (getPictureFile(context, filename).exists()) {
            ++count;
            filename = baseFilename + " (" + count + ")" + baseFilename.substring(baseFilename.lastIndexOf("."));
        }

        return filename;
    }

    public static String getScreenResolution(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);

        // Gives the size in the form "{width,height}", for example "{1080,2340}".
        return "{" + displayMetrics.widthPixels + "," + displayMetrics.heightPixels + "}";
    }

    public static String getPhoneRegex() {
        // The pattern depends on the saved default language. The Vietnamese setting allows an
        // optional '+' followed by digits, the Indonesian setting allows 6 to 12 digits that do
        // not start with 0, and any other setting uses the 11-digit mobile pattern.
        if (KZGameCache.AppPreference.getDefaultLanguagePref().equals(LanguageList.VIT.name())) {
            return "\\+?[0-9]+";
        }
        if (KZGameCache.AppPreference.getDefaultLanguagePref().equals(LanguageList.IND.name())) {
            return "^[1-9]\\d{5,11}$";
        }
        // An optional leading 0, then one of the listed three-digit prefixes, then 8 more digits:
        // "13812345678" and "013812345678" both match.
        return "^0?(13[0-9]|14[579]|15[0-9]|16[67]|17[0-9]|18[0-9]|19[189])[0-9]{8}$";
    }

    public static String getHostName(String url) {
        try {
            // A string without a scheme, such as "host/path", parses as a relative URI whose host
            // is null. Only a syntax error makes the method return the input unchanged.
            URI uri = new URI(url);

            return uri.getHost();
        } catch (URISyntaxException ignored) {

        }

        return url;
    }

    public static int getResIdFromAttributesV2(Context context, int attr) {

        int[] set = {attr};
        // Resolves the attribute against the style that SettingInfo gives, not against the
        // context's current theme. The result is 0 when that style does not define the attribute.
        int theme = SettingInfo.getTheme(context, false);
        TypedArray ta = context.getTheme().obtainStyledAttributes(theme, set);
        int result = ta.getResourceId(0, 0);
        ta.recycle();
        return result;
    }

    public static int getAttrResId(Context context, String attr) {
        return context.getResources().getIdentifier(attr, "attr", context.getPackageName());
    }

    public static String convertToK(Context mContext,BigDecimal input) {
        DecimalFormat format = new DecimalFormat("0");
        DecimalFormat format1 = new DecimalFormat("0.0");

        // The input is first rounded to a whole number, so it is compared in whole units: 999.6
        // becomes 1000 and is shown in thousands.
        double d = Double.parseDouble(format.format(input));

        // From 1000 to 9999 the value is divided by 1000: 2000 becomes "2" followed by the
        // thousand string, and 1500 becomes "1.5" followed by it.
        if (d >= 1000 && d <= 9999.99 ) {
            d = d / 1000;
            if(d%1 ==0){
                return format.format(d) + mContext.getResources().getString(R.string.thousand);
            }else {
                return format1.format(d) + mContext.getResources().getString(R.string.thousand);
            }
        }
        else if (d >= 10000) {
            d = d / 10000;
            if(d%1 ==0){
                return format.format(d) + mContext.getResources().getString(R.string.ten_thousand);
            }else {
                return format1.format(d) + mContext.getResources().getString(R.string.ten_thousand);
            }
        }else {
            return format.format(d);
        }

    }

    public static boolean onlyForKZTheme(Context context){
        // True when the saved theme preference matches one of the four listed theme colors; the
        // preference is read once for each comparison.
        return KZGameCache.AppPreference.getThemePref(context).equals(ThemeList.WHITE.getThemeColor())
                || KZGameCache.AppPreference.getThemePref(context).equals(ThemeList.DARK.getThemeColor())
                || KZGameCache.AppPreference.getThemePref(context).equals(ThemeList.GREEN.getThemeColor())
                || KZGameCache.AppPreference.getThemePref(context).equals(ThemeList.BLUE.getThemeColor());
    }

    public static void handleMaintenance(Context context) {
        // The context must be an AppCompatActivity. Nothing happens if it is already finishing, so
        // a second call during the same shutdown does not start another maintenance screen.
        AppCompatActivity mActivity = (AppCompatActivity) context;
        if (!mActivity.isFinishing()) {
            Intent intent = new Intent(mActivity, MaintenanceActivity.class);
            // CLEAR_TASK with NEW_TASK removes the current task, so the maintenance screen is the
            // only one left. The calling activity is finished and a garbage collection is then
            // requested.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mActivity.startActivity(intent);
            mActivity.finish();
            System.gc();
        }
    }

    public static Typeface getCustomFontTypeFace(Context context){
        return ResourcesCompat.getFont(context, R.font.custom_font);
    }

    public static boolean checkIPLocale(Context context){
        return context.getResources().getBoolean(R.bool.require_ip_locale);
    }

    public static void loadDefaultLanguageByIpCountry(Context context, String ipCountryCode){
        // Both the resource flag and a known country code are needed. The keys are lower case and
        // the lookup is case-sensitive, so "CN" leaves the locale unchanged.
        boolean require = context.getResources().getBoolean(R.bool.check_ip_country);
        if (require && ipCountryDefaultLanguage().containsKey(ipCountryCode)){
            LocaleUtil.setLocale(context, ipCountryDefaultLanguage().getOrDefault(ipCountryCode, Locale.ENGLISH).getLanguage());
        }
    }

    static HashMap<String, Locale> ipCountryDefaultLanguage(){
        // Builds a new map on each call, which is why loadDefaultLanguageByIpCountry builds it
        // twice. "id" maps to the legacy Java language code "in".
        HashMap<String, Locale> ipLanguage = new HashMap<>();

        ipLanguage.put("cn", Locale.CHINESE);
        ipLanguage.put("vn", new Locale("vi"));
        ipLanguage.put("th", new Locale("th"));
        ipLanguage.put("id", new Locale("in"));
        return ipLanguage;
    }

    public static boolean ignoreSocialFieldEmpty(int socialType, String socialId, RegistrationParameters registrationParameters) {
        // True only when the parameters exist, socialId is empty, and the type is one of the
        // listed codes whose registration flag is false. For example, type 1 with an empty id and
        // getRegFacebook() false gives true. Codes not listed, such as 3, 9 and 12, always give
        // false.
        if (registrationParameters != null) {
            boolean isSocialIdEmpty = TextUtils.isEmpty(socialId);
            if (isSocialIdEmpty) {
                switch (socialType) {
                    case 1:
                        return !registrationParameters.getRegFacebook();
                    case 2:
                        return !registrationParameters.getRegGoogle();
                    case 4:
                        return !registrationParameters.getRegLine();
                    case 5:
                        return !registrationParameters.getRegQQ();
                    case 6:
                        return !registrationParameters.getRegSkype();
                    case 7:
                        return !registrationParameters.getRegTelegram();
                    case 8:
                        return !registrationParameters.getRegTiktok();
                    case 10:
                        return !registrationParameters.getRegWeixin();
                    case 11:
                        return !registrationParameters.getRegWhatsapp();
                    case 13:
                        return !registrationParameters.getRegX();
                    case 14:
                        return !registrationParameters.getRegZalo();
                }
            }
        }
        return false;
    }

    public static boolean isDisplaySocialField(int socialType, RegistrationParameters registrationParameters) {
        // For each listed code the field is shown when either of its two flags is set; unknown
        // codes and null parameters give false.
        if (registrationParameters != null) {
            switch (socialType) {
                case 1:
                    return registrationParameters.getRegFacebook() || registrationParameters.getRegDisplayFacebook();
                case 2:
                    return registrationParameters.getRegGoogle() || registrationParameters.getRegDisplayGoogle();
                case 4:
                    return registrationParameters.getRegLine() || registrationParameters.getRegDisplayLine();
                case 5:
                    return registrationParameters.getRegQQ() || registrationParameters.getRegDisplayQQ();
                case 6:
                    return registrationParameters.getRegSkype() || registrationParameters.getRegDisplaySkype();
                case 7:
                    return registrationParameters.getRegTelegram() || registrationParameters.getRegDisplayTelegram();
                case 8:
                    return registrationParameters.getRegTiktok() || registrationParameters.getRegDisplayTiktok();
                case 10:
                    return registrationParameters.getRegWeixin() || registrationParameters.getRegDisplayWeixin();
                case 11:
                    return registrationParameters.getRegWhatsapp() || registrationParameters.getRegDisplayWhatsapp();
                case 13:
                    return registrationParameters.getRegX() || registrationParameters.getRegDisplayX();
                case 14:
                    return registrationParameters.getRegZalo() || registrationParameters.getRegDisplayZalo();
            }
        }
        return false;
    }

    public static boolean autoFillBankCardName(){
        return true;
    }

    public static boolean hideAddBankCardNameContainer(){
        return false;
    }

    public static boolean isValidImage(String imageUri) {
        // Only the file extension is checked, without case, so "A.PNG" passes and "a.png?x=1"
        // fails because of the query string after it.
        if (imageUri == null) return false;

        String[] imageArr = new String[]{".jpg", ".jpeg", ".png", ".gif"};
        for (String type: imageArr) {
            if (imageUri.toLowerCase().endsWith(type)) {
                return true;
            }
        }

        return false;
    }

    public static String generateRandomString(int length) {
        // Each character is drawn uniformly with SecureRandom from 62 letters and digits; a length
        // of 0 gives an empty string.
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder(length);
        String characters = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

        for (int i = 0; i < length; i++) {
            int randomIndex = random.nextInt(characters.length());
            char randomChar = characters.charAt(randomIndex);
            sb.append(randomChar);
        }

        return sb.toString();
    }

    public static String generateCodeChallenge(String codeVerifier) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // The verifier is hashed with SHA-256 using its bytes in the platform default charset.
            digest.update(codeVerifier.getBytes());
            byte[] hashedBytes = digest.digest();
            // URL_SAFE uses '-' and '_' instead of '+' and '/', and NO_WRAP leaves out line
            // breaks. The 32-byte hash encodes to 44 characters with a single trailing '=', and
            // removing it leaves 43.
            String encodedChallenge = android.util.Base64.encodeToString(hashedBytes, android.util.Base64.URL_SAFE | android.util.Base64.NO_WRAP);
            encodedChallenge = encodedChallenge.replace("=", "");

            return encodedChallenge;
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    public static void glideImageLoader(Context context, String uri, ImageView imageView) {
        // Parses the string as a Uri and loads it into the view through the GlideToVectorYou
        // library.
        GlideToVectorYou.init().with(context).load(Uri.parse(uri), imageView);
    }

    public static String getIntentUrlForSocialApp(String intent, String url, String... replaceString) {
        // Both the replacement list and the URL must be present, and the URL must start with
        // "http", before any rewriting is tried.
        boolean isValidReplaceStringList = replaceString != null && replaceString.length > 0;
        boolean isUrlValid = url != null && url.startsWith("http");

        if (isUrlValid && isValidReplaceStringList) {
            for (String replaceStr: replaceString) {
                // The first replacement string found in the URL wins, and everything after it is
                // appended to the intent prefix. A url ending in "/u/abc" with replacement "/u/"
                // gives intent + "abc".
                int startIndex = url.indexOf(replaceStr);
                if (startIndex >= 0) {
                    return intent + url.substring(startIndex + replaceStr.length());
                }
            }
        } else {
            // When the URL or the replacement list fails the checks, the whole URL is appended to
            // the intent prefix.
            return intent + url;
        }

        // Reached only when no replacement string occurs in a valid URL; the URL is then returned
        // unchanged, without the intent prefix.
        return url;
    }

    public static String convertV42TextToUppercase(String value) {
        // Returns the value unchanged; nothing is converted to upper case.
        return value;
    }
}
