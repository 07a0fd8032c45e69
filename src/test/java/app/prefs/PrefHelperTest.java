/*
 * Checks PrefHelper against the default shared preferences: userID is stored in a form other than
 * its plain text yet read back plain, other keys stay plain, and the user id and name move out of
 * their plain keys. One case checks that AppPreferences reads the beauty point date from its own
 * key.
 */
package app.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import member.prefs.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefHelperTest {

    @Test
    public void sensitiveValuesAreStoredEncryptedAndReadBackPlain() {
        Context context = RuntimeEnvironment.getApplication();
        // The raw preferences show what PrefHelper actually wrote.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        PrefHelper.setStringPref(context, "userID", "member01");
        PrefHelper.setStringPref(context, "lastTab", "home");

        assertNotEquals("member01", prefs.getString("userID", null));
        assertEquals("member01", PrefHelper.getStringPref(context, "userID"));
        assertEquals("home", prefs.getString("lastTab", null));
    }

    @Test
    public void membershipDatesAreReadFromTheirOwnKeys() {
        Context context = RuntimeEnvironment.getApplication();
        PrefHelper.setStringPref(context, "AMORE_MEMBERSHIP_UNTIL_DATE", "2025.01.31");
        PrefHelper.setStringPref(context, "BEAUTY_POINT_UNTIL_DATE", "2025.12.31");

        // Both dates are set, so a reader using the membership key would return 2025.01.31 and
        // fail.
        assertEquals("2025.12.31", new AppPreferences(context).getBeautyPointMemberShipDate());
    }

    @Test
    public void userIdMovesFromItsPlainKeyToTheSecureStoreOnFirstRead() {
        Context context = RuntimeEnvironment.getApplication();
        PrefHelper.setStringPref(context, "userID", "member01");

        // The first read moves the value: the plain key is left blank, and the second read still
        // finds it.
        assertEquals("member01", PrefHelper.getUserIdPref(context));
        assertEquals("", PrefHelper.getStringPref(context, "userID"));
        assertEquals("member01", PrefHelper.getUserIdPref(context));
    }

    @Test
    public void settingUserNameBlanksTheOldPlainName() {
        Context context = RuntimeEnvironment.getApplication();
        PrefHelper.setStringPref(context, "userName", "old");

        // Setting the name blanks the plain userName key; the default "none" is unused because Kim
        // is found.
        PrefHelper.setUserNamePref(context, "Kim");

        assertEquals("", PrefHelper.getStringPref(context, "userName"));
        assertEquals("Kim", PrefHelper.getUserNamePref(context, "none"));
    }
}
