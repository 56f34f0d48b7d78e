/*
 * Supplies the custom update-prompt screen on top of RootUpdataActivity. onCreate inflates the
 * layout, scales it with AutoSize and calls findView, which fills the update log from the
 * inherited downloadInfo. findView shows one of two layout groups depending on the force-update
 * flag and wires the buttons to download() or to cancelTask() and finish(). The download listener
 * it returns mirrors start, progress, completion and failure onto both update labels. The MD5
 * listener it returns ignores both check results.
 */
package com.tordenex.bus.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cretin.www.cretinautoupdatelibrary.interfaces.AppDownloadListener;
import com.cretin.www.cretinautoupdatelibrary.interfaces.MD5CheckListener;
import com.cretin.www.cretinautoupdatelibrary.utils.ResUtils;
import com.tordenex.bus.R;
import com.tordenex.bus.utils.LogUtils;

import me.jessyan.autosize.AutoSizeCompat;

/**
 * 自定义更新提示UI
 */
public class CustomActivity extends RootUpdataActivity {
    /**
     * Bound to R.id.im_upgrade; the listener writes progress text here as well as to
     * im_waitreceived.
     */
    private TextView tvUpdate;
    private TextView tvInfo;
    private TextView tvCancel;
    private TextView im_tobepaid;
    private TextView im_waitreceived;
    private TextView text_upgrade;

    /**
     * Must run after setContentView so the ids resolve, and needs downloadInfo already set by the
     * superclass, because it is read at once.
     */
    private void findView() {
        im_tobepaid = findViewById(R.id.im_tobepaid);
        im_waitreceived = findViewById(R.id.im_waitreceived);
        tvUpdate =findViewById(R.id.im_upgrade);
        text_upgrade =findViewById(R.id.text_upgrade);
        RelativeLayout rl_point =findViewById(R.id.rl_point);
        RelativeLayout rl_upgrade =findViewById(R.id.rl_upgrade);
        text_upgrade.setText(downloadInfo.getUpdateLog());
        downloadInfo.getProdVersionCode();
        boolean isForceUpdateFlag = downloadInfo.isForceUpdateFlag();
        LogUtils.i("是否強制更新："+isForceUpdateFlag);
        // Forced update shows only rl_upgrade; otherwise only rl_point is shown, so exactly one
        // group is visible.
        if (isForceUpdateFlag){
            rl_point.setVisibility(View.GONE);
            rl_upgrade.setVisibility(View.VISIBLE);
        }else {
            rl_point.setVisibility(View.VISIBLE);
            rl_upgrade.setVisibility(View.GONE);
        }
        // tvUpdate and im_waitreceived both start the download; im_tobepaid is the only control
        // that leaves the screen.
        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                download();
            }
        });

        im_tobepaid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The task is cancelled before finish, so no download keeps running for a closed
                // prompt.
                cancelTask();
                finish();
            }
        });
        im_waitreceived.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                download();
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom);
        // Density is converted after the layout is set, using the superclass resources.
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        findView();
        // The navigation bar colour is set here and again in onResume, so it is restored each time
        // the screen returns.
        getWindow().setNavigationBarColor(Color.WHITE);
    }

    @Override
    public AppDownloadListener obtainDownloadListener() {
        // Both labels get every update because either may be the one on screen. For example,
        // progress 42 shows the downloading string followed by "42%".
        return new AppDownloadListener() {
            @Override
            public void downloading(int progress) {
                tvUpdate.setText(ResUtils.getString(com.cretin.www.cretinautoupdatelibrary.R.string.downloading) + progress + "%");
                im_waitreceived.setText(ResUtils.getString(com.cretin.www.cretinautoupdatelibrary.R.string.downloading) + progress + "%");
            }

            @Override
            public void downloadComplete(String path) {
                tvUpdate.setText(ResUtils.getString(com.cretin.www.cretinautoupdatelibrary.R.string.btn_update_now));
                im_waitreceived.setText(ResUtils.getString(com.cretin.www.cretinautoupdatelibrary.R.string.btn_update_now));
            }

            @Override
            public void downloadFail(String msg) {
                // On failure both labels go back to the update-now text and a short toast reports
                // the failed download.
                tvUpdate.setText(ResUtils.getString(com.cretin.www.cretinautoupdatelibrary.R.string.btn_update_now));
                im_waitreceived.setText(ResUtils.getString(com.cretin.www.cretinautoupdatelibrary.R.string.btn_update_now));
                Toast.makeText(CustomActivity.this, ResUtils.getString(com.cretin.www.cretinautoupdatelibrary.R.string.apk_file_download_fail), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void downloadStart() {
                // Start shows the update-now text; the first downloading callback replaces it with
                // progress.
                tvUpdate.setText(ResUtils.getString(com.cretin.www.cretinautoupdatelibrary.R.string.btn_update_now));
                im_waitreceived.setText(ResUtils.getString(com.cretin.www.cretinautoupdatelibrary.R.string.btn_update_now));
            }

            // Re-download and pause leave the labels as they are.
            @Override
            public void reDownload() {

            }

            @Override
            public void pause() {

            }
        };
    }

    @Override
    public MD5CheckListener obtainMD5CheckListener() {
        // Both MD5 results are ignored, so a failed check changes nothing on this screen.
        return new MD5CheckListener() {
            @Override
            public void fileMd5CheckFail(String path, String msg) {

            }

            @Override
            public void fileMd5CheckSuccess() {

            }

        };
    }

    @Override
    public void onResume() {
        super.onResume();
        getWindow().setNavigationBarColor(Color.WHITE);
    }

}
