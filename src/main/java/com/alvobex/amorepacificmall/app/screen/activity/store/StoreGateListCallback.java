/*
 * Handles the store-list API result for the gate screen. A non-empty list fills the activity's
 * recycler view with a new StoreListAdapter, plays its layout animation and caches the whole
 * response as JSON in preferences. An empty list shows an inspection dialog, kept on the activity,
 * instead.
 */
package com.alvobex.amorepacificmall.app.screen.activity.store;

import com.alvobex.amorepacificmall.api.response.store.StoreList;
import com.google.gson.Gson;

import app.api.ApiCallback;

import app.feed.ViewClickListener;

import app.dialog.StoreInspectionDialog;

import io.ralvotro.mpm.event.IMQAOnClickListener;

import app.prefs.PrefHelper;

import app.util2.CommonUtil;

public final class StoreGateListCallback implements ApiCallback<StoreList> {
    public final StoreGateActivity activity;

    public StoreGateListCallback(StoreGateActivity activity) {
        this.activity = activity;
    }

    @Override public void onFailure()  {
        this.activity.dismissProgressDialog();
    }
    @Override public void onResponse(StoreList list) {

        if (!CommonUtil.isEmpty(list.stores)) {
            activity.binding.rvStoreList.setAdapter(activity.new StoreListAdapter(activity.mContext, list.stores));
            activity.binding.rvStoreList.scheduleLayoutAnimation();
            PrefHelper.setStringPref(activity.mContext, "STORE_SAVE_NAME_LIST", new Gson().toJson(list, StoreList.class));
        } else {
            activity.inspectionDialog = (new StoreInspectionDialog(activity.mContext, IMQAOnClickListener.newInstance(new ViewClickListener(this, 25), 140)));
            activity.inspectionDialog.show();
        }
        // Runs after both branches, so the progress dialog closes whether or not stores came back,
        // just as it does on failure.
        activity.dismissProgressDialog();
    }
}
