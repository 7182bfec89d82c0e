/*
 * Saves Wi-Fi passwords in a private SharedPreferences file named camera_passwords, as one string
 * entry per camera id.
 */
package com.torterex.wsdk.domain.camera.network.wifipair;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the Wi-Fi passwords that pairing obtained, by camera id, in the app's preferences.
 */
public class Hero4PasswordProvider {
    public static final String PREFERENCES_NAME = "camera_passwords";

    private final SharedPreferences mPreferences;

    public Hero4PasswordProvider(Context context) {
        mPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public void putPassword(String cameraId, String password) {
        // Overwrites any earlier password for the same id. apply updates memory at once and writes
        // to disk in the background.
        mPreferences.edit().putString(cameraId, password).apply();
    }
}
