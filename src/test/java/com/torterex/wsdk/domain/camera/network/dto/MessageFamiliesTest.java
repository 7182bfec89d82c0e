/*
 * Checks Wire-generated protobuf message classes from several families: network management,
 * wireless management, WSDK commands and generic. Each class round-trips through its ADAPTER.
 * Other tests cover required fields, values with no matching enum constant being kept across
 * decode and encode, and the order of repeated fields.
 */
package com.torterex.wsdk.domain.camera.network.dto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.torterex.wsdk.domain.camera.network.dto.generic.EnumResultGeneric;
import com.torterex.wsdk.domain.camera.network.dto.generic.ResponseGeneric;
import com.torterex.wsdk.domain.camera.network.dto.networkManagement.EnumProvisioning;
import com.torterex.wsdk.domain.camera.network.dto.networkManagement.ResponseConnect;
import com.torterex.wsdk.domain.camera.network.dto.networkManagement.ResponseGetApEntries;
import com.torterex.wsdk.domain.camera.network.dto.wirelessManagement.EnumPairingFinishState;
import com.torterex.wsdk.domain.camera.network.dto.wirelessManagement.RequestPairingFinish;
import com.torterex.wsdk.domain.camera.network.dto.wsdkCommands.WSDK_EnumCmdId;
import com.torterex.wsdk.domain.camera.network.dto.wsdkCommands.WSDK_EnumResult;
import com.torterex.wsdk.domain.camera.network.dto.wsdkCommands.WSDK_RequestSetClientInfo;
import com.torterex.wsdk.domain.camera.network.dto.wsdkCommands.WSDK_ResponseGeneric;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import org.junit.Test;

import java.util.Arrays;

public class MessageFamiliesTest {

    /**
     * Encoding then decoding must yield an equal message. Wire messages compare by their field
     * values and their unknown fields.
     */
    private static <M extends Message<M, ?>> void assertRoundTrip(ProtoAdapter<M> adapter, M message) throws Exception {
        assertEquals(message, adapter.decode(adapter.encode(message)));
    }

    @Test
    public void eachFamilyRoundTrips() throws Exception {
        assertRoundTrip(ResponseConnect.ADAPTER, new ResponseConnect.Builder().result(EnumResultGeneric.RESULT_SUCCESS)
                .provisioning_state(EnumProvisioning.PROVISIONING_UNKNOWN).timeout_seconds(30).build());
        assertRoundTrip(RequestPairingFinish.ADAPTER, new RequestPairingFinish.Builder()
                .result(EnumPairingFinishState.FAILED).phoneName("phone").build());
        assertRoundTrip(WSDK_RequestSetClientInfo.ADAPTER, new WSDK_RequestSetClientInfo.Builder()
                .developer_prog_accessory(true).build());
        assertRoundTrip(WSDK_ResponseGeneric.ADAPTER, new WSDK_ResponseGeneric.Builder()
                .command_id(WSDK_EnumCmdId.WSDK_CMD_ID_REQUEST_SET_CLIENT_INFO).result(WSDK_EnumResult.WSDK_RESULT_UNKNOWN).build());
        assertRoundTrip(ResponseGeneric.ADAPTER, new ResponseGeneric.Builder().result(EnumResultGeneric.RESULT_FAILED).build());
    }

    @Test
    public void missingRequiredFieldFailsBuild() throws Exception {
        try {
            // Building without the required result throws IllegalStateException, and the message
            // names the missing field.
            new ResponseGeneric.Builder().build();
            fail("result is required");
        } catch (IllegalStateException expected) {
            assertTrue(expected.getMessage().contains("result"));
        }
        try {
            // An empty byte array is a valid protobuf with no fields, so decoding it fails only on
            // the required-field check, with the same exception type.
            ResponseGeneric.ADAPTER.decode(new byte[0]);
            fail("decoding without the result fails");
        } catch (IllegalStateException expected) {
            assertTrue(expected.getMessage().contains("result"));
        }
    }

    @Test
    public void unknownEnumNumberIsKeptAndEncodedAgain() throws Exception {
        byte[] wire = {0x08, 0x01, 0x08, 0x63};

        // Decoding gives RESULT_SUCCESS as the result. The value that Wire cannot map to a
        // constant is kept as two bytes of unknown fields.
        ResponseGeneric decoded = ResponseGeneric.ADAPTER.decode(wire);

        assertEquals(EnumResultGeneric.RESULT_SUCCESS, decoded.result);
        assertEquals(2, decoded.unknownFields().size());
        // Encoding writes those unknown bytes back, so the output equals the input exactly.
        assertArrayEquals(wire, decoded.encode());
    }

    @Test
    public void repeatedEntriesKeepTheirOrder() throws Exception {
        ResponseGetApEntries.ScanEntry first = new ResponseGetApEntries.ScanEntry.Builder().ssid("b-net")
                .signal_strength_bars(1).signal_frequency_mhz(2412).scan_entry_flags(0).build();
        // newBuilder copies the first entry, so the second one differs only in ssid and bars.
        ResponseGetApEntries.ScanEntry second = first.newBuilder().ssid("a-net").signal_strength_bars(4).build();
        ResponseGetApEntries response = new ResponseGetApEntries.Builder().result(EnumResultGeneric.RESULT_SUCCESS)
                .scan_id(7).entries(Arrays.asList(first, second)).build();

        ResponseGetApEntries decoded = ResponseGetApEntries.ADAPTER.decode(response.encode());

        // The entries keep their insertion order after decoding, even though the ssids are not
        // sorted. The lists compare element by element.
        assertEquals(Arrays.asList(first, second), decoded.entries);
    }
}
