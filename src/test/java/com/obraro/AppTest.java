package com.obraro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.os.Looper;
import android.view.View;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;
import com.kzingsdk.entity.ClientInstantInfo;
import com.kzingsdk.entity.MemberInfo;
import com.obraro.object.MainPageInfo;
import com.obraro.object.game.KZGameCache;
import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import server.StubServer;

/**
 * Base of the app's tests: the server stand-in, reset before each test, with the settings at it.
 * A test ends by leaving its screens (paused, stopped, destroyed) and waiting for the requests
 * still out, so that nothing it started (an answer, a screen's timer) reaches the next test.
 */
@RunWith(ObraroTestRunner.class)
public abstract class AppTest {
    protected final StubServer server = TestServer.get();

    /** The app's Rx io, computation and new-thread work, counted while queued or running. */
    private static final AtomicInteger working = new AtomicInteger();
    private static final ExecutorService threads = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "app-work");
        thread.setDaemon(true);
        return thread;
    });

    static {
        Scheduler work = Schedulers.from(task -> {
            working.incrementAndGet();
            threads.execute(() -> {
                try {
                    task.run();
                } finally {
                    working.decrementAndGet();
                }
            });
        });
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> work);
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> work);
        RxJavaPlugins.setNewThreadSchedulerHandler(scheduler -> work);
    }

    @Before
    public void resetServer() {
        server.reset();
    }

    @After
    public void leaveTheScreens() {
        shadowOf(Looper.getMainLooper()).idle();
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        for (Activity activity : inStage(Stage.RESUMED)) {
            instrumentation.callActivityOnPause(activity);
        }
        for (Activity activity : inStage(Stage.STARTED, Stage.PAUSED)) {
            instrumentation.callActivityOnStop(activity);
        }
        for (Activity activity : inStage(Stage.CREATED, Stage.STOPPED)) {
            instrumentation.callActivityOnDestroy(activity);
            View decor = activity.getWindow().getDecorView();
            if (decor.getParent() != null) {
                activity.getWindowManager().removeViewImmediate(decor);
            }
        }
        settle();
    }

    /** Runs the main looper until the app's background work is done and its answers are handled. */
    public static void settle() {
        idleUntil(() -> working.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    private static List<Activity> inStage(Stage... stages) {
        List<Activity> activities = new ArrayList<>();
        for (Stage stage : stages) {
            activities.addAll(ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(stage));
        }
        return activities;
    }

    /** A server answer with this data. */
    public static String ok(String data) {
        return "{\"status\":0,\"data\":" + data + "}";
    }

    /** A server error answer with this message. */
    public static String error(String message) {
        return "{\"status\":1,\"message\":\"" + message + "\"}";
    }

    /** The site's client info and a member ("{}" for a guest), from JSON with their entity keys, kept as the login keeps them. */
    public static void signIn(String client, String member) {
        KZApplication.setClientInstantInfo(ClientInstantInfo.newInstance(json(client)));
        KZApplication.setMainPageInfo(MainPageInfo.newInstance(MemberInfo.newInstance(json(member))));
        KZGameCache.User.putMemberInfo(RuntimeEnvironment.getApplication(), KZApplication.getMainPageInfo());
    }

    public static JSONObject json(String text) {
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    protected static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
