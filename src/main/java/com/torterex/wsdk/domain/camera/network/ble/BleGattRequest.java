/*
 * Runs one GATT operation as a Callable: call() registers for device events, posts the operation's
 * start to a handler, and waits on a one-shot latch until a subclass calls complete() from a
 * matching callback. The calls go in order prepare(), then call(); getResult() works only after
 * setFuture(). A result comes from a failed start (ERROR_NOT_STARTED), from the matching callback,
 * or from the BleConfig timeout (ERROR_TIMEOUT). Subclasses implement start() and override only
 * the listener methods they need, and the rest stay no-ops.
 */
package com.torterex.wsdk.domain.camera.network.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.os.Handler;
import android.util.Log;

import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * One GATT operation: started on the queue's handler thread, then awaited on the queue's executor
 * until the device's callback for it arrives or the request times out.
 */
abstract class BleGattRequest implements Callable<BleGattResult<byte[]>>, IBleDeviceCharacteristicListener {
    private static final String TAG = BleGattRequest.class.getSimpleName();
    /**
     * These codes are negative; a GATT status is never used as a code itself, and statusResult
     * puts it in the message of ERROR_GATT.
     */
    static final int ERROR_NOT_STARTED = -1;
    static final int ERROR_TIMEOUT = -2;
    static final int ERROR_GATT = -3;

    protected final UUID mService;
    protected final UUID mCharacteristic;
    private Handler mHandler;
    private BluetoothGatt mGatt;
    private IBleDeviceCharacteristicObservable mObservable;
    private Future<BleGattResult<byte[]>> mFuture;
    /**
     * complete() counts it down once and call() waits on it; its count tells complete() whether a
     * result is already in, so only the first result is kept.
     */
    private final CountDownLatch mDone = new CountDownLatch(1);
    /**
     * Written on the callback or handler thread before the latch is released and read by call()
     * after await returns.
     */
    private volatile BleGattResult<byte[]> mResult;

    BleGattRequest(UUID service, UUID characteristic) {
        mService = service;
        mCharacteristic = characteristic;
    }

    /**
     * Must run before call(), which uses the handler, the GATT handle and the observable without
     * checking them.
     */
    public void prepare(Handler handler, BluetoothGatt gatt, IBleDeviceCharacteristicObservable observable) {
        mHandler = handler;
        mGatt = gatt;
        mObservable = observable;
    }

    public void setFuture(Future<BleGattResult<byte[]>> future) {
        mFuture = future;
    }

    /**
     * Blocks on the future and rethrows whatever get() throws, such as ExecutionException or
     * InterruptedException; setFuture() must come first.
     */
    public BleGattResult<byte[]> getResult() throws Exception {
        return mFuture.get();
    }

