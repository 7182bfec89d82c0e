package com.torterex.wsdk.domain.camera;

/**
 * Watches a camera's link for its loss. Status updaters are handed one and pass it on.
 */
public interface IDisconnectionMonitor {
}
