package app.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
    public void secureValueMovesFromItsOldKeyOnFirstRead() {
        Context context = RuntimeEnvironment.getApplication();
        PrefHelper.setStringPref(context, "usrPW", "secret");

        assertEquals("secret", SecurePrefHelper.getMigrateSecurePref(context, "usrPW", "pw", ""));
        assertFalse(PreferenceManager.getDefaultSharedPreferences(context).contains("usrPW"));
        assertEquals("secret", SecurePrefHelper.getMigrateSecurePref(context, "usrPW", "pw", ""));
    }
}
