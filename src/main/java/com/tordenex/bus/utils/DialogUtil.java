/*
 * Creates the loading dialog in code: a vertical, centred panel with a spinner over a message, put
 * in a title-less Dialog with a transparent window so the panel's rounded corners show.
 * createLoadingDialog already calls show(). The returned Dialog is the handle the caller later
 * passes to closeDialog. backgroundAlpha only forwards to Background.
 */
package com.tordenex.bus.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tordenex.bus.R;

/**
 * The loading dialog that covers a server call, and the window dimming used with popups.
 */
public class DialogUtil {

    /**
     * Builds and shows a loading dialog: a spinner over the message, on a dark rounded panel. The
     * caller dismisses it (closeDialog) when the call ends. Back closes it; a touch outside does
     * not.
     */
    public static Dialog createLoadingDialog(Context context, String msg) {
        LinearLayout layout = new LinearLayout(context);
        layout.setId(R.id.dialog_loading_view);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // 20 dp of padding on every side; at density 3.0 that is 60 px.
        int padding = dp(context, 20);
        layout.setPadding(padding, padding, padding, padding);
        // The minimum width of 120 dp keeps a short message from shrinking the panel to the
        // spinner's width.
        layout.setMinimumWidth(dp(context, 120));
        GradientDrawable panel = new GradientDrawable();
        // The colour is ARGB: alpha CC (204 of 255, about 80% opaque) over black.
        panel.setColor(Color.parseColor("#CC000000"));
        panel.setCornerRadius(dp(context, 8));
        layout.setBackground(panel);

        ProgressBar progressBar = new ProgressBar(context);
        // The spinner is fixed at 40 × 40 dp.
        layout.addView(progressBar, new LinearLayout.LayoutParams(dp(context, 40), dp(context, 40)));

        TextView tipTextView = new TextView(context);
        tipTextView.setId(R.id.dialog_loading_tipTextView);
        tipTextView.setText(msg);
        tipTextView.setTextColor(Color.WHITE);
        tipTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LinearLayout.LayoutParams tipParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tipParams.topMargin = dp(context, 10);
        layout.addView(tipTextView, tipParams);

        Dialog loadingDialog = new Dialog(context);
        // Requested before setContentView, as Dialog requires.
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(layout);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back cancels the dialog, which also dismisses it; a later closeDialog then finds it not
        // showing and does nothing.
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        return loadingDialog;
    }

    /**
     * Dismisses the dialog if there is one and it shows.
     */
    public static void closeDialog(Dialog dialog) {
        // The null and isShowing checks make the call do nothing when there is no dialog or it is
        // already dismissed or cancelled.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static void backgroundAlpha(Activity activity, float bgAlpha) {
        Background.backgroundAlpha(activity, bgAlpha);
    }

    private static int dp(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
