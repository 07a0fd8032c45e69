/*
 * Formats and parses dates with a SimpleDateFormat built lazily for each thread from a pattern,
 * locale, time zone and symbols that are fixed at construction. Each shorter constructor passes
 * null for the settings it omits, and a null setting leaves the formatter's own default for it in
 * place.
 */
package app.util.date;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateFormatter {
    public final String pattern;
    public final Locale locale;
    public final TimeZone timeZone;
    public final DateFormatSymbols symbols;

    // One SimpleDateFormat per thread, since SimpleDateFormat is not thread-safe
    public final ThreadLocal formatterCache = new ThreadLocal() {
        @Override
        public final Object initialValue() {
            Locale loc = DateFormatter.this.locale;
            if (loc == null) {
                loc = Locale.getDefault();
            }

            SimpleDateFormat formatter = new SimpleDateFormat(DateFormatter.this.pattern, loc);
            if (DateFormatter.this.timeZone != null) {
                formatter.setTimeZone(DateFormatter.this.timeZone);
            }

            // These are applied after the formatter is built, so they replace the month and day
            // names the locale would give.
            if (DateFormatter.this.symbols != null) {
                formatter.setDateFormatSymbols(DateFormatter.this.symbols);
            }

            return formatter;
        }
    };

    public DateFormatter(String pattern){
        this(pattern,(Locale)null,(TimeZone)null,(DateFormatSymbols)null);
    }

    public DateFormatter(String pattern,Locale locale){
        this(pattern,locale,(TimeZone)null,(DateFormatSymbols)null);
    }

    public DateFormatter(String pattern,TimeZone zoneZone){
        this(pattern,(Locale)null,zoneZone,(DateFormatSymbols)null);
    }

    public DateFormatter(String pattern,DateFormatSymbols symbols){
        this(pattern,(Locale)null,(TimeZone)null,symbols);
    }

    public DateFormatter(String pattern,Locale locale,TimeZone zoneZone){
        this(pattern,locale,zoneZone,(DateFormatSymbols)null);
    }

    public DateFormatter(String pattern,Locale locale,TimeZone timeZone,DateFormatSymbols symbols){
        this.pattern=pattern;
        this.locale=locale;
        this.timeZone=timeZone;
        this.symbols=symbols;
    }

    public static final TimeZone GMT = TimeZone.getTimeZone("GMT");

    public String format(Date date) {
        return ((SimpleDateFormat)this.formatterCache.get()).format(date);
    }
    /**
     * Takes milliseconds since the epoch; with pattern yyyy-MM-dd and the GMT zone, format(0)
     * gives 1970-01-01.
     */
    public String format(long millis) {
        return this.format(new Date(millis));
    }
    public Date parse(String text) throws ParseException {
        // Reads from the start of text and may stop before its end; a ParseException comes only
        // when no date can be read at the start.
        return ((SimpleDateFormat)this.formatterCache.get()).parse(text);
    }
}
