/*
 * Keeps a socket open to the camera on port 8081 and passes each status message that arrives on it
 * to a listener. registerStatus opens the socket on a single-thread executor and waits for it,
 * then queues the command's register call. setListener starts a reader task on a second executor
 * and sends an HTTP request turning notifications on. unregisterStatus sends the off request and
 * waits for it, then queues the socket close and the unregister call on the same executor, so they
 * run in that order. setListener returns without effect until registerStatus has obtained a
 * socket.
 */
package com.torterex.wsdk.domain.camera.network.wifi;

import android.content.Context;
import android.util.Log;
import android.util.SparseIntArray;

import com.torterex.common.GPHttpUtil;
import com.torterex.wsdk.domain.camera.GpNetworkType;
import com.torterex.wsdk.domain.camera.IDisconnectionMonitor;
import com.torterex.wsdk.domain.camera.IHttpClient;
import com.torterex.wsdk.domain.camera.status.ICameraStatusCommand;
import com.torterex.wsdk.domain.camera.status.StatusUpdaterBase;
import com.torterex.wsdk.domain.camera.status.SupportedStatusProvider;
import com.torterex.wsdk.domain.contract.ICameraNetworkMonitor;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.Socket;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Provides camera status notifications over a socket connection.
 */
public class AsyncHttpStatusUpdater extends StatusUpdaterBase {

    private static final String TAG = AsyncHttpStatusUpdater.class.getSimpleName();
    private static final int ASYNC_NOTIFICATION_HTTP_PORT = 8081;
    /**
     * Sent as the status query value of the notifications request: 0 turns events off, 1 turns
     * them on.
     */
    static final int NOTIFY_OFF = 0;
    static final int NOTIFY_ON = 1;
    private final ICameraNetworkMonitor mCameraNetworkDetector;
    private final IHttpClient mHttpClient;
    private final SparseIntArray mSupportedStatuses;
    private final String mHostIpAddress;
    private final String mNetworkIdentifier;
    /**
     * Two executors because the reader task blocks on the socket for as long as it is open; on a
     * shared single thread it would hold back every later registration task.
     */
    final ExecutorService mRegistrationExecutor = Executors.newSingleThreadExecutor();
    final ExecutorService mStatusEventListenerExecutor = Executors.newSingleThreadExecutor();
    /**
     * Set only by registerStatus; stays null if opening failed and is not cleared by
     * unregisterStatus.
     */
    private Socket mSocket;
    private EventsListener mListener;
    /**
     * Created by inject() from the constructor; every task this class submits is built by it.
     */
    CallableTaskFactory mTaskFactory;

    public AsyncHttpStatusUpdater(Context context, String networkId, String hostIpAddress,
            IDisconnectionMonitor disconnectionMonitor, ICameraNetworkMonitor cameraNetworkDetector,
            IHttpClient httpClient, boolean startEnabled) {
        super(context, disconnectionMonitor, GpNetworkType.WIFI, networkId, startEnabled);
        mNetworkIdentifier = networkId;
        mHostIpAddress = hostIpAddress;
        mHttpClient = httpClient;
        mCameraNetworkDetector = cameraNetworkDetector;
        mSupportedStatuses = SupportedStatusProvider.createGpControlHttpSupportedStatus();
        inject();
    }

    void inject() {
        mTaskFactory = new CallableTaskFactory();
    }

    @Override
    public void registerStatus(ICameraStatusCommand command) {
        // open the notification socket before registering
        Future<Socket> futureSocket = mRegistrationExecutor.submit(mTaskFactory.getOpenSocketTask(mHostIpAddress));
        try {
            // Blocks the caller until the socket is connected or the connect fails; on failure the
            // exception is logged, mSocket keeps its previous value and registration still goes
            // ahead.
            mSocket = futureSocket.get();
            Log.d(TAG, "registerStatus socket obtained, socket=" + mSocket);
        } catch (Exception ex) {
            Log.d(TAG, "problem getting socket during registration", ex);
        }

        // Not awaited; since the executor is single-threaded it runs after the open task has
        // finished.
        mRegistrationExecutor.submit(mTaskFactory.getRegisterUpdaterTask(command, this));
    }

