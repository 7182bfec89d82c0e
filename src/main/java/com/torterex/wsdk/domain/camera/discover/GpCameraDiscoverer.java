/*
 * Declares no members; IDiscoveryListener passes an instance along with the discovered records.
 */
package com.torterex.wsdk.domain.camera.discover;

public class GpCameraDiscoverer {
}
