/*
 * Process-wide holder for the SDK's startup state. An eagerly created singleton keeps the Android
 * context, flavor, options, project key, launch time, a transaction id and module versions. The
 * first init call reads each module's PUBLISH_VERSION by reflection and stores the project key and
 * a device UUID in the private "pref" shared preferences. It then starts the monitoring thread,
 * the database and the screen receiver as the options require. Methods that read preferences need
 * a context, set by init or setContext.
 */
package io.ralvotro.core;

import android.content.Context;
import android.content.SharedPreferences;

import io.ralvotro.core.dump.Resource.activity.ActivityStack;
import io.ralvotro.core.monitor.MonitoringThread;
import io.ralvotro.core.notify.ScreenReceiver;
import io.ralvotro.core.store.IMQADatabaseManager;
import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.UUID;

public class CoreContext {
    private static String TAG = "CoreContext";

    /**
     * Created when the class loads, so getInstance always returns this one object.
     */
    private static CoreContext coreContext = new CoreContext();
    private Context appContext = null;
    private String flavor = "";
    private IMQAOption imqaOption = new IMQAOption();
    private boolean isInit = false;
    private String projectKey = "";

    private String mpmVersion = "";
    private String crashVersion = "";
    private String coreVersion = "";

    private long launchTime = 0;

    /**
     * Generated once when the singleton is built, so it stays the same for the rest of the
     * process.
     */
    private String txId = UUID.randomUUID().toString();

    private CoreContext() {

    }

    /**
     * Writes a random UUID under imqa_uuid only when none is stored, so the id survives restarts.
     * apply persists asynchronously.
     */
    private void generateUUID() {
        SharedPreferences sharedPref = getAppContext().getSharedPreferences("pref", Context.MODE_PRIVATE);
        String origin_uuid = sharedPref.getString("imqa_uuid", null);
        Logger.d("Common", LogOption.Type.INIT, "MPM Origin UUID", origin_uuid);

        if (origin_uuid == null) {
            String uuid = UUID.randomUUID().toString();

            SharedPreferences.Editor editor = getAppContext().getSharedPreferences("pref", Context.MODE_PRIVATE).edit();
            editor.putString("imqa_uuid", uuid); // value to store
            editor.apply();
        }
    }

    public static CoreContext getInstance() {
        return coreContext;
    }

    /**
     * Writes only when the key differs from the stored one. projectKey must be non-null, since
     * equals is called on it.
     */
    private void saveProjectKey(String projectKey) {
        SharedPreferences sharedPref = getAppContext().getSharedPreferences("pref", Context.MODE_PRIVATE);
        String prevProjectKey = sharedPref.getString("imqa_projectKey", "");
        if (!projectKey.equals(prevProjectKey)) {

            SharedPreferences.Editor editor = getAppContext().getSharedPreferences("pref", Context.MODE_PRIVATE).edit();
            editor.putString("imqa_projectKey", projectKey); // value to store
            editor.apply();
        }
    }


    /**
     * Returns whatever init or setContext stored, so before either has run the result is null.
     */
    public Context getAppContext() {
        if (appContext == null) {
            new ContextEmptyException();
        }
        return appContext;
    }
    public String getCoreVersion() {
        return coreVersion;
    }

    public String getCrashVersion() {
        return crashVersion;
    }

    public String getFlavor() {
        return flavor;
    }

    public long getLaunchTime() {
        return launchTime;
    }

    public String getMpmVersion() {
        return mpmVersion;
    }

    public IMQAOption getOption() {
        return imqaOption;
    }

    /**
     * Falls back to the persisted key when the in-memory one is empty. For example, before init in
     * a new process, the key saved by an earlier run is returned; this needs a context.
     */
    public String getProjectKey() {
        if (projectKey.length() > 0) {
            return projectKey;
        } else {
            SharedPreferences sharedPref = getAppContext().getSharedPreferences("pref", Context.MODE_PRIVATE);
            return sharedPref.getString("imqa_projectKey", "");
        }
    }

