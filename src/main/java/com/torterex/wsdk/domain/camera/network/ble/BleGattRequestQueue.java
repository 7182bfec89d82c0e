/*
 * Runs Bluetooth GATT requests through a single-thread executor, so they execute one at a time in
 * submission order. Each request is first prepared with the queue's handler, the GATT object and
 * the observable, then submitted, and its future is handed back to it. executeRequestAndWait adds
 * a block on the request's result. start must run before any request, because the handler and
 * executor are null until then. start calls finish first, so a restart replaces both threads.
 */
package com.torterex.wsdk.domain.camera.network.ble;

import android.bluetooth.BluetoothGatt;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Implements Ble request queue.
 *
 * Requests are executed one at a time, in FIFO order, on a single-thread executor.
 * Each request is prepared with a handler running on the queue's own handler thread.
 */
class BleGattRequestQueue {

    private static final String TAG = BleGattRequestQueue.class.getSimpleName();
    private static final boolean DEBUG_DUMP_BUSY_QUEUE = true;
    private static final boolean DEBUG_LOG_REQUEST = false;

    private HandlerThread mHandlerThread;
    private Handler mHandler;
    private ExecutorService mRequestExecutor;


    /**
     * Executes Ble request
     */
    public void executeRequest(final BleGattRequest request,
                               final BluetoothGatt ble,
                               final IBleDeviceCharacteristicObservable observable) {
        request.prepare(mHandler, ble, observable);
        // The future is given to the request so its getResult can wait on or cancel its own
        // execution.
        request.setFuture(mRequestExecutor.submit(request));
    }

    /**
     * Executes Ble request and blocks until request completes.
     */
    public BleGattResult executeRequestAndWait(final BleGattRequest request,
                                               final BluetoothGatt ble,
                                               final IBleDeviceCharacteristicObservable observable) {
        // Only logs a warning with a stack trace and then continues with the blocking call.
        if (Thread.currentThread() == mHandlerThread) {
            Log.w(TAG, "******executeRequestAndWait: ERROR!!!!calling from queue's handler thread....", new Exception()) ;
        }
        executeRequest(request, ble, observable);
        try {
            return request.getResult();
        } catch (Exception e) {
            Log.e(TAG, "executeRequestAndWait: error", e);
            // Any exception from getResult, including interruption, becomes an error result with
            // code -500 and the exception message instead of propagating.
            return new BleGattResult.Builder<>()
                    .setError(-500, e.getMessage())
                    .build();
        }
    }

    /**
     * Starts processing Ble requests
     */
    public synchronized void start()  {
        finish();
        mHandlerThread = new HandlerThread("BleGattRequestQueueHandlerThread");
        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper());
        Log.d(TAG, "Started handler thread " + mHandlerThread);
        mRequestExecutor = Executors.newSingleThreadExecutor();
        Log.d(TAG, "Started request executor " + mRequestExecutor);
    }

    /**
     *  Finishes processing the requests, disposing all accumulated resources.
     */
    public synchronized void finish() {
        if (mRequestExecutor != null && !mRequestExecutor.isShutdown()) {
            Log.d(TAG, "finish(): shutting down request executor: " + mRequestExecutor);
            // shutdownNow interrupts the running request and drops queued ones.
            mRequestExecutor.shutdownNow();
        }
        if (mHandlerThread != null && mHandlerThread.isAlive()) {
            Log.d(TAG, "finish(): shutting down handler thread: " + mHandlerThread);
            mHandlerThread.quit();
        }
    }

}
