/*
 * Stateless helpers for the privacy dialog: a dp-to-pixel conversion, a GradientDrawable factory
 * and a query for the real display size.
 */
package com.tordenex.bus.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Screen and drawable helpers for the one-key login privacy dialog.
 */
public class MobileParmUtil {

    /**
     * Same rounding as {@link Utils#dip2px(Context, float)}, to which it forwards.
     */
    public static int dip2px(Context context, int dipValue) {
        // The int argument widens to float for Utils.dip2px.
        return Utils.dip2px(context, dipValue);
    }

    /**
     * Rectangle with the given fill, a stroke of strokeWidth pixels in strokeColor and the eight
     * corner radii (x,y pairs from top-left clockwise, as GradientDrawable.setCornerRadii takes
     * them).
     */
    public static Drawable createRectangleDrawable(int fillColor, int strokeColor, int strokeWidth, float[] radii) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(fillColor);
        drawable.setStroke(strokeWidth, strokeColor);
        // Example: {20,20,20,20,0,0,0,0} rounds only the top two corners, by 20 px.
        drawable.setCornerRadii(radii);
        return drawable;
    }

    /**
     * Full size of the display in pixels, system bars included.
     */
    public static Point getRealSize(Activity activity) {
        Point point = new Point();
        // Unlike getSize, getRealSize does not subtract the status and navigation bars, so a 1080
        // × 2400 panel reports 1080 × 2400 even with the bars showing.
        activity.getWindowManager().getDefaultDisplay().getRealSize(point);
        return point;
    }
}
