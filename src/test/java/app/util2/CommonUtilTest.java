/*
 * Checks a set of small helpers. From CommonUtil: version comparison, number and price formatting,
 * empty checks, text shortening, url and colour helpers, and encryption and hashing. From
 * HangulUtils: splitting and pattern search. From ImageUtils: image loading. Most assertions are
 * plain input-and-output pairs. Only the image test needs an activity, a worker thread and an
 * idled main looper, and it reads what Glide stored on each view.
 */
package app.util2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.R;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommonUtilTest {

    @Test
    public void versionsCompareNumberByNumber() {
        // Parts compare as numbers, so 10 beats 9, although 1.10.0 sorts before 1.9.3 as text.
        assertTrue(CommonUtil.compareVersion("1.10.0", "1.9.3") > 0);
        assertTrue(CommonUtil.compareVersion("2.0", "2.0.1") < 0);
        // A missing trailing part counts as zero, so 3.1 equals 3.1.0, while 2.0 stays below 2.0.1
        // because 0 < 1.
        assertEquals(0, CommonUtil.compareVersion("3.1", "3.1.0"));
        // Any version is greater than a null one.
        assertTrue(CommonUtil.compareVersion("4.0.0", null) > 0);
    }

    @Test
    public void pricesGetThousandsSeparatorsAndUnits() {
        assertEquals("1,234,567", CommonUtil.Comma(1234567));
        assertEquals("0", CommonUtil.Comma(0L));
        // A numeric string is formatted first, then the unit text is appended with no space.
        assertEquals("12,000원", CommonUtil.Comma("12000", "원"));
        assertEquals("1,500P", CommonUtil.Comma(1500L, "P"));
        // A string that already has separators comes back the same, and text with no number in it
        // is returned unchanged.
        assertEquals("9,900", CommonUtil.Comma("9,900"));
        assertEquals("무료", CommonUtil.Comma("무료"));
        // The cast picks the String overload, and null formats as 0.
        assertEquals("0", CommonUtil.Comma((String) null));
        // 8000 toward a target of 10000 gives 20, the missing share as a percent: (10000 - 8000) /
        // 10000 = 20. A reached target gives 0.
        assertEquals("20", CommonUtil.getGradeRate(8000, 10000));
        assertEquals("0", CommonUtil.getGradeRate(10000, 10000));
        // A zero target gives 0 rather than dividing by zero.
        assertEquals("0", CommonUtil.getGradeRate(100, 0));
    }

    @Test
    public void emptyChecksAndShortTexts() {
        assertTrue(CommonUtil.isEmpty(null));
        assertTrue(CommonUtil.isEmpty(new ArrayList<String>()));
        assertFalse(CommonUtil.isEmpty(Collections.singletonList("a")));
        // Text longer than the limit keeps its first five characters and gets three dots. Shorter
        // text is left as it is.
        assertEquals("가나다라마...", CommonUtil.getShortenKeyword("가나다라마바사", 5));
        assertEquals("짧은", CommonUtil.getShortenKeyword("짧은", 5));
        // Sixteen digits are grouped in fours with single spaces between them.
        assertEquals("1234 5678 9012 3456", CommonUtil.getBarcodeViewNo("1234567890123456"));
        // The query and the fragment are both dropped, leaving scheme, host and path.
        assertEquals("https://m.example/display", CommonUtil.originUrl("https://m.example/display?storeCode=1#top"));
        // The extension is matched regardless of case and without the query, so .PNG?v=2 counts as
        // an image.
        assertTrue(CommonUtil.isImageFile("https://img.example/logo.PNG?v=2"));
        assertFalse(CommonUtil.isImageFile("https://img.example/logo.json"));
        // A six-digit colour gets full alpha, 0xFF. Unreadable text returns the fallback given as
        // the second argument.
        assertEquals(0xFF112233, CommonUtil.parseColor("#112233", 0));
        assertEquals(7, CommonUtil.parseColor("not a colour", 7));
        // The two hex digits passed in become the alpha byte, so 7C over 112233 gives 0x7C112233.
        assertEquals(0x7C112233, CommonUtil.alphaColor("#112233", "7C", 0));
    }

    @Test
    public void textsSplitOnTheWholeSeparatorAndPatternsGiveTheirGroups() {
        // The whole two-character separator splits the text, not each single colon.
        assertArrayEquals(new String[] {"a", "b", "c"}, HangulUtils.split("a::b::c", "::"));
        // With three colons, the first two form the separator, so the third stays at the start of
        // the next piece.
        assertArrayEquals(new String[] {"a", ":b"}, HangulUtils.split("a:::b", "::"));
        // The limit caps the number of pieces, so the rest of the text stays whole in the last
        // one.
        assertArrayEquals(new String[] {"a", "b::c"}, HangulUtils.split("a::b::c", "::", 2));
        // Only the capture groups are returned, in order, without the whole match.
        assertArrayEquals(new String[] {"2024", "05"}, HangulUtils.find("until 2024-05", "(\\d+)-(\\d+)"));
    }

    @Test
    public void imagesAskedFromAWorkerThreadEachLoadTheirOwnUrl() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageView first = new ImageView(activity);
        ImageView second = new ImageView(activity);
        // Both loads are requested from a thread other than the main one. The assertions check
        // that each view still ends up with a request for its own URL.
        Thread worker = new Thread(() -> {
            ImageUtils.displayImage(activity, "file:///missing/first.jpg", first);
            ImageUtils.displayImage(activity, "file:///missing/second.jpg", second);
        });
        worker.start();
        // join makes sure both calls have been made before the main looper is idled to run
        // whatever they posted.
        worker.join();
        shadowOf(Looper.getMainLooper()).idle();

        // The tag stored under Glide's custom view target id describes each view's request. It
        // contains that view's own file name with ?shrink=400:* appended.
        assertTrue(first.getTag(R.id.glide_custom_view_target_tag).toString().contains("first.jpg?shrink=400:*"));
        assertTrue(second.getTag(R.id.glide_custom_view_target_tag).toString().contains("second.jpg?shrink=400:*"));
    }

    @Test
    public void encryptedValuesDecryptOnlyWithTheirKey() throws Exception {
        String secret = "user@example.com";
        String sealed = CommonUtil.encrypt(secret, "device-key");
        assertNotEquals(secret, sealed);
        // Encrypting the same text twice gives different results, so encryption adds something
        // random each time.
        assertNotEquals(sealed, CommonUtil.encrypt(secret, "device-key"));
        assertEquals(secret, CommonUtil.decrypt(sealed, "device-key"));
        // A wrong key may either throw or produce other text. Both pass, and only getting the
        // original back would fail.
        try {
            assertNotEquals(secret, CommonUtil.decrypt(sealed, "other-key"));
        } catch (Exception expected) {
            // a wrong key fails the padding check
        }
        // A SHA-512 digest is 64 bytes, which is 128 hex characters, and the same input gives the
        // same digest.
        assertEquals(128, CommonUtil.convertSha512("id").length());
        assertEquals(CommonUtil.convertSha512("id"), CommonUtil.convertSha512("id"));
    }
}
