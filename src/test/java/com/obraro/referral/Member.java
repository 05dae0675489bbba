package com.obraro.referral;

import androidx.test.core.app.ApplicationProvider;
import com.kzingsdk.entity.ClientInstantInfo;
import com.kzingsdk.entity.MemberInfo;
import com.obraro.KZApplication;
import com.obraro.object.MainPageInfo;
import com.obraro.object.game.KZGameCache;
import org.json.JSONException;
import org.json.JSONObject;

/** A logged-in member as the login leaves it: main page info in KZApplication and KZGameCache.User, client info. */
final class Member {
    private Member() {
    }

    /** Logs in "player1" (gpn "GPN123"); clientInfo is the client info JSON (e.g. the referral domain). */
    static void login(String clientInfo) {
        try {
            MainPageInfo info = MainPageInfo.newInstance(MemberInfo.newInstance(
                    new JSONObject("{\"playerId\":\"1001\",\"playerName\":\"player1\",\"gpn\":\"GPN123\",\"playerCurrency\":\"USD\",\"regDate\":\"2025-06-01\"}")));
            KZApplication.setMainPageInfo(info);
            KZGameCache.User.putMemberInfo(ApplicationProvider.getApplicationContext(), info);
            KZApplication.setClientInstantInfo(ClientInstantInfo.newInstance(new JSONObject(clientInfo)));
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }
}
