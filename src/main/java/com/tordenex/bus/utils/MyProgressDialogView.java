/*
 * Shows one app-wide loading dialog at a time, held in the static dialog field. Each public show
 * method ends in one of two createDiaView overloads. They inflate dialog_loading_view and reveal
 * one of three sections by type: type 1 has white text only, while types 2 and 3 start a frame
 * animation. They then dismiss any dialog already showing, build a new Dialog, show it on the
 * given Activity and post a task that dismisses the shared dialog after 9 seconds.
 * dismissProgressDialog stops the animation and clears the shared state, and the
 * showMyProgressDialog overloads that take a type post the work through a Handler instead of
 * running it at once.
 */
package com.tordenex.bus.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordenex.bus.R;

public class MyProgressDialogView {
    /**
     * Holds the most recently created dialog, or null; each show replaces it, and both the
     * 9-second task and dismissProgressDialog reset it to null.
     */
    public static Dialog dialog;
    /**
     * Set only for types 2 and 3; a type 1 show leaves it untouched, so it can still point to an
     * earlier dialog's animation until dismissProgressDialog clears it.
     */
    private static AnimationDrawable animationDrawable;
    /**
     * Type last shown (1 to 3); dismissProgressDialog reads it to decide whether to stop the
     * animation and resets it to 0 only in that case.
     */
    private static int mType;

    /**
     * Runs synchronously on the calling thread with no exception handling, so a ClassCastException
     * from a non-Activity context or from the animation drawable cast reaches the caller.
     */
    public static void showDialogView(Context context, String paramString, int paramInt) {
        createDiaView(context, paramString, paramInt);
    }

    /**
     * Same as showDialogView, except that cancelable controls whether a tap outside the dialog
     * closes it; the back key closes it either way.
     */
    public static void showDialogViewCancelable(Context context, String paramString, int paramInt, boolean cancelable) {
        createDiaView(context, paramString, paramInt, cancelable);
    }

