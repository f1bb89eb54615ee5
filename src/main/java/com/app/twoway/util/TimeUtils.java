/*
 * Formats, parses and labels timestamps for display, computes day boundaries, and schedules a
 * repeating daily reminder broadcast. Many helpers share one frame: getCurrentLocalTimeInSeconds
 * adds the device zone offset to epoch seconds, and the GMT-pinned formatters then read such
 * values back as local wall-clock time. The relative labels ("today", "N minutes ago", "N hours
 * left") come from second-based differences that are compared against DateUtils constants divided
 * down to seconds. setalarm and cancelAlarm must build equal PendingIntents so that a cancel
 * matches the scheduled alarm.
 */
package com.app.twoway.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.app.twoway.R;
import com.app.twoway.TwoWayApp;
import com.app.twoway.data.AppPreference;
import com.app.twoway.services.MyBroadcastReceiver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class TimeUtils {
    /**
     * Pattern giving day number and short month name. The field is public and non-final, so any
     * assignment changes it for every reader.
     */
    public static String DateFormatDDMMM = "d MMM";

    /**
     * Formats in the device default zone and locale, unlike the GMT-pinned helpers below, then
     * uppercases the result.
     */
    public static String getFormattedDate(long date, String format) {
        return new SimpleDateFormat(format).format(new Date(date)).toUpperCase();
    }

    public static String getTime(Long dateTime) {
        Date date = new Date(dateTime);
        // Pinned to GMT so that a value already shifted by the local offset prints as local
        // wall-clock time; "H" gives hours with no leading zero.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("H:mm");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));

        return simpleDateFormat.format(date);
    }

    public static String getDate(Long dateTime) {
        Date date = new Date(dateTime);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("d MMM yyyy");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));

        // Uppercasing makes the month abbreviation uppercase, and getEventDate relies on this when
        // it compares two outputs of this method with contentEquals.
        return simpleDateFormat.format(date).toUpperCase();
    }

    public static String getDateInDashFormat(Long dateTime) {
        Date date = new Date(dateTime);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));

        return simpleDateFormat.format(date).toUpperCase();
    }

    /**
     * Returns GMT midnight of a "yyyy-MM-dd" string in milliseconds; an empty string or a parse
     * failure yields 0, so callers cannot tell a bad input from the epoch.
     */
    public static long getTimeInMills(String date) {
        if (date.isEmpty()) {
            return 0;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        Date outputDate = null;
        try {
            outputDate = simpleDateFormat.parse(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return (outputDate != null ? outputDate.getTime() : 0);
    }

    /**
     * Like getTimeInMills but with a 24-hour "HH:mm" part, also read in GMT; an unparseable input
     * logs the exception and returns 0.
     */
    public static long getTimeInMillsFromDateAndTime(String dateTime) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        Date outputDate = null;
        try {
            outputDate = simpleDateFormat.parse(dateTime);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return (outputDate != null ? outputDate.getTime() : 0);
    }

    /**
     * Labels the GMT calendar day of dateTime by comparing its formatted date with the formatted
     * dates of now and now ± one day, all in the local-shifted frame. For example, with dateTime
     * on the same shifted day as now, the result is the "today" string plus, when required is
     * true, " • " and the GMT "H:mm" time.
     */
    public static String getEventDate(Resources resources, Long dateTime, boolean required) {
        String date = getDate(dateTime);

        // Seconds are converted back to milliseconds because getDate takes milliseconds.
        Long currentTime = getCurrentLocalTimeInSeconds() * DateUtils.SECOND_IN_MILLIS;

        if (date.contentEquals(getDate(currentTime))) {
            date = resources.getString(R.string.today);
        } else if (date.contentEquals(getDate(currentTime + DateUtils.DAY_IN_MILLIS))) {
            date = resources.getString(R.string.tomorrow);
        } else if (date.contentEquals(getDate(currentTime - DateUtils.DAY_IN_MILLIS))) {
            date = resources.getString(R.string.yesterday);
        }
        if (required)
            date += " • " + getTime(dateTime);
        return date;
    }

    /**
     * Builds the same day label as getEventDate, always appends the start time, and appends " - "
     * plus the end time only when UtilityFunctions.hasEventEndTime accepts endTime.
     */
    public static String getEventDateTime(Resources resources, Long startTime, Long endTime) {
        String date = getDate(startTime);
        String time = "";
        Long currentTime = getCurrentLocalTimeInSeconds() * DateUtils.SECOND_IN_MILLIS;
        if (date.contentEquals(getDate(currentTime))) {
            date = resources.getString(R.string.today);
        } else if (date.contentEquals(getDate(currentTime + DateUtils.DAY_IN_MILLIS))) {
            date = resources.getString(R.string.tomorrow);
        } else if (date.contentEquals(getDate(currentTime - DateUtils.DAY_IN_MILLIS))) {
            date = resources.getString(R.string.yesterday);
        }

        time = date + " • " + getTime(startTime);
        if (UtilityFunctions.hasEventEndTime(endTime)) {
            time = time + " - " + getTime(endTime);
        }

        return time;
    }

    /**
     * Elapsed seconds below one week (604800) give a relative "ago" label. Older values give the
     * day label with no time part, and the seconds are multiplied by 1000 because getEventDate
     * takes milliseconds.
     */
    public static String getReportFeedbackTime(Resources resources, long timeInSeconds) {

        // Measured against plain epoch seconds, not the local-shifted clock, so timeInSeconds is
        // expected to be an unshifted epoch value.
        long diff = System.currentTimeMillis() / DateUtils.SECOND_IN_MILLIS - timeInSeconds;


        if (diff < DateUtils.WEEK_IN_MILLIS / DateUtils.SECOND_IN_MILLIS) {
            return getRemainingTime(resources, timeInSeconds).toString();
        } else {
            return getEventDate(resources, timeInSeconds * 1000, false);
        }
    }

    public static CharSequence getRemainingTime(Resources resources, long timeInSeconds) {
        if (TextUtils.isEmpty(String.valueOf(timeInSeconds))) {
            return resources.getString(R.string.just_now);
        } else {
            // Passes the elapsed seconds since timeInSeconds to getAgoTime.
            return getAgoTime(resources, (System.currentTimeMillis() / DateUtils.SECOND_IN_MILLIS - timeInSeconds));
        }
    }

    /**
     * Picks a bucket by elapsed seconds: under 60 is "just now", then minutes, hours and days
     * (under 604800), weeks as days/7 (under 2628000), months as days/30 (under 31536000), and
     * otherwise years as days/365. A zero or negative diff also gives "just now". For example,
     * diff 9000 gives 9000/3600 = 2 hours ago.
     */
    private static CharSequence getAgoTime(Resources resources, long diff) {
        String currentLanguage = AppPreference.getInstance(TwoWayApp.getApp()).getLanguage();

        if (diff > 0) {
            if (diff < 60) {
                return resources.getString(R.string.just_now);
            } else if (diff < DateUtils.HOUR_IN_MILLIS / DateUtils.SECOND_IN_MILLIS) {
                int minutes = (int) (diff / (DateUtils.MINUTE_IN_MILLIS / DateUtils.SECOND_IN_MILLIS));
                // For "es" the singular resource is returned as it is, while other languages get
                // "1 " prepended to it; the plural form is always filled in with String.format.
                if (!TextUtils.isEmpty(currentLanguage) && currentLanguage.equals("es")) {
                    return (minutes == 1) ? resources.getString(R.string.minute_ago) : String.format(resources.getString(R.string.minutes_ago), minutes);
                }
                return (minutes == 1) ? minutes + " " + resources.getString(R.string.minute_ago) : String.format(resources.getString(R.string.minutes_ago), minutes);
            } else if (diff < DateUtils.DAY_IN_MILLIS / DateUtils.SECOND_IN_MILLIS) {
                int hours = (int) (diff / (DateUtils.HOUR_IN_MILLIS / DateUtils.SECOND_IN_MILLIS));
                if (!TextUtils.isEmpty(currentLanguage) && currentLanguage.equals("es")) {
                    return (hours == 1) ? resources.getString(R.string.hour_ago) : String.format(resources.getString(R.string.hours_ago), hours);
                }
                return (hours == 1) ? hours + " " + resources.getString(R.string.hour_ago) : String.format(resources.getString(R.string.hours_ago), hours);

            } else if (diff < DateUtils.WEEK_IN_MILLIS / DateUtils.SECOND_IN_MILLIS) {
                int days = (int) (diff / (DateUtils.DAY_IN_MILLIS / DateUtils.SECOND_IN_MILLIS));
                if (!TextUtils.isEmpty(currentLanguage) && currentLanguage.equals("es")) {
                    return (days == 1) ? resources.getString(R.string.day_ago) : String.format(resources.getString(R.string.days_ago), days);
                }
                return (days == 1) ? days + " " + resources.getString(R.string.day_ago) : String.format(resources.getString(R.string.days_ago), days);
            } else if (diff < 2628000L) {
                // Whole days are divided by 7 with integer division, so diff 1300000 gives 15 days
                // and 2 weeks.
                int weeks = (int) (diff / (DateUtils.DAY_IN_MILLIS / DateUtils.SECOND_IN_MILLIS)) / 7;
                if (!TextUtils.isEmpty(currentLanguage) && currentLanguage.equals("es")) {
                    return (weeks == 1) ? resources.getString(R.string.week_ago) : String.format(resources.getString(R.string.weeks_ago), weeks);
                }
                return (weeks == 1) ? weeks + " " + resources.getString(R.string.week_ago) : String.format(resources.getString(R.string.weeks_ago), weeks);
            } else if (diff < DateUtils.DAY_IN_MILLIS * 365 / DateUtils.SECOND_IN_MILLIS) {
                int months = (int) (diff / (DateUtils.DAY_IN_MILLIS / DateUtils.SECOND_IN_MILLIS)) / 30;
                if (!TextUtils.isEmpty(currentLanguage) && currentLanguage.equals("es")) {
                    return (months == 1) ? resources.getString(R.string.month_ago) : String.format(resources.getString(R.string.months_ago), months);
                }
                return (months == 1) ? months + " " + resources.getString(R.string.month_ago) : String.format(resources.getString(R.string.months_ago), months);
            } else {
                int years = (int) (diff / (DateUtils.DAY_IN_MILLIS / DateUtils.SECOND_IN_MILLIS)) / 365;
                if (!TextUtils.isEmpty(currentLanguage) && currentLanguage.equals("es")) {
                    // Both language branches are identical here: the singular and plural year
                    // strings both receive the count through String.format.
                    return (years == 1) ? String.format(resources.getString(R.string.year_ago), years) : String.format(resources.getString(R.string.years_ago), years);
                }
                return (years == 1) ? String.format(resources.getString(R.string.year_ago), years) : String.format(resources.getString(R.string.years_ago), years);
            }

        } else {
            return resources.getString(R.string.just_now);
        }
    }

    /**
     * Expects the seconds still remaining, not a timestamp. Zero or less gives "expired", and
     * anything under a minute is rounded up to "1" plus the minute_left string.
     */
    public static CharSequence getRemainingTimeToExpire(Resources resources, long timeInSeconds) {
        long diff = timeInSeconds;

        if (diff <= 0) {
            return resources.getString(R.string.expired);
        } else if (diff > 0 && diff < 60) {
            return 1 + resources.getString(R.string.minute_left);
        } else if (diff > 0 && diff < DateUtils.HOUR_IN_MILLIS / DateUtils.SECOND_IN_MILLIS) {
            int minutes = (int) (diff / (DateUtils.MINUTE_IN_MILLIS / DateUtils.SECOND_IN_MILLIS));
            return minutes + ((minutes == 1) ? resources.getString(R.string.minute_left) : resources.getString(R.string.minutes_left));
        } else if (diff < DateUtils.DAY_IN_MILLIS / DateUtils.SECOND_IN_MILLIS) {
            int hours = (int) (diff / (DateUtils.HOUR_IN_MILLIS / DateUtils.SECOND_IN_MILLIS));
            return hours + ((hours == 1) ? resources.getString(R.string.hour_left) : resources.getString(R.string.hours_left));
        } else {
            // Days and the leftover whole hours are shown together. For example, 97200 s gives 1
            // day and 97200 % 86400 = 10800, which is 3 hours; when the leftover hours are 0, only
            // the day count and the d_left string are shown.
            int days = (int) (diff / (DateUtils.DAY_IN_MILLIS / DateUtils.SECOND_IN_MILLIS));
            int hours = (int) (diff % (DateUtils.DAY_IN_MILLIS / DateUtils.SECOND_IN_MILLIS) / (DateUtils.HOUR_IN_MILLIS / DateUtils.SECOND_IN_MILLIS));
            return ((hours == 0) ? days + resources.getString(R.string.d_left) : days + resources.getString(R.string.d) + " " + hours + ((hours == 1) ? resources.getString(R.string.hour_left) : resources.getString(R.string.hours_left)));
        }
    }

    /**
     * The event time is compared with the local-shifted clock, so timeInSeconds is expected in
     * that same frame.
     */
    public static CharSequence getEventRemainingTime(Resources resources, long timeInSeconds) {
        long diff = getCurrentLocalTimeInSeconds() - timeInSeconds;
        return getAgoTime(resources, diff);
    }

    /**
     * The pattern "Z" yields an RFC 822 offset such as "+0530", so "GMT+0530" is split at index 6
     * into "GMT+05" and "30", giving "GMT+05:30". The substrings assume that fixed 8-character
     * output.
     */
    public static String getCurrentTimezoneOffsetString() {
        SimpleDateFormat format = new SimpleDateFormat("'GMT'Z");
        Date date = Calendar.getInstance().getTime();
        String gmtOffsetString = format.format(date);
        return gmtOffsetString.substring(0, 6) + ":" + gmtOffsetString.substring(6, 8);
    }

    /**
     * Parses the input as UTC with oldFormat and re-renders it in the given zone with newFormat; a
     * parse failure logs the exception and returns an empty string.
     */
    public static String getLocalTimeFromUTC(String date, String oldFormat, String newFormat, TimeZone timeZone) {
        SimpleDateFormat originalFormat = new SimpleDateFormat(oldFormat);
        SimpleDateFormat targetFormat = new SimpleDateFormat(newFormat);
        originalFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        targetFormat.setTimeZone(timeZone);

        try {
            Date originalDate = originalFormat.parse(date);
            if (timeZone.useDaylightTime()) {
                if (timeZone.inDaylightTime(new Date())) {
                    originalDate = new Date(originalDate.getTime());
                }
            }

            return targetFormat.format(originalDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String displayTimeZone(TimeZone tz) {

        // toHours truncates toward zero, so an offset of -16200000 ms gives -4 hours rather than
        // -5.
        long hours = TimeUnit.MILLISECONDS.toHours(tz.getOffset(new Date().getTime()));
        // The minutes are taken as an absolute value so that a negative offset does not print a
        // second minus sign. For -4:30 this gives abs(-270 - (-240)) = 30.
        long minutes = Math.abs(TimeUnit.MILLISECONDS.toMinutes(tz.getOffset(new Date().getTime())) - TimeUnit.HOURS.toMinutes(hours));

        //avoid -4:-30 issue
        String result;
        // Positive hours need an explicit "+", while negative hours carry their own sign from %d.
        // For example, +19800000 ms gives "(GMT+5:30) " followed by the zone ID.
        if (hours > 0) {
            result = String.format("(GMT+%d:%02d) %s", hours, minutes, tz.getID());
        } else {
            result = String.format("(GMT%d:%02d) %s", hours, minutes, tz.getID());

        }
        return (result);
    }

    /**
     * Schedules the reminder only while the offline-submit-report preference is false. The alarm
     * first fires one day after now and then repeats about every day as an RTC_WAKEUP broadcast to
     * MyBroadcastReceiver.
     */
    public static void setalarm(Context context) {
        if (!AppPreference.getInstance(context).getIsOfflineSumbitReport()) {

            // create calendar instance and get current time
            Calendar alarmStartTime = Calendar.getInstance();

            //repeat the alarm based on given period
            Intent intentAlarm = new Intent(context, MyBroadcastReceiver.class);
            intentAlarm.putExtra("alarm_message", context.getString(R.string.notify_alarm_notification_text));
            //using the alarm manager
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // Request code 0 and the receiver component identify this PendingIntent; cancelAlarm
            // rebuilds it with the same values, since intent extras are not part of PendingIntent
            // matching.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intentAlarm, PendingIntent.FLAG_IMMUTABLE);

            // setInexactRepeating lets the system batch the alarm, so the firing time can drift
            // from the exact daily mark.
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, alarmStartTime.getTimeInMillis() + DateUtils.DAY_IN_MILLIS,
                    DateUtils.DAY_IN_MILLIS, pendingIntent);
        }
    }

    /**
     * Cancels whatever alarm matches a broadcast PendingIntent to MyBroadcastReceiver with request
     * code 0, whether or not one was set.
     */
    public static void cancelAlarm(Context context) {
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, MyBroadcastReceiver.class), PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
    }

    /**
     * Parses "yyyy-MM-dd" in the device default zone and returns the full weekday name in the
     * default locale; a parse failure returns an empty string.
     */
    public static String getDayWithDate(String date) {
        String day = "";
        SimpleDateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date originalDate = originalFormat.parse(date);
            final SimpleDateFormat sdf = new SimpleDateFormat("EEEE");
            day = sdf.format(originalDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return day;
    }

    /**
     * Takes epoch seconds. With required set, it formats in GMT with a " - " separator; otherwise
     * it formats in the device zone with ", ".
     */
    public static String getDateWithTime(long startTime, boolean required) {
        Date date = new Date(startTime * 1000);
        SimpleDateFormat simpleDateFormat;
        if (required) {
            simpleDateFormat = new SimpleDateFormat("d MMM yyyy - HH:mm");
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        } else {
            simpleDateFormat = new SimpleDateFormat("d MMM yyyy, HH:mm");
            simpleDateFormat.setTimeZone(TimeZone.getDefault());
        }
        return simpleDateFormat.format(date).toUpperCase();
    }

    /**
     * Ignores how much time has passed and instead returns the Date.compareTo result between now
     * and local midnight of prevDate's day plus the configured delay days: negative before that
     * moment, 0 exactly at it, positive after.
     */
    public static int getDaysPassed(long prevDate, Context mContext) {
        int daysAfter = AppPreference.getInstance(mContext).getDelayDays();
        // Despite its name, prev holds the current time.
        Calendar prev = Calendar.getInstance();
        Date prevDate1 = prev.getTime();

        Calendar currentDate = Calendar.getInstance();
        long reminderTimeInMillis = dateToTimestampConvertor(prevDate);
        currentDate.setTime(new Date(reminderTimeInMillis));
        currentDate.add(Calendar.DATE, daysAfter);

        Date currentDate1 = currentDate.getTime();

        final int i = prevDate1.compareTo(currentDate1);

        return i;
    }

    /**
     * Round-trips epoch seconds through a "dd.MM.yyyy" string in the device zone, which drops the
     * time of day and returns that day's local midnight in milliseconds, or 0 on a parse failure.
     */
    private static long dateToTimestampConvertor(long timestamp) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");
        Date date = new Date(timestamp * 1000);

        Date newDate = null;
        long time = 0;
        try {
            newDate = dateFormat.parse(dateFormat.format(date));
            time = newDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    public static long getGMTCurrentTimeInSeconds() {
        return System.currentTimeMillis() / DateUtils.SECOND_IN_MILLIS;
    }

    public static long getCurrentLocalTimeInSeconds() {
        // Adds the device zone offset for the current instant, including daylight saving, so an
        // offset of +19800000 ms adds 19800 seconds.
        return System.currentTimeMillis() / DateUtils.SECOND_IN_MILLIS + TimeZone.getDefault().getOffset(new Date().getTime()) / 1000;
    }

    /**
     * Subtracts the local hour, minute and second from the local-shifted clock to get the start of
     * today in that frame; at 14:30:15 it subtracts 52215. The method synchronizes on the class.
     */
    public static synchronized long getCurrentTimeInSecondsAtDayStart() {
        long currentTime = getCurrentLocalTimeInSeconds();
        Calendar todayDate = Calendar.getInstance();
        todayDate.setTimeInMillis(System.currentTimeMillis());
        int hour = todayDate.get(Calendar.HOUR_OF_DAY);
        int minute = todayDate.get(Calendar.MINUTE);
        int second = todayDate.get(Calendar.SECOND);

        return currentTime - hour * 60 * 60 - minute * 60 - second;
    }

    public static synchronized long getCurrentTimeInSecondsAtDayEnd() {
        long currentTime = getCurrentLocalTimeInSeconds();
        Calendar todayDate = Calendar.getInstance();
        todayDate.setTimeInMillis(System.currentTimeMillis());
        int hour = todayDate.get(Calendar.HOUR_OF_DAY);
        int minute = todayDate.get(Calendar.MINUTE);
        int second = todayDate.get(Calendar.SECOND);

        // Same start-of-day value plus 86399 seconds, which is the last second of the day.
        return currentTime - hour * 60 * 60 - minute * 60 - second + (DateUtils.DAY_IN_MILLIS / 1000) - 1;
    }

    /**
     * Reads the hour, minute and second in GMT, so the value is truncated to GMT midnight; this
     * matches values that are already local-shifted. For the end of the day, 86399 seconds are
     * added.
     */
    public static synchronized long getEventTimeInSeconds(long timeStamp, boolean isStartDay) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT"));
        calendar.setTimeInMillis(timeStamp * 1000);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        long startTime = timeStamp - hour * 60 * 60 - minute * 60 - second;
        if (isStartDay)
            return startTime;
        else
            return startTime + (DateUtils.DAY_IN_MILLIS / 1000) - 1;
    }

    /**
     * Returns milliseconds for the same clock time one calendar day later in the device zone,
     * following daylight-saving changes.
     */
    public static long getNextDayTimeStamp() {
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_YEAR, 1); // add 1 day to the current day
        return tomorrow.getTimeInMillis();
    }

    /**
     * Returns the local calendar date of tomorrow in the uppercased "d MMM yyyy" form.
     */
    public static String getNextDayDate() {
        long nextDayTimeStamp = getNextDayTimeStamp();
        // getDate formats in GMT, so the time is first shifted into the local-as-GMT frame.
        return getDate(nextDayTimeStamp + TimeZone.getDefault().getOffset(nextDayTimeStamp));
    }

}
