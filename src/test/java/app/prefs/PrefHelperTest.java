package app.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefHelperTest {

    @Test
    public void sensitiveValuesAreStoredEncryptedAndReadBackPlain() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        PrefHelper.setStringPref(context, "userID", "member01");
        PrefHelper.setStringPref(context, "lastTab", "home");

        assertNotEquals("member01", prefs.getString("userID", null));
        assertEquals("member01", PrefHelper.getStringPref(context, "userID"));
        assertEquals("home", prefs.getString("lastTab", null));
    }

    @Test
    public void userIdMovesFromItsPlainKeyToTheSecureStoreOnFirstRead() {
        Context context = RuntimeEnvironment.getApplication();
        PrefHelper.setStringPref(context, "userID", "member01");

        assertEquals("member01", PrefHelper.getUserIdPref(context));
        assertEquals("", PrefHelper.getStringPref(context, "userID"));
        assertEquals("member01", PrefHelper.getUserIdPref(context));
    }

    @Test
    public void settingUserNameBlanksTheOldPlainName() {
        Context context = RuntimeEnvironment.getApplication();
        PrefHelper.setStringPref(context, "userName", "old");

        PrefHelper.setUserNamePref(context, "Kim");

        assertEquals("", PrefHelper.getStringPref(context, "userName"));
        assertEquals("Kim", PrefHelper.getUserNamePref(context, "none"));
    }
}
