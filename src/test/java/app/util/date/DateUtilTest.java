/*
 * Checks three parts of DateUtil: the popup remember dates, reading and formatting date texts, and
 * day and time differences. Remember dates are written as strings into the default shared
 * preferences, the store that compareNoticeDate and compareStoreNoticeDate read. The stored values
 * come from afterDateCounting, so the checks hold whatever the clock's current day is.
 */
package app.util.date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DateUtilTest {

    private static void remember(Context context, String key, String value) {
        // commit writes synchronously, unlike apply, so the next compare already sees the value.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).commit();
    }

    /** "Not today" on a notice popup stores tomorrow; the popup stays hidden until that day. */
    @Test
    public void noticePopupRememberDateHidesItUntilTheNextDay() {
        Context context = RuntimeEnvironment.getApplication();
        // With nothing stored under the key, the popup counts as due to show.
        assertTrue(DateUtil.compareNoticeDate(context, "main_notice_popup_remember_date"));

        remember(context, "main_notice_popup_remember_date", DateUtil.afterDateCounting(1));
        assertFalse(DateUtil.compareNoticeDate(context, "main_notice_popup_remember_date"));

        // A remember date of today, from afterDateCounting(0), already lets the popup show again.
        remember(context, "main_notice_popup_remember_date", DateUtil.afterDateCounting(0));
        assertTrue(DateUtil.compareNoticeDate(context, "main_notice_popup_remember_date"));

        // The store popup key is the fixed prefix followed by the store code, so hiding it for S01
        // leaves S02 untouched.
        remember(context, "STORE_NOTICE_POPUP_DATE_REMEMBER" + "S01", DateUtil.afterDateCounting(1));
        assertFalse(DateUtil.compareStoreNoticeDate(context, "S01"));
        assertTrue(DateUtil.compareStoreNoticeDate(context, "S02"));
    }

    @Test
    public void apiDatesAreReadByTheirDigitsAndFormatted() throws Exception {
        // Only the digits are read. 2024-01-05 10:30 yields the 14-digit 20240105103000, with the
        // missing seconds as 00.
        assertEquals("20240105103000", DateUtil.convertDateType("2024-01-05 10:30"));
        // A date with no time part gets 000000 as its time.
        assertEquals("20240105000000", DateUtil.convertDateType("2024.01.05"));
        assertEquals("2024.01.05", DateUtil.formatDateYYYYMMDD("20240105"));
        assertEquals("2024.01.05", DateUtil.DateToCurrentUIDate("2024-01-05 23:59:59"));
        // Text that does not read as a date comes back unchanged instead of throwing.
        assertEquals("not a date", DateUtil.formatDateYYYYMMDD("not a date"));
        // The two-argument form takes the output pattern first and the 14-digit timestamp second.
        assertEquals("2024년 1월 5일 10:30 오전",
                DateUtil.convertDateType("yyyy년 M월 d일 hh:mm a", "20240105103000"));
    }

    @Test
    public void dayCountsAndDurations() throws Exception {
        // Days count from the first date to the second, so 1 January to 5 January is 4. A dotted
        // second date is read the same as a plain one.
        assertEquals(4, DateUtil.getDaysDiff("20240101", "2024.01.05"));
        // From 1 March back to 29 February 2024, a leap day, gives -1.
        assertEquals(-1, DateUtil.getDaysDiff("20240301", "20240229"));
        // The time of day on the second date is ignored, so the same calendar day gives 0.
        assertEquals(0, DateUtil.getDaysDiff("20240101", "2024.01.01 18:00"));
        // 90061000 ms is 25 h 1 min 1 s, and hours are not wrapped at 24.
        assertEquals("25:01:01", DateUtil.getRemainTime(90061000L));
        // A negative remainder shows as zero rather than as a negative time.
        assertEquals("00:00:00", DateUtil.getRemainTime(-5L));
        // From 5 January 10:00 to 6 January 12:30 is one day, two hours and thirty minutes.
        assertEquals("1일 2시간 30분",
                DateUtil.diffDate_Time("yyyyMMddHHmmss", "20240105100000", "20240106123000"));
        // Equal times give a zero-minute text rather than an empty one.
        assertEquals("0분", DateUtil.diffDate_Time("yyyyMMddHHmmss", "20240105100000", "20240105100000"));
    }
}
