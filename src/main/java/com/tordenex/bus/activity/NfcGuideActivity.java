/*
 * Guide screen for NFC card top-up. It plays a bundled instructional video with a custom seek bar
 * and time labels, and shows a three-page image carousel whose selection drives a three-step
 * indicator. It also links to the NFC and recharge-record screens. Playback progress flows through
 * one Handler message type (what == 1) that carries the duration in arg1 and the position in arg2.
 * The play, image and seek-bar listeners clear any queued message before posting a new one, and
 * the handler reposts itself every 100 ms while the video plays. init() must fill the carousel
 * list before the adapter is built.
 */
package com.tordenex.bus.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.tordenex.bus.R;
import com.tordenex.bus.adapter.cardViewAdapter;
import com.tordenex.bus.databinding.ActivityGuideNfcBinding;
import com.tordenex.bus.utils.AgentUtil;
import com.tordenex.bus.utils.LogUtils;
import com.tordenex.bus.utils.Utils;
import com.tordenex.bus.utils.UtilsWindow;
import com.tordenex.bus.viewholder.DisplayUtil;
import com.tordenex.bus.viewholder.MyPageTransformer;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;

public class NfcGuideActivity extends AppCompatActivity {
    private boolean codemess = false;

    /**
     * Drawable IDs for the carousel pages, filled by init() and handed to the adapter.
     */
    private List<Integer> list;

    //绑定数据
    private ActivityGuideNfcBinding mBinding;

    private int[] images = new int[]{R.drawable.im1, R.drawable.im2, R.drawable.im3};//图片的数据源

