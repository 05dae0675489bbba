/*
 * Sets up the process at startup and then serves as a static store of session data shared across
 * screens. onCreate starts the install-tracking and push libraries, configures the SDK with a
 * token and a custom URL set read through KZSDKJniPlugin, and restores site info and the member
 * from KZGameCache. Other code reads and replaces the static fields through getters and setters,
 * and the game lists refill themselves from the cache when empty. inGuestMode decides member
 * versus guest from the player id. requestLogout drops the member, cookies and stored login flags,
 * then restarts the main screen in a fresh task.
 */
package com.obraro;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import com.github.sahasbhop.apngview.ApngImageLoader;
import com.google.gson.Gson;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkLogoutApi;
import com.obraro.baseclass.AbsActivity;
import com.obraro.baseclass.AbsFragment;
import com.obraro.component.DaggerAppComponent;
import com.obraro.object.ActivityInfo;
import com.obraro.object.FloatingWindowState;
import com.obraro.object.MainPageInfo;
import com.obraro.object.game.KZGameCache;
import com.obraro.object.game.KZGamePlatformContainer;
import com.obraro.ui.FriendReferralActivity;
import com.obraro.ui.GiftRedemption.GiftRedemptionActivity;
import com.obraro.ui.Main.MainActivity;
import com.obraro.ui.MainV2.MainActivityV2;
import com.obraro.ui.PromotionDetail.PromotionDetailActivity;
import com.obraro.ui.checkinpromo.CheckInPromoActivity;
import com.obraro.util.AdjustSdkUtil;
import com.obraro.util.OpenInstallUtil;
import com.obraro.util.PushUtil;
import com.obraro.util.ShareTraceUtil;
import com.obraro.util.Util;
import com.kzingsdk.core.ObraroSDK;
import com.kzingsdk.entity.ClientInstantInfo;
import com.kzingsdk.entity.MemberInfo;
import com.kzingsdk.entity.Message;
import com.kzingsdk.entity.NewsCategory;
import com.kzingsdk.entity.PhoneCountry;
import com.kzingsdk.entity.SpecRedPacketInfo;
import com.kzingsdk.entity.WebsiteContentConfig;
import com.kzingsdk.entity.gameplatform.GamePlatform;
import com.kzingsdk.entity.gameplatform.GamePlatformContainer;
import com.loopj.android.http.PersistentCookieStore;
import com.taobao.accs.ACCSClient;
import com.taobao.accs.AccsClientConfig;
import com.taobao.agoo.TaobaoRegister;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerApplication;

import io.reactivex.internal.functions.Functions;
import io.reactivex.plugins.RxJavaPlugins;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.json.JSONObject;

import timber.log.Timber;

public class KZApplication extends DaggerApplication {
    /**
     * Read once when the class loads; plantTimber installs a debug log tree only when this is
     * true.
     */
    public static final boolean debug = Util.isDebugMode();
    /**
     * Set to true only near the end of onCreate; while it is false, onCreate runs the logging,
     * version and SDK setup.
     */
    private static boolean finishedInit = false;

    /**
     * Null until setClientInstantInfo or the cache read in onCreate fills it;
     * isAllowSwitchCurrency dereferences it directly.
     */
    private static ClientInstantInfo clientInstantInfo = null;
    /**
     * Starts as a fresh instance that inGuestMode judges by its player id; requestLogout replaces
     * it with one built from an empty member.
     */
    private static MainPageInfo mainPageInfo = MainPageInfo.newInstance();

    /**
     * gamesOriginal feeds the all-games view and decides when the cache is reloaded; gamesFiltered
     * is the default list handed out by getGames and getGamesFiltered.
     */
    private static ArrayList<KZGamePlatformContainer> gamesOriginal = new ArrayList<>();
    private static ArrayList<KZGamePlatformContainer> gamesFiltered = new ArrayList<>();

    private static ArrayList<Message> importantMessages = new ArrayList<>();

    private static ArrayList<WebsiteContentConfig> websiteContentConfig = new ArrayList<>();
    private static ArrayList<WebsiteContentConfig> websiteCommonConfig = new ArrayList<>();

    private static ArrayList<PhoneCountry> phoneCountryArrayList = new ArrayList<>();

    private static SpecRedPacketInfo SpecRedPacketInfo;

    /**
     * Public and mutable, so callers read and write it directly; nothing in this class touches it.
     */
    public static Map<String, FloatingWindowState> stringFWState = new HashMap<>();

    private static ArrayList<NewsCategory> newsCategories = new ArrayList<>();

    public static ArrayList<NewsCategory> getNewsCategories() {
        return newsCategories;
    }

    public static void setNewsCategories(ArrayList<NewsCategory> categories) {
        newsCategories = categories;
    }

