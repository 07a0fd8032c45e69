package app.util2;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 문자열 및 한글 처리 Util
 */
public final class HangulUtils {
    public static final String EMPTY = "";
    /**
     * 초성배열
     */
    public static final char[] chosungs = {};

    /**
     * 중성배열
     */
    public static final char[] jungsungs = {};

    /**
     * 종성배열
     */
    public static final char[] jongsungs = {
            0x0000, 0x3131, 0x3132, 0x3133, 0x3134, 0x3135, 0x3136, 0x3137, 0x3139,
            0x313a, 0x313b, 0x313c, 0x313d, 0x313e, 0x313f, 0x3140, 0x3141, 0x3142,
            0x3144, 0x3145, 0x3146, 0x3147, 0x3148, 0x314a, 0x314b, 0x314c, 0x314d, 0x314e
    };

    /**
     * 초성 원자배열
     */
    public static final char[][] chosungCompat = {
            {0x3131}, {0x3131, 0x3131}, {0x3134}, {0x3137}, {0x3137, 0x3137}, {0x3139}, {0x3141},
            {0x3142}, {0x3142, 0x3142}, {0x3145}, {0x3145, 0x3145}, {0x3147}, {0x3148},
            {0x3148, 0x3148}, {0x314a}, {0x314b}, {0x314c}, {0x314d}, {0x314e}
    };

    /**
     * 중성 원자배열
     */
    public static final char[][] jungsungCompat = {};

    /**
     * 종성 원자배열
     */
    public static final char[][] jongsungCompat = {};

    /**
     * 자모 원자배열
     */
    public static final char[][] jamoCompat = {};

    /**
     * source 에서 tag 가 처음 나오는 위치 앞까지만 남긴다.
     */
    public static String getSourceSplit(String source, String tag) {
        if (source != null && !source.isEmpty() && tag != null && !tag.isEmpty()) {
            int pos = source.indexOf(tag);

            if (pos > 0) {
                source = source.substring(0, pos);
            }
        }

        return source;
    }

    public static String getFormatEventDate(String source) {
        //YYYYMMDD
        if (source.length() == 8) {
            return source.substring(4, 6).concat(".").concat(source.substring(6, 8));
        } else {
            return null;
        }
    }

    // position 의 문자를 다음 문자로 올리고, 자리올림이 생기면 앞자리로 넘긴다
    public static void incrementCharAt(StringBuilder sb, int position, boolean onlyAlphaNumeric) {
        String preStr;
        if (position == -1) {
            int ch = sb.charAt(0);

            if (Character.isDigit((char) ch)) {
                preStr = "1";
            } else if (Character.isLowerCase((char) ch)) {
                preStr = "";
            } else if (Character.isUpperCase((char) ch)) {
                preStr = "";
            } else {
                preStr = Character.toString((char) ++ch);
            }

            sb.insert(0, preStr);
            return;
        }

        int ch = sb.charAt(position);

        if (Character.isDigit((char) ch)) {
            if (ch == '9') {
                sb.replace(position, position + 1, "0");
                incrementCharAt(sb, position - 1, onlyAlphaNumeric);
            } else {
                sb.replace(position, position + 1, Character.toString((char) ++ch));
            }

        } else if (Character.isLowerCase((char) ch)) {
            if (ch == 'z') {
                sb.replace(position, position + 1, "");
                incrementCharAt(sb, position - 1, onlyAlphaNumeric);
            } else {
                sb.replace(position, position + 1, Character.toString((char) ++ch));
            }
        } else if (Character.isUpperCase((char) ch)) {
            if (ch == 'Z') {
                sb.replace(position, position + 1, "");
                incrementCharAt(sb, position - 1, onlyAlphaNumeric);
            } else {
                sb.replace(position, position + 1, Character.toString((char) ++ch));
            }
        } else {
            if (onlyAlphaNumeric) {
                incrementCharAt(sb, position - 1, onlyAlphaNumeric);
                return;
            }

            if (ch == '\uffff') {
                sb.replace(position, position + 1, Character.toString((char) '\u0000'));
                incrementCharAt(sb, position - 1, onlyAlphaNumeric);

            } else {
                sb.replace(position, position + 1, Character.toString((char) ++ch));
            }
        }
    }

