/*
 * Runs a camera barcode scan screen. The layout holds a BarcodeReader fragment, and this activity
 * receives its scan results through BarcodeScanCallback. onResume looks the reader up and resumes
 * it, and onPause and onDestroy pause it or tear it down. onCreate, onStart and onResume are
 * bracketed by IMQAMpmAgent render start and end calls. initData chooses the dialog button
 * background from the BARCODE_TYPE intent extra, and showNothingFoundDialog later uses that
 * choice. A successful scan pauses the reader and posts the barcode to the UI thread.
 */
package com.alvobex.amorepacificmall.app.screen.activity.search;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseArray;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ScreenActionRunnable;

import app.binding.BarcodeBinding;

import com.garnolor.mvvm.base.BaseActivity;
import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.GlobalApplication;
import com.alvobex.amorepacificmall.utils.barcode.BarcodeReader;
import com.google.android.gms.vision.barcode.Barcode;

import app.dialog.StoreDialog;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;
import io.ralvotro.mpm.event.IMQAOnClickListener;

import java.util.List;

import app.feed.ViewClickListener;

import search.BarcodeNotFoundClickListener;

import app.util2.DisplayUtils;

public class BarcodeScanActivity extends BaseActivity implements BarcodeReader.BarcodeScanCallback {

    /**
     * 잔여 스캔 횟수 관련 변수
     */
    public static final int MAX_RETRY_CNT = 0;
    public int scanStatus = 0;

    public String barcodeType = "TYPE_SEARCH "; //default 값으로 바코드 검색으로 셋팅

    public BarcodeBinding binding;
    /**
     * Stays null until onResume finds the fragment, which is why onPause and onDestroy check it
     * before use.
     */
    public BarcodeReader barcodeReader;

    public int buttonBackgroundRes = R.drawable.shape_rounded_btn_primary_ap7; // 버튼 배경;

    @Override
    public final void onCreate(Bundle bundle) {
        // The start and end calls wrap only super.onCreate, so the measured span covers the base
        // class's creation work.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(bundle);
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public final void onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }

    @Override
    public void initContentView() {
        //상태바 컬러
        GlobalApplication.setStatusBarColor((Activity) mContext, Color.parseColor("#00000000"));

        binding = BarcodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initData() {
        super.initData();
        if (getIntent() != null && getIntent().getStringExtra("BARCODE_TYPE") != null) {
            // A missing extra keeps the default, so the search button background is used.
            barcodeType = getIntent().getStringExtra("BARCODE_TYPE");
        }

        // Any type other than the default string switches the confirm button to the store popup
        // background.
        if (!"TYPE_SEARCH ".equals(barcodeType)) {
            buttonBackgroundRes = R.drawable.shape_rounded_btn_store_common_popup;
        }
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public final void onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();
        // The fragment is fetched again on every resume, and scanning resumes only if it is
        // present.
        barcodeReader = (BarcodeReader) getSupportFragmentManager().findFragmentById(R.id.barcode_fragment);
        if (null != barcodeReader) {
            barcodeReader.resumeScanning();
        }

        //닫기 이벤트
        binding.barcodeClose.setOnClickListener(IMQAOnClickListener.newInstance(new ViewClickListener(this, 18), 79));

        //기기별 너비 높이 구해서 margin top을 계산함
        int windowHeight = getResources().getDisplayMetrics().heightPixels;
        // The text's top margin is half the screen height minus the pixel values of 170dp and
        // 40dp. For example, with a 2000px height and conversions of 510px and 120px, the margin
        // is 1000 - 630 = 370px.
        int ratio = windowHeight / 2;
        int barcodeTextRatio = ratio - DisplayUtils.convertDpToPixel(this, 170) - DisplayUtils.convertDpToPixel(this, 40);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)binding.barcodeTxt.getLayoutParams();
        params.setMargins(0, barcodeTextRatio, 0, 0);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        binding.barcodeTxt.setLayoutParams(params);
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    @Override
    public final void onPause() {
        dismissProgressDialog();
        // Reader exceptions are swallowed so that super.onPause always runs.
        try {
            if (barcodeReader != null) {
                barcodeReader.pauseScanning();
            }
        } catch (Exception e) {
        }
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        dismissProgressDialog();
        try {
            if (barcodeReader != null) {
                barcodeReader.pauseScanning();
                barcodeReader.onDestroy();
            }
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    public void onScanned(Barcode barcode) {
        // Scanning is paused before the hand-off, so the reader is stopped while the result is
        // processed on the UI thread.
        barcodeReader.pauseScanning();
        // 스캔 결과는 UI 스레드에서 처리
        runOnUiThread(new ScreenActionRunnable(24, this, barcode));
    }

    @Override
    public void onScannedMultiple(List<Barcode> barcodes) {
        String message = "";
        // Each displayValue is appended followed by ", "; for example, barcodes "A" and "B" give
        // "A, B, ".
        for (Barcode barcode : barcodes) {
            message = message + barcode.displayValue + ", ";
        }
    }

    @Override
    public void onBitmapScanned(SparseArray<Barcode> sparseArray) {
    }

    @Override
    public void onScanError(String errorMessage) {
    }

    @Override
    public void onCameraPermissionDenied() {
        // Without camera permission the screen closes instead of scanning.
        finish();
    }

    /**
     * 바코드 인식 실패 팝업을 띄운다
     *
     * @param activity 팝업을 띄울 화면
     */
    public static void showNothingFoundDialog(BarcodeScanActivity activity) {
        // The confirm button uses buttonBackgroundRes, so the dialog reflects the type chosen in
        // initData. BarcodeNotFoundClickListener receives the activity to handle the click.
        new StoreDialog(activity.mContext, activity.getString(R.string.barcode_search_nothing), false).setBtnRight(activity.getString(R.string.str_confirm), activity.buttonBackgroundRes).setClickListener(new BarcodeNotFoundClickListener(activity)).show();
    }

}
