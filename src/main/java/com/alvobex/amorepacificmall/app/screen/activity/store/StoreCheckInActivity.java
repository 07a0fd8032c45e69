/*
 * Runs the store check-in screen, where a barcode fragment scans a QR code whose JSON carries a
 * check-in serial and a store code, and the screen sends them to the server one request at a time.
 * onResume finds the BarcodeReader fragment, resumes scanning and positions the QR area and its
 * labels from the screen height. onScanned pauses the reader and passes the parsed values to
 * requestCheckIn, which queues a StoreCheckInCall. Its CheckInResponseCallback later resumes
 * scanning or closes the screen. The checkingIn flag, shared with that callback and
 * ScanResumeListener, blocks overlapping requests. Separately, a QR bitmap can be drawn from a
 * string and shown with a countdown that fades it on expiry.
 */
package com.alvobex.amorepacificmall.app.screen.activity.store;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.garnolor.mvvm.base.BaseActivity;
import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.GlobalApplication;
import com.alvobex.amorepacificmall.utils.barcode.BarcodeReader;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;

import app.api.ApiCallQueue;
import app.store.request.StoreCheckInCall;
import app.api.call.CheckInRequest;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.util2.DisplayUtils;
import app.util2.UserSessionHelper;
import app.store.StoreCheckInClickListener;
import app.binding.ActivityStoreCheckInBinding;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;
import io.ralvotro.mpm.event.IMQAOnClickListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONObject;

import com.google.zxing.common.BitMatrix;

import com.google.zxing.MultiFormatWriter;

public class StoreCheckInActivity extends BaseActivity implements BarcodeReader.BarcodeScanCallback {

    public static final int DEFAULT_CODE = 0x00;

    public ActivityStoreCheckInBinding binding;
    public CountDownTimer qrTimer;
    public BarcodeReader barcodeReader;
    public boolean isScanMode = true;
    /**
     * Last image built by generateRQCode; startQrTimeout shows it again, and the expiry handler
     * passes it to changeTransparency, which reads its size, so it must be non-null by the time
     * the countdown ends.
     */
    public Bitmap qrBitmap;
    /**
     * Set in onResume from the screen height; generateRQCode reads it to choose a 180 dp or 280 dp
     * code, so it only takes effect after onResume.
     */
    public boolean isCompactScreen = false;
    /**
     * True from the moment a request is queued until the callback, the dialog listener or a
     * failure clears it; requestCheckIn returns early while it is set.
     */
    public boolean checkingIn = false;

    /**
     * Paints each matrix cell as one black or white pixel, so the bitmap has exactly the matrix's
     * dimensions; RGB_565 is enough because only those two colours are used.
     */
    public static Bitmap toBitmap(BitMatrix matrix) {
        int height = matrix.getHeight();
        int width = matrix.getWidth();
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                bmp.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bmp;
    }

    /**
     * Draws the source onto a new ARGB_8888 bitmap through a paint with the given alpha (0 to 255)
     * and leaves the source unchanged; 14 gives about 5 percent opacity.
     */
    public Bitmap changeTransparency(Bitmap sourceImage, int transparency) {
        Bitmap resultImage = Bitmap.createBitmap(sourceImage.getWidth(), sourceImage.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultImage);
        canvas.drawARGB(0, 0, 0, 0);
        Paint transPaint = new Paint();
        transPaint.setAlpha(transparency);
        canvas.drawBitmap(sourceImage, 0, 0, transPaint);
        return resultImage;
    }

