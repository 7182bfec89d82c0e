/*
 * Pairs the app with a camera over Wi-Fi in three network steps and reports the outcome as a
 * parcelable WifiPairingResult. pair first sends a "start" command with the pin over HTTPS, using
 * a TLS socket factory built once from a bundled keystore and cached in the instance. It then
 * reads a password from the JSON reply and checks it against a plain HTTP status endpoint on port
 * 8080. If that check returns 2xx, the password is stored per camera id, and a "finish" command
 * with the same pin is sent over a new HTTPS connection. Every failure is mapped to an HTTP
 * status, a failure code and a message in the result instead of being thrown.
 */
package com.torterex.wsdk.domain.camera.network.wifipair;

import android.content.Context;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;
import com.torterex.common.Log;
import com.torterex.wsdk.R;
import com.torterex.wsdk.domain.camera.discover.contract.IWifiPairingHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.security.KeyStore;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * This is a helper class to handle the pairing process of a camera given a {@code cameraIpAddress} and a pin.
 * If the pin is valid and the pairing is successful, the camera's password is saved.
 */
public class WifiPairingHelper implements IWifiPairingHelper {

    public static final String TAG = WifiPairingHelper.class.getSimpleName();

    /**
     * Default failure code: a result keeps this value unless the SSL setup, the HTTPS connection
     * or a socket timeout sets one of the codes below.
     */
    public static final int NOT_SET = -1;
    public static final int COULD_NOT_ESTABLISH_SECURE_CONNECTION = 101;
    public static final int SOCKET_TIMEOUT = 102;

    /**
     * Password used to open the bundled BKS keystore resources in getSSLSocketFactory.
     */
    private static final String KEYSTORE_PASSWORD = "S0P1tted";
    /**
     * %1$s is replaced with the host; buildUrl appends the query, and pair also logs this bare
     * form so the pin never reaches the log.
     */
    private static final String GP_PAIR_URL = "https://%1$s/gpPair";
    private static final String CAMERA_STATUS_URL = "http://%1$s:8080/gp/gpCamera?cmd=cv";

    private static final String MODE_WIFI_PAIR = "0";
    private static final String QUERY_MODE = "mode=";
    private static final String COMMAND_START = "start";
    private static final String COMMAND_FINISH = "finish";
    private static final String QUERY_C = "c=";
    private static final String QUERY_PIN = "pin=";
    /**
     * Base keystore retry delay in milliseconds, multiplied by the attempt number.
     */
    private static final int RETRY_DELAY = 100;

    /**
     * Built on the first call to pair and reused by later calls; if building fails it stays null,
     * so the next call tries again.
     */
    private SSLSocketFactory mSslSocketFactory = null;
    private final Context mContext;

    public WifiPairingHelper(Context context) {
        mContext = context;
    }

