package com.obraro.promo;

import static com.obraro.AppTest.json;

import android.content.Context;
import com.kzingsdk.entity.ClientInstantInfo;
import com.kzingsdk.entity.MemberInfo;
import com.obraro.KZApplication;
import com.obraro.object.MainPageInfo;
import com.obraro.object.game.KZGameCache;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/** Fixture: the member (or the guest) and the client info, kept as the app keeps them after login. */
public final class Member {
    private Member() {
    }

    /** The member, with its VIP group shown. */
    public static final String JSON = "{\"playerId\":\"77\",\"playerName\":\"tester\",\"balance\":\"100\",\"displayGroupName\":\"VIP1\",\"isDisplayGroupName\":true,\"groupId\":\"g1\",\"joinDays\":\"30\"}";

    public static void login() {
        set(MemberInfo.newInstance(json(JSON)));
    }

    public static void guest() {
        set(MemberInfo.newInstance(new JSONObject()));
    }

    /** Client instant info of the site, from JSON with its entity keys. */
    public static void client(String json) {
        KZApplication.setClientInstantInfo(ClientInstantInfo.newInstance(json(json)));
    }

    private static void set(MemberInfo memberInfo) {
        Context context = RuntimeEnvironment.getApplication();
        KZApplication.setMainPageInfo(MainPageInfo.newInstance(memberInfo));
        KZGameCache.User.putMemberInfo(context, KZApplication.getMainPageInfo());
        client("{}");
    }

}
