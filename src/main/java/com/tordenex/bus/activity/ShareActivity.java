/*
 * Shows a QR code for a share link loaded from the server and offers a bottom popup for sharing it
 * through WeChat. onCreate scales the display, inflates the layout and wires the back and share
 * buttons, then calls ShareType. ShareType fetches the share config, stores the first entry's
 * titles, link, image URL and id in fields, and puts a logo QR image into imLogo. The share button
 * opens the popup only when a login token is stored. The popup's WeChat handlers read those fields
 * and then call shareOver so the server can update that share record; before the config arrives
 * the fields are still null.
 */
package com.tordenex.bus.activity;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.tordenex.bus.R;
import com.tordenex.bus.bean.AddPartnerBean;
import com.tordenex.bus.bean.ShareTypeBean;
import com.tordenex.bus.codeimage.MakeQRCodeUtil;
import com.tordenex.bus.databinding.ActivityShareBinding;
import com.tordenex.bus.okhttp.Config;
import com.tordenex.bus.okhttp.NetCallBack;
import com.tordenex.bus.okhttp.OkHttpUtils;
import com.tordenex.bus.utils.DialogUtil;
import com.tordenex.bus.utils.EventUtil;
import com.tordenex.bus.utils.LogUtils;
import com.tordenex.bus.utils.ShareWechat;
import com.tordenex.bus.utils.Utils;
import com.tordenex.bus.viewholder.DisplayUtil;
import com.tordenex.bus.viewholder.Tokne;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.internal.CustomAdapt;

public class ShareActivity extends FragmentActivity implements CustomAdapt {
    private ActivityShareBinding mBinding;
    private static float fontScale = 1;

    private static final int FAST_CLICK_DELAY_TIME = 1200;
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 200;
    private static long lastClickTime;
    private TextToSpeech textToSpeech;
    /**
     * These share values and shareId are filled only by a successful ShareType response and read
     * by the popup's WeChat click handlers.
     */
    private String jumpAddress;
    private String mainTitle;
    private String subTitle;
    private String shareImageUrl;
    private String shareId;
    /**
     * Replaced by a fresh popup on each ShareWindes call, so click handlers always dismiss the
     * newest one.
     */
    private PopupWindow window;
    private ImageView iv_wx;
    private ImageView iv_wxfriends;
    private ImageView iv_qq;
    private ImageView iv_qqspace;
    private RelativeLayout rl_delt;
    private PopupWindow windows;
    private boolean flag = true;
    private ImageView im_delt;
    private TextToSpeech tts;

