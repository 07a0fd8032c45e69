/*
 * Tracks when the app goes to the background and reports when it comes back. A screen receiver
 * stores a timestamp in shared preferences on screen off or the Home key. onStart compares that
 * timestamp with the current time and posts an "onForeground" event once more than 20 seconds have
 * passed; creation, Back and destroy reset it to -1. The activity also records its upper-cased
 * class name, keeps the screenshot CameraHelper registered only between onResume and onPause, and
 * calls subclass hooks in a fixed order from onCreate.
 */
package com.garnolor.mvvm.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import app.data.Disposables;
import app.data.EventBus;
import app.data.MessageItem;
import app.loading.ProgressDialogManager;
import app.screenshot.FragmentInitializer;
import app.screenshot.ScreenShotListener;
import app.screenshot2.CameraHelper;
import io.reactivex.disposables.Disposable;
import app.ui.ViewInflater;

public abstract class BaseActivity extends RxAppCompatActivity implements FragmentInitializer, View.OnClickListener {

    public CameraHelper mCameraHelper;

    public Activity mActivity = null;
    public Context mContext = null;

    public String mPendingName;
    /**
     * Passed to mCameraHelper.reTaken when the permission result with request code 8887 arrives.
     */
    public Uri mPhotoUri;
    /**
     * Registered in onCreate and unregistered in onDestroy; as an inner class it reads this
     * activity's mContext.
     */
    public final ScreenReceiver2 mScreenReceiver = new ScreenReceiver2();
    public String TAG = "";
    /**
     * Released through Disposables.remove in unSubscribe, which onDestroy calls.
     */
    public Disposable mSubscription;

    public abstract void initContentView();

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * mContext and mActivity are set before the subclass hooks run, so initContentView,
     * initObserveViewModel, initParam and initData can use them.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        saveActivityName();
        mContext = this;
        mActivity = this;

        initContentView();
        initObserveViewModel();
        initParam();
        initData();

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        registerReceiver(mScreenReceiver, filter);
        // Clears any stored background time, so a fresh start does not trigger the onForeground
        // event in onStart.
        saveBackgroundTime(mContext, -1);

