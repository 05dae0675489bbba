package com.obraro.cashier;

import com.obraro.AppTest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.StubServer;

/** The money tests' base. */
abstract class CashierTest extends AppTest {

    /** The order in which these actions reached the server, from its request number `from` on. */
    List<String> chainOf(int from, String... actions) {
        List<String> chain = new ArrayList<>();
        for (StubServer.Received request : server.getRequests().subList(from, server.getRequests().size())) {
            if (Arrays.asList(actions).contains(request.action)) {
                chain.add(request.action);
            }
        }
        return chain;
    }
}
