/*
 * Shows a one-button message dialog as an Activity. onCreate reads the "msg" and "storeCode"
 * extras, puts the message in tv_msg, and turns btn_right into a visible confirm button. That
 * button's click goes to a TypedClickListener built with this Activity. Each lifecycle override
 * brackets its super call with startRender and endRender on the monitoring agent.
 */
package com.alvobex.amorepacificmall.app.screen.view.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alvobex.amorepacificmall.R;

import app.home.holder.TypedClickListener;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;
import io.ralvotro.mpm.event.IMQAOnClickListener;

/**
 * 메세지와 매장 코드를 전달받아 확인 버튼 하나로 진행하는 다이얼로그 Activity.
 */
public class CheckInStoreDialogActivity extends Activity {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Filled from the "storeCode" extra in onCreate, and null when the starting Intent carries no
     * such extra.
     */
    public String storeCode;

    @Override
    public void onBackPressed() { }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_store_dialog);

        String content = getIntent().getStringExtra("msg");
        storeCode = getIntent().getStringExtra("storeCode");
        TextView msgText = (TextView) findViewById(R.id.tv_msg);
        TextView confirmButton = (TextView) findViewById(R.id.btn_right);

        msgText.setText(content);

        confirmButton.setText(getString(R.string.str_confirm));
        confirmButton.setVisibility(View.VISIBLE);
        confirmButton.setOnClickListener(IMQAOnClickListener.newInstance(new TypedClickListener(this, 13), 36));
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public final void onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    @Override
    public final void onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }

}
