/*
 * Shows the screen where a user accepts the ride-code agreements and claims a ride code. The
 * codemess flag records whether the agreement is ticked, and the checkbox image always mirrors it.
 * When the flag is false, the main button opens a confirm dialog and shakes the agreement text;
 * when it is true, the button goes straight to busRideCode. Confirming the dialog sets the flag
 * and sends the same request, and a reply with code 0 closes the screen. The agreement sentence
 * carries three tappable spans, each opening WebviewActivity with a URL and a title.
 */
package com.tordenex.bus.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.tordenex.bus.R;
import com.tordenex.bus.bean.ErrBean;
import com.tordenex.bus.databinding.ActivityTimeBusBinding;
import com.tordenex.bus.okhttp.Config;
import com.tordenex.bus.okhttp.NetCallBack;
import com.tordenex.bus.okhttp.OkHttpUtils;
import com.tordenex.bus.utils.AlertDialog;
import com.tordenex.bus.utils.LogUtils;
import com.tordenex.bus.viewholder.DisplayUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.internal.CustomAdapt;

public class TimeBusActivity extends AppCompatActivity implements CustomAdapt {
    private ActivityTimeBusBinding mBinding;
    /**
     * True once the user has ticked the agreement; it decides whether the main button sends the
     * request or asks for consent first. It starts false each time the activity is created.
     */
    private boolean codemess = false;
    /**
     * Holds the dialog built by Getcard so that its button listeners can hide it.
     */
    private AlertDialog alertDialog;

    /**
     * Posts an empty parameter map to the ride-code endpoint and parses the reply as ErrBean. Code
     * 0 closes the activity; any other code shows the server message in a toast. A failed request
     * does nothing, and malformed JSON is only printed, so in both cases the screen stays as it
     * is.
     */
    private void busRideCode() {
        Map<String, Object> map = new HashMap<>();

        OkHttpUtils.getInstance().post(Config.BUS_RiDeCODE_URLS, map, this, new NetCallBack() {
            @Override
            public void Success(String content) {
                // Moves to the UI thread before calling finish or Toast, since both act on the
                // activity's window.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("用户领取乘车码返回数据：" + content);
                        try {
                            ErrBean dataBean = new Gson().fromJson(content, ErrBean.class);
                            if (dataBean.getCode() == 0) {
                                finish();
                            } else {
                                Toast.makeText(TimeBusActivity.this, dataBean.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void Fail(String message) {
            }
        });
    }

    /**
     * Builds and shows a confirm dialog titled with type. Confirming ticks the agreement (flag and
     * check image) and sends the request; cancelling only hides the dialog. Any exception while
     * building is printed and swallowed, so in that case no dialog appears.
     */
    public void Getcard(String type, Context context) {
        try {
            alertDialog = new AlertDialog(context).builder();
            alertDialog.setTitle(type);
            alertDialog.setMsg("");
            alertDialog.setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.hide();
                }
            });
            alertDialog.setPositiveButton("确认", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    codemess = true;
                    mBinding.imAgreement.setImageResource(R.drawable.umcsdk_check);
                    alertDialog.hide();
                    busRideCode();
                }
            });
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Together with getSizeInDp, tells AndroidAutoSize to scale this screen by height, against a
     * 667dp design height, rather than by width.
     */
    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    public Resources getResources() {
        return super.getResources();
    }

    @Override
    public float getSizeInDp() {
        return 667;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayUtil.setDefaultDisplay(this);
        AutoSizeConfig.getInstance().setCustomFragment(true);
        // Converts the global density before the layout is inflated below, so the views are
        // measured with the adapted values.
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        AutoSizeConfig.getInstance().setExcludeFontScale(true);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_time_bus);
        Window window = getWindow();
        // The transparent navigation bar colour set here is replaced by white a few lines down.
        window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
        window.setNavigationBarColor(getResources().getColor(android.R.color.transparent));
        window.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.background_header));
        window.setNavigationBarColor(Color.WHITE);

        // Span ranges are character offsets into this sentence. 2–11 covers the first bracketed
        // title including its 《》 marks (characters 2 to 10), 11–21 covers the second and 21–29 the
        // third. Any edit to the text shifts these offsets and requires recomputing them.
        SpannableString string = new SpannableString("查看《乘车码服务协议》《星河客运付款协议》《用户授权协议》，授权星河客运获取您的姓名、手机号、证件类型、证件号，用于实名领卡");
        string.setSpan(new NoUnderlineClickableSpan(Color.BLUE) {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(TimeBusActivity.this, WebviewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", Config.BUS_PRIVACG);
                bundle.putString("title", "乘车码服务协议");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }, 2, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        string.setSpan(new NoUnderlineClickableSpan(Color.BLUE) {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(TimeBusActivity.this, WebviewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", Config.BUS_SERVICE);
                bundle.putString("title", "星河客运付款协议");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }, 11, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        string.setSpan(new NoUnderlineClickableSpan(Color.BLUE) {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(TimeBusActivity.this, WebviewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", Config.BUS_SERVICE);
                bundle.putString("title", "用户授权协议");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }, 21, 29, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        mBinding.tvAgreement1.setText(string);
        // Without LinkMovementMethod the TextView never passes taps on to the ClickableSpans.
        mBinding.tvAgreement1.setMovementMethod(LinkMovementMethod.getInstance());
        // 监听控件的点击事件
        mBinding.setBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // When the agreement is not ticked, the dialog asks for consent while the agreement text
        // shakes; the request is sent directly only once codemess is true.
        mBinding.btButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!codemess) {
                    Getcard("未勾选协议,是否同意勾选并\n领取乘车码", TimeBusActivity.this);
                    startShakeAnimation(mBinding.tvAgreement1, 500);
                    return;
                }
                busRideCode();
            }
        });
        // Flips the flag and swaps the check image in the same step, so the two always agree.
        mBinding.imAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (codemess) {
                    codemess = false;
                    mBinding.imAgreement.setImageResource(R.drawable.umcsdk_uncheck);
                } else {
                    codemess = true;
                    mBinding.imAgreement.setImageResource(R.drawable.umcsdk_check);
                }
            }
        });
    }

    /**
     * Base for the agreement links: draws them in the given colour without the default underline,
     * while each anonymous subclass supplies its own onClick.
     */
    public abstract class NoUnderlineClickableSpan extends ClickableSpan {
        private final int textColor;

        public NoUnderlineClickableSpan(int textColor) {
            this.textColor = textColor;
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(textColor);
            ds.setUnderlineText(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the white navigation bar each time the screen returns to the foreground.
        getWindow().setNavigationBarColor(Color.WHITE);
    }

    /**
     * Shakes the view horizontally by up to 10px. CycleInterpolator(5) repeats the swing five
     * times within time, so 500 ms gives 100 ms per cycle.
     */
    public void startShakeAnimation(View view, long time) {
        Animation animation = new TranslateAnimation(0, 10, 0, 0);
        animation.setInterpolator(new CycleInterpolator(5));
        animation.setDuration(time);
        view.startAnimation(animation);
    }
}
