/*
 * Pairs register and unregister calls, each taking the updater to attach or detach.
 */
package com.torterex.wsdk.domain.camera.status;

/**
 * Subscribes to a camera's status through an updater and ends the subscription.
 */
public interface ICameraStatusCommand {
    void register(StatusUpdaterBase updater);

    void unregister(StatusUpdaterBase updater);
}
