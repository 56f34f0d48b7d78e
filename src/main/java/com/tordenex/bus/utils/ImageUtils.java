/*
 * Wraps NewQRCodeUtil's square QR drawing so callers can ask for any width and height.
 */
package com.tordenex.bus.utils;

import android.graphics.Bitmap;

/**
 * Image helpers. The QR code itself is drawn by {@link NewQRCodeUtil}.
 */
public class ImageUtils {

    /**
     * QR code of content, width x height pixels, black on white without a border. The code is
     * drawn width pixels square and scaled to height when the two differ. Empty content gives
     * null.
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height) {
        Bitmap bitmap = NewQRCodeUtil.createQRCodeBitmap(content, width);
        // A null bitmap passes through, and resizing is skipped when the sizes match, e.g. 400 ×
        // 400 returns the drawn bitmap as it is.
        if (bitmap != null && width != height) {
            bitmap = NewQRCodeUtil.resizeBitmap(bitmap, width, height);
        }
        return bitmap;
    }
}
