package app.di;

import android.app.Application;
import android.webkit.WebView;

import io.ralvotro.core.IMQAOption;
import io.ralvotro.mpm.IMQAMpmAgent;
import io.ralvotro.mpm.network.MPMInterceptor;
import io.ralvotro.mpm.network.webview.WebviewInterface;

import okhttp3.OkHttpClient;

/**
 * IMQA 초기세팅
 *
 */
public final class ImqaSetup {
    public static void initApplicationExtension(Application application){
        // Every option has to be set on this object before it is handed to the agent below.
        IMQAOption option = new IMQAOption();

        //서버 URL 설정.
        option.setServerUrl("http://metrics.example");
        //APP 구분 설정
        option.setBuildType(false);
        //클라이언트 데이터 주기적 업로드
        option.setUploadPeriod(true);
        //데이터 전송 실패한 파일 보관 여부
        option.setKeepFileAtUploadFail(false);

        //dump 발생 주기.
        option.setDumpInterval(10 * 1000);
        option.setFileInterval(5);

        //Network 전문 수집 여부 설정.
        option.setHttpTracing(true);

        // init() comes last, so it runs with the option, context and project key already given in
        // the steps before it.
        IMQAMpmAgent.getInstance()
            //1. option 설정.
            .setOption(option)
            //2. 실행 context 설정.(application context)
            .setContext(application, "")
            //3. 제품 키 설정.
            .setProjectKey("YOUR_IMQA_PROJECT_KEY")
            //MPM 실행.
            .init();
    }

    //okhttp 전문수집 interceptor 설정
    public static void setNetworkInterceptor(OkHttpClient.Builder okHttpClient) {
        // Added as a network interceptor, so it sees each request as actually sent, including
        // redirects and final headers.
        okHttpClient.addNetworkInterceptor(new MPMInterceptor());
    }

    //webview interface 설정
    public static void setWebviewIMQAInterface(WebView webView) {
        // Page scripts reach this object as "ImqaBridge". Renaming the string breaks any script
        // that uses that name.
        webView.addJavascriptInterface(new WebviewInterface(), "ImqaBridge");
    }
}
