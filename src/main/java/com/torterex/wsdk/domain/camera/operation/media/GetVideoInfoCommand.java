/*
 * Fetches metadata for a video file on the camera over HTTP and parses the JSON body into
 * VideoMetaData with Gson. The GpControl and legacy senders use the same metadata URL and the same
 * two 5000 timeouts, and differ only in the requested type, "videoinfo" or "dur". BLE keeps the
 * base-class failure. Success means a 2xx status, and a transport IOException becomes a failed
 * result carrying its message.
 */
package com.torterex.wsdk.domain.camera.operation.media;

import com.google.gson.Gson;
import com.torterex.common.Log;
import com.torterex.wsdk.domain.camera.HttpResponse;
import com.torterex.wsdk.domain.camera.IHttpResponseHandler;
import com.torterex.wsdk.domain.camera.network.wifi.GpControlHttpCommandSender;
import com.torterex.wsdk.domain.camera.network.wifi.LegacyCameraCommandSender;
import com.torterex.wsdk.domain.camera.operation.CameraCommandBase;
import com.torterex.wsdk.domain.camera.operation.CameraCommandResult;
import com.torterex.wsdk.domain.camera.operation.media.model.VideoMetaData;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Get info about video command
 */
public class GetVideoInfoCommand extends CameraCommandBase<VideoMetaData> {
    private static final String TAG = "GetVideoInfoCommand";

    /**
     * Shared by both transports. Gson maps JSON fields to VideoMetaData by name, and the reader
     * decodes the stream with the platform default charset.
     */
    private final IHttpResponseHandler<VideoMetaData> mResponseHandler = new IHttpResponseHandler<VideoMetaData>() {
        @Override
        public VideoMetaData handleResponse(InputStream response) {
            return new Gson().fromJson(new InputStreamReader(response), VideoMetaData.class);
        }
    };
    private final String mFilePathOnCamera;

    /**
     *
     * @param pathOnCamera camera file path
     */
    public GetVideoInfoCommand(String pathOnCamera) {
        mFilePathOnCamera = pathOnCamera;
    }

    @Override
    public CameraCommandResult<VideoMetaData> execute(GpControlHttpCommandSender sender) {
        HttpResponse<VideoMetaData> response;
        try {
            response = sender.send(getVideoInfoUri(mFilePathOnCamera, "videoinfo"), 5000, 5000, mResponseHandler);
        } catch (IOException e) {
            Log.e(TAG, "execute:error", e);
            return new CameraCommandResult<>(false, null, e.getMessage());
        }
        // Integer division keeps only the status class, so 204 counts as success and 404 as
        // failure. The body is passed along whatever the status.
        return new CameraCommandResult<>(response.getResponseCode() / 100 == 2, response.getBody());
    }

    @Override
    public CameraCommandResult<VideoMetaData> execute(LegacyCameraCommandSender sender) {
        HttpResponse<VideoMetaData> response;
        try {
            response = sender.send(getVideoInfoUri(mFilePathOnCamera, "dur"), 5000, 5000, mResponseHandler);
        } catch (IOException e) {
            Log.e(TAG, "execute:error", e);
            return new CameraCommandResult<>(false, null, e.getMessage());
        }
        return new CameraCommandResult<>(response.getResponseCode() / 100 == 2, response.getBody());
    }

    private String getVideoInfoUri(String filename, String key) {
        // The %1$s placeholder stays unformatted in the returned string. Filename and key are
        // appended as given; for example, key "dur" ends the URL with "&t=dur".
        return "http://%1$s:8080/gp/gpMediaMetadata?p="+filename+"&t="+key;
    }

    @Override
    public String getCommandKey() {
        return "GPCAMERA_MEDIA_METADATA";
    }

}
