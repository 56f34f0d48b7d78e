/*
 * Turns text into a square QR code Bitmap with ZXing and can write a Bitmap to a PNG file. Each
 * createQRCodeBitmap and createQRCodeBitmapByCharset overload fills in defaults and calls the
 * ten-argument createQRCodeBitmap. That method encodes the text to a BitMatrix at the final pixel
 * size and paints dark cells in a colour or from a scaled pattern image and light cells in the
 * background colour. It then hands the result to addLogo when a logo is given. Invalid input or an
 * encoding failure yields null rather than an exception.
 */
package com.tordenex.bus.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Map;

public class NewQRCodeUtil {


    /**
     * 根据文字生成二维码图片。
     *
     * @param string                  文字
     * @param dimen                   生成的二维码图片大小
     * @param characterSet            编码方式
     * @param errorCorrectionLevel    容错率
     * @param margin                  白边大小
     * @param color_black, color_white 二维码颜色
     * @param src                     二维码图案
     * @param logo, size              中间的Logo，以及logo与二维码比例
     * @return Bitmap     二维码图片
     */
    @Nullable
    public static Bitmap createQRCodeBitmap(@Nullable String string, int dimen, @Nullable String characterSet, @Nullable String errorCorrectionLevel, @Nullable String margin, @ColorInt int color_black, @ColorInt int color_white, @Nullable Bitmap src, @Nullable Bitmap logo, float size) {

        // 宽高设置
        int QR_WIDTH = dimen;
        int QR_HEIGHT = dimen;
        // 参数空判断
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        // Null or empty text and a size of zero or less both return null before ZXing is called.
        if (QR_WIDTH <= 0) {
            return null;
        }
        try {
            // 生成二维矩阵,编码时指定大小,不要生成了图片以后再进行缩放,这样会模糊导致识别失败
            //设置二维码的参数
            Map<EncodeHintType, Object> hints = new Hashtable<>();
            // 编码
            if (!TextUtils.isEmpty(characterSet)) {
                // Only non-empty hints are added, so a null or empty characterSet, level or margin
                // leaves ZXing's own default in place.
                hints.put(EncodeHintType.CHARACTER_SET, characterSet);
            }
            // 设置容错率
            if (!TextUtils.isEmpty(errorCorrectionLevel)) {
                hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrectionLevel);
            }
            // 设置白边大小
            if (!TextUtils.isEmpty(margin)) {
                hints.put(EncodeHintType.MARGIN, margin);
            }

            //生成一个符合格式的二维码
            QRCodeWriter qrCodeWriter = new QRCodeWriter();
            // The matrix is requested at dimen x dimen, so in the loop below each matrix cell maps
            // to exactly one output pixel.
            BitMatrix encoding = qrCodeWriter.encode(string, BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hints);

            //添加二维码图案
            Bitmap scaleBitmap = src;
            if (src != null) {
                // The pattern is stretched without filtering to dimen x dimen so that pattern
                // pixel (j, i) lines up with matrix cell (j, i).
                scaleBitmap = Bitmap.createScaledBitmap(src, QR_WIDTH, QR_HEIGHT, false);
            }

            //将生成的二维码放到一个长度为宽度的平方的数组上来
            int[] pixels = new int[QR_WIDTH * QR_HEIGHT];
            // Pixels are stored row by row: with dimen 300, cell j = 5, i = 2 lands at index 2 *
            // 300 + 5 = 605, the layout setPixels expects with stride QR_WIDTH.
            for (int i = 0; i < QR_HEIGHT; i++) {
                for (int j = 0; j < QR_WIDTH; j++) {
                    //如果二维码上这个位置有值
                    if (encoding.get(j, i)) {
                        if (scaleBitmap != null) {//判空，如果有图案，则获取图片在这个位置的像素点
                            // Dark cells copy the pattern's pixel including its alpha, while light
                            // cells always take color_white whether or not a pattern is given.
                            pixels[i * QR_WIDTH + j] = scaleBitmap.getPixel(j, i);
                        } else {
                            pixels[i * QR_WIDTH + j] = color_black;
                        }
                    } else {
                        pixels[i * QR_WIDTH + j] = color_white;
                    }
                }
            }
            //把将生成的二维码放置到一个位图上
            Bitmap bitmap = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT);

            //添加logo
            if (logo != null) {
                bitmap = addLogo(bitmap, logo, size);
            }

