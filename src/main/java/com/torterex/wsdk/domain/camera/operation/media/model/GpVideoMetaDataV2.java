package com.torterex.wsdk.domain.camera.operation.media.model;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Version 2 of meta data for videos
 */
@SuppressWarnings("unused")
public class GpVideoMetaDataV2
{
	@Expose @SerializedName("hc") private int mHighlightCount;
	@Expose @SerializedName("mp") private int mIsMetaDataAvailable;
	@Expose @SerializedName("cre") private long mCreateSecondsFromEpoch;
	/**
	 * Kept as int, unlike mFileSizeBytes, so a "ls" value above Integer.MAX_VALUE makes Gson throw
	 * a JsonSyntaxException for the whole parse.
	 */
	@Expose @SerializedName("ls") private int mLowResFileSizeBytes;
	@Expose @SerializedName("gumi") private String mGumi;
	@Expose @SerializedName("s") private long mFileSizeBytes;
	@Expose @SerializedName("eis") private int mIsEisEnabled;
	@Expose @SerializedName("prog") private int mVideoScanningMethod;
	@Expose @SerializedName("tr") private int mIsTranscoded;
	@Expose @SerializedName("ao") private String mAudioOption;
	@Expose @SerializedName("w") private int mWidth;
	@Expose @SerializedName("h") private int mHeight;
	@Expose @SerializedName("pta") private int mIsProtuneAudioEnabled;
	@Expose @SerializedName("us") private int mUploadStatus;
	@Expose @SerializedName("cl") private int mIsClip;
	@Expose @SerializedName("subsample") private int mIsSubsampled;
	/**
	 * This default survives only when "hi" is absent. An explicit JSON null replaces it with null.
	 */
	@Expose @SerializedName("hi") private List<Integer> mHighLightTimes = new ArrayList<>();
	@Expose @SerializedName("dur") private int mDurationSeconds;
	@Expose @SerializedName("fps") private int mFpsNumerator;
	@Expose @SerializedName("fps_denom") private int mFpsDenominator;

	/**
	 * Create a new instance from json data
	 *
	 * @param in full json data stream
	 * @return the parsed meta data
	 */
	public static GpVideoMetaDataV2 newInstance(final InputStream in)
	{
		final Gson gson = new Gson();
		// No charset is given, so the platform default is used. Neither the reader nor the stream
		// is closed here; the caller owns the stream. An empty stream makes fromJson return null.
		final InputStreamReader reader = new InputStreamReader(in);
		return gson.fromJson(reader, GpVideoMetaDataV2.class);
	}

	/**
	 * Get the date/time this file was created
	 *
	 * @return Date/time file was created
	 */
	public Date getCreatedAt()
	{
		// Seconds to milliseconds, e.g. 1500000000 becomes 1500000000000. A missing "cre" gives
		// the epoch.
		return new Date(TimeUnit.SECONDS.toMillis(mCreateSecondsFromEpoch));
	}

	/**
	 * Get file size in bytes
	 *
	 * @return file size in bytes
	 */
	public long getFileSizeBytes()
	{
		return mFileSizeBytes;
	}

	/**
	 * Get number of highlight tag in this file
	 *
	 * @return the number of highlights in the file
	 */
	public int getHighlightCount()
	{
		return mHighlightCount;
	}

	/**
	 * Find out whether EIS is enabled
	 *
	 * @return true if EIS is enabled
	 */
	public boolean isEisEnabled()
	{
		// Any positive value counts as true; zero and negative values count as false.
		return (mIsEisEnabled > 0);
	}

	/**
	 * @return true if this is a transcoded MP4 file
	 */
	public boolean isTranscoded()
	{
		return (mIsTranscoded > 0);
	}

	/**
	 * @return the GUMI of this file
	 */
	public String getGumi()
	{
		return mGumi;
	}

	/**
	 * @return image width
	 */
	public int getWidth()
	{
		return mWidth;
	}

	/**
	 * @return image height
	 */
	public int getHeight()
	{
		return mHeight;
	}

	/**
	 * @return true if protune audio is enabled
	 */
	public boolean isProtuneAudioEnabled()
	{
		return (mIsProtuneAudioEnabled > 0);
	}

	/**
	 * Get whether meta data is available
	 *
	 * @return true if there is meta data, false otherwise
	 */
	public boolean isMetaDataAvailable()
	{
		return (mIsMetaDataAvailable > 0);
	}

	/**
	 * Get low res file size in bytes
	 *
	 * @return size of low res video in bytes
	 */
	public int getLowResFileSizeBytes()
	{
		return mLowResFileSizeBytes;
	}

	/**
	 * Get is Clip
	 *
	 * @return true if is a clip
	 */
	public boolean isClip()
	{
		return (mIsClip > 0);
	}

	/**
	 * Get is sub sampled
	 *
	 * @return true if is sub sampled
	 */
	public boolean isSubsampled()
	{
		return (mIsSubsampled > 0);
	}

	/**
	 * Get a list of highlight times in this file
	 *
	 * @return a list of highlight times
	 */
	public List<Integer> getHighLightTimes()
	{
		// Returns the live list, so changes made by the caller show up in this object.
		return mHighLightTimes;
	}

	/**
	 * Get duration in seconds
	 *
	 * @return duration in seconds
	 */
	public int getDurationSeconds()
	{
		return mDurationSeconds;
	}

	/**
	 * Get the fps
	 *
	 * @return fps for this file
	 */
	public double getFps()
	{
		// With a zero denominator the numerator is taken as whole frames per second. Otherwise,
		// for example, 30000 / 1001 gives about 29.97.
		return (mFpsDenominator == 0) ? mFpsNumerator : (double) mFpsNumerator / mFpsDenominator;
	}

	/**
	 * Get what video scanning method is
	 *
	 * @return either interlaced or progressive
	 */
	public GpVideoScanningMethodEnum getVideoScanningMethod()
	{
		return GpVideoScanningMethodEnum.toEnum(mVideoScanningMethod);
	}

	/**
	 * Get what audio option is
	 *
	 * @return the audio option as an enum
	 */
	public GpAudioOptionEnum getAudioOption()
	{
		return GpAudioOptionEnum.toEnum(mAudioOption);
	}
}
