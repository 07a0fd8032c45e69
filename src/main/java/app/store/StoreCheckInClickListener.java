/*
 * Handles three kinds of clicks on the store check-in screen by reading and changing the
 * activity's state directly. Type 0 closes the screen after logging an analytics click. Type 1
 * flips isScanMode and switches the whole screen between camera scanning and showing a QR image.
 * Any other type retries the QR request. The toggle reads and writes the activity's binding views
 * and barcodeReader, so these must be set up before the first click.
 */
package app.store;

import android.graphics.Color;
import android.view.View;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.activity.store.StoreCheckInActivity;

import app.analytics.EventTracker;
import io.ralvotro.mpm.event.IMQAOnClickListener;

public final class StoreCheckInClickListener implements View.OnClickListener {
    public final int type;
    public final StoreCheckInActivity activity;

    public StoreCheckInClickListener(StoreCheckInActivity storeCheckInActivity, int type) {
        this.type = type;
        this.activity = storeCheckInActivity;
    }

    @Override
    public final void onClick(View view) {
        StoreCheckInActivity storeCheckInActivity = this.activity;
        // Type 0 is the close button, 1 is the mode switch, and every other value is treated as
        // the retry button.
        switch (this.type) {
            case 0:
                // The analytics click is sent before finish, while the activity is still alive.
                EventTracker.sendApClick("스토어_체크인", "스토어_체크인", "스토어_체크인_체크인 QR코드 촬영_닫기 버튼");
                storeCheckInActivity.finish();
                break;
            case 1:
                // toggle between camera scanning and showing the QR image
                storeCheckInActivity.isScanMode = !storeCheckInActivity.isScanMode;
                if (storeCheckInActivity.isScanMode) {
                    // Scan mode hides the header and uses light text on the camera view. It also
                    // hides the QR image and shows the scan overlay.
                    storeCheckInActivity.binding.titleDivider.setVisibility(View.GONE);
                    storeCheckInActivity.binding.storeMapTitle.setVisibility(View.GONE);
                    storeCheckInActivity.binding.qrClose.setBackgroundResource(R.drawable.ic_header_close_w);
                    storeCheckInActivity.binding.checkInChange.setBackgroundResource(R.drawable.shape_rounded_check_in_btn);
                    storeCheckInActivity.binding.checkInChange.setText(storeCheckInActivity.getString(R.string.store_qr_change_image));
                    storeCheckInActivity.binding.checkInChange.setTextColor(Color.BLACK);
                    storeCheckInActivity.binding.checkInChangeTxt.setText(storeCheckInActivity.getString(R.string.store_qr_change_camera_detail));
                    storeCheckInActivity.binding.checkInChangeTxt.setTextColor(Color.parseColor("#99ffffff"));
                    storeCheckInActivity.binding.barcodeTxt.setText(storeCheckInActivity.getString(R.string.barcode_msg));
                    storeCheckInActivity.binding.barcodeTxt.setTextColor(Color.WHITE);
                    storeCheckInActivity.binding.storeTitle.setBackgroundResource(R.drawable.logo_check_in_store);
                    storeCheckInActivity.binding.qrImageLayout.setVisibility(View.GONE);
                    storeCheckInActivity.binding.overlayLayout.setVisibility(View.VISIBLE);
                    // The reader is resumed before its view becomes visible, so decoding restarts
                    // along with the shown preview.
                    storeCheckInActivity.barcodeReader.onResume();
                    storeCheckInActivity.barcodeReader.getView().setVisibility(View.VISIBLE);
                } else {
                    // Image mode restores the header and the dark-on-light colors, mirroring every
                    // change the scan branch made.
                    storeCheckInActivity.binding.titleDivider.setVisibility(View.VISIBLE);
                    storeCheckInActivity.binding.storeMapTitle.setVisibility(View.VISIBLE);
                    storeCheckInActivity.binding.qrClose.setBackgroundResource(R.drawable.ic_header_close);
                    storeCheckInActivity.binding.checkInChange.setBackgroundResource(R.drawable.shape_rounded_check_in_gray_btn);
                    storeCheckInActivity.binding.checkInChange.setText(storeCheckInActivity.getString(R.string.store_qr_change_camera));
                    storeCheckInActivity.binding.checkInChange.setTextColor(Color.WHITE);
                    storeCheckInActivity.binding.checkInChangeTxt.setText(storeCheckInActivity.getString(R.string.store_qr_change_image_detail));
                    storeCheckInActivity.binding.checkInChangeTxt.setTextColor(Color.parseColor("#888888"));
                    storeCheckInActivity.binding.barcodeTxt.setText(storeCheckInActivity.getString(R.string.store_msg));
                    storeCheckInActivity.binding.barcodeTxt.setTextColor(Color.BLACK);
                    storeCheckInActivity.binding.storeTitle.setBackgroundResource(R.drawable.logo_check_in_store_b);
                    storeCheckInActivity.binding.qrImageLayout.setVisibility(View.VISIBLE);
                    storeCheckInActivity.binding.overlayLayout.setVisibility(View.GONE);
                    // Pausing the reader stops scanning while its view is hidden behind the QR
                    // image.
                    storeCheckInActivity.barcodeReader.onPause();
                    storeCheckInActivity.barcodeReader.getView().setVisibility(View.GONE);
                    // A QR image is drawn at once from a fixed string, and requestQrCode is then
                    // called to fetch the code from the server.
                    storeCheckInActivity.generateRQCode("http://naver.com");
                    storeCheckInActivity.binding.qrImageMsg.setText(storeCheckInActivity.getString(R.string.store_qr_msg));
                    // Each switch into image mode replaces the retry button's listener with a new
                    // type-2 listener. Type 2 falls to the default branch, which only calls
                    // requestQrCode.
                    storeCheckInActivity.binding.qrRetryBtn.setOnClickListener(IMQAOnClickListener.newInstance(new StoreCheckInClickListener(storeCheckInActivity, 2), 212));
                    storeCheckInActivity.requestQrCode();
                }
                break;
            default:
                // retry button
                storeCheckInActivity.requestQrCode();
                break;
        }
    }
}
