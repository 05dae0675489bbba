package com.obraro.cashier;

import android.app.Activity;

import com.obraro.AppTest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.robolectric.android.controller.ActivityController;

import server.StubServer;

/** The money tests' base: the screens a test opened are destroyed after it, so none of their work reaches the next test. */
abstract class CashierTest extends AppTest {
    private final List<ActivityController<?>> opened = new ArrayList<>();

    <T extends Activity> ActivityController<T> track(ActivityController<T> controller) {
        opened.add(controller);
        return controller;
    }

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

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
    }
}
