/*
 * Reads the long preference member_sn once at construction and keeps it as a decimal string.
 */
package app.api.call;

import app.prefs.PrefHelper;

public final class MemberInfo {
    public String memberSn;

    public MemberInfo() {
        this.memberSn = Long.toString(PrefHelper.getLongPref("member_sn", 0L));
    }
}