    @Override
    public BleGattResult<byte[]> call() throws InterruptedException {
        // Registering before the start is posted means a callback that arrives quickly is not
        // missed.
        mObservable.registerListener(this);
        try {
            // The start runs on mHandler's thread while this thread waits; a missing
            // characteristic or a start() that returns false completes at once with
            // ERROR_NOT_STARTED, so call() does not wait out the timeout.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    final BluetoothGattCharacteristic characteristic =
                            BleGattUtils.getServiceCharacteristic(mGatt, mService, mCharacteristic);
                    if (BleGattUtils.isNull(characteristic) || !start(mGatt, characteristic)) {
                        complete(new BleGattResult.Builder<byte[]>()
                                .setError(ERROR_NOT_STARTED, "could not start request on " + BleGattUtils.getCharacteristicName(mCharacteristic))
                                .build());
                    }
                }
            });
            // With 3000 ms from BleConfig, a request whose callback never comes returns
            // ERROR_TIMEOUT after three seconds; the GATT operation is not cancelled, and this
            // call ignores any later complete().
            if (!mDone.await(BleConfig.getGattRequestTimeoutMs(), TimeUnit.MILLISECONDS)) {
                Log.w(TAG, "request timed out on " + BleGattUtils.getCharacteristicName(mCharacteristic));
                return new BleGattResult.Builder<byte[]>().setError(ERROR_TIMEOUT, "request timed out").build();
            }
            return mResult;
        } finally {
            // In finally, so a finished, failed or timed-out request stops receiving events
            // whichever way call() ends.
            mObservable.unregisterListener(this);
        }
    }

    /**
     * Starts the GATT operation.
     *
     * @return false when it could not be started
     */
    protected abstract boolean start(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic);

    /**
     * Keeps only the first result: later calls find a count of zero and do nothing, e.g. a write
     * failure that comes after a matching notification.
     */
    protected void complete(BleGattResult<byte[]> result) {
        if (mDone.getCount() > 0) {
            mResult = result;
            mDone.countDown();
        }
    }

    /**
     * Both UUIDs must match, and a null service from the device never matches.
     */
    protected boolean isMine(UUID service, UUID characteristic) {
        return mService.equals(service) && mCharacteristic.equals(characteristic);
    }

    /**
     * Any status other than GATT_SUCCESS becomes ERROR_GATT and the data is kept either way; e.g.
     * status 8 gives code -3 and the message "GATT status 8".
     */
    protected static BleGattResult<byte[]> statusResult(int status, byte[] data) {
        final BleGattResult.Builder<byte[]> builder = new BleGattResult.Builder<byte[]>().setData(data);
        if (status != BluetoothGatt.GATT_SUCCESS) {
            builder.setError(ERROR_GATT, "GATT status " + status);
        }
        return builder.build();
    }

    /**
     * These defaults ignore every event, and each subclass overrides only the callback that ends
     * its own operation.
     */
    @Override
    public void onCharacteristicChanged(UUID service, UUID characteristic, byte[] value) {
    }

    @Override
    public void onCharacteristicRead(UUID service, UUID characteristic, int status, byte[] value) {
    }

    @Override
    public void onCharacteristicWrite(UUID service, UUID characteristic, int status) {
    }

    @Override
    public void onDescriptorWrite(UUID service, UUID characteristic, UUID descriptor, int status) {
    }

    /**
     * Turns notifications of a characteristic on, locally and at the device.
     */
    static class EnableNotification extends BleGattRequest {
        EnableNotification(UUID service, UUID characteristic) {
            super(service, characteristic);
        }

        @Override
        protected boolean start(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // Starting fails when the characteristic has no configuration descriptor or
            // notification cannot be enabled locally; only after both checks pass is the
            // descriptor written, which tells the device to notify.
            final BluetoothGattDescriptor descriptor = characteristic.getDescriptor(BleConstants.CLIENT_CHARACTERISTIC_CONFIG);
            if (descriptor == null || !gatt.setCharacteristicNotification(characteristic, true)) {
                return false;
            }
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            return gatt.writeDescriptor(descriptor);
        }

        @Override
        public void onDescriptorWrite(UUID service, UUID characteristic, UUID descriptor, int status) {
            // Matches on service and characteristic only, without checking the descriptor UUID;
            // the write status decides success.
            if (isMine(service, characteristic)) {
                complete(statusResult(status, null));
            }
        }
    }

    /**
     * Writes a request and waits for the notification that answers it: the first one on the
     * response characteristic that starts with the expected prefix.
     */
    static class Command extends BleGattRequest {
        private final UUID mResponseCharacteristic;
        private final byte[] mRequest;
        private final byte[] mReplyPrefix;

        Command(UUID service, UUID characteristic, UUID responseCharacteristic, byte[] request, byte[] replyPrefix) {
            super(service, characteristic);
            mResponseCharacteristic = responseCharacteristic;
            mRequest = request;
            mReplyPrefix = replyPrefix;
        }

        @Override
        protected boolean start(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // A false return from writeCharacteristic makes call() complete with
            // ERROR_NOT_STARTED.
            characteristic.setValue(mRequest);
            return gatt.writeCharacteristic(characteristic);
        }

        @Override
        public void onCharacteristicWrite(UUID service, UUID characteristic, int status) {
            // A successful write does not complete the request, which keeps waiting for the reply
            // notification; only a failed write ends it, with ERROR_GATT.
            if (isMine(service, characteristic) && status != BluetoothGatt.GATT_SUCCESS) {
                complete(statusResult(status, null));
            }
        }

        @Override
        public void onCharacteristicChanged(UUID service, UUID characteristic, byte[] value) {
            // The reply must come on the response characteristic of the same service and begin
            // with the prefix; e.g. prefix {2, 0x11} accepts {2, 0x11, 0x08} but skips {2, 0x13}
            // and {1, 0x11}, which leaves the request waiting. The whole notification, prefix
            // included, becomes the data.
            if (mService.equals(service) && mResponseCharacteristic.equals(characteristic)
                    && value != null && value.length >= mReplyPrefix.length
                    && Arrays.equals(Arrays.copyOf(value, mReplyPrefix.length), mReplyPrefix)) {
                complete(statusResult(BluetoothGatt.GATT_SUCCESS, value));
            }
        }
    }
}
