/*
 * Sends crash and session data to server endpoints by handing a JSON string to a DataUploadTask
 * that is created with the app context and started. Exception reports go through sendException,
 * which can forward the upload's result message to a caller's Handler. Native crashes first embed
 * a dump file into the report as Base64 text. Sessions are sent with a callback that ignores the
 * result.
 */
package io.ralvotro.crash.common;

import android.os.Handler;
import android.os.Message;
import android.util.Base64;

import io.ralvotro.core.CoreContext;
import io.ralvotro.core.dump.DataUploadTask;
import io.ralvotro.core.util.Logger;
import io.ralvotro.crash.report.ErrorReport;
import io.ralvotro.crash.session.SessionInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.json.JSONException;

public class Sender {
    /**
     * These URLs are built from StateData.ServerAddress once, when the class is loaded.
     */
    public static final String EXCEPTION_URL = StateData.ServerAddress + "/client/send/exception";
    public static final String NATIVE_EXCEPTION_URL = StateData.ServerAddress + "/client/send/exception/native";
    public static final String SESSION_URL = StateData.ServerAddress + "/client/connect";

    /**
     * Passes a null handler, so the upload result is not forwarded anywhere.
     */
    public static void sendException(ErrorReport errorReport, String url) throws JSONException {
        sendException(errorReport.makeJsonStr(), url, null);
    }

    public static void sendExceptionWithNative(ErrorReport errorReport, String url, String filename){

        try {
            Logger.d("IMQA Crash Client", url);
            Logger.d("IMQA Crash Client", filename);
            FileInputStream fis = new FileInputStream(filename);
            File file = new File(filename);
            // The buffer is sized from the file's full length, cast to int.
            byte[] buffer = new byte[(int)file.length()];
            fis.read(buffer);
            fis.close();
            // NO_WRAP keeps the Base64 text on a single line, with no line breaks in the JSON
            // value.
            errorReport.NativeData = Base64.encodeToString(buffer, Base64.NO_WRAP);

            // The file is deleted only after its bytes are encoded; if opening or reading throws
            // IOException, both the deletion and the send are skipped.
            file.delete();

            sendException(errorReport.makeJsonStrForNative(), url, null);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    public static void sendSession(SessionInfo sessionInfo, String url) throws JSONException {

        // Returns true to mark the upload's message as handled and does nothing else with it.
        Handler.Callback callback = new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                return true;
            }
        };

        DataUploadTask dataUploadTask = new DataUploadTask(
                CoreContext.getInstance().getAppContext(),
                url,
                sessionInfo.toJSONObject().toString(),
                callback);

        dataUploadTask.start();
    }

    public static void sendException(String json, String url, Handler handler) throws JSONException {

        Handler.Callback callback = new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // The upload result is passed on to the caller's handler when one is given; with
                // null it is dropped.
                if (handler != null) handler.sendMessage(msg);
                return true;
            }
        };

        DataUploadTask dataUploadTask = new DataUploadTask(
                CoreContext.getInstance().getAppContext(),
                url,
                json,
                callback);

        dataUploadTask.start();
    }
}
