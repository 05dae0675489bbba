package com.obraro.promo;

import static com.obraro.AppTest.json;
import static com.obraro.AppTest.signIn;

import com.kzingsdk.entity.ClientInstantInfo;
import com.obraro.KZApplication;

/** Fixture: the member (or the guest) and the client info, kept as the app keeps them after login. */
public final class Member {
    private Member() {
    }

    /** The member, with its VIP group shown. */
    public static final String JSON = "{\"playerId\":\"77\",\"playerName\":\"tester\",\"balance\":\"100\",\"displayGroupName\":\"VIP1\",\"isDisplayGroupName\":true,\"groupId\":\"g1\",\"joinDays\":\"30\"}";

    public static void login() {
        signIn("{}", JSON);
    }

    public static void guest() {
        signIn("{}", "{}");
    }

    /** Client instant info of the site, from JSON with its entity keys. */
    public static void client(String json) {
        KZApplication.setClientInstantInfo(ClientInstantInfo.newInstance(json(json)));
    }
}
