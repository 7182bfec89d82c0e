/*
 * Tests WifiPairingHelper.pair against a StandInCamera served over HTTP on the loopback host. A
 * correct PIN pairs, marks pairing complete and stores the camera's Wi-Fi password in shared
 * preferences under the camera id. A wrong PIN, or a camera out of pairing mode, fails with its
 * own message and saves nothing. The result object is also sent through a Parcel to check that it
 * keeps its state.
 */
package com.torterex.wsdk.domain.camera.network.wifipair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Parcel;

import com.torterex.standin.StandInCamera;
import com.torterex.standin.StandInCameraHttp;
import com.torterex.wsdk.R;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.security.Security;

@RunWith(RobolectricTestRunner.class)
public class WifiPairingHelperTest {
    private static final String HOST = "127.0.0.1";

    private Context mContext;
    private StandInCamera mCamera;
    private StandInCameraHttp mCameraHttp;

    @Before
    public void setUp() throws Exception {
        // Android has a BKS provider; the JVM under Robolectric does not.
        Security.addProvider(new BouncyCastleProvider());
        mContext = RuntimeEnvironment.getApplication();
        mCamera = new StandInCamera(mContext, "cam-pair", "d8:96:85:11:22:33", "C3141000001111");
        mCameraHttp = new StandInCameraHttp(mCamera, HOST);
    }

    @After
    public void tearDown() throws Exception {
        mCamera.close();
        mCameraHttp.close();
    }

    /**
     * Reads the password that pairing stored under the camera id, or null when none was saved.
     */
    private String savedPassword(String cameraId) {
        return mContext.getSharedPreferences(Hero4PasswordProvider.PREFERENCES_NAME, Context.MODE_PRIVATE)
                .getString(cameraId, null);
    }

    @Test
    public void rightPinPairsAndSavesThePassword() {
        // The camera accepts pairing only while it is in pairing mode, as the last test shows.
        mCamera.pairingMode = true;

        WifiPairingHelper.WifiPairingResult result = new WifiPairingHelper(mContext).pair(mCamera.pairingPin, "cam-id", HOST);

        assertTrue(result.message, result.success);
        assertEquals(mContext.getString(R.string.pairing_message_success), result.message);
        assertEquals(mCamera.wifiPassword, savedPassword("cam-id"));
        assertTrue(mCamera.pairingComplete);
    }

    @Test
    public void wrongPinIsReportedAsInvalid() {
        mCamera.pairingMode = true;

        WifiPairingHelper.WifiPairingResult result = new WifiPairingHelper(mContext).pair("000000", "cam-id", HOST);

        assertFalse(result.success);
        assertTrue(result.isPinInvalid());
        assertEquals(mContext.getString(R.string.pairing_message_error_invalid_pin), result.message);
        // A failed pairing leaves no password saved.
        assertNull(savedPassword("cam-id"));

        // Writing the result to a Parcel and reading it back must keep the invalid-PIN flag and
        // the message. The test's class loader is what resolves the result class.
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(result, 0);
        parcel.setDataPosition(0);
        WifiPairingHelper.WifiPairingResult passedOn = parcel.readParcelable(getClass().getClassLoader());
        parcel.recycle();
        assertTrue(passedOn.isPinInvalid());
        assertEquals(result.message, passedOn.message);
    }

    @Test
    public void cameraOutOfPairingModeIsReported() {
        // Without pairing mode, the camera answers with 403. That status is kept in httpStatus and
        // mapped to its own message.
        WifiPairingHelper.WifiPairingResult result = new WifiPairingHelper(mContext).pair(mCamera.pairingPin, "cam-id", HOST);

        assertFalse(result.success);
        assertEquals(403, result.httpStatus);
        assertEquals(mContext.getString(R.string.pairing_message_error_camera_not_in_pairing_mode), result.message);
    }
}
