/*
 * Holds the GATT link to one camera address and turns Android's GATT callbacks into events.
 * Connection and service-discovery callbacks are posted to a single-thread event executor, while
 * characteristic and descriptor callbacks go straight to the registered listeners. connect() must
 * come before executeRequest(), since it creates the executor, starts the request queue and sets
 * mGatt. Setup runs connect, STATE_CONNECTED, discoverServices, onServicesDiscovered, then an
 * EnableNotification request, and only its success tells the listener the device is connected.
 */
package com.torterex.wsdk.domain.camera.network.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.util.Log;

import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One camera's GATT connection: connects, discovers the services, turns on notifications of the
 * command response and hands characteristic events to the registered listeners. GATT requests
 * run one at a time through a {@link BleGattRequestQueue}.
 */
public class Wireless20Device implements IBleDeviceCharacteristicObservable {
    private static final String TAG = Wireless20Device.class.getSimpleName();
    /**
     * How often a connection lost without a disconnect() is tried again before it is reported
     * as disconnected.
     */
    private static final int MAX_RECONNECT_ATTEMPTS = 1;

    private final Context mContext;
    private final String mBluetoothAddress;
    /**
     * Started by connect() and finished by disconnect().
     */
    private final BleGattRequestQueue mRequestQueue = new BleGattRequestQueue();
    /**
     * Copy-on-write, so GATT callback threads can iterate over it while requests register and
     * unregister themselves from other threads.
     */
    private final CopyOnWriteArrayList<IBleDeviceCharacteristicListener> mListeners = new CopyOnWriteArrayList<>();
    /**
     * A single thread handles connection, discovery and disconnection events one at a time, in the
     * order they arrive.
     */
    private ExecutorService mEventExecutor;
    private IWireless20DeviceConnectionListener mConnectionListener;
    /**
     * Written by connect() and by the callback thread, and read by the event executor and request
     * callers, hence volatile.
     */
    private volatile BluetoothGatt mGatt;
    /**
     * Set by disconnect() so that the disconnection it causes is reported rather than retried.
     */
    private volatile boolean mDisconnectRequested;
    /**
     * Reset only in connect(), and a successful reconnection does not reset it, so one connect()
     * allows one retry in total.
     */
    private int mReconnectAttempts;

    public Wireless20Device(Context context, String bluetoothAddress) {
        mContext = context;
        mBluetoothAddress = bluetoothAddress;
    }

    public String getBluetoothAddress() {
        return mBluetoothAddress;
    }

