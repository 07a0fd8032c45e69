/*
 * Fills the static URL fields of AppUrls with fixed production values and returns a fixed platform
 * name. The remaining hooks have empty bodies.
 */
package app.util2;

import android.content.Context;
import android.view.View;

import app.config.AppUrls;

public final class AppSetup {
    //-------------------------------------------------------------------------------------
    // server
    //-------------------------------------------------------------------------------------

    public static void initServer() {
        // These values are plain locals, so AppUrls changes only when initServer runs, and each
        // call overwrites whatever the fields held before.
        final String PROD_BASE_WEB_URL = "https://www.shop.example/kr/ko";
        final String PROD_LOGIN_WEB_URL = "https://login.shop.example/oauth2/authorize?channelCd=031&response_type=code&client_id=YOUR_CLIENT_ID&scope=openid&redirect_uri=https://auth-agent.shop.example/oauth2client&state=%7BredirectUri%3Dshopapp%3A%2F%2Fsetlogin%2C%20cancelUri%3Ddisplay%2Fmain%2C%20channelCd%3D031%2C%20join%3Dnull%2C%20prompt%3Dnone%2C%20kakaoEmbedded%3Dnull%7D";

        //real server
        AppUrls.BASE_WEB_URL = PROD_BASE_WEB_URL;
        AppUrls.LOGIN_WEB_URL = PROD_LOGIN_WEB_URL;
        AppUrls.SERVER_URL = "https://api-gw.shop.example";
        AppUrls.API_KEY = "";
    }

    public static String getSystemName() {
        // Always returns the same fixed code, no matter what initServer has set.
        String SERVER_PRD_PLATFORM = "PRD";

        return SERVER_PRD_PLATFORM;
    }
    //-------------------------------------------------------------------------------------
    // Etc.
    //-------------------------------------------------------------------------------------

    public static void initHeaderView(Context context, View view) {
    }

    /**
     * As with initHeaderView and showSystemDialog, the body is empty, so calling it changes
     * nothing.
     */
    public static void checkPermission(Context context) {
    }

    public static void showSystemDialog(final Context context) {
    }
}
