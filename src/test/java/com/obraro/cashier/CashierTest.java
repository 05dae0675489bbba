package com.obraro.cashier;

import android.app.Activity;

import com.obraro.AppTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.robolectric.android.controller.ActivityController;

/** The money tests' base: the screens a test opened are destroyed after it, so none of their work reaches the next test. */
abstract class CashierTest extends AppTest {
    private final List<ActivityController<?>> opened = new ArrayList<>();

    <T extends Activity> ActivityController<T> track(ActivityController<T> controller) {
        opened.add(controller);
        return controller;
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
    }
}