    /**
     * Pairs a camera by host name with a given pin
     *
     * @param pin   the pairing pin
     * @param cameraId protocol/cameraId to save the password under
     * @param host the host/ip address to connect with
     * @return result, which should be checked for success or failure
     */
    public WifiPairingResult pair(String pin, String cameraId, String host) {

        // A fresh result starts with success false, httpStatus 0, failureCode NOT_SET and message
        // null; each early return or catch fills in only some of these.
        WifiPairingResult result = new WifiPairingResult();

        HttpsURLConnection httpsURLConnection = null;
        HttpURLConnection httpURLConnection = null;
        String url = null;

        // Init the SSL Socket Factory
        if(mSslSocketFactory == null) {
            mSslSocketFactory = getSSLSocketFactory();
            if (mSslSocketFactory == null) {
                Log.d(TAG, "Could not create the SSL socket factory, fail gracefully.");

                result.success = false;
                result.message = "Could not initialize SSL Socket Factory.";
                result.failureCode = COULD_NOT_ESTABLISH_SECURE_CONNECTION;

                return result;
            }
        }

        // Build the url
        url = buildUrl(COMMAND_START, pin, host);

        // Generate our HttpsURLConnection.
        httpsURLConnection = getHttpsURLConnection(url, mSslSocketFactory, host);
        if (httpsURLConnection == null) {
            Log.d(TAG, "Connection was null.");

            result.success = false;
            result.message = "Could not establish connection to the camera.";
            result.failureCode = COULD_NOT_ESTABLISH_SECURE_CONNECTION;

            return result;
        }

        try {
            // Process and log if necessary
            int status;

            Log.d(TAG, "Getting Response Code.");
            // getResponseCode is what actually connects and sends the request, so connect and read
            // timeouts surface here as SocketTimeoutException.
            status = httpsURLConnection.getResponseCode();

            Log.d(TAG, "Checking Response Code.");
            // Integer division groups statuses by hundreds: 200 and 204 give 2 and count as
            // success, while 199 gives 1 and 301 gives 3.
            if ((status / 100) == 2) {
                // Successful send of command
                InputStream inputStream;

                Log.d(TAG, "Getting InputStream.");
                inputStream = httpsURLConnection.getInputStream();

                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));

                Gson gson = new Gson();
                // Of the parsed reply only password is used below; username and realm are read but
                // ignored.
                GpPairSslResponse sslResponse = gson.fromJson(reader, GpPairSslResponse.class);

                // Close the reader
                reader.close();

                // The url carries the pin, so only the base address is logged
                Log.d(TAG, "Call to " + String.format(Locale.ENGLISH, GP_PAIR_URL, host) + " succeeded.\n\n");
                // Pull out the password
                String password = sslResponse.password;

                // Build the status url to test the password
                url = buildCameraStatusUrl(host);

                // Get the connection
                httpURLConnection = getHttpURLConnectionWithDigest(url, password);

                // Get the response
                status = httpURLConnection.getResponseCode();
                // A 2xx here means the camera accepted the password sent in the Authorization
                // header.
                if ((status / 100) == 2) {
                    // Get the inputStream
                    httpURLConnection.getInputStream();

                    Log.d(TAG, "Password verified. (" + url + ").\n\n");

                    // Save the password
                    new Hero4PasswordProvider(mContext).putPassword(cameraId, password);

                    // Now execute the finish command
                    // Build the url
                    url = buildUrl(COMMAND_FINISH, pin, host);

                    // Disconnect the start connection before opening a new one.
                    httpsURLConnection.disconnect();

                    // Get the connection (by same host -- will be same ip but different query)
                    httpsURLConnection = getHttpsURLConnection(url, mSslSocketFactory, host);

                    // Get the response
                    status = httpsURLConnection.getResponseCode();

                    if ((status / 100) == 2) {
                        // Get the response
                        inputStream = httpsURLConnection.getInputStream();

                        result.success = true;
                        result.httpStatus = status;
                        result.message = mContext.getString(R.string.pairing_message_success);
                    } else {
                        // A failed finish records its status; the same mapping as the failed start
                        // branch turns 401, 403 and 500 into messages.
                        result.httpStatus = status;
                        InputStream errorStream;
                        BufferedReader errorReader;
                        GpPairError error;

                        Log.d(TAG, "Getting ErrorStream.");
                        errorStream = httpsURLConnection.getErrorStream();

                        switch (status) {
                            case HttpURLConnection.HTTP_UNAUTHORIZED:
                                // Invalid pin
                                result.message = mContext.getString(R.string.pairing_message_error_invalid_pin);
                                break;
                            case HttpURLConnection.HTTP_FORBIDDEN:
                                // Camera not in pairing mode
                                result.message = mContext.getString(R.string.pairing_message_error_camera_not_in_pairing_mode);
                                break;
                            case HttpURLConnection.HTTP_INTERNAL_ERROR:
                                // On a 500 the camera's error body is read as JSON, and its
                                // message field becomes the result message.
                                errorReader = new BufferedReader(new InputStreamReader(errorStream));
                                error = new Gson().fromJson(errorReader, GpPairError.class);

                                errorReader.close();

                                // Internal error
                                result.message = error.message;
                                break;
                            default:
                                // Generic error
                                result.message = "Pairing failed. \nURL: " + url;
                                break;
                        }
                    }
                } else {
                    // The password check failed: the status is kept and the message names the
                    // status URL, since url was reassigned to it.
                    result.httpStatus = status;
                    result.message = mContext.getString(R.string.pairing_message_error_pairing_failed) + "\nURL: " + url;
                }
            } else {
                InputStream errorStream;
                BufferedReader errorReader;
                GpPairError error;

                // The start command failed, so the password check and the finish command are
                // skipped.
                result.httpStatus = status;

                Log.d(TAG, "Getting ErrorStream.");
                errorStream = httpsURLConnection.getErrorStream();

                switch (status) {
                    case HttpURLConnection.HTTP_UNAUTHORIZED:
                        // Invalid pin
                        result.message = mContext.getString(R.string.pairing_message_error_invalid_pin);
                        break;
                    case HttpURLConnection.HTTP_FORBIDDEN:
                        // Camera not in pairing mode
                        result.message = mContext.getString(R.string.pairing_message_error_camera_not_in_pairing_mode);
                        break;
                    case HttpURLConnection.HTTP_INTERNAL_ERROR:
                        errorReader = new BufferedReader(new InputStreamReader(errorStream));
                        error = new Gson().fromJson(errorReader, GpPairError.class);

                        errorReader.close();

                        // Internal error
                        result.message = error.message;
                        break;
                    default:
                        // Generic error
                        result.message = mContext.getString(R.string.pairing_message_error_pairing_failed) + "\nURL: " + url;
                        break;
                }

                // Returning here still runs the finally block, which disconnects the HTTPS
                // connection.
                return result;
            }
        } catch (SocketTimeoutException e) {
            // A timeout sets only the failure code; success stays false and message stays null.
            result.failureCode = SOCKET_TIMEOUT;
            e.printStackTrace();
        } catch (IOException e) {
            // The exception message is matched as text; in that case the status is recorded as 401
            // and no message is set, so isPinInvalid and isInPairingMode then return true.
            if (e.getMessage() != null && e.getMessage().contains("No authentication challenges found")) {
                result.httpStatus = HttpURLConnection.HTTP_UNAUTHORIZED;
            } else {
                result.message = "IOException thrown.";
                e.printStackTrace();
            }
        } catch (JsonSyntaxException e) {
            result.message = "JsonSyntaxException thrown.";
            e.printStackTrace();
        } finally {
            // Both connections may be open at this point, since the status connection is not
            // closed on the success path; each is disconnected if it was created.
            if (httpsURLConnection != null) {
                httpsURLConnection.disconnect();
            }
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }

        return result;
    }

    /**
     * Generate an HttpsURLConnection (SSL Connection).
     *
     * @param url              The URL to connect to.
     * @param sslSocketFactory The SSLSocketFactory to help establish the connection.
     * @param myHostName       The host name accepted without the default hostname check.
     * @return The HttpsURLConnection object, or null on failure.
     */
    private HttpsURLConnection getHttpsURLConnection(String url, SSLSocketFactory sslSocketFactory, final String myHostName) {
        try {
            URL urlObject = new URL(url);

            HttpsURLConnection conn = (HttpsURLConnection) urlObject.openConnection();
            // Connect and read timeouts are each 5000 ms, and the request asks for an uncached
            // response.
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            conn.addRequestProperty("Cache-Control", "no-cache");
            conn.setSSLSocketFactory(sslSocketFactory);
            // Only a hostname exactly equal to the host passed to pair skips the default check;
            // any other hostname goes to the platform's default verifier.
            conn.setHostnameVerifier(new HostnameVerifier() {
                public boolean verify(String hostname, SSLSession session) {
                    if (hostname.equals(myHostName))
                        return true;
                    else
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                }
            });

            return conn;
        } catch (Exception e) {
            // Fall through and report failure as null
        }
        // Any failure, such as a malformed URL or a non-HTTPS scheme that makes the cast fail,
        // returns null, and pair reports it as COULD_NOT_ESTABLISH_SECURE_CONNECTION.
        return null;
    }

    private HttpURLConnection getHttpURLConnectionWithDigest(String url, String password) {
        try {
            URL urlObject = new URL(url);

            HttpURLConnection conn = (HttpURLConnection) urlObject.openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            conn.addRequestProperty("Cache-Control", "no-cache");
            // The header is "Digest " followed by the password as given; no digest
            // challenge-response is computed here.
            conn.setRequestProperty("Authorization", "Digest " + password);
            return conn;
        } catch (Exception e) {
            // Fall through and report failure as null
        }
        // Unlike the HTTPS helper, pair uses this return value without a null check.
        return null;
    }

    /**
     * Create an SSLSocketFactory that understands the Hero4's TrustStore.
     *
     * @return An SSLSocketFactory using the Hero4's TrustStore. Null if failure.
     */
    private SSLSocketFactory getSSLSocketFactory() {
        // Create the configuration of the SSL Context.
        try {
            // Counts failed keystore loads; up to five retries are allowed before the last error
            // is rethrown.
            int tries = 0;
            KeyStore trusted = KeyStore.getInstance("BKS");
            boolean success = false;
            while (!success) {
                InputStream in;
                // The keystore resource depends on the platform: below API 17 the 146 file is
                // used, otherwise the 150 file.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    Log.d("KeystoreVersion", "Using version 146");
                    in = mContext.getResources().openRawResource(R.raw.hero4keystore_146);
                } else {
                    Log.d("KeystoreVersion", "Using version 150");
                    in = mContext.getResources().openRawResource(R.raw.hero4keystore_150);
                }
                // The stream is reopened on each attempt and closed in finally, so a retry never
                // reads from a stream a failed load already consumed.
                try {
                    trusted.load(in, KEYSTORE_PASSWORD.toCharArray());

                    success = true;
                } catch (Exception e) {
                    // Each retry sleeps longer: 100, 200, 300, 400, then 500 ms, 1500 ms in all.
                    // The sixth failure is rethrown, caught by the outer catch, and ends as null.
                    if (tries < 5) {
                        tries++;
                        Thread.sleep(tries * RETRY_DELAY);
                    } else {
                        throw e;
                    }
                } finally {
                    if (in != null) {
                        in.close();
                    }
                }
            }

            // The trust managers are built from the loaded keystore alone, so the server
            // certificate must chain to an entry in that store.
            TrustManagerFactory trustManagerFactory = TrustManagerFactory
                    .getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(trusted);

            SSLContext sslContext = SSLContext.getInstance("TLS");
            // No key managers are given, so no client certificate is presented; the null
            // SecureRandom selects the default source.
            sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            // Fall through and report failure as null
        }
        return null;
    }

    /**
     * @param command the pairing command (start or finish)
     * @param pin     the pairing pin
     * @param host    host/ip address string
     * @return returns the formatted url to camera pairing command
     */
    private String buildUrl(String command, String pin, String host) {
        return String.format(Locale.ENGLISH, GP_PAIR_URL, host) + "?" + QUERY_C + command + "&" + QUERY_PIN + pin + "&" + QUERY_MODE + MODE_WIFI_PAIR;
    }

    /**
     * @param host host/ip address string
     * @return url the formatted url for authentication
     */
    private String buildCameraStatusUrl(String host) {
        return String.format(Locale.ENGLISH, CAMERA_STATUS_URL, host);
    }

    /**
     * This class represents the result of a pairing attempt with a camera at ip address {@code host}
     * with a given {@code pin}.
     */
    public static class WifiPairingResult implements Parcelable {

        /**
         * Required by Parcelable; rebuilds a result through the private Parcel constructor.
         */
        public static final Parcelable.Creator<WifiPairingResult> CREATOR = new Parcelable.Creator<WifiPairingResult>() {
            public WifiPairingResult createFromParcel(Parcel in) {
                return new WifiPairingResult(in);
            }

            @Override
            public WifiPairingResult[] newArray(int size) {
                return new WifiPairingResult[size];
            }
        };

        /**
         * Boolean value representing the success of the pairing. TRUE if pairing successful.
         */
        public boolean success;

        /**
         * The http status returned from the camera, or 0 if no http status found
         */
        public int httpStatus;

        /**
         * The failure code, if available. Otherwise defaults to NOT_SET (com.torterex.wsdk.domain.camera.network.wifipair.WifiPairingHelper.NOT_SET)
         */
        public int failureCode;

        /**
         * String holding a message of success or failure
         */
        public String message;

        /**
         * Constructs the wifi pairing result with the failure code set to NOT_SET.
         */
        public WifiPairingResult() {
            // Other fields keep Java defaults (false, 0, null), which pair relies on when it fills
            // in only some of them.
            failureCode = NOT_SET;
        }

        /**
         * Fields must be read in the same order writeToParcel writes them: success byte,
         * httpStatus, failureCode, message.
         */
        private WifiPairingResult(Parcel parcel) {
            success = parcel.readByte() != 0;
            httpStatus = parcel.readInt();
            failureCode = parcel.readInt();
            message = parcel.readString();
        }

        /**
         * @return true if the http status was 401
         */
        public boolean isInPairingMode() {
            // Uses the same test as isPinInvalid, so a 401 makes both return true and callers
            // cannot tell the two cases apart from this alone.
            return httpStatus == HttpURLConnection.HTTP_UNAUTHORIZED;
        }

        /**
         * @return true if the pin did not match the expected pin displayed on the camera
         */
        public boolean isPinInvalid() {
            // A 401 comes either from a camera response or from the "No authentication challenges
            // found" IOException path in pair.
            return httpStatus == HttpURLConnection.HTTP_UNAUTHORIZED;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The boolean is written as one byte, 1 or 0, because it is read back with readByte
            // and compared with 0.
            dest.writeByte((byte) (success ? 1 : 0));
            dest.writeInt(httpStatus);
            dest.writeInt(failureCode);
            dest.writeString(message);
        }
    }

    /**
     * Gson model for the JSON body of a 500 response from the pairing endpoint.
     */
    private static class GpPairError {
        @SerializedName("message")
        public String message;
    }

    /**
     * Gson model for a successful start response; pair reads only password from it.
     */
    private static class GpPairSslResponse {
        @SerializedName("username")
        public String username;

        @SerializedName("realm")
        public String realm;

        @SerializedName("password")
        public String password;
    }
}