    /**
     * Encodes the string as a square QR code whose side is converted from dp to pixels, stores it
     * in qrBitmap and shows it; if encoding throws WriterException, nothing is shown and qrBitmap
     * keeps its earlier value.
     */
    public void generateRQCode(String codeValue) {
        MultiFormatWriter writer = new MultiFormatWriter();
        try {
            int QR_SIZE;
            if (isCompactScreen) {
                QR_SIZE = DisplayUtils.convertDpToPixel(mContext, 180);
            } else {
                QR_SIZE = DisplayUtils.convertDpToPixel(mContext, 280);
            }
            BitMatrix matrix = writer.encode(codeValue, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE);
            Bitmap bmp = toBitmap(matrix);
            qrBitmap = bmp;
            binding.qrImage.setImageBitmap(bmp);
        } catch (WriterException ignored) {
        }
    }

    @Override
    public void initContentView() {
        GlobalApplication.setStatusBarColor((Activity) mContext, Color.parseColor("#00000000"));
        binding = ActivityStoreCheckInBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override wraps its work in startRender and endRender for that phase; in
        // onResume, the end mark comes after all the layout work below.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public final void onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }

    @Override
    public final void onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();
        // The fragment is looked up again on every resume; if it is absent, scanning is not
        // resumed here.
        barcodeReader = (BarcodeReader) getSupportFragmentManager().findFragmentById(R.id.barcode_fragment);
        if (barcodeReader != null) {
            barcodeReader.resumeScanning();
        }

        // The click listener gets 0 for the close button here and 1 for the change button further
        // down.
        binding.qrClose.setOnClickListener(IMQAOnClickListener.newInstance(new StoreCheckInClickListener(this, 0), 86));

        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        int realScreenHeight = DisplayUtils.getRealScreenSize(mContext).y;

        View qrImageLayout = binding.qrImageLayout;

        int qrImageTop;
        int qrImageTxtTop;
        int storeTitleTop;
        int checkInChangeTop;
        int checkInChangeTxtTop;
        int notFoundMsgTop;
        RelativeLayout.LayoutParams qrImageLayoutParams =
                (RelativeLayout.LayoutParams) qrImageLayout.getLayoutParams();
        qrImageLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        qrImageLayoutParams.addRule(RelativeLayout.BELOW, R.id.barcode_txt);

        // The branch is chosen from DisplayUtils.getRealScreenSize's height, but every top offset
        // below is measured from heightPixels; at 1920 or less, the compact layout also shrinks
        // the overlay square.
        if (realScreenHeight <= 1920) {
            int qrSize;
            isCompactScreen = true;
            binding.overlayLayout.setSquare(280);
            binding.overlayLayout.invalidate();

            qrSize = DisplayUtils.getResolutionWidth(mContext, 140);

            // Offsets place the code around the vertical centre: with heightPixels 1800 and a
            // qrSize of 300, the code top is 900 - 300 = 600, its caption is 50 dp above that, and
            // the change button is at 900 + 300 + 36 dp.
            qrImageTop = (screenHeight / 2) - qrSize;
            qrImageTxtTop = qrImageTop - DisplayUtils.convertDpToPixel(this, 50);
            storeTitleTop = qrImageTop - DisplayUtils.convertDpToPixel(this, 93);
            checkInChangeTop = (screenHeight / 2) + qrSize + DisplayUtils.convertDpToPixel(this, 36);
            notFoundMsgTop = (screenHeight / 2) + qrSize + DisplayUtils.convertDpToPixel(this, -5);
            checkInChangeTxtTop = (screenHeight / 2) + qrSize + DisplayUtils.convertDpToPixel(this, 100);
        } else {
            isCompactScreen = false;

            int qrSize;
            // At an exact density of 3, 170 dp is converted directly; any other density scales 170
            // through getResolutionWidth instead.
            if (mContext.getResources().getDisplayMetrics().density == 3) {
                qrSize = DisplayUtils.convertDpToPixel(mContext, 170);
            } else {
                qrSize = DisplayUtils.getResolutionWidth(mContext, 170);
            }

            qrImageTop = (screenHeight / 2) - qrSize;
            qrImageTxtTop = qrImageTop - DisplayUtils.convertDpToPixel(this, 23);
            storeTitleTop = qrImageTop - DisplayUtils.convertDpToPixel(this, 70);
            checkInChangeTop = (screenHeight / 2) + qrSize + DisplayUtils.convertDpToPixel(this, 46);
            notFoundMsgTop = (screenHeight / 2) + qrSize + DisplayUtils.convertDpToPixel(this, -5);
            checkInChangeTxtTop = (screenHeight / 2) + qrSize + DisplayUtils.convertDpToPixel(this, 110);
            // Only the non-compact layout adds a 20 dp top margin to the QR block, which is
            // already placed below the caption.
            qrImageLayoutParams.setMargins(0, DisplayUtils.convertDpToPixel(this, 20), 0, 0);
        }

        qrImageLayout.setLayoutParams(qrImageLayoutParams);

        View storeTitle = binding.storeTitle;
        View qrImageTxt = binding.barcodeTxt;
        View checkInChange = binding.checkInChange;
        View checkInChangeTxt = binding.checkInChangeTxt;
        View qrNotFoundMsg = binding.qrNotFoundMsg;

        RelativeLayout.LayoutParams topTxtLayoutParams =
                (RelativeLayout.LayoutParams) qrImageTxt.getLayoutParams();
        // Each label is centred horizontally and gets the top margin computed for it above.
        topTxtLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        topTxtLayoutParams.setMargins(0, qrImageTxtTop, 0, 0);
        qrImageTxt.setLayoutParams(topTxtLayoutParams);

        RelativeLayout.LayoutParams storeTitleLayoutParams =
                (RelativeLayout.LayoutParams) storeTitle.getLayoutParams();
        storeTitleLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        storeTitleLayoutParams.setMargins(0, storeTitleTop, 0, 0);
        storeTitle.setLayoutParams(storeTitleLayoutParams);

        RelativeLayout.LayoutParams checkInChangeLayoutParams =
                (RelativeLayout.LayoutParams) checkInChange.getLayoutParams();
        checkInChangeLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        checkInChangeLayoutParams.setMargins(0, checkInChangeTop, 0, 0);
        checkInChange.setLayoutParams(checkInChangeLayoutParams);

        RelativeLayout.LayoutParams checkInChangeTxtLayoutParams =
                (RelativeLayout.LayoutParams) checkInChangeTxt.getLayoutParams();
        checkInChangeTxtLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        checkInChangeTxtLayoutParams.setMargins(0, checkInChangeTxtTop, 0, 0);
        checkInChangeTxt.setLayoutParams(checkInChangeTxtLayoutParams);

        RelativeLayout.LayoutParams qrNotFoundMsgLayoutParams =
                (RelativeLayout.LayoutParams) qrNotFoundMsg.getLayoutParams();
        qrNotFoundMsgLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        qrNotFoundMsgLayoutParams.setMargins(0, notFoundMsgTop, 0, 0);
        qrNotFoundMsg.setLayoutParams(qrNotFoundMsgLayoutParams);

        binding.checkInChange.setOnClickListener(IMQAOnClickListener.newInstance(new StoreCheckInClickListener(this, 1), 167));
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    @Override
    public void onScanned(Barcode barcode) {
        // Scanning pauses before the payload is parsed, so one code cannot start several requests;
        // a null barcode or null raw value leaves it paused.
        barcodeReader.pauseScanning();
        runOnUiThread(() -> {
            if (barcode != null && barcode.rawValue != null) {
                try {
                    // The payload must be JSON with an integer checkInSn and a string storeCode,
                    // such as {"checkInSn":12,"storeCode":"S1"}; a missing key or bad JSON is
                    // logged, and scanning resumes.
                    JSONObject jsonObject = new JSONObject(barcode.rawValue);
                    int checkInSn = jsonObject.getInt("checkInSn");
                    String storeCode = jsonObject.getString("storeCode");
                    requestCheckIn(checkInSn, storeCode);
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    barcodeReader.resumeScanning();
                }
            }
        });
    }

    @Override
    public void onScannedMultiple(List<Barcode> barcodes) {
        String codes = "";
        for (Barcode barcode : barcodes) {
            codes = codes + barcode.displayValue + ", ";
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
        finish();
    }

    /**
     * The progress dialog is shown before the guard, so a repeat call during a request still calls
     * showProgressDialog but queues nothing. Otherwise the store code is also stored on
     * StoreMainActivity, the encrypted customer number is attached, and runNext starts the queued
     * call.
     */
    public final void requestCheckIn(int checkInSn, String storeCode) {
        showProgressDialog();
        if (checkingIn) return;
        checkingIn = true;
        CheckInRequest request = new CheckInRequest();
        request.checkInSn = checkInSn;
        request.storeCode = storeCode;
        StoreMainActivity.setStoreCode(storeCode);
        request.custIdntNo = UserSessionHelper.getEncryptedIncsNo();
        ApiCallQueue.getInstance().addCall(new StoreCheckInCall(mContext, request, new CheckInResponseCallback(this, storeCode)));
        ApiCallQueue.getInstance().runNext();
    }

    /** Shows the member's code again with a fresh countdown. */
    public final void requestQrCode() {
        startQrTimeout();
    }

    /**
     * Hides the retry controls, puts the full-opacity qrBitmap back, and cancels any running
     * countdown so only one timer updates the label.
     */
    public final void startQrTimeout() {
        binding.qrRetryBtn.setVisibility(View.GONE);
        binding.qrRetryTxt.setVisibility(View.GONE);
        binding.qrImage.setImageBitmap(qrBitmap);
        if (qrTimer != null) {
            qrTimer.cancel();
        }

        // Counts down 3 seconds with a tick each second; each tick formats the remaining
        // milliseconds as mm:ss in UTC, so 2000 ms shows 00:02 with no local offset.
        qrTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");
                timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                String timeText = timeFormat.format(new Date(millisUntilFinished));
                binding.qrImageTimer.setText(timeText);
            }

            @Override
            public void onFinish() {
                // On expiry the retry controls reappear and the code is replaced with a copy faded
                // to alpha 14.
                binding.qrRetryBtn.setVisibility(View.VISIBLE);
                binding.qrRetryTxt.setVisibility(View.VISIBLE);
                binding.qrImage.setImageBitmap(changeTransparency(qrBitmap, 14));
                binding.qrImageMsg.setText(getString(R.string.store_qr_time_out));
            }
        };
        qrTimer.start();
    }