    /**
     * Synchronized with disconnect(), so setup and teardown of the executor, queue and GATT handle
     * do not interleave; autoConnect false asks for a direct connection, and TRANSPORT_LE forces
     * BLE.
     */
    public synchronized void connect(IWireless20DeviceConnectionListener listener) {
        mConnectionListener = listener;
        mDisconnectRequested = false;
        mReconnectAttempts = 0;
        // A new executor is needed each time because disconnect() shuts the old one down, and a
        // shut-down executor rejects tasks.
        mEventExecutor = Executors.newSingleThreadExecutor();
        mRequestQueue.start();
        final BluetoothAdapter adapter = ((BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        final BluetoothDevice device = adapter.getRemoteDevice(mBluetoothAddress);
        mGatt = device.connectGatt(mContext, false, mGattCallback, BluetoothDevice.TRANSPORT_LE);
    }

    /**
     * The flag is set first so the disconnection callback does not start a retry; events posted
     * after shutdownNow are dropped by post().
     */
    public synchronized void disconnect() {
        mDisconnectRequested = true;
        if (mGatt != null) {
            mGatt.disconnect();
            mGatt.close();
        }
        mRequestQueue.finish();
        if (mEventExecutor != null) {
            mEventExecutor.shutdownNow();
        }
    }

    /**
     * Runs a request and blocks until it completes or times out.
     */
    BleGattResult<byte[]> executeRequest(BleGattRequest request) {
        @SuppressWarnings("unchecked")
        final BleGattResult<byte[]> result = mRequestQueue.executeRequestAndWait(request, mGatt, this);
        return result;
    }

    @Override
    public void registerListener(IBleDeviceCharacteristicListener listener) {
        // addIfAbsent means a listener registered twice still gets each event once.
        mListeners.addIfAbsent(listener);
    }

    @Override
    public void unregisterListener(IBleDeviceCharacteristicListener listener) {
        mListeners.remove(listener);
    }

    /**
     * Only logs when discovery cannot start.
     */
    private void onConnected() {
        if (!mGatt.discoverServices()) {
            Log.w(TAG, "discoverServices failed to start");
        }
    }

    /**
     * Runs on the event executor and blocks there until EnableNotification completes or times out;
     * a failed discovery status skips the request, leaving result null. Any failure disconnects,
     * which comes back as STATE_DISCONNECTED with mDisconnectRequested false and is therefore
     * retried like any unrequested drop.
     */
    private void handleServicesDiscovered(int status) {
        final UUID service = BleConstants.BleServices.CAMERA.getUuid();
        final BleGattResult<byte[]> result = (status == BluetoothGatt.GATT_SUCCESS)
                ? executeRequest(new BleGattRequest.EnableNotification(service, BleConstants.GoProAPChars.COMMAND_RESPONSE.getUuid()))
                : null;
        // The listener hears of the connection only once the command response can notify, since
        // every command's reply arrives there.
        if (result != null && result.isSuccess()) {
            mConnectionListener.onDeviceConnected(this);
        } else {
            Log.w(TAG, "camera service not usable, status=" + status);
            mGatt.disconnect();
        }
    }

    /**
     * After connect() the count is 0, so the first drop sets it to 1, reports retrying and
     * reconnects; a second drop finds 1, which is not below 1, and reports onDeviceDisconnected.
     */
    private void onDisconnected(int status) {
        if (!mDisconnectRequested && mReconnectAttempts < MAX_RECONNECT_ATTEMPTS) {
            mReconnectAttempts++;
            mConnectionListener.onDeviceDisconnectedRetrying(this, status);
            // Reconnects on the existing handle, so mGatt and mGattCallback stay in place.
            mGatt.connect();
        } else {
            mConnectionListener.onDeviceDisconnected(this, status);
        }
    }

    /**
     * execute throws RejectedExecutionException once disconnect() has shut the executor down; the
     * event is logged and dropped instead of throwing on the GATT callback thread.
     */
    private void post(Runnable event) {
        try {
            mEventExecutor.execute(event);
        } catch (RuntimeException e) {
            Log.w(TAG, "event after disconnect dropped", e);
        }
    }

    /**
     * Returns null when the characteristic has no service, so listeners get a null service and
     * isMine fails.
     */
    private static UUID serviceOf(BluetoothGattCharacteristic characteristic) {
        return characteristic.getService() == null ? null : characteristic.getService().getUuid();
    }

    /**
     * State and discovery events are posted so the blocking setup runs on the event executor,
     * while characteristic and descriptor events are passed on at once, so a request waiting on
     * that executor can still complete.
     */
    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, final int status, int newState) {
            // The first state change can come before connectGatt has returned the handle.
            mGatt = gatt;
            // Intermediate states such as connecting are ignored; status is captured for the
            // posted handler.
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        onConnected();
                    }
                });
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        onDisconnected(status);
                    }
                });
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, final int status) {
            post(new Runnable() {
                @Override
                public void run() {
                    handleServicesDiscovered(status);
                }
            });
        }

        // Android calls one of the two overloads depending on platform level, and the other
        // forwards here, so listeners see one event either way.
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
            for (IBleDeviceCharacteristicListener listener : mListeners) {
                listener.onCharacteristicChanged(serviceOf(characteristic), characteristic.getUuid(), value);
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            onCharacteristicChanged(gatt, characteristic, characteristic.getValue());
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            for (IBleDeviceCharacteristicListener listener : mListeners) {
                listener.onCharacteristicRead(serviceOf(characteristic), characteristic.getUuid(), status, characteristic.getValue());
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            for (IBleDeviceCharacteristicListener listener : mListeners) {
                listener.onCharacteristicWrite(serviceOf(characteristic), characteristic.getUuid(), status);
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            // Reports the descriptor's characteristic and service, so EnableNotification can match
            // the write with isMine.
            final BluetoothGattCharacteristic characteristic = descriptor.getCharacteristic();
            for (IBleDeviceCharacteristicListener listener : mListeners) {
                listener.onDescriptorWrite(serviceOf(characteristic), characteristic.getUuid(), descriptor.getUuid(), status);
            }
        }
    };
}
