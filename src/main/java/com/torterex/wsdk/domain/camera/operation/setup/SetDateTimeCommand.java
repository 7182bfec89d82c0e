/*
 * Sets the camera clock from a Date over three transports, reading the date fields in the default
 * time zone through Calendar. The constructor renders the date once into a percent-escaped hex
 * string, and both HTTP senders use that string. The BLE path builds a nine-byte command from the
 * stored Date at execute time. After a successful send, it also issues a status query for the
 * date-time status id, and the outcome of that query does not change the returned result.
 */
package com.torterex.wsdk.domain.camera.operation.setup;

import android.util.Log;

import com.torterex.common.GPByteUtils;
import com.torterex.common.GPNumberUtil;
import com.torterex.wsdk.domain.camera.ParameterFlag;
import com.torterex.wsdk.domain.camera.network.ble.BleCommandSender;
import com.torterex.wsdk.domain.camera.network.wifi.GpControlHttpCommandSender;
import com.torterex.wsdk.domain.camera.network.wifi.LegacyCameraCommandSender;
import com.torterex.wsdk.domain.camera.operation.CameraCommandBase;
import com.torterex.wsdk.domain.camera.operation.CameraCommandResult;
import com.torterex.wsdk.domain.camera.operation.CommandUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Command to set the date time on the camera
 *
 */
public class SetDateTimeCommand extends CameraCommandBase<Void>
{
    /**
     * Date time status id
     */
    private static final int DATE_TIME_STATUS_ID = GPNumberUtil.tryParseInt("40", -1);

    private static final boolean DEBUG_LOG = true;
    private final static String TAG = SetDateTimeCommand.class.getSimpleName();

    /**
     * Six fields, each written as a literal percent sign followed by two lowercase hex digits.
     */
    private static final String FORMAT_SET_DATE = "%%%02x%%%02x%%%02x%%%02x%%%02x%%%02x";
    private final static String GPCONTROL = "/command/setup/date_time";

	/**
	 * Date string
	 */
    private final String mDateString;
    /**
     * Date
     */
    private final Date mDate;

    /**
     * Constructor
     *
     * @param date date to set
     */
    public SetDateTimeCommand(final Date date)
    {
        // A null date fails here, because Calendar.setTime dereferences it.
        mDateString = formatDate(date);
        mDate = date;
    }

    @Override
    public CameraCommandResult<Void> execute(final GpControlHttpCommandSender httpCommandSender)
    {
        return new CameraCommandResult<>(httpCommandSender.sendCommand(GPCONTROL, mDateString));
    }

    @Override
    public CameraCommandResult<Void> execute(final LegacyCameraCommandSender httpCommandSender) {
        // The legacy sender gets the same string as the GpControl path, under the camera/TM path
        // with no extra flags.
        return new CameraCommandResult<>(httpCommandSender.sendCommand("camera/TM", mDateString, ParameterFlag.FLAG_NONE));
    }


    private String formatDate(final Date date)
    {
        final Calendar time = Calendar.getInstance();
        time.setTime(date);

        // The year is reduced to its last two digits through "yy", and the month is shifted up
        // from Calendar's zero-based value. Example: year 24, month 3, day 5, hour 14, minute 7,
        // second 9 give "%18%03%05%0e%07%09".
        return String.format(FORMAT_SET_DATE, Integer.parseInt(new SimpleDateFormat("yy", Locale.US).format(time.getTime())),
                time.get(Calendar.MONTH) + 1, time.get(Calendar.DAY_OF_MONTH),
                time.get(Calendar.HOUR_OF_DAY),
                time.get(Calendar.MINUTE), time.get(Calendar.SECOND));
    }

    /**
     * Send set date command through the ble transport
     *
     * @param bleCommandSender BleCommandSender
     * @return result of command
     */
    @SuppressWarnings("checkstyle:magicnumber")
    @Override
    public CameraCommandResult<Void> execute(final BleCommandSender bleCommandSender) {
        final byte[] commandValue = getBleCommandValue();
        final byte[] args = new byte[]{13, 0x0};

        final String tag = getCommandKey() + " date= " + mDateString;
        final CameraCommandResult<Void> result = CommandUtils.sendCameraControlCommand(bleCommandSender, getCommandKey(), commandValue, args, tag);

        // The status query is sent only after a successful set. Its reply is not checked, and the
        // result of the set command is what gets returned.
        if (result.isSuccess()) {
            // send get status request based on new update
            final byte[] query = bleCommandSender.createGetStatusQuery((byte) DATE_TIME_STATUS_ID);
            bleCommandSender.sendWsdkQueryCommand("GetStatusCommand_" + DATE_TIME_STATUS_ID, query);
        }

        return result;
    }

    @Override
    public String getCommandKey()
    {
        return "GPCAMERA_SET_DATE_AND_TIME_ID";
    }

    /**
     * Build the ble payload: command id, payload length, two year bytes, month, day, hour, minute, second.
     *
     * @return command value
     */
    @SuppressWarnings("checkstyle:magicnumber")
    private byte[] getBleCommandValue()
    {
        final Calendar cal = Calendar.getInstance();
        cal.setTime(mDate);

        // The year must yield one or two bytes. A one-byte result is given a zero high byte below.
        final byte[] yearPart = GPByteUtils.intToBytes(cal.get(Calendar.YEAR), new byte[]{});

        if (yearPart == null || yearPart.length == 0 || yearPart.length > 2)
        {
            Log.d(TAG, "Invalid year specified...");
            // The empty array is returned as is, and execute still passes it to
            // sendCameraControlCommand.
            return GPByteUtils.EMPTY_BYTES;
        }
        else
        {
            // Get the two bytes for the year
            final int yearSize = yearPart.length;
            // Example: year 2024 is 0x07E8, so yearHigh is 0x07 and yearLow is 0xE8. The first
            // array element is treated as the high byte.
            final byte yearHigh = (yearSize == 2) ? yearPart[0] : 0;
            final byte yearLow = (yearSize == 2) ? yearPart[1] : yearPart[0];

            // Calendar months are zero-based, hence the +1. Every one of these field values fits
            // in a signed byte without change.
            final byte month       =  (byte) (cal.get(Calendar.MONTH) + 1);
            final byte day         =  (byte)  cal.get(Calendar.DAY_OF_MONTH);
            final byte hour        =  (byte)  cal.get(Calendar.HOUR_OF_DAY);
            final byte minute      =  (byte)  cal.get(Calendar.MINUTE);
            final byte second      =  (byte)  cal.get(Calendar.SECOND);

            Log.d(TAG, "getSetDateTimeCommandValue(): yearHigh=" + GPByteUtils.unsignedByteToInt(yearHigh) + ", "
                    + "yearLow=" + GPByteUtils.unsignedByteToInt(yearLow) + ", month=" + month + ", day=" + day
                    + ", hr=" + hour + ", min=" + minute + ",sec=" + second);

            // Layout: byte 0 holds the value 13, and byte 1 holds the count of bytes that follow
            // (two year bytes plus five time fields). Then come year high, year low, month, day,
            // hour, minute and second.
            final byte[] date = new byte[9];
            date[0] = 13;
            date[1] = 7; // number of bytes in payload

            date[2] = yearHigh;
            date[3] = yearLow;
            date[4] = month;
            date[5] = day;
            date[6] = hour;
            date[7] = minute;
            date[8] = second;

            return date;
        }
    }
}
