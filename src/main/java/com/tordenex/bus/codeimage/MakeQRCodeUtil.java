/*
 * Turns text into a QR bitmap: ZXing produces a bit matrix, each bit is copied into an ARGB pixel
 * array, and a logo is painted over the centre.
 */
package com.tordenex.bus.codeimage;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;
import java.util.Map;

/**
 * Builds a QR code with a logo in its centre (the share screen's app QR code).
 */
public class MakeQRCodeUtil {

    /**
     * Encodes content (UTF-8, error correction H so the covered centre still reads) into a
     * width x height black-on-white bitmap and draws the logo, at its own size, in the middle.
     * A null logo gives the plain code. Encoding failures are passed on as WriterException.
     */
    public static Bitmap makeQRImage(Bitmap logo, String content, int width, int height) throws WriterException {
        // Hashtable rejects null keys and values; none of the three hints below is null.
        Map<EncodeHintType, Object> hints = new Hashtable<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // A quiet zone of one module instead of ZXing's larger default, so more of the width goes
        // to the code itself.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);

        // Row-major layout: pixel (x, y) sits at y * width + x, so x 3, y 2 in an image 100 wide
        // is index 203.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Opaque black for a set module, opaque white otherwise.
                pixels[y * width + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

        if (logo != null) {
            Canvas canvas = new Canvas(bitmap);
            // Offsets are halved as floats, so a logo 61 wide on a code 300 wide starts at x
            // 119.5; a logo larger than the code is clipped on every side.
            canvas.drawBitmap(logo, (width - logo.getWidth()) / 2f, (height - logo.getHeight()) / 2f, null);
        }
        return bitmap;
    }
}
