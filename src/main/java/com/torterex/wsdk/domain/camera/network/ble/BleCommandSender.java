/*
 * Builds requests for four channels and runs each one as a blocking Command request on the device,
 * which waits for the reply notification that carries the matching channel and response id. send()
 * assembles the bytes and strips the channel byte from a successful reply. WSDK and
 * wireless-management commands then also strip the response id, whereas control and query commands
 * keep it. Each call blocks the calling thread until the reply arrives or the GATT request times
 * out.
 */
package com.torterex.wsdk.domain.camera.network.ble;

import android.util.Log;

import java.util.Arrays;
import java.util.UUID;

/**
 * Sends commands to a connected camera. Each request is written to the camera's command
 * characteristic as a channel byte, then the command id and its payload; the camera answers with
 * a notification on the response characteristic that starts with the same channel byte and the
 * response id.
 */
public class BleCommandSender {
    private static final String TAG = BleCommandSender.class.getSimpleName();
    public static final byte CHANNEL_CONTROL = 1;
    public static final byte CHANNEL_WSDK = 2;
    public static final byte CHANNEL_WIRELESS_MANAGEMENT = 3;
    public static final byte CHANNEL_QUERY = 4;
    public static final byte QUERY_GET_STATUS = 0x13;

    private final Wireless20Device mDevice;

    public BleCommandSender(Wireless20Device device) {
        mDevice = device;
    }

    public Wireless20Device getDevice() {
        return mDevice;
    }

    /**
     * @return the reply as the camera sent it: command id first, then the status and values
     */
    public BleCommandResult sendControlCommand(String key, byte[] command) {
        // The first byte of command is both the command id and the expected response id, and the
        // rest is the payload, so command must hold at least one byte; e.g. {0x05, 0x01} writes
        // {1, 0x05, 0x01} and waits for a reply that starts {1, 0x05}.
        return send(key, CHANNEL_CONTROL, command[0], Arrays.copyOfRange(command, 1, command.length), command[0]);
    }

    /**
     * @return the protobuf bytes of the reply with id {@code responseId}
     */
    public BleCommandResult sendWsdkCommand(String name, int commandId, byte[] payload, int responseId) {
        // The ids are cast to byte, so only their low eight bits are sent and matched; e.g.
        // commandId 0x10, responseId 0x11 and payload P write {2, 0x10, P}, and a reply {2, 0x11,
        // a, b} is returned as {a, b}.
        return stripId(send(name, CHANNEL_WSDK, (byte) commandId, payload, (byte) responseId));
    }

    /**
     * @return the protobuf bytes of the reply with id {@code responseId}
     */
    public BleCommandResult sendWirelessManagementCommand(String key, int commandId, byte[] payload, int responseId) {
        return stripId(send(key, CHANNEL_WIRELESS_MANAGEMENT, (byte) commandId, payload, (byte) responseId));
    }

    /**
     * Builds a query for sendWsdkQueryCommand, where QUERY_GET_STATUS becomes both the command id
     * and the expected response id and statusId becomes the payload.
     */
    public byte[] createGetStatusQuery(byte statusId) {
        return new byte[]{QUERY_GET_STATUS, statusId};
    }

    /**
     * @return the reply: the query id first, then the status and values
     */
    public BleCommandResult sendWsdkQueryCommand(String name, byte[] query) {
        // Works like sendControlCommand on the query channel: query[0] is sent and matched as the
        // id, and the rest is the payload.
        return send(name, CHANNEL_QUERY, query[0], Arrays.copyOfRange(query, 1, query.length), query[0]);
    }

    /**
     * The request is laid out as channel, command id, payload, so a 3-byte payload makes a 5-byte
     * request. The reply prefix is the channel and the response id, so the Command request ignores
     * notifications for other channels or commands. A failed result keeps the GATT result as its
     * Data.
     */
    private BleCommandResult send(String name, byte channel, byte commandId, byte[] payload, byte responseId) {
        final byte[] request = new byte[2 + payload.length];
        request[0] = channel;
        request[1] = commandId;
        System.arraycopy(payload, 0, request, 2, payload.length);
        final UUID service = BleConstants.BleServices.CAMERA.getUuid();
        final BleGattResult<byte[]> result = mDevice.executeRequest(new BleGattRequest.Command(service,
                BleConstants.GoProAPChars.COMMAND.getUuid(), BleConstants.GoProAPChars.COMMAND_RESPONSE.getUuid(),
                request, new byte[]{channel, responseId}));
        if (!result.isSuccess()) {
            Log.w(TAG, name + ": " + result.getErrorMessage());
            return new BleCommandResult(false, result.getErrorCode(), result.getErrorMessage(), result);
        }
        // The reply still begins with the channel byte, which is removed here.
        return withoutFirstByte(result.getData());
    }

    /**
     * Takes a successful send() result, whose first byte is the response id, and drops that byte;
     * a failure passes through unchanged.
     */
    private static BleCommandResult stripId(BleCommandResult result) {
        return result.IsSuccess ? withoutFirstByte(result.getData()) : result;
    }

    /**
     * A one-byte reply gives an empty array.
     */
    private static BleCommandResult withoutFirstByte(byte[] reply) {
        return new BleCommandResult(true, 0, "", new BleGattResult.Builder<byte[]>()
                .setData(Arrays.copyOfRange(reply, 1, reply.length)).build());
    }
}