    public static ArrayList<PhoneCountry> getPhoneCountryArrayList() {
        return phoneCountryArrayList;
    }

    public static void setPhoneCountryArrayList(ArrayList<PhoneCountry> phoneCountryArrayList) {
        KZApplication.phoneCountryArrayList = phoneCountryArrayList;
    }

    public static SpecRedPacketInfo getSpecRedPacketInfo() {
        return SpecRedPacketInfo;
    }

    public static void setSpecRedPacketInfo(SpecRedPacketInfo specRedPacketInfo) {
        SpecRedPacketInfo = specRedPacketInfo;
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        // Dagger builds the component around this instance, and DaggerApplication uses it for
        // injection.
        return DaggerAppComponent.builder().application(this).build();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super so the base context exists, and before onCreate so that classes in
        // secondary dex files can load once startup code needs them.
        MultiDex.install(this);
    }


    @Override
    public void onCreate() {
        super.onCreate();

        // These three run on every onCreate, outside the finishedInit guard.
        OpenInstallUtil.init(this);

        ShareTraceUtil.init(this);

        setPushSdk();

        if (!finishedInit) {
            plantTimber();

            KZGameCache.AppPreference.getLatestVersion(this);

            initSDK();
        }

        ApngImageLoader.getInstance().init(getApplicationContext());

        // The lifecycle callbacks are registered only when Adjust applies, so they never run
        // without its init.
        if (AdjustSdkUtil.isApplicable()) {
            AdjustSdkUtil.init(this);
            registerActivityLifecycleCallbacks(new KZAppLifecycleCallbacks());
        }

        // Both updates keep a value already in memory and otherwise read the cache: client info
        // while the field is null, the member (kept by login and registration) while the field,
        // which starts as a guest, holds no member.
        updateClientInstantInfo();
        updateMainInfo();

        // Runs after the cache reads and acts only from API 28 up; any failure inside is printed
        // and ignored.
        closeDetectedProblemApiDialog();

        finishedInit = true;

        // With an empty consumer, errors that RxJava cannot deliver to a subscriber are dropped
        // instead of reaching the default handler, which throws them.
        RxJavaPlugins.setErrorHandler(Functions.emptyConsumer());
    }


    private void setPushSdk() {
        UMConfigure.setLogEnabled(true);
        try {
            // ACCS setup has its own try block, so a failure there is printed and the push preInit
            // and init below still run.
            AccsClientConfig.Builder builder = new AccsClientConfig.Builder();
            builder.setAppKey("umeng:");
            builder.setAppSecret("YOUR_APP_SECRET");
            builder.setTag("default");
            ACCSClient.init(getApplicationContext(), builder.build());
            TaobaoRegister.setAccsConfigTag(getApplicationContext(), "default");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // preInit runs on the calling thread before initPushSDK schedules the full init.
        PushUtil.preInit(this);
        initPushSDK();
    }

    private void initPushSDK() {
        // Only the main process starts the init thread. Other processes of the app skip it, and
        // the thread does not report back when it finishes.
        if (UMUtils.isMainProgress(this)) {
            new Thread(() -> {PushUtil.init(getApplicationContext());}).start();
        }
    }

    private void plantTimber() {
        if (!debug) return;

        Timber.plant(new Timber.DebugTree());
    }

    /**
     * The SDK is initialised with a token read from the native plugin by a brand key before any
     * setter below is called on its instance.
     */
    private void initSDK() {
        if (!TextUtils.isEmpty("")) {
            ObraroSDK.getInstance().initSDK(KZSDKJniPlugin.getToken(""), this);
        } else {
            ObraroSDK.getInstance().initSDK(KZSDKJniPlugin.getToken("b51"), this);
        }
        ObraroSDK.getInstance().setAppVersion(Util.getAppVersion());
        KZGameCache.Client.clearStoredGamesIfVersionTooOld(this);
        ObraroSDK.getInstance().setUseCustomUrl(true);
        ObraroSDK.getInstance().setUseCustomUrlOnly(true);
        // getCustomUrl returns one comma-separated string, and splitting it into a HashSet drops
        // repeats and order: "a,b,a" becomes the two entries a and b.
        ObraroSDK.getInstance().setCustomUrlSet(new HashSet<>(Arrays.asList(KZSDKJniPlugin.getCustomUrl().split(","))));
    }

    private void updateClientInstantInfo() {
        // An in-memory value set earlier in the process wins; the cache is read only while the
        // field is still null.
        clientInstantInfo = clientInstantInfo != null ? clientInstantInfo : KZGameCache.Client.getStoredSiteInfo(this);
    }

    private void updateMainInfo() {
        // If the cache yields no member, the current instance stays.
        MainPageInfo stored = inGuestMode() ? KZGameCache.User.getMemberInfo(this) : null;
        mainPageInfo = stored != null ? stored : mainPageInfo;
    }

    public boolean isMainProcess() {
        // Finds this process by pid in the running list and compares its name with the package
        // name. A process whose name adds a :suffix to the package name gives false, and so does a
        // pid that is not listed.
        int pid = android.os.Process.myPid();

        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : activityManager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                return getApplicationInfo().packageName.equals(process.processName);
            }
        }

