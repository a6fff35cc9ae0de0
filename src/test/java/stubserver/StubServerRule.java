package stubserver;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.eltalin.base.network.config.HttpUrlManager;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import app.AppGlobals;

/**
 * Test rule: starts the stand-in API server on a free loopback port and points the app at it
 * through the stored URL; stops it after the test.
 */
public class StubServerRule extends ExternalResource {

    private StubServer mServer;

    public StubServer server() {
        return mServer;
    }

    @Override
    protected void before() throws Throwable {
        AppGlobals.application = RuntimeEnvironment.getApplication();
        AppGlobals.context = AppGlobals.application;
        AppGlobals.appContext = AppGlobals.application;
        mServer = new StubServer().start();
        HttpUrlManager.saveHttpUrl(mServer.url());
    }

    @Override
    protected void after() {
        mServer.stop();
    }

    /** Runs the main looper until the app starts an activity, and returns its intent. */
    public static Intent nextStartedActivity() {
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs the main looper until the condition holds (server replies arrive there), at most 10 s. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        boolean done;
        while (!(done = condition.getAsBoolean()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("no reply within 10 s", done);
    }
}