    @Override
    public Resources getResources() {
        return super.getResources();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayUtil.setDefaultDisplay(this);
        DisplayUtil.attachBaseContext(this, 1);
        DisplayUtil.setDefaultDisplay(this);
        // AutoSize is set to adapt custom fragments and ignore the system font scale, and global
        // density is converted before setContentView so the layout inflates with the adjusted
        // metrics.
        AutoSizeConfig.getInstance().setCustomFragment(true).setExcludeFontScale(true);
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
                mBinding = DataBindingUtil.setContentView(this, R.layout.activity_share);
                // Transparent bars let the background_header drawable show behind them, though
                // onResume later turns the navigation bar white.
                getWindow().setStatusBarColor(getResources().getColor(android.R.color.transparent));
                getWindow().setNavigationBarColor(getResources().getColor(android.R.color.transparent));
                getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.background_header));
                mBinding.setBackBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                mBinding.btPossword.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A non-empty stored token counts as logged in; otherwise Tokne.initSDK
                        // runs and no popup is shown.
                        if (!TextUtils.isEmpty(Utils.getToken(ShareActivity.this))) {
                            ShareWindes();
                        } else {
                            Tokne.initSDK(ShareActivity.this);
                        }
                    }
                });
                // Starts the config request at once; the QR image appears only after a successful
                // response.
                ShareType();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume follows onCreate and runs again on each return to the foreground, so the white
        // navigation bar replaces the transparent one set at creation.
        getWindow().setNavigationBarColor(Color.WHITE);
    }

    /**
     * Posts shareType=0 to the share-config endpoint; on success only the first data entry is
     * used, and a failure leaves every share field null.
     */
    private void ShareType() {
        Map<String, String> map = new HashMap<>();
        map.put("shareType", "0");
        OkHttpUtils.getInstance().post(Config.SHARE_CONFIG, map, ShareActivity.this, new NetCallBack() {
            @Override
            public void Success(String result) {
                // Results are applied on the UI thread because they set the image view and the
                // fields the popup handlers read.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("获取分享配置列表:" + result);
                        Gson gson = new Gson();
                        ShareTypeBean shareTypeBean = gson.fromJson(result, ShareTypeBean.class);
                        // Only code 0 fills the fields; any other code leaves them unset and the
                        // QR area empty.
                        if (shareTypeBean.getCode() == 0) {
                            try {
                                // Requires at least one entry in data; an empty list throws at
                                // get(0).
                                shareId = shareTypeBean.getData().get(0).getShareId();
                                mainTitle = shareTypeBean.getData().get(0).getMainTitle();
                                subTitle = shareTypeBean.getData().get(0).getSubTitle();
                                jumpAddress = shareTypeBean.getData().get(0).getJumpAddress();
                                shareImageUrl = shareTypeBean.getData().get(0).getShareImageUrl();
                                // Any WriterException from encoding the jump address reaches the
                                // outer catch and is rethrown unchecked.
                                generateQRCode(shareTypeBean.getData().get(0).getJumpAddress());
                                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.launcher);
                                // The launcher icon is scaled to 50x50 px and passed with the jump
                                // address to MakeQRCodeUtil to build the 400x400 image shown in
                                // imLogo.
                                Bitmap bitmap1 = zoomImg(bitmap, 50, 50);
                                EventUtil.BusCode(ShareActivity.this, "share_android", "分享App", "分享APP", shareTypeBean.getData().get(0).getJumpAddress());

                                try {
                                    Bitmap logoPic = MakeQRCodeUtil.makeQRImage(bitmap1, jumpAddress, 400, 400);
                                    mBinding.imLogo.setImageBitmap(logoPic);
                                } catch (WriterException e) {
                                    e.printStackTrace();
                                }
                            } catch (WriterException e) {
                                throw new RuntimeException(e);
                            }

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
     * Builds a new popup each call and dims the activity; the dimming is undone both by each
     * button and by the dismiss listener.
     */
    private void ShareWindes() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                View inflate = LayoutInflater.from(ShareActivity.this).inflate(R.layout.popupdow_share, null, false);
                window = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                window.setOutsideTouchable(true);
                window.setFocusable(true);
                inflate.measure(0, 0);
                window.showAtLocation(inflate, Gravity.BOTTOM, 0, -100);
                // 弹窗关闭时恢复背景透明度
                window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        DialogUtil.backgroundAlpha(ShareActivity.this, 1f);
                    }
                });
                // Half opacity marks the activity as inactive while the popup is open.
                DialogUtil.backgroundAlpha(ShareActivity.this, 0.5f);
                iv_wx = inflate.findViewById(R.id.iv_weixin);
                iv_wxfriends = inflate.findViewById(R.id.iv_wxfriends);
                iv_qq = inflate.findViewById(R.id.iv_qq);
                iv_qqspace = inflate.findViewById(R.id.iv_qqspace);
                rl_delt = inflate.findViewById(R.id.rl_delt);
                window.showAtLocation(inflate, Gravity.BOTTOM, 0, 0);

                iv_wx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The second argument selects the WeChat target, 0 here and 1 for the
                        // friends icon; shareOver then reports shareId to the server.
                        ShareWechat.wechatShare(ShareActivity.this, 0, mainTitle, subTitle, jumpAddress, shareImageUrl);
                        window.dismiss();
                        DialogUtil.backgroundAlpha(ShareActivity.this, 1f);
                        shareOver(shareId);
                    }
                });
                iv_wxfriends.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShareWechat.wechatShare(ShareActivity.this, 1, mainTitle, subTitle, jumpAddress, shareImageUrl);
                        window.dismiss();
                        DialogUtil.backgroundAlpha(ShareActivity.this, 1f);
                        shareOver(shareId);
                    }
                });
                // Both QQ icons only close the popup and restore the background; they neither
                // share nor call shareOver.
                iv_qq.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        window.dismiss();
                        DialogUtil.backgroundAlpha(ShareActivity.this, 1f);
                    }
                });
                iv_qqspace.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        window.dismiss();
                        DialogUtil.backgroundAlpha(ShareActivity.this, 1f);
                    }
                });
                // rl_delt acts as the popup's close area.
                rl_delt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        window.dismiss();
                        DialogUtil.backgroundAlpha(ShareActivity.this, 1f);
                    }
                });

            }
        });
    }

    /**
     * Posts shareId to the SHARE_OBER endpoint; a nonzero response code shows the server message
     * as a toast, while success and Fail are silent.
     */
    private void shareOver(String shareId) {  //更新分享状态
        Map<String, String> map = new HashMap<>();
        map.put("shareId", shareId);
        OkHttpUtils.getInstance().post(Config.SHARE_OBER, map, ShareActivity.this, new NetCallBack() {
            @Override
            public void Success(String result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("更新分享记录状态:" + result);
                        Gson gson = new Gson();
                        AddPartnerBean partnerBean = gson.fromJson(result, AddPartnerBean.class);
                        if (partnerBean.getCode() != 0) {
                            Toast.makeText(ShareActivity.this, partnerBean.getMsg(), Toast.LENGTH_SHORT).show();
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
     * Scales width and height separately, so aspect ratio is not kept: a 200x100 bitmap becomes
     * 50x50 with scales 0.25 and 0.5. A zero width or height would divide to infinity.
     */
    public static Bitmap zoomImg(Bitmap bitmap, int newWidth, int newHeight) {
        // 获得图片的宽高
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        Bitmap newbm = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        return newbm;
    }

    /**
     * Encodes content into a 500x500 QR matrix; level L gives the densest code with the least
     * redundancy, UTF-8 keeps non-ASCII text intact, and margin 0 leaves no quiet zone around the
     * modules.
     */
    public BitMatrix generateQRCode(String content) throws com.google.zxing.WriterException {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);  // 纠错级别最低
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 0);  // 明确设置边距为0
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        return multiFormatWriter.encode(content, BarcodeFormat.QR_CODE, 500, 500, hints);
    }

    private Bitmap addTransparentBackgroundToQR(Bitmap qrBitmap) {
        if (qrBitmap == null) return null;

        // The canvas is 50 px smaller in each dimension than the source, so drawing at 0,0 crops
        // the right and bottom edges: a 400x400 QR becomes 350x350.
        Bitmap backgroundBg = Bitmap.createBitmap(
                qrBitmap.getWidth() - 50,
                qrBitmap.getHeight() - 50,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(backgroundBg);
        // CLEAR mode wipes every pixel to fully transparent, so only the drawn QR pixels are
        // opaque.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);  // 完全透明

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        canvas.drawBitmap(qrBitmap, 0, 0, paint);  // 保持原尺寸
        return backgroundBg;
    }


    /**
     * With isBaseOnWidth false, AutoSize maps the screen height to 667 dp; a 2001 px tall screen
     * gives a density of 3.0.
     */
    @Override
    public float getSizeInDp() {
        return 667;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }
}