    /**
     * Builds a fresh view hierarchy on every call, so text and visibility set here never carry
     * into a later dialog; the context must be an Activity because it is cast below.
     */
    private static void createDiaView(Context context, String paramString, int paramInt) {
        TextView textView2;
        TextView textView3;
        TextView textView;
        RelativeLayout relativeLayout1;
        RelativeLayout relativeLayout2;
        RelativeLayout relativeLayout3;
        ImageView imageView4;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.dialog_loading_view, null);
        RelativeLayout progressdialog_view = view.findViewById(R.id.progressdialog_view);
        relativeLayout1 = view.findViewById(R.id.loading_rlay1);
        relativeLayout2 = view.findViewById(R.id.loading_rlay2);
        relativeLayout3 = view.findViewById(R.id.loading_rlay3);
        textView3 = view.findViewById(R.id.tv_dialog_text);
        textView = view.findViewById(R.id.tv_dialog_text1);
        textView2 = view.findViewById(R.id.tv_dialog_text3);
        TextView textView4 = view.findViewById(R.id.tv_dialog_note3);
        ImageView imageView3 = view.findViewById(R.id.pb_dialog2);
        imageView4 = view.findViewById(R.id.pb_dialog3);
        // Types 1 to 3 each show one of the three loading sections and hide the other two; any
        // other value takes the type 1 layout in the else branch.
        if (paramInt == 1 || paramInt == 2 || paramInt == 3) {
            if (paramInt == 1) {
                // Type 1 gets even 18 dp padding on all sides, while types 2 and 3 use wider
                // horizontal than vertical padding (32/10 dp and 25/12 dp).
                progressdialog_view.setPadding(Utils.dip2px(context, 18.0F), Utils.dip2px(context, 18.0F), Utils.dip2px(context, 18.0F), Utils.dip2px(context, 18.0F));
                relativeLayout1.setVisibility(View.VISIBLE);
                relativeLayout2.setVisibility(View.GONE);
                relativeLayout3.setVisibility(View.GONE);
                textView3.setTextColor(Color.parseColor("#ffffff"));
                textView3.setText(paramString);
                mType = 1;
            } else if (paramInt == 2) {
                // The drawable of pb_dialog2 must be an AnimationDrawable, or this cast throws
                // before any dialog is created.
                animationDrawable = (AnimationDrawable) imageView3.getDrawable();
                progressdialog_view.setPadding(Utils.dip2px(context, 32.0F), Utils.dip2px(context, 10.0F), Utils.dip2px(context, 32.0F), Utils.dip2px(context, 10.0F));
                relativeLayout1.setVisibility(View.GONE);
                relativeLayout3.setVisibility(View.GONE);
                relativeLayout2.setVisibility(View.VISIBLE);
                animationDrawable.start();
                textView.setText(paramString);
                mType = 2;
            } else if (paramInt == 3) {
                animationDrawable = (AnimationDrawable) imageView4.getDrawable();
                progressdialog_view.setPadding(Utils.dip2px(context, 25.0f), Utils.dip2px(context, 12.0F), Utils.dip2px(context, 25.0f), Utils.dip2px(context, 12.0F));
                relativeLayout1.setVisibility(View.GONE);
                relativeLayout2.setVisibility(View.GONE);
                relativeLayout3.setVisibility(View.VISIBLE);
                animationDrawable.start();
                textView4.setText(paramString);
                mType = 3;
            }
        } else {
            // unknown types fall back to type 1
            paramInt = 1;
            progressdialog_view.setPadding(Utils.dip2px(context, 18.0F), Utils.dip2px(context, 18.0F), Utils.dip2px(context, 18.0F), Utils.dip2px(context, 18.0F));
            relativeLayout1.setVisibility(View.VISIBLE);
            relativeLayout2.setVisibility(View.GONE);
            relativeLayout3.setVisibility(View.GONE);
            textView3.setTextColor(Color.parseColor("#ffffff"));
            textView3.setText(paramString);
            mType = 1;
        }
        // Keeps a single loading dialog on screen: one already showing is dismissed before its
        // reference is replaced.
        if ((dialog != null) && (dialog.isShowing())) {
            dialog.dismiss();
        }
        dialog = null;
        // paramInt was forced to 1 for unknown types, so type 7, for example, gets the
        // progressloading_dialog1 style like type 1, while types 2 and 3 share the other style.
        if (paramInt == 1) {
            dialog = new Dialog(context, R.style.progressloading_dialog1);
        } else {
            dialog = new Dialog(context, R.style.progressloading_dialog);
        }
        if (context == null) {
            return;
        }
        if ((dialog != null) && (!dialog.isShowing())) {

            dialog.setCancelable(true);
            dialog.setContentView(view);
            // If the Activity is finishing, nothing is shown and no timer is posted, but the new
            // dialog stays in the static field until the next show or dismiss.
            if (((Activity) context).isFinishing()) {

            } else {
                dialog.show();
                // The timer runs on the calling thread's Looper and acts on whatever the static
                // field holds 9000 ms later, which may be a dialog created by a later call rather
                // than this one.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if ((MyProgressDialogView.dialog != null) && (MyProgressDialogView.dialog.isShowing()))
                                MyProgressDialogView.dialog.dismiss();
                            MyProgressDialogView.dialog = null;
                        } catch (Exception localException) {
                            localException.printStackTrace();
                        }
                    }
                }, 9000L);
            }
        }
    }

    /**
     * Converts dp to pixels, adding 0.5 before the int cast to round: 18 dp at density 2.75 gives
     * 49.5 + 0.5 = 50 px, and 10 dp at density 1.5 gives 15.5, cast to 15.
     */
    public static int dip2px(Context paramContext, float paramFloat) {
        return (int) (paramFloat * paramContext.getResources().getDisplayMetrics().density + 0.5F);
    }

    /**
     * Can be called when nothing is showing: a null field returns at once, and the finally block
     * clears dialog and animationDrawable on every other path.
     */
    public static void dismissProgressDialog() {
        if (dialog == null) {
            return;
        }
        try {
            if ((dialog != null) && (dialog.isShowing())) {
                // Types 2 and 3 have a running animation, so it is stopped before dismissal; mType
                // returns to 0 only here.
                if ((mType == 2) || (mType == 3)) {
                    animationDrawable.stop();
                    animationDrawable = null;
                    mType = 0;
                }
                dialog.dismiss();
                dialog = null;
            }
            // Covers a dialog that is not showing, for example one never shown because the
            // Activity was finishing, whose animation was still started.
            if (animationDrawable != null) {
                animationDrawable.stop();
                animationDrawable = null;
            }
        } catch (Exception localException) {
            localException.printStackTrace();
            return;
        } finally {
            // Runs after the catch block's return as well, so a failure during dismissal still
            // leaves both fields null for the next show.
            dialog = null;
            animationDrawable = null;
        }
    }

    /**
     * Type 1 text dialog built at once on the calling thread; exceptions are printed rather than
     * thrown.
     */
    public static void showMyProgressDialog(final Context context, final String paramString) {
        try {
            createDiaView(context, paramString, 1);
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }

    public static void showMyProgressDialog(final Context context, final String paramString, final int paramInt) {
        // new Handler() binds to the calling thread's Looper, and a thread without one throws
        // here, outside the try; the dialog is then built on that thread after the current message
        // finishes, not immediately.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    MyProgressDialogView.showDialogView(context, paramString, paramInt);
                } catch (Exception localException) {
                    localException.printStackTrace();
                }
            }

        });
    }

    /**
     * Posted like the three-argument overload, then routed to the createDiaView overload that also
     * sets outside-touch cancelling.
     */
    public static void showMyProgressDialog(final Context context, final String paramString, final int paramInt, final boolean cancelable) {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    MyProgressDialogView.showDialogViewCancelable(context, paramString, paramInt, cancelable);
                } catch (Exception localException) {
                    localException.printStackTrace();
                }
            }
        });
    }

    /**
     * Follows the same steps as the three-argument createDiaView; the only added step is
     * setCanceledOnTouchOutside.
     */
    private static void createDiaView(Context context, String paramString, int paramInt, boolean cancelable) {
        TextView textView2;
        TextView textView3;
        TextView textView;
        RelativeLayout relativeLayout1;
        RelativeLayout relativeLayout2;
        RelativeLayout relativeLayout3;
        ImageView imageView4;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.dialog_loading_view, null);
        RelativeLayout progressdialog_view = view.findViewById(R.id.progressdialog_view);
        relativeLayout1 = view.findViewById(R.id.loading_rlay1);
        relativeLayout2 = view.findViewById(R.id.loading_rlay2);
        relativeLayout3 = view.findViewById(R.id.loading_rlay3);
        textView3 = view.findViewById(R.id.tv_dialog_text);
        textView = view.findViewById(R.id.tv_dialog_text1);
        textView2 = view.findViewById(R.id.tv_dialog_text3);
        TextView textView4 = view.findViewById(R.id.tv_dialog_note3);
        ImageView imageView3 = view.findViewById(R.id.pb_dialog2);
        imageView4 = view.findViewById(R.id.pb_dialog3);
        if (paramInt == 1 || paramInt == 2 || paramInt == 3) {
            if (paramInt == 1) {
                progressdialog_view.setPadding(Utils.dip2px(context, 18.0F), Utils.dip2px(context, 18.0F), Utils.dip2px(context, 18.0F), Utils.dip2px(context, 18.0F));
                relativeLayout1.setVisibility(View.VISIBLE);
                relativeLayout2.setVisibility(View.GONE);
                relativeLayout3.setVisibility(View.GONE);
                textView3.setTextColor(Color.parseColor("#ffffff"));
                textView3.setText(paramString);
                mType = 1;
            } else if (paramInt == 2) {
                animationDrawable = (AnimationDrawable) imageView3.getDrawable();
                progressdialog_view.setPadding(Utils.dip2px(context, 32.0F), Utils.dip2px(context, 10.0F), Utils.dip2px(context, 32.0F), Utils.dip2px(context, 10.0F));
                relativeLayout1.setVisibility(View.GONE);
                relativeLayout3.setVisibility(View.GONE);
                relativeLayout2.setVisibility(View.VISIBLE);
                animationDrawable.start();
                textView.setText(paramString);
                mType = 2;
            } else if (paramInt == 3) {
                animationDrawable = (AnimationDrawable) imageView4.getDrawable();
                progressdialog_view.setPadding(Utils.dip2px(context, 25.0f), Utils.dip2px(context, 12.0F), Utils.dip2px(context, 25.0f), Utils.dip2px(context, 12.0F));
                relativeLayout1.setVisibility(View.GONE);
                relativeLayout2.setVisibility(View.GONE);
                relativeLayout3.setVisibility(View.VISIBLE);
                animationDrawable.start();
                textView4.setText(paramString);
                mType = 3;
            }
        } else {
            // unknown types fall back to type 1
            paramInt = 1;
            progressdialog_view.setPadding(Utils.dip2px(context, 18.0F), Utils.dip2px(context, 18.0F), Utils.dip2px(context, 18.0F), Utils.dip2px(context, 18.0F));
            relativeLayout1.setVisibility(View.VISIBLE);
            relativeLayout2.setVisibility(View.GONE);
            relativeLayout3.setVisibility(View.GONE);
            textView3.setTextColor(Color.parseColor("#ffffff"));
            textView3.setText(paramString);
            mType = 1;
        }
        if ((dialog != null) && (dialog.isShowing())) {
            dialog.dismiss();
        }
        dialog = null;
        if (paramInt == 1) {
            dialog = new Dialog(context, R.style.progressloading_dialog1);
        } else {
            dialog = new Dialog(context, R.style.progressloading_dialog);
        }
        if (context == null) {
            return;
        }
        if ((dialog != null) && (!dialog.isShowing())) {

            dialog.setCancelable(true);
            // setCancelable(true) above keeps the back key working, and cancelable decides only
            // whether a tap outside the dialog closes it.
            dialog.setCanceledOnTouchOutside(cancelable);
            dialog.setContentView(view);
            if (((Activity) context).isFinishing()) {

            } else {
                dialog.show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if ((MyProgressDialogView.dialog != null) && (MyProgressDialogView.dialog.isShowing()))
                                MyProgressDialogView.dialog.dismiss();
                            MyProgressDialogView.dialog = null;
                        } catch (Exception localException) {
                            localException.printStackTrace();
                        }
                    }
                }, 9000L);
            }
        }
    }
}