    /**
     * Progress loop on the looper of the thread that creates the activity. Each what == 1 message
     * refreshes the labels and seek bar, then queues a fresh message with the video's current
     * values 100 ms later. It queues that message only if the video is still playing, so pausing
     * or completion ends the loop until a listener restarts it.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                int totalTime = msg.arg1;//总播放时长。
                int currentTime = msg.arg2;//当前已经播放的时间
                mBinding.leftTime.setText(makeTimeString(currentTime));
                LogUtils.i("视频时长：" + totalTime);
                LogUtils.i("视频时长：" + makeTimeString(totalTime));
                mBinding.seekbar.setProgress(currentTime);
                String time = makeTimeString(currentTime);
                String totalTime1 = makeTimeString(totalTime);
                // Only the last two characters, the seconds field, are kept. A current time of
                // 12,400 ms and a total of 30,000 ms give "00:00:12" and "00:00:30", so the label
                // reads "12s/30s"; minutes and hours are dropped.
                String s1 = time.substring(time.length() - 2);
                String s2 = totalTime1.substring(totalTime1.length() - 2);
                mBinding.rightTime.setText(s1 + "s/" + s2 + "s");
                Message message = Message.obtain();
                message.arg1 = mBinding.video.getDuration();//总长度
                message.arg2 = mBinding.video.getCurrentPosition();//当前时长
                message.what = 1;
                if (mBinding.video.isPlaying()) {
                    handler.sendMessageDelayed(message, 100);
                }
            }
        }
    };

    private void init() {
        list = new ArrayList<>();
        list.add(R.drawable.im1);
        list.add(R.drawable.im2);
        list.add(R.drawable.im3);
    }

    /**
     * Formats milliseconds as HH:MM:SS with integer division, so fractions of a second are
     * truncated and hours are not wrapped. For example, 3,725,900 ms gives 3725 s, which is 1 h, 2
     * min and 5 s, or "01:02:05".
     */
    private String makeTimeString(int timeMs) {
        StringBuilder idText = new StringBuilder();
        Formatter formatter = new Formatter(idText, Locale.getDefault());
        idText.setLength(0);
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        return formatter.format("%1$02d:%2$02d:%3$02d", hours, minutes, seconds).toString().trim();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayUtil.setDefaultDisplay(this);
        AutoSizeConfig.getInstance().setExcludeFontScale(true);
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_guide_nfc);
        //设置透明状态栏
        getWindow().setStatusBarColor(getResources().getColor(android.R.color.transparent));
        //设置透明导航栏
        getWindow().setNavigationBarColor(getResources().getColor(android.R.color.transparent));
        getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.background_header));
        // Set after the transparent call above, so the navigation bar ends white.
        getWindow().setNavigationBarColor(Color.WHITE);
        // Points the VideoView at the raw resource through an android.resource URI built from the
        // package name and the resource ID.
        String videoPath = "android.resource://" + getPackageName() + "/" + R.raw.nfc;
        mBinding.video.setVideoURI(Uri.parse(videoPath));


        //底部轮播

        init();

        MyPageTransformer myPageTransformer = new MyPageTransformer();


        // list must already be filled by init() here, because the adapter receives it at
        // construction.
        cardViewAdapter cardAdapter = new cardViewAdapter(this, list);//创建适配器

        mBinding.viewPager.setAdapter(cardAdapter);//设置适配器


        // A negative margin makes neighbouring pages overlap by 30 px.
        mBinding.viewPager.setPageMargin(-30); //设置page间间距

        // With only three pages, a limit of 3 keeps every page alive.
        mBinding.viewPager.setOffscreenPageLimit(3);//左右保留Page个数

        mBinding.viewPager.setPageTransformer(false, myPageTransformer);//设置切换效果


        // Tapping the video toggles playback. Resuming also shows the bar and restarts the
        // progress loop, while pausing lets the loop stop by itself, since the handler reposts
        // only while playing.
        mBinding.video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBinding.video.isPlaying()) {
                    mBinding.video.pause();
                    mBinding.imagePlay.setVisibility(View.VISIBLE);
                } else {
                    mBinding.video.start();
                    mBinding.imagePlay.setVisibility(View.GONE);
                    mBinding.rlBar.setVisibility(View.VISIBLE);
                    handler.removeMessages(1);//先清空消息，确保整个对象的消息队列中只有一个message1消息。
                    Message message = Message.obtain();
                    message.arg1 = mBinding.video.getDuration();//总长度
                    message.arg2 = mBinding.video.getCurrentPosition();//当前时长
                    message.what = 1;
                    handler.sendMessageDelayed(message, 100);
                }
            }
        });
        // On completion only the play overlay comes back; the progress loop has already ended
        // because isPlaying is false.
        mBinding.video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                LogUtils.i("播放完毕！");
                mBinding.imagePlay.setVisibility(View.VISIBLE);
            }
        });
        // On prepare, the seek bar's range becomes the video duration in milliseconds, which
        // matches the positions the handler passes to setProgress. One update is posted so the
        // labels show before playback starts.
        mBinding.video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // seekTo takes milliseconds, so this moves 2 ms into the video.
                mp.seekTo(2);//seek to 获取第一帧画面
                mBinding.seekbar.setMax(mBinding.video.getDuration());//设置拖动条总长度
                Message message = Message.obtain();
                message.arg1 = mBinding.video.getDuration();//总长度
                message.arg2 = mBinding.video.getCurrentPosition();//当前时长
                message.what = 1;
                handler.sendMessageDelayed(message, 100);
            }
        });
        // The play overlay and the preview image below both start playback, hide both overlays,
        // show the bar and restart the progress loop.
        mBinding.imagePlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.video.start();
                mBinding.imagePlay.setVisibility(View.GONE);
                mBinding.imageView.setVisibility(View.GONE);
                handler.removeMessages(1);//先清空消息，确保整个对象的消息队列中只有一个message1消息。
                Message message = Message.obtain();
                message.arg1 = mBinding.video.getDuration();//总长度
                message.arg2 = mBinding.video.getCurrentPosition();//当前时长
                message.what = 1;
                handler.sendMessageDelayed(message, 100);
                mBinding.rlBar.setVisibility(View.VISIBLE);
            }
        });

        mBinding.playerFullscree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Fires for user drags and also for the handler's own setProgress calls. Only a drag
        // (fromUser) moves the video, but in both cases the queued update is replaced by one sent
        // without delay, so the labels follow the new position at once.
        mBinding.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                handler.removeMessages(1);//先清空消息，确保整个对象的消息队列中只有一个message1消息。
                if (fromUser) {
                    mBinding.video.seekTo(progress);
                }
                Message message = Message.obtain();
                message.arg1 = mBinding.video.getDuration();//总长度
                message.arg2 = mBinding.video.getCurrentPosition();//当前时长
                message.what = 1;
                handler.sendMessage(message);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mBinding.rlBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mBinding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.video.start();
                mBinding.imagePlay.setVisibility(View.GONE);
                mBinding.imageView.setVisibility(View.GONE);
                mBinding.rlBar.setVisibility(View.VISIBLE);
                handler.removeMessages(1);//先清空消息，确保整个对象的消息队列中只有一个message1消息。
                Message message = Message.obtain();
                message.arg1 = mBinding.video.getDuration();//总长度
                message.arg2 = mBinding.video.getCurrentPosition();//当前时长
                message.what = 1;
                handler.sendMessageDelayed(message, 100);
            }
        });


        // Opens NfcActivity with a "type" extra of "0" and records a click event, but only when
        // UtilsWindow reports NFC support. Otherwise a short toast is shown and nothing starts.
        mBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UtilsWindow.isNfcSupported(NfcGuideActivity.this)) {
                    Intent i = new Intent(NfcGuideActivity.this, NfcActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "0");
                    i.putExtras(bundle);
                    startActivity(i);
                    AgentUtil.homeEventClick(NfcGuideActivity.this,"NFC充值页面","NfcGuideActivity","NFC充值","去充值","0");
                } else {
                    Toast.makeText(NfcGuideActivity.this, "此设备不支持NFC", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // onPageSelected maps each of the three page positions to the step indicator. Earlier
        // steps get one image and colour, the selected step another and later steps a third. The
        // two step labels change text, and tvView1 takes the same colour as tvView0 once page 1 or
        // 2 is selected. Positions outside 0 to 2 leave the indicator unchanged.
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                if (position == 0) {
                    mBinding.imCheck0.setBackgroundResource(R.mipmap.yfigure);
                    mBinding.imCheck1.setBackgroundResource(R.mipmap.hfigure);
                    mBinding.imCheck2.setBackgroundResource(R.mipmap.hfigure);

                    mBinding.tvHeck0.setTextColor(Utils.getColor(NfcGuideActivity.this, R.color.bus_giide1));
                    mBinding.tvHeck1.setTextColor(Utils.getColor(NfcGuideActivity.this, R.color.bus_giide2));
                    mBinding.tvHeck2.setTextColor(Utils.getColor(NfcGuideActivity.this, R.color.bus_giide2));

                    mBinding.tvView0.setBackgroundResource(R.color.lan);
                    mBinding.tvView1.setBackgroundResource(R.color.bus_giide2);

                    mBinding.tvHeck0.setText("贴卡");
                    mBinding.tvHeck1.setText("充值");
                    LogUtils.i("用户滑动到了第一张图片" + position);
                } else if (position == 1) {
                    mBinding.imCheck0.setBackgroundResource(R.mipmap.figure);
                    mBinding.imCheck1.setBackgroundResource(R.mipmap.yfigure);
                    mBinding.imCheck2.setBackgroundResource(R.mipmap.hfigure);

                    mBinding.tvHeck0.setTextColor(Utils.getColor(NfcGuideActivity.this, R.color.bus_giide0));
                    mBinding.tvHeck1.setTextColor(Utils.getColor(NfcGuideActivity.this, R.color.bus_giide1));
                    mBinding.tvHeck2.setTextColor(Utils.getColor(NfcGuideActivity.this, R.color.bus_giide2));

                    mBinding.tvView0.setBackgroundResource(R.color.lan);

                    mBinding.tvHeck0.setText("读卡成功");
                    mBinding.tvHeck1.setText("充值");

                    mBinding.tvView1.setBackgroundResource(R.color.lan);


                    LogUtils.i("用户滑动到了第二张图片" + position);
                } else if (position == 2) {
                    mBinding.imCheck0.setBackgroundResource(R.mipmap.figure);
                    mBinding.imCheck1.setBackgroundResource(R.mipmap.figure);
                    mBinding.imCheck2.setBackgroundResource(R.mipmap.yfigure);


                    mBinding.tvHeck0.setTextColor(Utils.getColor(NfcGuideActivity.this, R.color.bus_giide0));
                    mBinding.tvHeck1.setTextColor(Utils.getColor(NfcGuideActivity.this, R.color.bus_giide0));
                    mBinding.tvHeck2.setTextColor(Utils.getColor(NfcGuideActivity.this, R.color.bus_giide1));

                    mBinding.tvView0.setBackgroundResource(R.color.lan);

                    mBinding.tvHeck0.setText("读卡成功");
                    mBinding.tvHeck1.setText("充值完成");
                    mBinding.tvView1.setBackgroundResource(R.color.lan);

                    LogUtils.i("用户滑动到了第三张图片" + position);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });

        // The order-guide icon opens the recharge record screen.
        mBinding.imOrderGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(NfcGuideActivity.this, RechargeRecordActivity.class));
            }
        });

    }

    /**
     * Sets the white navigation bar again whenever the screen returns to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        getWindow().setNavigationBarColor(Color.WHITE);
    }
}
