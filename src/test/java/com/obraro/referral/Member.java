package com.obraro.referral;

import static com.obraro.AppTest.signIn;

/** A logged-in member as the login leaves it: main page info in KZApplication and KZGameCache.User, client info. */
final class Member {
    private Member() {
    }

    /** Logs in "player1" (gpn "GPN123"); clientInfo is the client info JSON (e.g. the referral domain). */
    static void login(String clientInfo) {
        signIn(clientInfo, "{\"playerId\":\"1001\",\"playerName\":\"player1\",\"gpn\":\"GPN123\",\"playerCurrency\":\"USD\",\"regDate\":\"2025-06-01\"}");
    }
}
