package app.util.date;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Dates as the app passes them around: the API's date texts (any separators, read by their
 * digits as yyyyMMddHHmmss), "yyyyMMdd" remember-dates in the preferences, and the texts shown.
 */
public final class DateUtil {

    private static final String DIGITS_FORMAT = "yyyyMMddHHmmss";
    private static final String DAY_FORMAT = "yyyyMMdd";
    private static final String UI_FORMAT = "yyyy.MM.dd";

    private DateUtil() {
    }

    /** Now in the given pattern, e.g. getToday("yyyyMMdd") gives "20240105". */
    public static String getToday(String format) {
        return new SimpleDateFormat(format, Locale.KOREA).format(new Date());
    }

    /** The day count days from today as "yyyyMMdd". */
    public static String afterDateCounting(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat(DAY_FORMAT, Locale.KOREA).format(calendar.getTime());
    }

    /**
     * Whether a popup may show: true when no remember-date is stored under key, or today has
     * reached it.
     */
    public static boolean compareNoticeDate(Context context, String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String remembered = prefs.getString(key, "");
        if (remembered == null || remembered.isEmpty()) {
            return true;
        }
        return getToday(DAY_FORMAT).compareTo(remembered) >= 0;
    }

    /** compareNoticeDate for one store's notice popup. */
    public static boolean compareStoreNoticeDate(Context context, String storeCode) {
        return compareNoticeDate(context, "STORE_NOTICE_POPUP_DATE_REMEMBER" + storeCode);
    }

    /** An API date text as 14 digits, yyyyMMddHHmmss: "2024-01-05 10:30" gives "20240105103000". */
    public static String convertDateType(String apiDate) {
        StringBuilder digits = new StringBuilder(apiDate == null ? "" : apiDate.replaceAll("[^0-9]", ""));
        if (digits.length() > 14) {
            digits.setLength(14);
        }
        while (digits.length() < 14) {
            digits.append('0');
        }
        return digits.toString();
    }

    /** A yyyyMMddHHmmss (or any API) date text in the given pattern, Korean am/pm and names. */
    public static String convertDateType(String format, String date) throws ParseException {
        return new SimpleDateFormat(format, Locale.KOREA).format(parse(date));
    }

    /** The time from start to end (both in format) as "1일 2시간 30분", zero parts left out. */
    public static String diffDate_Time(String format, String start, String end) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.KOREA);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(sdf.parse(end).getTime() - sdf.parse(start).getTime());
        if (minutes < 0) {
            minutes = 0;
        }
        StringBuilder sb = new StringBuilder();
        long days = minutes / (24 * 60);
        long hours = minutes / 60 % 24;
        long mins = minutes % 60;
        if (days > 0) {
            sb.append(days).append("일 ");
        }
        if (hours > 0) {
            sb.append(hours).append("시간 ");
        }
        if (mins > 0 || sb.length() == 0) {
            sb.append(mins).append("분");
        }
        return sb.toString().trim();
    }

    /** An API date text as shown in lists, "2024.01.05". */
    public static String DateToCurrentUIDate(String date) {
        return formatDateYYYYMMDD(date);
    }

    /** An API date text as "2024.01.05"; a text that holds no date is returned as given. */
    public static String formatDateYYYYMMDD(String date) {
        try {
            return new SimpleDateFormat(UI_FORMAT, Locale.KOREA).format(parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    /** Whole days from one date to another (read by their first eight digits); negative when to is earlier. */
    public static int getDaysDiff(String from, String to) {
        try {
            long diff = parse(day(to)).getTime() - parse(day(from)).getTime();
            return (int) Math.round(diff / (double) TimeUnit.DAYS.toMillis(1));
        } catch (ParseException e) {
            return 0;
        }
    }

    /** A remaining time as "HH:mm:ss", hours not wrapped at a day: 90061000 ms gives "25:01:01". */
    public static String getRemainTime(long millis) {
        long seconds = Math.max(0, millis / 1000);
        return String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    private static String day(String date) {
        String digits = date == null ? "" : date.replaceAll("[^0-9]", "");
        return digits.length() > 8 ? digits.substring(0, 8) : digits;
    }

    private static Date parse(String date) throws ParseException {
        if (date == null || date.replaceAll("[^0-9]", "").length() < 8) {
            throw new ParseException("not a date: " + date, 0);
        }
        SimpleDateFormat sdf = new SimpleDateFormat(DIGITS_FORMAT, Locale.KOREA);
        sdf.setLenient(false);
        return sdf.parse(convertDateType(date));
    }
}
