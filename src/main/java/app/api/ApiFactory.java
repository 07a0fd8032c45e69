/*
 * Builds a Retrofit ApiService on a fresh OkHttp client whose base URL is chosen by a path-type
 * code. One interceptor adds headers to every request: user agent, JSON accept, channel, an
 * optional API key, a bearer token, and the non-member cart key for CartRequired methods. For the
 * OOP path it also adds a customer query parameter. Logging interceptors are registered after it,
 * and empty response bodies become null before Gson parsing. Nothing is cached, so every
 * getAmoreMallInstance call builds a new client and Retrofit.
 */
package app.api;

import android.text.TextUtils;

import com.alvobex.amorepacificmall.app.GlobalApplication;
import com.alvobex.amorepacificmall.common.GlobalVariable;

import app.annotation.CartRequired;
import app.config.AppUrls;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.di.ImqaSetup;
import app.util2.CommonUtil;
import app.util2.HangulUtils;
import app.util2.UserSessionHelper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import retrofit2.Invocation;
import retrofit2.Retrofit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class ApiFactory {

    /**
     * getBaseServer gives TOKEN, CURATION, INTRO_CONFIG and BEAUTY_FEED their own hosts, and every
     * other code, including ECP, OOP and OOP_POST, uses AppUrls.SERVER_URL; getClient also
     * branches on OOP and CURATION.
     */
    public static final int API_PATH_TYPE_ECP = 1;
    public static final int API_PATH_TYPE_TOKEN = 2;
    public static final int API_PATH_TYPE_OOP = 4;
    public static final int API_PATH_TYPE_OOP_POST = 5;
    public static final int API_PATH_TYPE_CURATION = 6;

    public static final int API_PATH_TYPE_INTRO_CONFIG = 7;

    public static final int API_PATH_TYPE_BEAUTY_FEED = 8;

    /**
     * Same as passing API_PATH_TYPE_ECP.
     */
    public static ApiService getAmoreMallInstance() {
        return getAmoreMallInstance(API_PATH_TYPE_ECP);
    }

    /**
     * Index 0 is the header name and index 1 its value; when the value is empty the interceptor
     * sends no key header.
     */
    private static String[] getAPI_KEY() {
        return new String[] {"x-api-key", AppUrls.API_KEY};
    }

    /**
     * Runs after the header interceptor has been added, so these are registered later in the
     * builder's interceptor list.
     */
    private static void setLoggingInterceptor(OkHttpClient.Builder builder) {
        ExtensionLogging.setExtensionLoggingInterceptor(builder);
        ImqaSetup.setNetworkInterceptor(builder);
    }

    /**
     * Yields e.g. "Retrofit Android/<version>  from/<screen>", with the double space coming from
     * the literal; any exception here is caught by the interceptor, which keeps the request's
     * existing User-Agent.
     */
    private static String getUserAgent() {
        String versionStr = CommonUtil.getApplicationVersion(GlobalApplication.getContext());
        String from = "  from/";
        String screenName = GlobalApplication.getActName(GlobalApplication.getContext()).toLowerCase();

        String userAgent = "Retrofit Android/" + versionStr + from + screenName;

        return userAgent;
    }

    private static String getBaseServer(int pathType) {
        String baseServer;

        baseServer = AppUrls.SERVER_URL;

        if (pathType == API_PATH_TYPE_TOKEN) {
            // dev, stg에서 접속했을 때 운영 api 를 호출하지 않는다.
            if(baseServer.startsWith("https://dev")){
                baseServer = "https://dev-auth-agent.mall.example";
            } else if(baseServer.startsWith("https://stg")){
                baseServer = "https://stg-auth-agent.mall.example";
            } else {
                baseServer = "https://auth-agent.mall.example";
            }

        } else if (pathType == API_PATH_TYPE_CURATION) {
            baseServer = "https://curationlog.company.example";
        } else if (pathType == API_PATH_TYPE_INTRO_CONFIG) {
            if(baseServer.startsWith("https://stg") || baseServer.startsWith("https://dev") || baseServer.startsWith("https://beta")){
                baseServer = "https://stg-maintenance.mall.example";
            }else{
                baseServer = "https://maintenance.mall.example";
            }
        } else if (pathType == API_PATH_TYPE_BEAUTY_FEED) {
            baseServer = AppUrls.BEAUTY_FEED_URL;
        }
        // One setting sends every host to a replacement server (the stub server in tests and the start command).
        String override = System.getProperty("mall.server.url");
        // An unset or empty property keeps the host chosen above.
        if (!TextUtils.isEmpty(override)) {
            baseServer = override;
        }
        return baseServer;
    }

    /**
     * Returns true only when the invoked ApiService method carries CartRequired; any reflection
     * failure counts as not annotated.
     */
    private static boolean isAnnotationCartNull(Invocation invocation) {
        try {
            return invocation.method().getAnnotation(CartRequired.class) != null;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 비회원(NON_MEMBER) 장바구니(CART) 키 헤더 인증
     */
    private static void addHeaderAuthorization(Request.Builder request, Invocation invocation) {
        try {
            // All three conditions must hold: a Retrofit invocation tag, a logged-out user and the
            // CartRequired annotation; failures are recorded and the request proceeds without the
            // header.
            if (invocation != null && false == GlobalVariable.getLoginStatus() && isAnnotationCartNull(invocation)) {
                    request.addHeader("X-G1ECP-CartNonmemberKey", GlobalVariable.getNonmemberCartId());
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    /**
     * Timeouts are 30 seconds each, and connection failures are retried.
     */
    private static Retrofit getClient(int pathType) {

        OkHttpClient.Builder okHttpClient = new OkHttpClient().newBuilder()
                .readTimeout(30, TimeUnit.SECONDS) //일반적 30초제한
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // The builder starts from the original request, so headers from ApiService
                        // annotations stay; header() replaces the User-Agent while addHeader()
                        // below appends values.
                        Request.Builder request = chain.request().newBuilder();
                        try {
                            request.header("User-Agent", getUserAgent());
                        } catch (Exception e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }

                        String[] api_key = getAPI_KEY();
                        //API KEY Check
                        if(HangulUtils.isEmpty(api_key[1])){
                            request.addHeader("Accept", "application/json")
                                    .addHeader("Connection", "close")
                                    .addHeader("device", "android")
                                    .addHeader("Accept-Language", "ko").addHeader("X-G1ECP-Channel", "MobileApp");
                        } else {
                            request.addHeader("Accept", "application/json")
                                    .addHeader(api_key[0], api_key[1])
                                    .addHeader("Connection", "close")
                                    .addHeader("device", "android")
                                    .addHeader("Accept-Language", "ko").addHeader("X-G1ECP-Channel", "MobileApp");
                        }

                        // The bearer header is sent only when a non-empty access token is stored.
                        if (!TextUtils.isEmpty(GlobalVariable.getAccessToken())) {
                            request.addHeader("Authorization", "Bearer " + GlobalVariable.getAccessToken());
                        }

                        /**
                         * 비회원(NON_MEMBER) 장바구니(CART) 키 헤더 인증
                         */
                        if (pathType != API_PATH_TYPE_CURATION) {
                            // Retrofit tags its own requests with an Invocation; untagged requests
                            // give null, which addHeaderAuthorization skips.
                            addHeaderAuthorization(request, chain.request().tag(Invocation.class));
                        }

                        if (pathType == API_PATH_TYPE_OOP) {
                            try {
                                String encrypted = UserSessionHelper.getEncryptedIncsNo();
                                if (!TextUtils.isEmpty(encrypted)) {
                                    // The URL is rebuilt from the original request with custIdntNo
                                    // appended; an empty value or an exception leaves the URL
                                    // unchanged.
                                    request.url(chain.request().url().newBuilder()
                                            .addQueryParameter("custIdntNo", encrypted)
                                            .build());
                                }
                            } catch (Exception e) {
                                FirebaseCrashlytics.getInstance().recordException(e);
                            }
                        }

                        return chain.proceed(request.build());
                    }
                });

        setLoggingInterceptor(okHttpClient);

        OkHttpClient client = okHttpClient.build();

        // EmptyBodyConverterFactory is registered before Gson, so it sees each body first and
        // passes non-empty ones on.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getBaseServer(pathType))
                .client(client)
                .addConverterFactory(new EmptyBodyConverterFactory())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .build();

        return retrofit;
    }

    /**
     * Each call creates a new client and Retrofit; callers that keep the returned service reuse
     * one client.
     */
    public static ApiService getAmoreMallInstance(int pathType) {
        return getClient(pathType).create(ApiService.class);
    }
}
