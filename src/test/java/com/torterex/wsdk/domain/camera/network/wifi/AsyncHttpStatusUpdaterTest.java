package com.torterex.wsdk.domain.camera.network.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.torterex.standin.StandInCamera;
import com.torterex.standin.StandInCameraHttp;
import com.torterex.testing.Await;
import com.torterex.wsdk.domain.camera.status.ICameraStatusCommand;
import com.torterex.wsdk.domain.camera.status.StatusUpdaterBase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AsyncHttpStatusUpdaterTest {
    private static final String HOST = "127.0.0.1";

    private StandInCamera mCamera;
    private StandInCameraHttp mCameraHttp;
    private AsyncHttpStatusUpdater mUpdater;
    /**
     * Records register and unregister calls in call order. It is a thread-safe list because the
     * test polls it while the updater may call in from its own thread.
     */
    private final List<String> mRegistrations = new CopyOnWriteArrayList<>();
    private final ICameraStatusCommand mCommand = new ICameraStatusCommand() {
        @Override
        public void register(StatusUpdaterBase updater) {
            mRegistrations.add("register");
        }

        @Override
        public void unregister(StatusUpdaterBase updater) {
            mRegistrations.add("unregister");
        }
    };

    @Before
    public void setUp() throws Exception {
        mCamera = new StandInCamera(RuntimeEnvironment.getApplication(), "cam-status", "d8:96:85:11:22:33", "C3141000001111");
        mCameraHttp = new StandInCameraHttp(mCamera, HOST);
        mUpdater = new AsyncHttpStatusUpdater(RuntimeEnvironment.getApplication(), "cam-status", HOST, null, null,
                new GpControlHttpCommandSender(HOST), true);
    }

    @After
    public void tearDown() throws Exception {
        mUpdater.finish();
        mCamera.close();
        mCameraHttp.close();
    }

    @Test
    public void pushedStatusReachesTheListenerUntilUnregistered() throws Exception {
        LinkedBlockingQueue<String> received = new LinkedBlockingQueue<>();
        mUpdater.registerStatus(mCommand);
        mUpdater.setListener(received::add);
        // Notifications come on asynchronously, so the test waits for them before sending
        // anything.
        Await.until("notifications on", mCameraHttp::isNotifying);

        // A separate sender changes the mode, and the camera pushes its new status over the open
        // connection.
        assertTrue(new GpControlHttpCommandSender(HOST).sendCommand("/command/sub_mode?mode=1&sub_mode=2"));

        // The listener receives the pushed status as raw JSON text.
        assertEquals("{\"mode\":1,\"sub_mode\":2,\"pairing_complete\":false}", received.poll(5, TimeUnit.SECONDS));
        mUpdater.unregisterStatus(mCommand, false);
        // Unregistering completes in the background. Once both calls are recorded, notifications
        // are off and no status connection is left open.
        Await.until("unregistered", () -> mRegistrations.size() == 2);
        assertFalse(mCameraHttp.isNotifying());
        assertEquals(0, mCameraHttp.openStatusConnections());
        assertEquals("[register, unregister]", mRegistrations.toString());
    }

    @Test
    public void notificationsTurnOnWhereTheLocaleHasOtherDigits() throws Exception {
        Locale locale = Locale.getDefault();
        // A locale such as ar-EG formats numbers with other digits, and the request that turns
        // notifications on must still be understood by the camera.
        Locale.setDefault(Locale.forLanguageTag("ar-EG"));
        try {
            mUpdater.registerStatus(mCommand);
            mUpdater.setListener(value -> { });
            Await.until("notifications on", mCameraHttp::isNotifying);
        } finally {
            // Restores the default locale even when the wait fails, so later tests are unaffected.
            Locale.setDefault(locale);
        }
    }

    @Test
    public void cameraClosingTheConnectionEndsTheListenerTask() throws Exception {
        LinkedBlockingQueue<String> received = new LinkedBlockingQueue<>();
        mUpdater.registerStatus(mCommand);
        mUpdater.setListener(received::add);
        Await.until("notifications on", mCameraHttp::isNotifying);

        // The camera drops the connection from its side.
        mCameraHttp.closeStatusConnections();

        // The test waits up to five seconds for an empty task on the listener's executor, which
        // ties the check to the listener task having ended. Nothing may have been delivered to the
        // listener.
        mUpdater.mStatusEventListenerExecutor.submit(() -> { }).get(5, TimeUnit.SECONDS);
        assertNull(received.poll());
    }

    @Test
    public void supportsTheDateTimeStatusOnly() {
        // Only the date-time status, id 40, is supported, and other ids such as 9999 are refused.
        assertTrue(mUpdater.supportsStatus(40));
        assertFalse(mUpdater.supportsStatus(9999));
    }
}
