/*
 * Shares the context, disconnection monitor and network type with subclasses. A started flag,
 * guarded by the instance lock, makes doStart and doStop run only on a real change of state. An
 * updater built with startEnabled true already counts as started: its first start call does
 * nothing, and its first stop call runs doStop.
 */
package com.torterex.wsdk.domain.camera.status;

import android.content.Context;

import com.torterex.wsdk.domain.camera.GpNetworkType;
import com.torterex.wsdk.domain.camera.IDisconnectionMonitor;

/**
 * Delivers a camera's status over one network. Subclasses open and close the subscription;
 * start and stop switch delivery on and off.
 */
public abstract class StatusUpdaterBase {
    protected final Context mContext;
    protected final IDisconnectionMonitor mDisconnectionMonitor;
    protected final GpNetworkType mNetworkType;
    private boolean mStarted;

    protected StatusUpdaterBase(Context context, IDisconnectionMonitor disconnectionMonitor, GpNetworkType networkType,
                                String networkId, boolean startEnabled) {
        mContext = context;
        mDisconnectionMonitor = disconnectionMonitor;
        mNetworkType = networkType;
        // networkId is accepted but not stored; subclasses answer getNetworkId themselves.
        mStarted = startEnabled;
    }

    public synchronized void start() {
        if (!mStarted) {
            mStarted = true;
            // Runs while holding the lock, so a concurrent stop waits until doStart returns.
            doStart();
        }
    }

    public synchronized void stop() {
        if (mStarted) {
            mStarted = false;
            doStop();
        }
    }

    public abstract void registerStatus(ICameraStatusCommand command);

    public abstract void unregisterStatus(ICameraStatusCommand command, boolean shuttingDown);

    public abstract boolean supportsStatus(int statusId);

    public abstract String getNetworkId();

    protected abstract void doStart();

    protected abstract void doStop();

    public abstract void finish();
}
