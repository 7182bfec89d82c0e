package com.torterex.wsdk.domain.camera.operation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;
import com.torterex.standin.StandInCamera;
import com.torterex.standin.StandInCameraHttp;
import com.torterex.wsdk.domain.camera.ICameraModeMapper;
import com.torterex.wsdk.domain.camera.SettingsCameraModeMapper;
import com.torterex.wsdk.domain.camera.constants.CameraModes;
import com.torterex.wsdk.domain.camera.network.ble.BleCommandSender;
import com.torterex.wsdk.domain.camera.network.ble.BleConnectionTest;
import com.torterex.wsdk.domain.camera.network.ble.Wireless20Device;
import com.torterex.wsdk.domain.camera.network.dto.settings.Settings;
import com.torterex.wsdk.domain.camera.network.wifi.GpControlHttpCommandSender;
import com.torterex.wsdk.domain.camera.network.wifi.LegacyCameraCommandSender;
import com.torterex.wsdk.domain.camera.operation.control.ChangeModeCommand;
import com.torterex.wsdk.domain.camera.operation.internal.analytics.SetClientInfoCommand;
import com.torterex.wsdk.domain.camera.operation.media.GetVideoInfoCommand;
import com.torterex.wsdk.domain.camera.operation.media.model.GpAudioOptionEnum;
import com.torterex.wsdk.domain.camera.operation.media.model.GpVideoScanningMethodEnum;
import com.torterex.wsdk.domain.camera.operation.media.model.VideoMetaData;
import com.torterex.wsdk.domain.camera.operation.setup.CameraInfoCommand;
import com.torterex.wsdk.domain.camera.operation.setup.PairingCompleteCommand;
import com.torterex.wsdk.domain.camera.operation.setup.SetDateTimeCommand;
import com.torterex.wsdk.domain.camera.operation.setup.model.CameraHardwareInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class CameraCommandsTest {
    private static final String HOST = "127.0.0.1";
    private static final String BLE_ADDRESS = "AA:00:00:00:00:09";
    private static final String VIDEO = "/DCIM/100MEDIA/VID0001.MP4";

    private StandInCamera mCamera;
    private StandInCameraHttp mCameraHttp;
    private Wireless20Device mDevice;
    private BleCommandSender mBle;
    private final GpControlHttpCommandSender mGpControl = new GpControlHttpCommandSender(HOST);
    private final LegacyCameraCommandSender mLegacy = new LegacyCameraCommandSender(HOST);

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        mCamera = new StandInCamera(context, "cam-cmd", "d8:96:85:11:22:33", "C3141000001111");
        mCameraHttp = new StandInCameraHttp(mCamera, HOST);
        // fps 30000 over fps_denom 1001 gives 29.97, prog 1 is read as progressive scan, and ao
        // gives the audio option. videoInfoOverEachTransport reads these values back.
        mCameraHttp.putMedia(VIDEO, "{\"dur\":12,\"w\":1920,\"h\":1080,\"fps\":30000,\"fps_denom\":1001,\"ao\":\"stereo\",\"prog\":1}");
        mCamera.acceptBleConnections(BLE_ADDRESS);
        mDevice = BleConnectionTest.connect(context, BLE_ADDRESS);
        mBle = new BleCommandSender(mDevice);
    }

    @After
    public void tearDown() throws Exception {
        mDevice.disconnect();
        mCamera.close();
        mCameraHttp.close();
    }

    /**
     * Maps three WSDK modes to camera mode and sub-mode pairs: VideoTimeLapse to 0/1, Night to 1/2
     * and Burst to 7/0. Every other CameraModes value has no map entry.
     */
    private static ICameraModeMapper mapper() {
        return new SettingsCameraModeMapper(new Settings.Builder().version_major(1).version_minor(0).schema_version(1)
                .modeMaps(Arrays.asList(modeMap(0, 1, Settings.ModeMap.WsdkMode.VideoTimeLapse),
                        modeMap(1, 2, Settings.ModeMap.WsdkMode.Night),
                        modeMap(7, 0, Settings.ModeMap.WsdkMode.Burst))).build());
    }

    /**
     * A shortcut for a ReadWrite map.
     */
    private static Settings.ModeMap modeMap(int mode, int subMode, Settings.ModeMap.WsdkMode wsdkMode) {
        return modeMap(Settings.ModeMap.Mapping.ReadWrite, mode, subMode, wsdkMode);
    }

    /**
     * The group is always GroupVideo here; only the mapping type, the mode values and the WSDK
     * mode vary.
     */
    private static Settings.ModeMap modeMap(Settings.ModeMap.Mapping mapping, int mode, int subMode,
                                            Settings.ModeMap.WsdkMode wsdkMode) {
        return new Settings.ModeMap.Builder().mapping_type(mapping).mode_value(mode)
                .sub_mode_value(subMode).wsdk_mode_group(Settings.ModeMap.WsdkModeGroup.GroupVideo).wsdk_mode(wsdkMode).build();
    }

    private void assertMode(int mode, int subMode) {
        assertEquals(mode, mCamera.mode);
        assertEquals(subMode, mCamera.subMode);
    }

    @Test
    public void changeModeOverEachTransport() {
        // Each transport gets a fresh command. GpControl and BLE must leave the camera on the
        // mapped mode and sub-mode pair.
        assertTrue(new ChangeModeCommand(mapper(), CameraModes.VideoTimeLapse).execute(mGpControl).isSuccess());
        assertMode(0, 1);
        assertTrue(new ChangeModeCommand(mapper(), CameraModes.Night).execute(mBle).isSuccess());
        assertMode(1, 2);
        // Photo has no map entry, yet over the legacy sender it succeeds and leaves the camera in
        // mode 1. Only the mode is checked.
        assertTrue(new ChangeModeCommand(mapper(), CameraModes.Photo).execute(mLegacy).isSuccess());
        assertEquals(1, mCamera.mode);
    }

    @Test
    public void changeModeSendsTheWriteMapNotAReadMapBeforeIt() {
        // A Read map for 0/9 comes first and a Write map for 0/0 follows, both for Video. The
        // command must use the Write one, so the camera ends on sub-mode 0, not 9.
        ICameraModeMapper mapper = new SettingsCameraModeMapper(new Settings.Builder().version_major(1)
                .version_minor(0).schema_version(1)
                .modeMaps(Arrays.asList(modeMap(Settings.ModeMap.Mapping.Read, 0, 9, Settings.ModeMap.WsdkMode.Video),
                        modeMap(Settings.ModeMap.Mapping.Write, 0, 0, Settings.ModeMap.WsdkMode.Video))).build());

        assertTrue(new ChangeModeCommand(mapper, CameraModes.Video).execute(mGpControl).isSuccess());
        assertMode(0, 0);
    }

    @Test
    public void unmappableModeSendsNothingAndRefusedModeFails() {
        // Starts from mode 2, so any mode sent by mistake would show up in the final check.
        mCamera.mode = 2;
        // Looping has no map entry, so it fails over GpControl and BLE. Night fails over the
        // legacy sender.
        assertFalse(new ChangeModeCommand(mapper(), CameraModes.Looping).execute(mGpControl).isSuccess());
        assertFalse(new ChangeModeCommand(mapper(), CameraModes.Looping).execute(mBle).isSuccess());
        assertFalse(new ChangeModeCommand(mapper(), CameraModes.Night).execute(mLegacy).isSuccess());
        assertEquals(2, mCamera.mode);

        CameraCommandResult<Void> refused = new ChangeModeCommand(mapper(), CameraModes.Burst).execute(mBle);
        assertFalse(refused.isSuccess());
        assertTrue(refused.getErrorMessage(), refused.getErrorMessage().endsWith("error code 1"));
        assertFalse(new ChangeModeCommand(mapper(), CameraModes.Burst).execute(mGpControl).isSuccess());
        // The mode is still 2 after all these failures, so none of them was applied.
        assertEquals(2, mCamera.mode);
    }

    @Test
    public void setDateTimeOverEachTransport() {
        Calendar calendar = Calendar.getInstance();
        // clear resets every field, including milliseconds, so only the values set here count.
        // Calendar months count from 0, so MARCH is held as 2 but the camera must receive 3.
        calendar.clear();
        calendar.set(2017, Calendar.MARCH, 5, 14, 8, 9);
        int[] expected = {2017, 3, 5, 14, 8, 9};

        assertTrue(new SetDateTimeCommand(calendar.getTime()).execute(mGpControl).isSuccess());
        assertArrayEquals(expected, mCamera.dateTime);
        // The time is reset between transports, so each check proves that this transport set it.
        mCamera.dateTime = null;
        assertTrue(new SetDateTimeCommand(calendar.getTime()).execute(mLegacy).isSuccess());
        assertArrayEquals(expected, mCamera.dateTime);
        mCamera.dateTime = null;
        assertTrue(new SetDateTimeCommand(calendar.getTime()).execute(mBle).isSuccess());
        assertArrayEquals(expected, mCamera.dateTime);
    }

    @Test
    public void pairingCompleteOverEachTransport() {
        // The ampersand and spaces in the name must reach the camera intact over HTTP.
        assertTrue(new PairingCompleteCommand(true, "My Phone & Co").execute(mGpControl).isSuccess());
        assertTrue(mCamera.pairingComplete);
        assertEquals("My Phone & Co", mCamera.pairedDeviceName);

        assertTrue(new PairingCompleteCommand(false, "A phone with a long name").execute(mBle).isSuccess());
        assertFalse(mCamera.pairingComplete);
        // Over BLE the name reaches the camera cut to its first 13 characters, keeping the
        // trailing space in "A phone with ".
        assertEquals("A phone with ", mCamera.pairedDeviceName);
    }

    @Test
    public void clientInfoOverEachTransport() {
        assertTrue(new SetClientInfoCommand((byte) 1, null, true, "maker").execute(mBle).isSuccess());
        assertEquals(Boolean.TRUE, mCamera.developerProgramAccessory);
        // Cleared so the GpControl check proves that this sender set the flag.
        mCamera.developerProgramAccessory = null;
        assertTrue(new SetClientInfoCommand((byte) 1, null, true, "maker").execute(mGpControl).isSuccess());
        assertEquals(Boolean.TRUE, mCamera.developerProgramAccessory);
        // The legacy sender reports failure for this command.
        assertFalse(new SetClientInfoCommand((byte) 1, null, true, "maker").execute(mLegacy).isSuccess());
    }

    @Test
    public void hardwareInfoOverEachTransport() {
        // BLE and GpControl must report the same hardware info. The Wi-Fi MAC comes back in
        // lowercase without separators, so d8:96:85:11:22:33 becomes d89685112233.
        for (CameraCommandResult<CameraHardwareInfo> result : Arrays.asList(
                new CameraInfoCommand().execute(mBle), new CameraInfoCommand().execute(mGpControl))) {
            assertTrue(result.isSuccess());
            CameraHardwareInfo info = result.getData();
            assertEquals(24, info.getModelNumber());
            assertEquals(mCamera.modelName, info.getModelName());
            assertEquals(mCamera.firmwareVersion, info.getFirmwareVersion());
            assertEquals("C3141000001111", info.getSerialNumber());
            assertEquals("d89685112233", info.getWifiMacAddress());
        }
        // The BLE result carries the address the link was opened on.
        assertEquals(BLE_ADDRESS, new CameraInfoCommand().execute(mBle).getData().getBluetoothAddress());
    }

    @Test
    public void videoInfoOverEachTransport() {
        CameraCommandResult<VideoMetaData> info = new GetVideoInfoCommand(VIDEO).execute(mGpControl);
        assertTrue(info.isSuccess());
        assertEquals(12, info.getData().getDurationSeconds());
        assertEquals(1920, info.getData().getWidth());
        // 30000/1001 is 29.97 to three decimals.
        assertEquals(29.97, info.getData().getFps(), 0.001);
        assertEquals(GpAudioOptionEnum.STEREO, info.getData().getAudioOption());
        assertEquals(GpVideoScanningMethodEnum.PROGRESSIVE, info.getData().getVideoScanningMethod());

        CameraCommandResult<VideoMetaData> legacy = new GetVideoInfoCommand(VIDEO).execute(mLegacy);
        assertTrue(legacy.isSuccess());
        assertEquals(12, legacy.getData().getDurationSeconds());
        // The legacy route gives the duration but leaves the width at 0.
        assertEquals(0, legacy.getData().getWidth());

        CameraCommandResult<VideoMetaData> missing = new GetVideoInfoCommand("/DCIM/none.MP4").execute(mGpControl);
        assertFalse(missing.isSuccess());
        assertNull(missing.getData());
    }

    @Test
    public void fpsWithAndWithoutDenominator() {
        // Gson fills only fps here. With no denominator, getFps returns fps unchanged, 25.0, and
        // the missing ao and prog give UNKNOWN and INTERLACED.
        VideoMetaData whole = new Gson().fromJson("{\"fps\":25}", VideoMetaData.class);
        assertEquals(25.0, whole.getFps(), 0.0);
        assertEquals(GpAudioOptionEnum.UNKNOWN, whole.getAudioOption());
        assertEquals(GpVideoScanningMethodEnum.INTERLACED, whole.getVideoScanningMethod());
    }
}