    public String getTxId() {
        return txId;
    }

    /**
     * Only the first call has any effect. Later calls, even with different arguments, leave all
     * state unchanged.
     */
    public void init(Context context, String flavor, IMQAOption option, String projectKey) {
        if (isInit == false) {
            isInit = true;
            this.appContext = context;
            this.flavor = flavor;
            this.imqaOption = option;
            this.projectKey = projectKey;
            this.launchTime = System.currentTimeMillis();

            // Each module's version is read in its own try. If a module is absent, only that
            // version stays empty and the error is logged, and init carries on.
            try {
                Class<?> clazz = Class.forName("io.ralvotro.core.BuildConfig");
                Field publishedVersion = clazz.getField("PUBLISH_VERSION");
                this.coreVersion = (String) publishedVersion.get(null);
            } catch (ClassNotFoundException e) {
                StringWriter sw = new StringWriter();
                e.printStackTrace(new PrintWriter(sw));
                Logger.e(TAG, sw.toString());

            } catch (NoSuchFieldException e) {
                StringWriter sw = new StringWriter();
                e.printStackTrace(new PrintWriter(sw));
                Logger.e(TAG, sw.toString());

            } catch (IllegalAccessException e) {
                StringWriter sw = new StringWriter();
                e.printStackTrace(new PrintWriter(sw));
                Logger.e(TAG, sw.toString());

            }
            try {
                Class<?> clazz = Class.forName("io.ralvotro.mpm.BuildConfig");
                Field publishedVersion = clazz.getField("PUBLISH_VERSION");
                this.mpmVersion = (String) publishedVersion.get(null);
            } catch (ClassNotFoundException e) {
                StringWriter sw = new StringWriter();
                e.printStackTrace(new PrintWriter(sw));
                Logger.e(TAG, sw.toString());

            } catch (NoSuchFieldException e) {
                StringWriter sw = new StringWriter();
                e.printStackTrace(new PrintWriter(sw));
                Logger.e(TAG, sw.toString());

            } catch (IllegalAccessException e) {
                StringWriter sw = new StringWriter();
                e.printStackTrace(new PrintWriter(sw));
                Logger.e(TAG, sw.toString());

            }
            try {
                Class<?> clazz = Class.forName("io.ralvotro.crash.BuildConfig");
                Field publishedVersion = clazz.getField("PUBLISH_VERSION");
                this.crashVersion = (String) publishedVersion.get(null);
            } catch (ClassNotFoundException e) {
                StringWriter sw = new StringWriter();
                e.printStackTrace(new PrintWriter(sw));
                Logger.e(TAG, sw.toString());

            } catch (NoSuchFieldException e) {
                StringWriter sw = new StringWriter();
                e.printStackTrace(new PrintWriter(sw));
                Logger.e(TAG, sw.toString());

            } catch (IllegalAccessException e) {
                StringWriter sw = new StringWriter();
                e.printStackTrace(new PrintWriter(sw));
                Logger.e(TAG, sw.toString());

            }

            // These use shared preferences through appContext, so they must run after the context
            // is assigned above.
            saveProjectKey(projectKey);
            generateUUID();

            ActivityStack.getInstance().clear();

            // Options are checked once here. Replacing them later through setImqaOption does not
            // start or stop these components.
            if (imqaOption.getMonitorThread()) {
                MonitoringThread.getInstance().start();
            }
            if (imqaOption.getSaveInternal()) {
                IMQADatabaseManager.getInstance().init();
            }

            ScreenReceiver.getInstance().init();
        }

    }

    public boolean isInit() {
        return isInit;
    }

    /**
     * Sets the context without init, which lets preference reads such as getProjectKey work;
     * isInit stays unchanged.
     */
    public void setContext(Context context) {
        this.appContext = context;
    }

    public void setFlavor(String flavor) {
        this.flavor = flavor;
    }

    public void setImqaOption(IMQAOption option) {
        this.imqaOption = option;
    }


}