    /**
     * Reuses qrTimer for a 3-second hide of the not-found message, so any running QR countdown is
     * cancelled; scanning resumes here, and the callback then clears checkingIn.
     */
    public final void showNotFoundMessage() {
        binding.qrNotFoundMsg.setVisibility(View.VISIBLE);
        barcodeReader.resumeScanning();
        if (qrTimer != null) {
            qrTimer.cancel();
            qrTimer = null;
        }
        qrTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                binding.qrNotFoundMsg.setVisibility(View.GONE);
            }
        };
        qrTimer.start();
    }

    @Override
    public final void onPause() {
        // Scanning and any countdown stop while the screen is not visible; onResume resumes
        // scanning but does not restart the countdown, and errors here are ignored.
        dismissProgressDialog();
        try {
            if (barcodeReader != null) {
                barcodeReader.pauseScanning();
            }
            if (qrTimer != null) {
                qrTimer.cancel();
            }
        } catch (Exception e) {
            /* no-op */
        }
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        // Unlike onPause, this also calls the reader's onDestroy and drops the timer reference
        // after cancelling it.
        dismissProgressDialog();
        try {
            if (barcodeReader != null) {
                barcodeReader.pauseScanning();
                barcodeReader.onDestroy();
            }
            if (qrTimer != null) {
                qrTimer.cancel();
                qrTimer = null;
            }
        } catch (Exception e) {
            /* no-op */
        }
        super.onDestroy();
    }
}
