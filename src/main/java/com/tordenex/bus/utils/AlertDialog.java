/*
 * Builds a confirm dialog entirely in code, without a layout file, and reveals only the parts the
 * caller filled in. builder() creates every view and the Dialog. The setters store text and
 * listeners and record in four flags what was set. show() turns those flags into visibilities just
 * before displaying. Every setter touches a view or the dialog that builder() creates, so
 * builder() must run before any of them, or those fields are still null.
 */
package com.tordenex.bus.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordenex.bus.R;

/**
 * A small confirm dialog: a title, a message and up to two buttons side by side, the negative one
 * on the left. Use: new AlertDialog(context).builder(), the setters, then show(). A button runs its
 * listener and then dismisses the dialog. The title and the message show only when not empty; a
 * button shows only when set.
 */
public class AlertDialog {
    private final Context context;
    private Dialog dialog;
    private LinearLayout lLayoutBg;
    private TextView txtTitle;
    private TextView txtMsg;
    private View topLine;
    private LinearLayout buttonBar;
    private TextView btnNeg;
    private TextView btnPos;
    private View imgLine;
    /**
     * The four flags are read only by show(), so a setter called after show() changes nothing
     * visible until show() runs again.
     */
    private boolean showTitle = false;
    private boolean showMsg = false;
    private boolean showPosBtn = false;
    private boolean showNegBtn = false;

    public AlertDialog(Context context) {
        this.context = context;
    }

    /**
     * Builds the views and the dialog; call it first. The panel is 85% of the screen width.
     */
    public AlertDialog builder() {
        lLayoutBg = new LinearLayout(context);
        // Views take their ids from R.id, so they can be found with findViewById on the content
        // view.
        lLayoutBg.setId(R.id.lLayout_bg);
        lLayoutBg.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable panel = new GradientDrawable();
        panel.setColor(Color.WHITE);
        // dp(10) converts 10 dp to pixels for the current density, e.g. 20 px at density 2.0.
        panel.setCornerRadius(dp(10));
        lLayoutBg.setBackground(panel);

        txtTitle = new TextView(context);
        txtTitle.setId(R.id.txt_title);
        txtTitle.setGravity(Gravity.CENTER);
        txtTitle.setTextColor(Color.parseColor("#333333"));
        txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        txtTitle.setTypeface(Typeface.DEFAULT_BOLD);
        txtTitle.setPadding(dp(15), dp(20), dp(15), dp(10));
        // Title and message start GONE; show() decides their final visibility from the flags.
        txtTitle.setVisibility(View.GONE);
        lLayoutBg.addView(txtTitle, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        txtMsg = new TextView(context);
        txtMsg.setId(R.id.txt_msg);
        txtMsg.setGravity(Gravity.CENTER);
        txtMsg.setTextColor(Color.parseColor("#666666"));
        txtMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        txtMsg.setPadding(dp(15), dp(5), dp(15), dp(15));
        txtMsg.setVisibility(View.GONE);
        lLayoutBg.addView(txtMsg, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        topLine = new View(context);
        topLine.setBackgroundColor(Color.parseColor("#E5E5E5"));
        LinearLayout.LayoutParams topLineParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 1);
        // The divider's height of 1 is passed without dp(), so it is 1 pixel at any density; only
        // its top margin scales.
        topLineParams.topMargin = dp(10);
        lLayoutBg.addView(topLine, topLineParams);

        buttonBar = new LinearLayout(context);
        buttonBar.setOrientation(LinearLayout.HORIZONTAL);
        btnNeg = newButton(R.id.btn_neg, Color.parseColor("#666666"));
        // Width 0 with weight 1 on both buttons splits the bar evenly; when one button is GONE it
        // takes no space and the other fills the bar.
        buttonBar.addView(btnNeg, new LinearLayout.LayoutParams(0, dp(48), 1));
        imgLine = new View(context);
        imgLine.setId(R.id.img_line);
        imgLine.setBackgroundColor(Color.parseColor("#E5E5E5"));
        // imgLine is the 1 px vertical divider between the buttons.
        buttonBar.addView(imgLine, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        btnPos = newButton(R.id.btn_pos, Color.parseColor("#007AFF"));
        buttonBar.addView(btnPos, new LinearLayout.LayoutParams(0, dp(48), 1));
        lLayoutBg.addView(buttonBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog = new Dialog(context);
        // The feature must be requested before setContentView, or the Dialog throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Example: on a 1080 px wide screen, 1080 × 0.85 = 918 px; the cast drops any fraction.
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85);
        dialog.setContentView(lLayoutBg, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A transparent window background lets the panel's rounded white corners show instead of
        // the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return this;
    }

    public AlertDialog setTitle(String title) {
        // Null or empty text hides the title, though the text is still set on the view.
        showTitle = !TextUtils.isEmpty(title);
        txtTitle.setText(title);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        showMsg = !TextUtils.isEmpty(msg);
        txtMsg.setText(msg);
        return this;
    }

    public AlertDialog setCancelable(boolean cancel) {
        // Passed straight to the Dialog, so false also keeps Back from closing it.
        dialog.setCancelable(cancel);
        return this;
    }

    public AlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        showPosBtn = true;
        btnPos.setText(text);
        // A later call replaces the listener; the flag stays true.
        btnPos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed: the button then only dismisses.
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    public AlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        showNegBtn = true;
        btnNeg.setText(text);
        btnNeg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    public void show() {
        txtTitle.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        txtMsg.setVisibility(showMsg ? View.VISIBLE : View.GONE);
        btnPos.setVisibility(showPosBtn ? View.VISIBLE : View.GONE);
        btnNeg.setVisibility(showNegBtn ? View.VISIBLE : View.GONE);
        // Example: with only a positive button set, the bar and top line show, the divider hides,
        // and the positive button fills the bar.
        imgLine.setVisibility(showPosBtn && showNegBtn ? View.VISIBLE : View.GONE);
        topLine.setVisibility(showPosBtn || showNegBtn ? View.VISIBLE : View.GONE);
        buttonBar.setVisibility(showPosBtn || showNegBtn ? View.VISIBLE : View.GONE);
        dialog.show();
    }

    /**
     * hide() only hides the window and keeps the dialog for a later show(); dismiss() removes it.
     */
    public void hide() {
        dialog.hide();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Buttons are plain clickable TextViews created hidden, so the bar shows only those a setter
     * enabled.
     */
    private TextView newButton(int id, int textColor) {
        TextView button = new TextView(context);
        button.setId(id);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(textColor);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setClickable(true);
        button.setVisibility(View.GONE);
        return button;
    }

    /**
     * The int cast drops the fraction, e.g. 1.5 dp at density 1.0 becomes 1 px.
     */
    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
