/*
 * Compares the current time against string dates written in a pattern the caller gives to
 * SimpleDateFormat. On failure each method returns null, an empty string or false. isMatchDate and
 * isNotExpired compare formatted strings by string order, while isNowInDateRange first parses all
 * three values to milliseconds.
 */
package app.util.date

import android.text.TextUtils
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object DateUtils2
{
	fun parseDateToMillis(format:String, target:String?): Long?
	{
		try
		{
			if (TextUtils.isEmpty(format) || TextUtils.isEmpty(target))
				return null

			val dateFormat:DateFormat = SimpleDateFormat(format)
			target?.let {
				val date: Date? = dateFormat.parse(it)
				date?.let {
					return it.time
				}
			}
		}
		catch (e: Exception) {
		}
		return null
	}

	fun formatCurrentDate(pattern:String): String
	{
		try {
			return SimpleDateFormat(pattern).format(
				Calendar.getInstance().time
			);
		} catch (e:java.lang.Exception) {
		}
		return ""
	}

	fun isMatchDate(pattern: String, startDate: String?, endDate: String?): Boolean
	{
		if(startDate == null || endDate == null)
			return false

		try
		{
			val nowDate = formatCurrentDate(pattern)
			// String order matches time order only when the pattern puts larger units first with
			// fixed widths, e.g. with HHmm, "0930" lies between "0900" and "1000", and both ends
			// count as a match.
			if (nowDate.compareTo(startDate) >= 0
				&& nowDate.compareTo(endDate) <= 0
			) {
				return true;
			}
		} catch (e: Exception) {
		}
		return false
	}

	fun isNowInDateRange(pattern: String, startDate: String?, endDate: String?): Boolean
	{
		try
		{
			val nowDate = formatCurrentDate(pattern)
			val nowMillis = parseDateToMillis(pattern, nowDate)
			val startMillis = parseDateToMillis(pattern, startDate)
			val endMillis = parseDateToMillis(pattern, endDate)

			if (nowMillis != null && startMillis != null && endMillis != null) {
				// Both ends are inclusive. A start later than the end gives an empty range, so the
				// result is false.
				val rangeMillis: LongRange = (startMillis..endMillis)
				return rangeMillis.contains(nowMillis)
			}
		} catch (e: Exception) {
		}
		return false
	}

	fun isNotExpired(pattern: String, endDate: String?): Boolean
	{
		if(endDate == null)
			return false
		try
		{
			val nowDate = formatCurrentDate(pattern)
			if (nowDate.compareTo(endDate) <= 0) {
				return true;
			}
		} catch (e: Exception) {
		}
		return false
	}


}
