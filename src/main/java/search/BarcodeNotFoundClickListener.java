package search;

import com.alvobex.amorepacificmall.app.screen.activity.search.BarcodeScanActivity;

import app.filter.listener.EventListener2;

/**
 * Runs when the "nothing found" dialog of the barcode search is confirmed: scanning starts again.
 */
public final class BarcodeNotFoundClickListener implements EventListener2 {
    public final BarcodeScanActivity activity;

    public BarcodeNotFoundClickListener(BarcodeScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(int type) {
        activity.barcodeReader.resumeScanning();
    }
}
