package com.torterex.wsdk.domain.contract;

/**
 * Tells which network a camera is on. Status updaters are handed one and keep it.
 */
public interface ICameraNetworkMonitor {
}