        mCameraHelper = new CameraHelper(getContentResolver(), new ScreenShotListener(this), mContext);
    }

    /**
     * Sets TAG and stores the upper-cased simple class name, so MainActivity becomes
     * "MAINACTIVITY". It runs in onCreate, onRestart and onResume, so the saved value follows
     * whichever activity last came forward.
     */
    public final void saveActivityName(){

        TAG = getClass().getSimpleName();
        String mActivityName = getClass().getSimpleName().toUpperCase().trim();
        SharedPreferences sharedPreferenes = getSharedPreferences(SHARED_PREFERENCES_BASEACTIVITY, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferenes.edit();
        editor.putString(SHARED_PREFERENCES_ACTIVITY_NAME, mActivityName);
        editor.apply();

    }

    public void subScripEvent() {

    }

    public void unSubscribe() {

        if (mSubscription != null) {
            Disposables.remove(mSubscription);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        saveActivityName();

        // Pairs with unregister in onPause, so screenshot detection runs only while this activity
        // is in the foreground.
        if (mCameraHelper != null) {
            mCameraHelper.register();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Any exception while reading preferences or posting is discarded, so it does not
        // propagate out of onStart.
        try {
            SharedPreferences sharedPreferences = mContext.getSharedPreferences("save_check_last_background", Context.MODE_PRIVATE);
            long saveTime = sharedPreferences.getLong("last_background_timestamp", -1);
            Log.i("mBroadcastReceiver" , "  saveTime : " + saveTime);
            // -1 means no time is stored. Example: a time saved at 1,000,000 ms and a start at
            // 1,025,000 ms gives 25 seconds. That exceeds 20, so the event is posted and the time
            // is cleared, which makes it fire once per background period.
            if (saveTime > 0) {
                long curTime = System.currentTimeMillis();
                long diffTime = (curTime - saveTime) / 1000L;

                Log.i("mBroadcastReceiver" , "  curTime : " + curTime);
                Log.i("mBroadcastReceiver" , "  diffTime : " + diffTime);
                if (diffTime > 20) {
                    EventBus.getDefault().post(new MessageItem("onForeground"));
                    saveBackgroundTime(mContext, -1);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        saveActivityName();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mCameraHelper != null) {
            mCameraHelper.unregister();
        }
    }

    @Override
    public void onClick(View view) {

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clearing the time means leaving by Back is not later treated as a return from the
        // background.
        saveBackgroundTime(mContext, -1);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        Log.i("mBroadcastReceiver", "" + keyCode);

        return super.onKeyDown(keyCode, event);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unSubscribe();
        // unregisterReceiver throws if the receiver is not registered; the catch keeps onDestroy
        // from failing in that case.
        try {
            if (mScreenReceiver != null) {
                unregisterReceiver(mScreenReceiver);
            }
        } catch (Exception e) {
        }
        saveBackgroundTime(mContext, -1);
    }

    @Override
    public void initParam() {
        subScripEvent();
    }

    @Override
    public void initObserveViewModel() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 8887) {
            if (mCameraHelper != null)
                mCameraHelper.reTaken(mPhotoUri);
        }
    }

    /**
     * Screen off and the Home key store the current time as the background moment, while screen on
     * and recent apps post events without storing a time. A null or empty action is ignored.
     */
    private class ScreenReceiver2 extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();

            if (action == null || action.length() == 0) {
                return;
            }

            if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
                Log.d("mBroadcastReceiver", "SCREEN_OFF");
                BaseActivity.saveBackgroundTime(mContext, System.currentTimeMillis());
                ViewInflater.postEvent("EVENT_ID_BACKGROUND", true, EventBus.getDefault());
            } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
                Log.d("mBroadcastReceiver", "SCREEN_ON");
                ViewInflater.postEvent("EVENT_ID_BACKGROUND", true, EventBus.getDefault());
            } else if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra("reason");
                if (reason != null) {
                    if (reason.equals("homekey")) {
                        // 按Home键
                        Log.i("mBroadcastReceiver", ">>> HOME_KEY Event");
                        ViewInflater.postEvent("EVENT_ID_BACKGROUND", true, EventBus.getDefault());
                        BaseActivity.saveBackgroundTime(mContext, System.currentTimeMillis());
                    } else if (reason.equals("recentapps")) {
                        Log.i("mBroadcastReceiver", ">>> RECENT_APPS Event");
                        // Unlike the other branches, this one posts the background event directly
                        // through EventBus and adds a false EVENT_ID_PIP_IS_PLAY event.
                        EventBus.getDefault().post(new MessageItem("EVENT_ID_BACKGROUND", true));
                        ViewInflater.postEvent("EVENT_ID_PIP_IS_PLAY", false, EventBus.getDefault());
                    }
                }
            }
        }
    }

    public void startActivity(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        startActivity(intent);
    }

    @SuppressLint("CommitPrefEdits")
    public static void saveBackgroundTime(Context context, long savePauseAppTime) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("save_check_last_background", Context.MODE_PRIVATE);
        sharedPreferences.edit().putLong("last_background_timestamp", savePauseAppTime).apply();
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Failures are logged rather than thrown, and dismissProgressDialog does the same, so callers
     * need no try block.
     */
    public void showProgressDialog(){
        try {
            Log.e("Logger" , " BASE ACT showProgressDialog");
            ProgressDialogManager.getInstance().show(mContext);
        } catch (Exception e) {
            Log.e("Logger" , e.toString());
        }
    }

    public void dismissProgressDialog(){
        try {
            Log.e("Logger" , " BASE ACT dismissProgressDialog");
            ProgressDialogManager.getInstance().dismiss();
        } catch (Exception e) {
            Log.e("Logger" , e.toString());
        }
    }

    /**
     * Name of the preferences file that saveActivityName writes; the next constant is its key for
     * the activity name.
     */
    public static final String SHARED_PREFERENCES_BASEACTIVITY = "SHARED_PREFERENCES_BASEACTIVITY";
    public static final String SHARED_PREFERENCES_ACTIVITY_NAME = "SHARED_PREFERENCES_ACTIVITY_NAME";
}
