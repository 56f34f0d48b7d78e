/*
 * Shows a consent dialog that cannot be cancelled as soon as the activity is created, with red,
 * non-underlined link spans in its text that open the privacy policy and the service agreement in
 * WebviewActivity. Accepting stores a flag in preferences, opens StartPageActivity, sends a my_app
 * broadcast and finishes this activity. Declining opens a second confirmation dialog, whose
 * confirm button finishes the activity. onCreate sets the AutoSize options and converts density
 * before inflating the layout, so the views use the adapted 667 dp height baseline.
 */
package com.tordenex.bus.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.tordenex.bus.App;
import com.tordenex.bus.R;
import com.tordenex.bus.databinding.ActivityStartAuthorityBinding;
import com.tordenex.bus.okhttp.Config;
import com.tordenex.bus.utils.AlertDialog;
import com.tordenex.bus.utils.PreferencesUtils;
import com.tordenex.bus.viewholder.DisplayUtil;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.internal.CustomAdapt;

public class AuthorityActivity extends AppCompatActivity implements CustomAdapt {
    private ActivityStartAuthorityBinding mBinding;
    private boolean isCountDownPaused = false;

    /**
     * Sends a broadcast whose action string is my_app, with no extras and no explicit target
     * component.
     */
    private void Broadcast() {
        Intent intent = new Intent("my_app");
        sendBroadcast(intent);
    }
    /**
     * Static wrapper so the accept listener, an anonymous inner class, can trigger the broadcast
     * on the enclosing activity.
     */
    public static void sendAppBroadcast(AuthorityActivity addBusCardActivity) {
        addBusCardActivity.Broadcast();
    }

    private void showPopupWindow() {

        final Dialog dialog = new Dialog(this, R.style.AlertDialogStyle);
        View inflate = LayoutInflater.from(this).inflate(R.layout.popupdow_authority, null);
        TextView text_close =inflate.findViewById(R.id.text_upgrade);

        // The span ranges below are hard-coded character offsets into this text: 28 characters
        // precede 我们软件之前，仔细阅读, so 《 sits at index 39, giving 39 to 45 for 《隐私政策》 and 46 to 52 for
        // 《服务协议》. Any edit to the wording must shift these offsets.
        SpannableString spannableString = new SpannableString("为了让您更好地了解我们是如何保护用户的个人信息请您在使用" +
                "我们软件之前，仔细阅读《隐私政策》及《服务协议》。\n我们会收集您的位置等信息，为您提供有关的服务协议，您可以在系统设置中关闭授权，但会影响部分功能的使用。特向您说明如下:\n" +
                "1.为向您提供地图、车站、线路、导航相关基本功能我们会收集、使用必要的信息。\n" +
                "2.基于您的明示授权及服务之必要，我们会收集您的位置等信息，您有权拒绝或取消授权。\n" +
                "3.我们努力保护您的信息安全。\n" +
                "4.未经过您的同意或提供服务必须，我们不会从第三方处获取、共享或提供您的信息。");

        // 《隐私政策》
        spannableString.setSpan(new NoUnderlineClickableSpan(Color.RED) {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(AuthorityActivity.this, WebviewActivity.class);
                Bundle bundle = new Bundle();
                // WebviewActivity receives the page address under the key url and the screen title
                // under the key title.
                bundle.putString("url", Config.BUS_PRIVACG);
                bundle.putString("title", "隐私政策");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }, 39, 45, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        // 《服务协议》
        spannableString.setSpan(new NoUnderlineClickableSpan(Color.RED) {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(AuthorityActivity.this, WebviewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", Config.BUS_SERVICE);
                bundle.putString("title", "服务协议");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }, 46, 52, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        text_close.setText(spannableString);
        // Without LinkMovementMethod the TextView does not route taps to the ClickableSpans, so
        // the links would not respond.
        text_close.setMovementMethod(LinkMovementMethod.getInstance());
        LinearLayout ll_screen = inflate.findViewById(R.id.ll_network);
        LinearLayout ll_course = inflate.findViewById(R.id.ll_toilet_search);

        // Accept path: the dialog is dismissed before finish so it does not outlive the activity,
        // then the consent value is saved, the next screen is started, the broadcast is sent, and
        // only then does the activity finish.
        ll_screen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Stores the value Authority under the preference key authority.
                PreferencesUtils.put(getApplication(),"authority","Authority");
                Intent intent;
                intent = new Intent(AuthorityActivity.this, StartPageActivity.class);
                startActivity(intent);
                sendAppBroadcast(AuthorityActivity.this);
                finish();
            }
        });
        // Declining does not exit directly; it asks for confirmation through AppExit.
        ll_course.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppExit(AuthorityActivity.this);
            }
        });
        Window window=dialog.getWindow();
        // Together with setCanceledOnTouchOutside(false), back presses and outside taps cannot
        // close the dialog, so only the two buttons close it.
        dialog.setCancelable(false);
        window.setContentView(inflate);
        window.setGravity(Gravity.CENTER);
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.AlertDialogStyle);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }  public abstract class NoUnderlineClickableSpan extends ClickableSpan {
        private final int textColor;
        /**
         * Inner abstract span; each subclass supplies onClick, and the color is fixed when the
         * span is built.
         */
        public NoUnderlineClickableSpan(int textColor) {
            this.textColor = textColor;
        }

        @Override
        public void updateDrawState( TextPaint ds) {
            ds.setColor(textColor);
            ds.setUnderlineText(false); // 去掉下划线
        }
    }

    public void AppExit(Context context) {
        try {

            final AlertDialog alertDialog = new AlertDialog(context).builder();
            alertDialog.setTitle("确定要退出吗？");
            alertDialog.setMsg("");
            // The negative button carries the label 确定 (confirm) and closes the activity, while
            // the positive button carries 取消 (cancel) and only hides the dialog.
            alertDialog.setNegativeButton("确定", (v) -> {
                // If anything in this block throws, System.exit(0) ends the whole process instead
                // of just finishing the activity.
                try {
                    App.getApplication().notify();
                    finish();
                } catch (Exception e) {
                    System.exit(0);
                }
                alertDialog.hide();
            });
            alertDialog.setPositiveButton("取消", (v) -> {
                alertDialog.hide();
            });

            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Resources getResources() {
        return super.getResources();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayUtil.setDefaultDisplay(this);

        // These options are set before the global density conversion and setContentView, so the
        // inflated views use the adapted density.
        AutoSizeConfig.getInstance()
                .setCustomFragment(true);
        AutoSizeConfig.getInstance()
                .setExcludeFontScale(true);

        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());

        mBinding= DataBindingUtil.setContentView(this,R.layout.activity_start_authority);
        // 布局延伸到状态栏下方
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // A color of 0 is fully transparent ARGB, so with the flags above the layout shows through
        // the status bar.
        getWindow().setStatusBarColor(0);
        showPopupWindow();

    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the navigation bar is reset to white each time the activity
        // comes back to the foreground.
        getWindow().setNavigationBarColor(Color.WHITE);
    }

    @Override
    public float getSizeInDp() {
        // With isBaseOnWidth returning false, AutoSize scales density so that the screen height
        // equals 667 dp.
        return 667;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }
}
