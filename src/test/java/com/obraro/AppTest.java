package com.obraro;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.runner.RunWith;
import server.StubServer;

/** Base of the app's tests: the server stand-in, reset before each test, with the settings at it. */
@RunWith(ObraroTestRunner.class)
public abstract class AppTest {
    protected final StubServer server = TestServer.get();

    @Before
    public void resetServer() {
        server.reset();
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
