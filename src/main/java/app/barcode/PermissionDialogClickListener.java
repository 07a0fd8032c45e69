/*
 * Handles a button press in a barcode reader's camera-permission dialog, choosing the reaction by
 * the action code fixed at construction. Every branch dismisses the dialog first and then reports
 * the denial to the reader's listener, sends the user to the system app settings, or asks for the
 * camera permission again.
 */
package app.barcode;

import android.app.Dialog;
import android.view.View;

import com.alvobex.amorepacificmall.utils.barcode.BarcodeReader;

import app.util2.PushSettingUtils;

import app.dialog.CommonDialog;

public final class PermissionDialogClickListener implements View.OnClickListener {

    public final int action;
    public final BarcodeReader reader;
    public final CommonDialog dialog;

    public PermissionDialogClickListener(BarcodeReader reader, CommonDialog dialog, int action) {
        this.action = action;
        this.reader = reader;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        switch (action) {
            // Codes 0 and 2 behave the same way: the reader's listener is told that the permission
            // was denied.
            case 0:
                String barcodeObject = BarcodeReader.BarcodeObject;
                dialog.dismiss();
                reader.listener.onCameraPermissionDenied();
                break;

            case 1:
                barcodeObject = BarcodeReader.BarcodeObject;
                dialog.dismiss();
                // Marks on the reader that the settings screen was opened, before that screen is
                // launched with request code 102.
                reader.openedAppSetting = true;
                PushSettingUtils.gotoSystemAppSetting2(reader.getActivity(), 102);
                break;

            case 2:
                barcodeObject = BarcodeReader.BarcodeObject;
                dialog.dismiss();
                reader.listener.onCameraPermissionDenied();
                break;

            default:
                barcodeObject = BarcodeReader.BarcodeObject;
                dialog.dismiss();
                // Any other code asks for the CAMERA permission again with request code 101.
                reader.requestPermissions(new String[]{"android.permission.CAMERA"}, 101);
        }
    }
}