    @Override
    public void unregisterStatus(ICameraStatusCommand command, boolean shuttingDown) {
        Log.d(TAG, "unregisterStatus");

        // notify off first
        Future<Integer> responseFuture = mRegistrationExecutor.submit(mTaskFactory.getStartNotifyingTask(mHttpClient,
                mHostIpAddress, NOTIFY_OFF));
        try {
            // Blocks until the off request returns; a request that threw yields 0 from
            // StartNotifyingTask.
            int statusCode = responseFuture.get();
            if (GPHttpUtil.isSuccess(statusCode)) {
                Log.d(TAG, "status events notification disabled");
            }
        } catch (Exception ex) {
            Log.d(TAG, "problem getting responseFuture for notify off: ", ex);
        }
        // Runs after the off request; mSocket may be null here, which CloseSocketTask tolerates.
        // Closing the socket makes a read blocked in the reader task fail, ending that task.
        mRegistrationExecutor.submit(mTaskFactory.getCloseSocketTask(mSocket));

        mRegistrationExecutor.submit(mTaskFactory.getUnregisterUpdaterTask(command, this));
    }

    @Override
    public boolean supportsStatus(int statusId) {
        // Uses -1 as the missing-key default, so an id absent from the table, such as one never
        // added, gives false.
        return (mSupportedStatuses.get(statusId, -1) != -1);
    }

    @Override
    public String getNetworkId() {
        return mNetworkIdentifier;
    }

    /**
     * No start or stop work is needed; the socket's lifetime follows registerStatus and
     * unregisterStatus instead.
     */
    @Override
    protected void doStart() {
    }

    @Override
    protected void doStop() {
    }

    @Override
    public void finish() {
        Log.d(TAG, "finish");
        // shutdownNow discards tasks not yet started, so a close or unregister still queued at
        // this point will not run.
        mRegistrationExecutor.shutdownNow();
        mStatusEventListenerExecutor.shutdownNow();
    }

    public void setListener(EventsListener listener) {
        if (mSocket == null) {
            Log.w(TAG, "Can't listen for events before the notification socket is opened");
            return;
        }
        mListener = listener;
        // The reader is submitted before notifications are turned on, so it is already queued to
        // read the socket when the camera starts sending.
        mStatusEventListenerExecutor.submit(mTaskFactory.getStatusEventsListenerTask(mSocket, mListener));
        // Goes on the registration executor, so it runs after any register or unregister tasks
        // already queued there.
        mRegistrationExecutor.submit(mTaskFactory.getStartNotifyingTask(mHttpClient, mHostIpAddress, NOTIFY_ON));
    }

    /**
     * Called on the listener executor's thread with the payload extracted from each received
     * message.
     */
    public interface EventsListener {
        public void onReceive(String value);
    }

    /**
     * Each call returns a new task holding only the arguments it was given.
     */
    static class CallableTaskFactory {
        Callable<Socket> getOpenSocketTask(String hostIpAddress) {
            return new OpenSocketTask(hostIpAddress);
        }

        Callable<Void> getCloseSocketTask(Socket socket) {
            return new CloseSocketTask(socket);
        }

        Callable<Void> getRegisterUpdaterTask(ICameraStatusCommand command, AsyncHttpStatusUpdater updater) {
            return new RegisterUpdaterTask(command, updater);
        }

        Callable<Void> getUnregisterUpdaterTask(ICameraStatusCommand command, AsyncHttpStatusUpdater updater) {
            return new UnregisterUpdaterTask(command, updater);
        }

        Callable<Integer> getStartNotifyingTask(IHttpClient client, String hostIpAddress, int notificationStatus) {
            return new StartNotifyingTask(client, hostIpAddress, notificationStatus);
        }

        Callable<Void> getStatusEventsListenerTask(Socket socket, EventsListener listener) {
            return new StatusEventsListenerTask(socket, listener);
        }
    }

    static class OpenSocketTask implements Callable<Socket> {

        private final String mHostIpAddress;

        OpenSocketTask(String hostIpAddress) {
            mHostIpAddress = hostIpAddress;
        }

        @Override
        public Socket call() throws Exception {
            // The constructor connects immediately; a failure is thrown from call() and reaches
            // registerStatus wrapped by Future.get.
            Socket s = new Socket(mHostIpAddress, ASYNC_NOTIFICATION_HTTP_PORT);
            Log.d(TAG, "socket created, s=" + s);
            return s;
        }
    }

    static class CloseSocketTask implements Callable<Void> {
        private Socket mSocket;
        CloseSocketTask(Socket socket) {
            mSocket = socket;
        }

        @Override
        public Void call() throws Exception {
            Log.d(TAG, "closing socket=" + mSocket);
            // Null when registerStatus could not open the socket.
            if (mSocket != null) {
                mSocket.close();
            }
            return null;
        }
    }

