/*
 * Round-trips the nested Settings schema and RequestGetApEntries through their Wire adapters.
 * Settings holds modes, their settings and options, and mode maps. One test checks that leaving
 * out a required Settings field makes the build fail.
 */
package com.torterex.wsdk.domain.camera.network.dto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.torterex.wsdk.domain.camera.network.dto.networkManagement.RequestGetApEntries;
import com.torterex.wsdk.domain.camera.network.dto.settings.Settings;

import org.junit.Test;

import java.util.Collections;

public class SettingsAndApEntriesTest {

    @Test
    public void settingsSchemaRoundTrips() throws Exception {
        // Builds the tree bottom-up: an option inside a setting inside a mode, plus a mode map
        // that ties camera mode 0 and sub-mode 1 to a WSDK mode.
        Settings.Mode.Setting.SettingOption option = new Settings.Mode.Setting.SettingOption.Builder()
                .display_name("1080").value(9).build();
        Settings.Mode.Setting setting = new Settings.Mode.Setting.Builder()
                .path_segment("resolution").display_name("Resolution").id(2)
                .options(Collections.singletonList(option)).build();
        Settings.Mode mode = new Settings.Mode.Builder()
                .path_segment("video").display_name("Video").value(0)
                .settings(Collections.singletonList(setting)).build();
        Settings.ModeMap modeMap = new Settings.ModeMap.Builder()
                .mapping_type(Settings.ModeMap.Mapping.ReadWrite).mode_value(0).sub_mode_value(1)
                .wsdk_mode_group(Settings.ModeMap.WsdkModeGroup.GroupVideo)
                .wsdk_mode(Settings.ModeMap.WsdkMode.VideoTimeLapse).build();
        Settings settings = new Settings.Builder().version_major(1).version_minor(2).schema_version(3)
                .modes(Collections.singletonList(mode)).modeMaps(Collections.singletonList(modeMap)).build();

        Settings decoded = Settings.ADAPTER.decode(Settings.ADAPTER.encode(settings));

        // Equality covers the whole tree, and the deep reads below confirm that the nested
        // repeated fields came back in place.
        assertEquals(settings, decoded);
        assertEquals(Integer.valueOf(9), decoded.modes.get(0).settings.get(0).options.get(0).value);
        assertEquals(Settings.ModeMap.WsdkMode.VideoTimeLapse, decoded.modeMaps.get(0).wsdk_mode);
    }

    @Test
    public void requiredFieldLeftOutFailsToBuild() {
        try {
            // version_minor is skipped while the other two version fields are set, so the error
            // message has to name exactly the missing field.
            new Settings.Builder().version_major(1).schema_version(3).build();
            fail("version_minor is required");
        } catch (IllegalStateException expected) {
            assertEquals(true, expected.getMessage().contains("version_minor"));
        }
    }

    @Test
    public void apEntriesRequestEncodesToItsSixBytes() throws Exception {
        RequestGetApEntries request = new RequestGetApEntries.Builder().start_index(0).max_entries(10).scan_id(3).build();

        byte[] encoded = RequestGetApEntries.ADAPTER.encode(request);

        // The exact bytes pin the wire format for these three values, so a change in field numbers
        // or types would change them.
        assertArrayEquals(new byte[] {0x08, 0x00, 0x10, 0x0a, 0x18, 0x03}, encoded);
        assertEquals(request, RequestGetApEntries.ADAPTER.decode(encoded));
    }
}
