/*
 * Login-style form screen that enables its submit button only once both text fields hold text.
 * onCreate applies AutoSize density scaling, inflates the data-binding layout and styles the
 * window, then initData attaches one shared watcher to both fields. On every edit the watcher
 * recomputes enableButtonlogin from both fields and switches the button's enabled state and
 * background together.
 */
package com.tordenex.bus.activity;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.tordenex.bus.R;
import com.tordenex.bus.databinding.ActivityEquityBinding;
import com.tordenex.bus.utils.LogUtils;
import com.tordenex.bus.viewholder.DisplayUtil;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.internal.CustomAdapt;

public class NetworkActivity extends AppCompatActivity implements CustomAdapt {

    //绑定数据
    private ActivityEquityBinding  mBinding ;

    /**
     * Last result of the both-fields-filled check; only the watcher writes it.
     */
    private boolean enableButtonlogin;

    @Override
    public Resources getResources() {

        return super.getResources();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayUtil.setDefaultDisplay(this);
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        AutoSizeConfig.getInstance().setCustomFragment(true);
        AutoSizeConfig.getInstance().setExcludeFontScale(true);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_equity);

        //设置透明状态栏
        getWindow().setStatusBarColor(getResources().getColor(android.R.color.transparent));
        //设置透明导航栏
        getWindow().setNavigationBarColor(getResources().getColor(android.R.color.transparent));
        getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.background_header));

        // initData must run after the binding is set, because the watcher is attached to the bound
        // fields. The white navigation bar is set after the transparent call above, so white is
        // what remains; onResume sets it again each time the screen returns.
        initData();
        getWindow().setNavigationBarColor(Color.WHITE);

    }

    @Override
    public void onResume() {
        super.onResume();
        getWindow().setNavigationBarColor(Color.WHITE);
    }


    /**
     * Under AutoSize's CustomAdapt, returning false scales the layout by screen height, and
     * getSizeInDp gives that design height as 667 dp.
     */
    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 667f;
    }
    private void initData(){

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String sss = mBinding.edPossword.getText().toString();
                String key = mBinding.edCipher.getText().toString();
                // Both fields are read in full on every change, whichever one fired, so clearing
                // either field disables the button; for example "ab" and "" give false.
                enableButtonlogin = !sss.isEmpty()&&!key.isEmpty();
                mBinding.btPossword.setEnabled(enableButtonlogin);
                LogUtils.i("输入信息："+enableButtonlogin);

                mBinding.btPossword.setBackgroundResource(enableButtonlogin ? R.drawable.button : R.drawable.hui);
            }
        };
        mBinding.edPossword.addTextChangedListener(textWatcher);
        mBinding.edCipher.addTextChangedListener(textWatcher);

    }
}
