/*
 * Dialog click handler that resumes barcode scanning and clears the activity's check-in flag once
 * the user confirms a check-in error dialog.
 */
package com.alvobex.amorepacificmall.app.screen.activity.store;

import app.filter.listener.EventListener2;

public final class ScanResumeListener implements EventListener2 {
    public final CheckInResponseCallback callback;

    public ScanResumeListener(CheckInResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onEvent(int event) {
        callback.activity.barcodeReader.resumeScanning();
        callback.activity.checkingIn = false;
    }
}
