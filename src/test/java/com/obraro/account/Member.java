package com.obraro.account;

import android.content.Context;
import android.provider.Settings;
import androidx.test.core.app.ApplicationProvider;
import com.kzingsdk.entity.MemberInfo;
import com.kzingsdk.requests.ObraroAPI;
import com.obraro.KZApplication;
import com.obraro.object.MainPageInfo;
import com.obraro.object.game.KZGameCache;
import server.StubServer;

/**
 * Test fixture: the app's state after the start and after a member login. start() fetches the
 * client instant info from the server stand-in and keeps it as the splash screen does; logIn()
 * answers loginWebApi and getMemberInfo with the member, then stores the member as
 * LoginFragmentPresenter does on a successful login (KZApplication main page info, the cached
 * member and user name), so screens that need a member open as after a login.
 */
public final class Member {
    public static final String JSON = "{\"playerId\":\"p1\",\"playerName\":\"alice\",\"name\":\"alice\",\"realName\":\"Alice A\","
            + "\"email\":\"alice@example.com\",\"phone\":\"0912345678\",\"balance\":\"100.00\",\"playerCurrency\":\"CNY\","
            + "\"regDate\":\"2026-01-01\",\"rankLevel\":\"1\"}";

    /** The site settings the start leaves: no captcha at member login, password reset by e-mail and SMS, KYC upload. */
    public static final String CLIENT = "{\"status\":0,\"data\":{\"siteId\":\"b51\",\"sitenameApp\":\"ObraRo\",\"appDomain\":\"www.obraro.test\","
            + "\"supportUrl\":\"http://127.0.0.1/support\",\"captchaMode\":\"0\",\"captchaApiId\":{},\"specialEvent\":{},"
            + "\"allowSendEmail\":true,\"allowSendSms\":true,\"allowUserEditProfile\":true,\"wdPasswordOn\":true,"
            + "\"kycVerification\":true,\"kycVerificationUploadLimit\":3,\"playerKycDesc\":\"Upload an identity document\"}}";

    private Member() {
    }

    public static void start(StubServer server) {
        server.setAnswer("getClientInstantInfo", CLIENT);
        // A guest has no member: screens that refresh the member get an empty one.
        server.setAnswer("getMemberInfo", "{\"status\":0,\"data\":{}}");
        Context context = ApplicationProvider.getApplicationContext();
        // A device has an ANDROID_ID (the login sends its hash); Robolectric has none.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        KZApplication.setMainPageInfo(MainPageInfo.newInstance());
        KZApplication.setClientInstantInfo(ObraroAPI.getClientInstantInfo().requestRx(context).blockingFirst());
        KZGameCache.Client.putStoredSiteInfo(context, KZApplication.getClientInstantInfo());
    }

    public static void logIn(StubServer server) {
        logIn(server, JSON);
    }

    public static void logIn(StubServer server, String member) {
        start(server);
        Context context = ApplicationProvider.getApplicationContext();
        server.setAnswer("loginWebApi", "{\"status\":0,\"data\":" + member + "}");
        server.setAnswer("getMemberInfo", "{\"status\":0,\"data\":" + member + "}");
        MemberInfo memberInfo = ObraroAPI.loginWebApi().setParamLoginName("alice").setParamPassword("secret1")
                .requestRx(context).blockingFirst().getMemberInfo();
        KZApplication.setMainPageInfo(MainPageInfo.newInstance(memberInfo));
        KZGameCache.User.putMemberInfo(context, KZApplication.getMainPageInfo());
        KZGameCache.User.putStoredUsername(context, "alice");
    }
}