            //返回
            return bitmap;
        } catch (WriterException e) {
            // An encoding failure, such as text too long for the chosen error correction level, is
            // printed, and the method falls through to return null.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 在二维码中间添加Logo图案
     */
    @Nullable
    private static Bitmap addLogo(@Nullable Bitmap src, @Nullable Bitmap logo, float size) {
        // Draws the logo centred over a new copy of src, so src itself is not modified.
        if (src == null) {
            return null;
        }

        if (logo == null) {
            return src;
        }

        //传入的size不对，使用默认值
        if (size < 0 || size > 1) {
            // Sizes outside 0 to 1 fall back to 0.2; a size of exactly 0 passes this check and
            // scales the logo down to nothing.
            size = 0.2f;
        }

        //获取图片的宽高
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();

        //logo大小为二维码整体大小的size
        float scaleFactor = size * srcWidth / logoWidth;
        float scaleFactorH = size * srcHeight / logoHeight;
        Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(src, 0, 0, null);
        canvas.scale(scaleFactor, scaleFactorH, srcWidth / 2, srcHeight / 2);
        canvas.drawBitmap(logo, srcWidth / 2 - logoWidth / 2, srcHeight / 2 - logoHeight / 2, null);

        return bitmap;
    }


    /**
     * Writes the bitmap as PNG, for which the quality value 100 has no effect; I/O errors are
     * printed and not reported to the caller.
     */
    public static void saveBitmapAsPng(Bitmap bitmap, File file) {
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG,100, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据文字生成二维码图片。
     *
     * @param string               文字
     * @param dimen                生成的二维码图片大小
     * @param color_black          前景色
     * @param color_white          背景色
     */
    @Nullable
    public static Bitmap createQRCodeBitmap(@Nullable String string, int dimen, @ColorInt int color_black, @ColorInt int color_white) {
        // Uses level H and a margin of 4, unlike the black-and-white overloads below, which use
        // level L and no margin.
        return createQRCodeBitmap(string, dimen, "UTF-8", "H", "4", color_black, color_white, null, null, 0f);
    }

    /**
     * 根据文字生成二维码图片。
     *
     * @param string               文字
     * @param dimen                生成的二维码图片大小
     * @param characterSet         编码方式
     * @param logo, size           中间的Logo，以及logo与二维码比例
     * @return Bitmap     二维码图片
     */
    @Nullable
    public static Bitmap createQRCodeBitmapByCharset(@Nullable String string, int dimen, String characterSet, @Nullable Bitmap logo, float size) {
        // Black on white, level L, no margin; size matters only when logo is non-null.
        return createQRCodeBitmap(string, dimen, characterSet, "L", "0", 0xff000000, 0xffffffff, null, logo, size);
    }

    @Nullable
    public static Bitmap createQRCodeBitmap(String string, int dimen, @Nullable Bitmap logo, float size) {
        return createQRCodeBitmap(string, dimen, "UTF-8", "L", "0", 0xff000000, 0xffffffff, null, logo, size);
    }

    @Nullable
    public static Bitmap createQRCodeBitmapByCharset(@Nullable String string, int dimen, String characterSet) {
        return createQRCodeBitmap(string, dimen, characterSet, "L", "0", 0xff000000, 0xffffffff, null, null, 0f);
    }

    /**
     * 根据文字生成二维码图片。
     *
     * @param string 文字
     * @param dimen  生成的二维码图片大小
     */
    @Nullable
    public static Bitmap createQRCodeBitmap(@Nullable String string, int dimen) {
        return createQRCodeBitmap(string, dimen, "UTF-8", "L", "0", 0xff000000, 0xffffffff, null, null, 0f);
    }

    @Nullable
    public static Bitmap createQRCodeBitmap(String string, int dimen, Bitmap background) {
        // Dark cells take their colour from background scaled to dimen, with level H and margin 4
        // as in the colour overload.
        return createQRCodeBitmap(string, dimen, "UTF-8", "H", "4", 0xff000000, 0xffffffff, background, null, 0f);
    }


    /**
     * Scales the bitmap to exactly width x height (filtered). Null in, null out.
     */
    @Nullable
    public static Bitmap resizeBitmap(@Nullable Bitmap bitmap, int width, int height) {
        if (bitmap == null) {
            return null;
        }
        // Unlike the pattern scaling inside createQRCodeBitmap, this scaling is filtered, which
        // smooths edges; width and height need not keep the aspect ratio.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

}
