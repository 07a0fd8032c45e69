/*
 * Captures app version, device id, model, OS release, push token, login state and push consent
 * into public fields at construction. Later changes to preferences are not reflected in an
 * instance that already exists.
 */
package app.api.call;

import android.content.Context;
import android.os.Build;

import app.prefs.PrefHelper;
import app.util2.CommonUtil;

public final class DeviceInfo {
    public String appVer;
    public String appUid;
    public String modelName;
    public String osVer;
    public String token;
    public String memberYn;
    /**
     * Stays 0, the long default, when the user is not logged in; a logged-in user with no stored
     * value gets -1.
     */
    public long memberSn;
    public String agreeYn;

    public DeviceInfo(Context context, boolean isPushAgreed) {
        appVer = CommonUtil.getApplicationVersion(context);
        appUid = CommonUtil.getDeviceId();
        modelName = Build.MODEL;
        osVer = Build.VERSION.RELEASE;

        token = PrefHelper.getPushToken();
        boolean isLogin = PrefHelper.getBooleanPref(context, "is_login", false);

        if(isLogin)  {
            memberYn = "Y";
            memberSn = PrefHelper.getLongPref(context, "member_sn", -1L);
        } else {
            memberYn = "N";
        }
        agreeYn = isPushAgreed ? "Y" : "N";
    }
}
