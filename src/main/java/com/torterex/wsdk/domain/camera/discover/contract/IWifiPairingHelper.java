package com.torterex.wsdk.domain.camera.discover.contract;

public class IWifiPairingHelper {
}