    public static boolean isKorean(char ch) {
        return ch >= Integer.parseInt("", 16) && ch <= Integer.parseInt("", 16);
    }

    public static boolean isEnglish(char ch) {
        return (ch >= 'A' && ch <= 'Z') || (ch >= 'a' && ch <= 'z');
    }

    public static boolean isNumber(char ch) {
        return ch >= '0' && ch <= '9';
    }

    public static boolean isSpecial(char ch) {
        return (ch >= 0x21 && ch <= 0x2f) || (ch >= 0x3a && ch <= 0x40) || (ch >= 0x5b && ch <= 0x60) || (ch >= 0x7b && ch <= 0x7e);
    }

    public static String getHtmlStrCnvr(String str) {
        try {

            str = str.replaceAll("", "<");
            str = str.replaceAll("", ">");
            str = str.replaceAll("", "&");
            str = str.replaceAll("&apos;", "\'");
            str = str.replaceAll("&quot;", "\"");
            str = str.replaceAll("\n", "");

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return str;
    }


    public static String getSpclStrCnvr(String str) {
        String tmp_str = null;

        try {

            StringBuffer sb = new StringBuffer();

            int iMax = str.length();

            for (int i = 0; i < iMax; i++) {
                char ch = str.charAt(i);

                switch (ch) {
                    case '<':
                        sb.append("");
                        break;
                    case '>':
                        sb.append("");
                        break;
                    case '&':
                        sb.append("");
                        break;
                    default:
                        sb.append(ch);
                }
            }

            tmp_str = sb.toString();

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return tmp_str;

    }


    public static String checkHtmlView(String str) {
        try {
            StringBuffer sb = new StringBuffer();

            int iMax = str.length();
            for (int i = 0; i < iMax; i++) {
                char ch = str.charAt(i);
                switch (ch) {
                    case '<':
                        sb.append("");
                        break;
                    case '>':
                        sb.append("");
                        break;
                    case '"':
                        sb.append("&quot;");
                        break;
                    case '\n':
                        sb.append("");
                        break;
                    case ' ':
                        sb.append("");
                        break;
                    default:
                        sb.append(ch);
                }
            }
            return sb.toString();

        } catch (Exception e) {
            return null;
        }
    }

    public static String getTimeStamp() {
        String rtnStr = null;

        try {
            String pattern = "";
            SimpleDateFormat sdfCurrent = new SimpleDateFormat(pattern, Locale.KOREA);
            Timestamp ts = new Timestamp(System.currentTimeMillis());

            rtnStr = sdfCurrent.format(ts.getTime());

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return rtnStr;
    }

    public static String next(String start) {
        int len = start.length();

        if (len == 0)
            return start;

        char[] charArray = start.toCharArray();
        boolean nonAlphaNumeric = false;

        // find the position of the first alphanumeric character in the token
        int alphaNumericPosition = -1;
        for (char c : charArray) {
            alphaNumericPosition++;

            if (Character.isDigit(c) || Character.isLetter(c)) {
                nonAlphaNumeric = true;
                break;
            }
        }

        StringBuilder builder0 = new StringBuilder(start);

        //alphanumeric character found
        //if the alphanumeric position is not at the beginning and not at the end get the prefix
        if (nonAlphaNumeric && alphaNumericPosition != 0 && alphaNumericPosition != len) {
            String prefix = start.substring(0, alphaNumericPosition);
            String builder1 = start.substring(alphaNumericPosition);

            builder0 = new StringBuilder(builder1);

            incrementCharAt(builder0, builder0.length() - 1, nonAlphaNumeric);
            builder0.insert(0, prefix);

        } else {
            incrementCharAt(builder0, builder0.length() - 1, nonAlphaNumeric);
        }

        return builder0.toString();
    }


    public static boolean isCompleteWordByJongsung(String str) {
        try {
            char endChar = str.charAt(str.length() - 1);
            if (endChar < 0xAC00 || endChar > 0xD7A3) {
                return false;
            }

            return ((endChar - 0xAC00) % 28) > 0;
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);

            return false;
        }
    }

    public static String addMinusChar(String str) {
        //YYYYMMDD
        if (str.length() == 8) {
            return str.substring(0, 4).concat("-").concat(str.substring(4, 6)).concat("-").concat(str.substring(6, 8));
        } else {
            return "";
        }
    }

    public static boolean isEmpty(String str) {
        return ((str == null) || (str.trim().length() == 0)) ? true : false;
    }


    public static int compareList(String str1, String str2) {
        str1 = upperCase(str1).replaceAll(" ", "");
        str2 = upperCase(str2).replaceAll(" ", "");

        int minLen = Math.min(str1.length(), str2.length());

        for (int i = 0; i < minLen; i++) {
            char ch1 = str1.charAt(i);
            char ch2 = str2.charAt(i);

            if (ch1 != ch2) {
                if ((isEnglish(ch1) && isKorean(ch2) || isKorean(ch1) && isEnglish(ch2))
                        || (isNumber(ch1) && isKorean(ch2) || isKorean(ch1) && isNumber(ch2))
                        || (isNumber(ch1) && isEnglish(ch2) || isEnglish(ch1) && isNumber(ch2))
                        || (isKorean(ch1) && isSpecial(ch2) || isSpecial(ch1) && isKorean(ch2))) {
                    return ch2 - ch1;
                } else if ((isEnglish(ch1) && isSpecial(ch2) || isSpecial(ch1) && isEnglish(ch2))
                        || (isNumber(ch1) && isSpecial(ch2) || isSpecial(ch1) && isNumber(ch2))) {
                    if (isEnglish(ch1) || isNumber(ch1)) {
                        return -1;
                    } else {
                        return 1;
                    }
                } else {
                    return ch1 - ch2;
                }
            }
        }

        return str1.length() - str2.length();
    }

    public static String lowerCase(String str) {
        return (str == null) ? null : str.toLowerCase();
    }

    public static String getNotEmptyString(String value) {
        return TextUtils.isEmpty(value) ? "텍스트가 없다..." : value;
    }

    public static CharSequence getPriceText(int value, boolean format) {

        if (value > 0) {
            String price = new DecimalFormat("###,###,###").format(value);

            if (format) {
                return com.google.android.exoplayer2.util.StringHelpers.concat(price, "");
            } else {
                return Html.fromHtml(price + "<small>원</small>");
            }

        } else {
            return Html.fromHtml("");
        }
    }

    public static CharSequence getPriceText(long value, boolean format) {

        if (value > 0) {
            String price = new DecimalFormat("###,###,###").format(value);

            if (format) {
                return com.google.android.exoplayer2.util.StringHelpers.concat(price, "");
            } else {
                return Html.fromHtml(price + "<small>원</small>");
            }

        } else {
            return Html.fromHtml("");
        }
    }

    public static CharSequence getPriceText(double value, boolean format) {

        if (value > 0) {
            String price = new DecimalFormat("###,###,###").format(value);

            if (format) {
                return com.google.android.exoplayer2.util.StringHelpers.concat(price, "");
            } else {
                return Html.fromHtml(price + "<small>원</small>");
            }

        } else {
            return Html.fromHtml("");
        }
    }

    public static Spanned getPriceText(int value, String flag) {

        if (value > 0) {

            String price = new DecimalFormat("###,###,###").format(value);

            if (!TextUtils.isEmpty(flag) && "".equals(flag)) {
                return Html.fromHtml(price + "");
            } else {
                return Html.fromHtml(price + "<small>원</small>");
            }
        } else {
            return Html.fromHtml("");
        }

    }

    public static Spanned getPriceText(long value, String flag) {

        if (value > 0) {

            String price = new DecimalFormat("###,###,###").format(value);
            if (!TextUtils.isEmpty(flag) && "".equals(flag)) {
                return Html.fromHtml(price + "");
            } else {
                return Html.fromHtml(price + "<small>원</small>");
            }
        } else {
            return Html.fromHtml("");
        }

    }

    public static Spanned getPriceText(double value, String flag) {

        if (value > 0) {

            String price = new DecimalFormat("###,###,###").format(value);

            if (!TextUtils.isEmpty(flag) && "".equals(flag)) {
                return Html.fromHtml(price + "");
            } else {
                return Html.fromHtml(price + "<small>원</small>");
            }
        } else {
            return Html.fromHtml("");
        }
    }


    public static Spanned getPriceAddBeautyFlagText(int value, String quality, String color) {

        if (value > 0) {

            String price = new DecimalFormat("###,###,###").format(value);

            if (!TextUtils.isEmpty(quality) && "".equals(quality)) {
                return Html.fromHtml(price + "");
            } else if (!TextUtils.isEmpty(color) && color.equals("")) {
                return Html.fromHtml(price + "");
            } else {
                return Html.fromHtml(price + "<small>원</small>");
            }
        } else {
            return Html.fromHtml("");
        }

    }


    public static CharSequence getDetailTotalPriceText(int value, boolean format) {

        if (value > 0) {
            String price = new DecimalFormat("###,###,###").format(value);

            if (format) {
                return com.google.android.exoplayer2.util.StringHelpers.concat(price, "");
            } else {
                return Html.fromHtml(price + "<small>원</small>");
            }

        } else {
            return format ? "" : Html.fromHtml("0<small>원</small>");
        }
    }

    public static CharSequence getDetailTotalPriceText2(int value, boolean format) {

        if (value > 0) {
            String price = new DecimalFormat("###,###,###").format(value);

            if (format) {
                return com.google.android.exoplayer2.util.StringHelpers.concat(price, "");
            } else {
                return Html.fromHtml(price);
            }

        } else {
            return format ? "" : Html.fromHtml("0");
        }
    }


    public static CharSequence getBeauty(String value, boolean format) {

        if (value != null) {

            if (format) {
                return value.concat("");
            } else {
                return Html.fromHtml(value.concat("<small>원</small>"));
            }

        } else {
            return Html.fromHtml("");
        }
    }


    public static String upperCase(String str) {
        return (str == null) ? null : str.toUpperCase();
    }

    public static String rtrim(String source) {
        char[] val = source.toCharArray();
        int len = source.length();

        while ((0 < len) && (val[len - 1] <= 0x20)) {
            len--;
        }

        return source.substring(0, len);
    }

    public static String ltrim(String source) {
        char[] val = source.toCharArray();
        int st = 0;
        int len = source.length();

        while ((st < len) && (val[st] <= 0x20)) {
            st++;
        }

        return source.substring(st, len);
    }

    public static String nullConvert(Object obj) {
        String value = "";

        if (obj instanceof BigDecimal) {
            value = obj.toString();
        } else {
            if (obj != null && !obj.equals("null")) {
                value = ((String) obj).trim();
            }
        }

        return value;
    }

    public static int zeroConvert(Object obj) {
        String src = "";
        int value = 0;

        if (obj != null && !obj.equals("null")) {
            src = ((String) obj).trim();
            value = Integer.parseInt(src);
        }
        return value;
    }

    public static int zeroConvert(String str) {
        String src = "";
        int value = 0;

        if (str != null && !str.equals("null") && !"".equals(str) && !" ".equals(str)) {
            src = ((String) str).trim();
            value = Integer.parseInt(src);
        }
        return value;
    }

    public static String nullConvert(String str) {
        String value = "";

        if (str != null && !str.equals("null") && !"".equals(str) && !" ".equals(str)) {
            value = str.trim();
        }

        return value;
    }

    public static String strip(String str, String stripChars) {
        if (isEmpty(str)) {
            return str;
        }

        // 앞쪽 제거
        int strLen = str.length();
        int start = 0;
        if (stripChars == null) {
            while ((start != strLen) && Character.isWhitespace(str.charAt(start))) {
                start++;
            }
            str = str.substring(start);
        } else if (stripChars.length() != 0) {
            while ((start != strLen) && (stripChars.indexOf(str.charAt(start)) != -1)) {
                start++;
            }
            str = str.substring(start);
        }

        // 뒤쪽 제거
        int end = str.length();
        if (end == 0) {
            return str;
        }

        if (stripChars == null) {
            while ((end != 0) && Character.isWhitespace(str.charAt(end - 1))) {
                end--;
            }
        } else if (stripChars.length() == 0) {
            return str;
        } else {
            while ((end != 0) && (stripChars.indexOf(str.charAt(end - 1)) != -1)) {
                end--;
            }
        }
        return str.substring(0, end);
    }

    public static String cutString(String str, int length) {
        if (str != null) {
            if (str.length() > length) {
                return str.substring(0, length);
            }
        }
        return str;
    }

    public static String cutString(String str, String postfix, int length) {
        if (str != null) {
            if (str.length() > length) {
                return str.substring(0, length) + postfix;
            }
        }
        return str;
    }

    /**
     * 한글 음절을 자모로 분리한다
     *
     * @param str 변환할 문자열
     * @return 자모로 분리된 문자열
     */
    public static String toKoJaso(String str) {
        if (str == null) return null;

        if (str.length() == 0) return "";

        StringBuilder buff = new StringBuilder(str.length() * 3);

        char[] charArray = str.toCharArray();

        for (char ch : charArray) {
            if (ch >= 0xAC00 && ch <= 0xD7A3) {
                int value = ch - 0xAC00;

                buff.append(chosungs[value / (21 * 28)]);
                buff.append(jungsungs[(value % (21 * 28)) / 28]);

                int jong = (value % (21 * 28)) % 28;
                if (jong != 0)
                    buff.append(jongsungs[(value % (21 * 28)) % 28]);
            } else {
                buff.append(ch);
            }
        }
        return buff.toString();
    }

    /**
     * 한글 음절을 초성으로 바꾼다
     */
    public static String toKoChosung(String source) {
        if (source == null)
            return null;

        char[] val = source.toCharArray();

        for (int i = 0; i < val.length; i++) {
            char ch = val[i];

            if (ch >= 0xAC00 && ch <= 0xD7A3) {
                int value = ch - 0xAC00;
                val[i] = chosungs[value / (21 * 28)];
            }
        }
        return new String(val);
    }

    public static String toKoJasoAtom(String str) {
        if (str == null) return null;
        if (str.length() == 0) return "";

        StringBuilder buff = new StringBuilder(str.length() * 6);
        for (char ch : str.toCharArray()) {
            if (ch >= 0xAC00 && ch <= 0xD7A3) {
                int value = ch - 0xAC00;

                buff.append(chosungCompat[value / (21 * 28)]);
                buff.append(jungsungCompat[(value % (21 * 28)) / 28]);

                int jong = (value % (21 * 28)) % 28;
                if (jong != 0) {
                    buff.append(jongsungCompat[jong]);
                }
            } else if (ch >= 0x3131 && ch <= 0x3163) {
                buff.append(jamoCompat[ch - 0x3131]);
            } else {
                buff.append(ch);
            }
        }
        return buff.toString();
    }


    public static String toKoJasoCho(String str) {
        if (str == null || str.length() == 0) return "";


        //첫글자만 초성으로 컨버팅
        String first = str.substring(0, 1);

        StringBuilder buff = new StringBuilder(first.length() * 6);

        for (char ch : first.toCharArray()) {
            if (ch >= 0xAC00 && ch <= 0xD7A3) {
                int value = ch - 0xAC00;
                buff.append(chosungCompat[value / (21 * 28)]);
                return buff.toString().substring(0, 1);
            }
        }

        return "#";
    }


    public static String replace(String source, String schar, String tchar) {

        int pn;

        StringBuffer val = new StringBuffer();

        for (; ; ) {
            if (source.indexOf(schar) >= 0) {
                String ps = source.substring(0, source.indexOf(schar));
                int pd = source.indexOf(schar);
                pn = pd + schar.length();
                source = source.substring(pn);

                val.append(ps);
                val.append(tchar);
            } else {
                val.append(source);
                break;
            }
        }

        return val.toString();
    }


    public static String replaceOnce(String source, String schar, String tchar) {
        String ps;
        String pn;
        int pd;
        StringBuffer val = new StringBuffer();

        if (source.indexOf(schar) >= 0) {
            ps = source.substring(0, source.indexOf(schar));

            pd = source.indexOf(schar);
            pn = source.substring(pd + schar.length());

            val.append(ps);
            val.append(tchar);
            val.append(pn);

            source = val.toString();
        }

        return source;
    }


    public static String replaceChar(String source, String sourceGroup, String tchar) {
        String ps;
        String pn;
        int pd;
        StringBuffer val = new StringBuffer();

        String result = "";
        String schar = "";

        for (int i = 0; i < sourceGroup.length(); i++) {
            schar = sourceGroup.charAt(i) + "";

            if (source.indexOf(schar) >= 0) {
                ps = source.substring(0, source.indexOf(schar));

                pd = source.indexOf(schar);
                pn = source.substring(pd + 1);

                val.setLength(0);
                val.append(ps);
                val.append(tchar);
                val.append(pn);

                source = val.toString();
            }
        }
        result = source;
        return result;

    }

    public static String[] split(String source, String separator) throws NullPointerException {
        int cnt = 1;
        int index = source.indexOf(separator);

        // 구분자 개수로 결과 배열 크기를 정한다
        while (index >= 0) {
            cnt++;
            index = source.indexOf(separator, index + separator.length());
        }

        String[] returnVal = new String[cnt];
        int pos = 0;
        int start = 0;
        index = source.indexOf(separator);
        while (index >= 0) {
            returnVal[pos] = source.substring(start, index);
            start = index + separator.length();
            index = source.indexOf(separator, start);
            pos++;
        }
        returnVal[pos] = source.substring(start);

        return returnVal;
    }

    public static String[] split(String source, String separator, int arraylength) throws NullPointerException {
        String[] returnVal = new String[arraylength];
        int cnt = 0;
        int start = 0;
        int index = source.indexOf(separator);

        while (index >= 0 && cnt < arraylength - 1) {
            returnVal[cnt] = source.substring(start, index);
            start = index + separator.length();
            index = source.indexOf(separator, start);
            cnt++;
        }
        returnVal[cnt] = source.substring(start);

        // 남는 칸은 빈 문자열로 채운다
        if (cnt < arraylength - 1) {
            for (int i = cnt + 1; i < arraylength; i++) {
                returnVal[i] = "";
            }
        }

        return returnVal;
    }

    public static String remove(String str, char remove) {
        if (isEmpty(str) || str.indexOf(remove) == -1) {
            return str;
        }
        char[] chars = str.toCharArray();
        int pos = 0;
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] != remove) {
                chars[pos++] = chars[i];
            }
        }
        return new String(chars, 0, pos);
    }

    public static String removeCommaChar(String str) {
        return remove(str, ',');
    }

    public static String removeMinusChar(String str) {
        return remove(str, '-');
    }

    public static String removeDotChar(String str) {
        return remove(str, '.');
    }

    public static String removeWhitespace(String str) {
        if (isEmpty(str)) {
            return str;
        }
        int sz = str.length();
        char[] chs = new char[sz];
        int count = 0;
        for (int i = 0; i < sz; i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                chs[count++] = str.charAt(i);
            }
        }
        if (count == sz) {
            return str;
        }
        return new String(chs, 0, count);
    }

    public static int indexOf(String str, String ch) {
        if (str == null || ch == null) {
            return (-1);
        }
        return str.indexOf(ch);
    }

    public static String decode(String str, String body, String split) {
        String value = str;

        if ((str == null) && (body == null)) {
            value = split;
        } else if ((str == null) && (body != null)) {
            value = str;
        } else if (str.trim().equals(body)) {
            value = split;
        }
        return value;
    }

    public static String isNullToString(Object object) {
        String string = "";

        if (object != null) {
            string = (object instanceof String) ? (String) object : String.valueOf(object);
        }
        return string.trim();
    }


    /**
     * 간단한 패턴 매칭
     */
    public static String[] find(String s, String pattern) {
        try {
            Pattern p = Pattern.compile(pattern);
            Matcher m = p.matcher(s);

            if (m.find()) {
                String[] results = new String[m.groupCount()];
                for (int i = 0; i < results.length; i++) {
                    results[i] = m.group(i + 1);
                }
                return results;
            }
        } catch (Exception ignore) {
        }

        return null;
    }


    public static String getEncdDcd(String code, String from, String to) {
        String createCode = null;

        if (code == null) {
            return null;
        }

        try {
            createCode = new String(code.getBytes(from), to);
        } catch (UnsupportedEncodingException ex) {
        }

        return createCode;
    }


    public static Comparator<Map.Entry<String, Integer>> getComparator() {
        return new Comparator<Map.Entry<String, Integer>>() {
            @Override
            public int compare(Map.Entry<String, Integer> e1, Map.Entry<String, Integer> e2) {
                return HangulUtils.compareList(e1.getKey(), e2.getKey());
            }
        };
    }

}
