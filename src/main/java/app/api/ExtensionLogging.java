/*
 * Hook that ApiFactory calls with each client builder before building it.
 */
package app.api;

import okhttp3.OkHttpClient;

public final class ExtensionLogging {

    public static void setExtensionLoggingInterceptor(OkHttpClient.Builder builder) {
    }
}
