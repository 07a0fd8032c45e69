/*
 * Renders a text value as a CODE_128 barcode bitmap on a background thread and, when an image view
 * was given, shows it once the task finishes. doInBackground checks the inputs, has the ZXing
 * encoder build a bit matrix of the requested size and copies it pixel by pixel into an ARGB
 * bitmap, turning it a quarter turn when mode is "full". Any exception is logged and yields a null
 * result, which onPostExecute skips.
 */
package app.barcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.widget.ImageView;

import app.util2.AppLog;

import com.journeyapps.barcodescanner.BarcodeEncoder;

import com.google.zxing.common.BitMatrix;

public final class BarcodeBitmapTask extends AsyncTask<Void, Void, Bitmap> {

    public ImageView imageView;
    public int width = 0;
    public int height = 0;
    public String content = "";
    public String mode = "";
    /**
     * Keeps the target view so that onPostExecute, on the main thread, can set the finished bitmap
     * on it.
     */
    public BarcodeBitmapTask(Context context, ImageView barcodeImg, int width, int height, String content, String mode) {
        this.imageView = barcodeImg;
        this.width = width;
        this.height = height;
        this.content = content;
        this.mode = mode;
    }

    /**
     * imageView stays null here, so onPostExecute displays nothing and the bitmap is reachable
     * only as the task's result.
     */
    public BarcodeBitmapTask(Context context, int width, int height, String content, String mode) {
        this.width = width;
        this.height = height;
        this.content = content;
        this.mode = mode;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public Bitmap doInBackground(Void... params) {

        BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
        Bitmap barcodeBitmap = null;

        // Null or empty content, or a zero width or height, returns null before any encoding;
        // negative sizes are not caught here and are handed to the encoder.
        if(content == null || "".equals(content)){
            return barcodeBitmap;
        }
        if(width == 0){
            return barcodeBitmap;
        }
        if(height == 0){
            return barcodeBitmap;
        }

        if("full".equals(mode)){
            try {
                BitMatrix bitMatrix = barcodeEncoder.encode(content, com.google.zxing.BarcodeFormat.CODE_128, width, height);
                Bitmap orgBarcodeBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

                for(int x = 0; x < width; x++){
                    for(int y = 0; y < height; y++){
                        orgBarcodeBitmap.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
                    }
                }

                // Rotating by -90 degrees swaps the dimensions: a 600 by 200 request yields a 200
                // by 600 bitmap whose bars run horizontally.
                Matrix matrix = new Matrix();
                matrix.postRotate(-90);
                barcodeBitmap = Bitmap.createBitmap(orgBarcodeBitmap, 0, 0, this.width, this.height, matrix,false);
                // With a rotation matrix the rotated bitmap is a new copy, so the unrotated source
                // can be freed at once.
                orgBarcodeBitmap.recycle();

            } catch (Exception e) {
                // barcodeBitmap is only assigned after the rotation succeeds, so on any failure in
                // this branch the task returns null.
                AppLog.e(e);
            }
        }else{
            try {
                BitMatrix bitMatrix = barcodeEncoder.encode(content, com.google.zxing.BarcodeFormat.CODE_128, width, height);
                barcodeBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

                for(int x = 0; x < width; x++){
                    for(int y = 0; y < height; y++){
                         barcodeBitmap.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
                    }
                }
            } catch (Exception e) {
                AppLog.e(e);
            }
        }

        return barcodeBitmap;
    }

    @Override
    public void onPostExecute(Bitmap bitmap) {
        super.onPostExecute(bitmap);

        if(bitmap != null && imageView != null){
            imageView.setImageBitmap(bitmap);
            imageView.invalidate();
        }
    }
}