    static class RegisterUpdaterTask implements Callable<Void> {
        private final ICameraStatusCommand mCameraStatusCommand;
        private final AsyncHttpStatusUpdater mAsyncHttpStatusUpdater;

        RegisterUpdaterTask(ICameraStatusCommand cameraStatusCommand, AsyncHttpStatusUpdater asyncHttpStatusUpdater) {
            mCameraStatusCommand = cameraStatusCommand;
            mAsyncHttpStatusUpdater = asyncHttpStatusUpdater;
        }

        @Override
        public Void call() throws Exception {
            mCameraStatusCommand.register(mAsyncHttpStatusUpdater);
            return null;
        }
    }

    static class UnregisterUpdaterTask implements Callable<Void> {
        private final ICameraStatusCommand mCameraStatusCommand;
        private final AsyncHttpStatusUpdater mAsyncHttpStatusUpdater;

        UnregisterUpdaterTask(ICameraStatusCommand cameraStatusCommand, AsyncHttpStatusUpdater asyncHttpStatusUpdater) {
            mCameraStatusCommand = cameraStatusCommand;
            mAsyncHttpStatusUpdater = asyncHttpStatusUpdater;
        }

        @Override
        public Void call() throws Exception {
            mCameraStatusCommand.unregister(mAsyncHttpStatusUpdater);
            return null;
        }
    }

    static class StartNotifyingTask implements Callable<Integer> {

        private final IHttpClient mHttpClient;
        private final String mHostIpAddress;
        private final int mNotificationStatus;

        StartNotifyingTask(IHttpClient httpClient, String hostIpAddress, int notificationStatus) {
            mHttpClient = httpClient;
            mHostIpAddress = hostIpAddress;
            mNotificationStatus = notificationStatus;
        }

        @Override
        public Integer call() throws Exception {
            // Stays 0 if the request throws, which is what callers receive instead of an
            // exception.
            int statusCode = 0;
            // Locale.US keeps the number in ASCII digits; for NOTIFY_ON the query ends with
            // status=1.
            String url = String.format(Locale.US, "http://%s/gp/gpControl/notifications?status=%d",
                    mHostIpAddress, mNotificationStatus);
            try {
                statusCode = mHttpClient.sendGETHttpResponse(url, 5000).second;
                Log.d(TAG, "rsp for " + url + ": " + statusCode);
            } catch (Exception ex) {
                Log.d(TAG, "exception sending notification: ", ex);
            }
            return statusCode;
        }
    }

    static class StatusEventsListenerTask implements Callable<Void> {

        private final Socket mSocket;
        private final EventsListener mListener;

        StatusEventsListenerTask(Socket socket, EventsListener listener) {
            mSocket = socket;
            mListener = listener;
        }

        @Override
        public Void call() throws Exception {
            // Reused across messages and reset after each delivery so every callback gets only its
            // own bytes.
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            while (!mSocket.isClosed()) {
                InputStream inputStream = mSocket.getInputStream();
                int read;
                byte[] buffer = new byte[2048];
                // Keeps reading while more bytes are already available, so one burst becomes one
                // message: 3000 bytes that arrive together are read as 2048 then 952, and
                // available() then reaching 0 ends the message.
                do {
                    read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    baos.write(buffer, 0, read);
                } while (inputStream.available() > 0);
                // The camera closed the connection and nothing is left to hand on.
                if (read == -1 && baos.size() == 0) {
                    return null;
                }
                // If the stream ended after some bytes were read, those bytes are still delivered
                // here; the next pass then reads -1 with an empty buffer and returns.
                mListener.onReceive(getJsonPayload(baos.toString()));
                baos.reset();
            }
            return null;
        }

        // skips the first line and collects the following ones up to the length marker
        private String getJsonPayload(String value) {
            // Splits on runs of CR and LF, so blank lines and CRLF pairs produce no empty entries.
            String[] lines = value.split("[\\r\\n]+");
            StringBuilder sb = new StringBuilder();
            // Example: "STATUS\r\n{\"1\":2}\r\n\r\nLENGTH:7" splits into STATUS, {"1":2} and
            // LENGTH:7; starting at index 1 and stopping at the marker leaves {"1":2}. Multiple
            // payload lines are joined with no separator.
            for (int i = 1; i < lines.length && !lines[i].startsWith("LENGTH:"); i++) {
                sb.append(lines[i]);
            }
            return sb.toString();
        }
    }
}