        return false;
    }

    private void closeDetectedProblemApiDialog() {
        if (Build.VERSION.SDK_INT < 28) {
            return;
        }

        try {
            Class retrieveCls = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = retrieveCls.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);

            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = activityThreadClass.getDeclaredMethod("currentActivityThread");
            currentActivityThread.setAccessible(true);
            Object activityThread = currentActivityThread.invoke(null);

            // Reflection gets the current ActivityThread and sets its mHiddenApiWarningShown field
            // to true, so the platform treats its hidden-API warning as already shown.
            Field mHiddenApiWarningShown = activityThreadClass.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static ClientInstantInfo getClientInstantInfo() {
        return clientInstantInfo;
    }

    public static void setClientInstantInfo(ClientInstantInfo clientInstantInfo) {
        KZApplication.clientInstantInfo = clientInstantInfo;
    }

    public static ArrayList<Message> getImportantMessages() {
        return importantMessages;
    }

    public static void setImportantMessages(ArrayList<Message> importantMessages) {
        KZApplication.importantMessages = importantMessages;
    }

    public static void setGamePlatformContainerList(ArrayList<GamePlatformContainer> gamePlatformContainerList) {
        // Both lists are rebuilt from the same input, so any earlier filtering of gamesFiltered is
        // lost on each call.
        gamesOriginal = KZGamePlatformContainer.asList(gamePlatformContainerList);
        gamesFiltered = KZGamePlatformContainer.asList(gamePlatformContainerList);
    }

    public static ArrayList<KZGamePlatformContainer> getGames(Context context) {
        return getGames(context, false);
    }

    public static ArrayList<KZGamePlatformContainer> getGames(Context context, boolean withAllGames) {
        // Fills the stored lists from the cache first when they are empty.
        safeCheckKZGames(context);
        // A new list is built on each call, so callers may add or remove entries without changing
        // the stored lists; the elements themselves are shared.
        ArrayList<KZGamePlatformContainer> result = new ArrayList<>();
        if (withAllGames) {
            result.addAll(gamesOriginal);
            // The all-games entry goes first: with three containers stored, the result has four,
            // and index 0 is the all entry.
            result.add(0, KZGamePlatformContainer.newAllGPC());
        } else {
            result.addAll(gamesFiltered);
        }
        return result;
    }

    public static void safeCheckKZGames(Context context) {
        // Reloads whenever gamesOriginal is null or empty, so while the cache is also empty every
        // call reads it again.
        if (gamesOriginal == null || gamesOriginal.isEmpty()) {
            setGamePlatformContainerList(KZGameCache.Client.getStoredGames(context));
        }
    }

    public static ArrayList<KZGamePlatformContainer> getGamesFiltered(Context context) {
        safeCheckKZGames(context);
        // Unlike getGames, this hands back the stored list itself, so a change made by one caller
        // is seen by every other.
        return gamesFiltered;
    }

    public static void requestLogout(Activity activity) {
        // Guests skip the server logout and the stored login flags, but they still get cookies
        // cleared, main info reset and the restart below.
        if (!inGuestMode()) {
            // Not tied to the screen, which closes right away (the mine tab's host is no AbsActivity).
            new GetKZSdkLogoutApi(activity).execute().subscribe();
            KZGameCache.AppPreference.setLoadFromLauncher(activity, false);
            KZGameCache.User.setCloseRedPocketBadge(activity.getApplicationContext(), false);
            KZGameCache.AppPreference.setAutoLogin(activity, false);
            KZGameCache.AppPreference.setFirstTimeLogin(activity.getApplicationContext(), true);
            // The next start must not restore the member (see updateMainInfo).
            KZGameCache.User.clearMemberInfo(activity);
        }

        // Cookies stored for the HTTP client are cleared for guests and members alike.
        new PersistentCookieStore(activity).clear();

        // Reset the MainPageInfo Object to the initial state
        setMainPageInfo(MainPageInfo.newInstance(MemberInfo.newInstance(new JSONObject())));
        // The theme flag picks which main screen starts. NEW_TASK with CLEAR_TASK removes every
        // activity in the back stack, and finish closes the caller too.
        final Class<?> specMainPageClass = KZGameCache.User.isSwitchThemeV2(activity) ? MainActivityV2.class : MainActivity.class;
        activity.startActivity(new Intent(activity, specMainPageClass).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        activity.finish();
    }

    public static boolean inGuestMode() {
        // playerId is the identity for the guest mode check, it could be either null or an empty string
        return getMainPageInfo() == null || TextUtils.isEmpty(getMainPageInfo().getPlayerId());
    }

    public static MainPageInfo getMainPageInfo() {
        return mainPageInfo;
    }

    public static void setMainPageInfo(MainPageInfo mainPageInfo) {
        KZApplication.mainPageInfo = mainPageInfo;
    }

    public static boolean isAllowSwitchCurrency() {
        // The guest check comes first, so the main info is not read for guests. A member needs
        // wallet switching allowed by the site and more than one currency balance: two balances
        // give true, one gives false.
        return !inGuestMode() && getClientInstantInfo().getAllowPlayerSwitchWallet() && getMainPageInfo().getCurrencyBalanceList().size() > 1;
    }

    public static GamePlatform getGamePlatformMatched(Context context, GamePlatform method) {
        // Searches only the filtered list, matching the container by platform type id and then the
        // platform by gpid. The first match returns the stored instance; with no match the
        // argument comes back unchanged.
        ArrayList<KZGamePlatformContainer> list = getGames(context);
        if (!list.isEmpty()) {
            for (KZGamePlatformContainer gamePlatformContainer : list) {
                if (gamePlatformContainer.getGpType().getId() == method.getGamePlatformType().getId()) {
                    ArrayList<GamePlatform> gamePlatformList = gamePlatformContainer.getGamePlatformList();
                    if (gamePlatformList != null && !gamePlatformList.isEmpty()) {
                        for (GamePlatform gamePlatform : gamePlatformList) {
                            if (gamePlatform.getGpid().equals(method.getGpid())) {
                                return gamePlatform;
                            }
                        }
                    }
                }
            }
        }
        return method;
    }

    public static ArrayList<WebsiteContentConfig> getWebsiteContentConfig() {
        return websiteContentConfig;
    }

    public static void setWebsiteContentConfig(ArrayList<WebsiteContentConfig> websiteContentConfig) {
        KZApplication.websiteContentConfig = websiteContentConfig;
    }

    public static WebsiteContentConfig getWebsiteCommonConfigBy(String itemKey) {
        // Returns the first entry whose item key equals itemKey, skipping null entries and entries
        // with an empty key; a null itemKey or no match gives null.
        if (websiteCommonConfig != null) {
            for (WebsiteContentConfig websiteContentConfig : websiteCommonConfig) {
                if (websiteContentConfig != null) {
                    String temp = websiteContentConfig.getItemKey();
                    if (!TextUtils.isEmpty(temp)) {
                        if (temp.equals(itemKey)) return websiteContentConfig;
                    }
                }
            }
        }
        return null;
    }

    public static ArrayList<WebsiteContentConfig> getWebsiteCommonConfig() {
        return websiteCommonConfig;
    }

    public static void setWebsiteCommonConfig(ArrayList<WebsiteContentConfig> websiteCommonConfig) {
        KZApplication.websiteCommonConfig = websiteCommonConfig;
    }

    public static void performPromotionClickAction(AbsFragment fragment, Intent intent, ActivityInfo activityInfo) {
        Bundle bundle = new Bundle();
        // Special case for Refer a Friend
        if (activityInfo.getOriginalActTypeId().equals("5009") && !inGuestMode()) {
            // Members with type 5009 go straight to the referral screen, and this path uses
            // neither the bundle nor the intent.
            fragment.intentToNextClass(FriendReferralActivity.class);
        } else if (activityInfo.getOriginalActTypeId().equals("6998") && !inGuestMode()) {
            // Special case for Daily Check In
            bundle.putString("EXTRA_ACTIVITY_ITEM", new Gson().toJson(activityInfo));
            // For 6998 the item keeps its content when serialised, unlike on the general path
            // below.
            intent.putExtras(bundle);
            fragment.intentToNextClass(CheckInPromoActivity.class);
        } else {
            // Clearing content before serialising keeps it out of the extra; guests with type 5009
            // or 6998 also land here.
            activityInfo.setContent("");
            bundle.putString("EXTRA_ACTIVITY_ITEM", new Gson().toJson(activityInfo));
            intent.putExtras(bundle);
            if (activityInfo.isGift()) {
                fragment.intentToNextClass(GiftRedemptionActivity.class);
            } else {
                // A fragment no longer attached to an activity ends the method without navigating.
                if (fragment.getActivity() == null) return;

                intent.setClass(fragment.getActivity(), PromotionDetailActivity.class);
                // Started for a result with request code 9, so the host activity receives the
                // outcome in onActivityResult.
                fragment.getActivity().startActivityForResult(intent, 9);
            }
        }
    }
}
