/*
 * Shows a meal-time or sleep-time subsidy screen whose claim button follows the task state passed
 * in the launching intent. initView reads the hours and flags, then does one of three things:
 * starts a one-second timer that drives a countdown, shows the already-claimed state, or enables
 * claiming. Claiming loads an ad through DJXHolder, and a successful AdCompleteEvent for the same
 * type on the bus switches the button to the claimed state and plays a sound. Both the timer and
 * the bus post their UI work through handler, and onDestroy unregisters the listener, releases the
 * player and cancels the timer.
 */
package com.jalrevex.app.ui;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.jalrevex.app.R;
import com.jalrevex.app.application.App;
import com.jalrevex.app.base.BaseActivity;
import com.jalrevex.app.databinding.ActivityTaskExtBinding;
import com.jalrevex.app.event.AdCompleteEvent;
import com.jalrevex.app.event.Bus;
import com.jalrevex.app.event.IBusListener;
import com.jalrevex.app.utils.DJXHolder;
import com.jalrevex.app.utils.ToastUtil;
import com.jalrevex.app.utils.Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class TaskExtActivity extends BaseActivity<ActivityTaskExtBinding> {
    private static final String TAG = "TaskExtActivity";
    App app = null;
    private MediaPlayer mediaPlayer;

    /**
     * Anything other than "eat", including null when the intent carries no usable type, selects
     * the sleep images, hours and texts.
     */
    private String type;
    private int eatBeginHour;
    private int eatEndHour;
    private int sleepBeginHour;
    private int sleepEndHour;
    private boolean isEat;
    private boolean isSleep;
    private boolean todayEat;
    private boolean todaySleep;
    private Timer timer;
    // Begin-hour target chosen on the first countdown tick and kept while the screen is open.
    private Date countTarget;
    /**
     * Built without a Looper argument on the thread that creates the activity, so messages from
     * the Timer thread and from the bus run here, where views may be touched. What 0 is a
     * countdown tick and what 1 marks the reward as claimed.
     */
    private final Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 0 ){
                // Countdown until the next begin hour of the current task type
                Calendar nowtime = Calendar.getInstance();
                int nowyear = nowtime.get(Calendar.YEAR);
                int nowmonth = nowtime.get(Calendar.MONTH)+1;
                int nowdate = nowtime.get(Calendar.DATE);
                int beginhour = nowtime.get(Calendar.HOUR_OF_DAY);
                int beginmimute = nowtime.get(Calendar.MINUTE);
                int beginsecond = nowtime.get(Calendar.SECOND);
                // The current time and today's begin hour are rebuilt as strings and parsed, so
                // their millisecond difference is the time left. A parse failure leaves the button
                // unchanged for that tick.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    Date d1 = format.parse(nowyear+"-"+nowmonth+"-"+nowdate+" "+beginhour+":"+beginmimute+":"+beginsecond);
                    Date d2 = format.parse(nowyear+"-"+nowmonth+"-"+nowdate+" "+("eat".equals(type)? eatBeginHour : sleepBeginHour)+":00"+":00");
                    long diff = d2.getTime() - d1.getTime();
                    // Only on the first tick: if today's begin hour has already passed, the target
                    // moves to the same hour tomorrow. For example, at 21:30 with a begin hour of
                    // 20, the countdown aims at 20:00 the next day.
                    if(diff <= 0 && countTarget == null){
                        d1 = format.parse(nowyear+"-"+nowmonth+"-"+nowdate+" "+beginhour+":"+beginmimute+":"+beginsecond);
                        d2 = format.parse(nowyear+"-"+nowmonth+"-"+(nowdate + 1)+" "+("eat".equals(type)? eatBeginHour : sleepBeginHour)+":00"+":00");
                        diff = d2.getTime() - d1.getTime();
                    }
                    // The first tick fixes the target and later ticks measure against it, so the
                    // countdown runs down to zero instead of jumping to tomorrow once the hour
                    // arrives.
                    if(countTarget == null){
                        countTarget = d2;
                    }
                    diff = countTarget.getTime() - d1.getTime();
                    if(diff > 0){
                        // Splits the milliseconds into a clock reading, with hours wrapping at 24.
                        // For example, 3,725,000 ms is 3725 s, which gives 5 seconds, 62 % 60 = 2
                        // minutes and 1 hour, shown as 01:02:05.
                        long daysecond = diff / 1000 % 60;
                        long dayhour = diff / 1000 / 60 / 60 % 24;
                        long daymimute = diff / 1000 / 60 % 60;

                        bindingView.taskExtButton.setText(String.format("再过%s:%s:%s领取补贴",(dayhour < 10)? "0"+dayhour:dayhour,(daymimute < 10)? "0"+daymimute:daymimute,(daysecond < 10)?"0"+daysecond:daysecond));
                        // No click handler is set while counting, so the reward cannot be claimed
                        // early.
                        bindingView.taskExtButton.setOnClickListener(null);
                        bindingView.taskExtButton.setPadding(Util.dpToPx(30,TaskExtActivity.this),Util.dpToPx(10,TaskExtActivity.this),Util.dpToPx(30,TaskExtActivity.this),Util.dpToPx(10,TaskExtActivity.this));
                    }else {
                        // Once the target is reached the button starts the ad flow on click. The
                        // timer keeps firing, so this branch runs again on every later tick.
                        bindingView.taskExtButton.setText("领取补贴");
                        bindingView.taskExtButton.setBackground(getDrawable(R.drawable.shape_blue_border_white));
                        bindingView.taskExtButton.setOnClickListener((view)->{
                            getAward(view);
                        });
                        bindingView.taskExtButton.setPadding(Util.dpToPx(30,TaskExtActivity.this),Util.dpToPx(10,TaskExtActivity.this),Util.dpToPx(30,TaskExtActivity.this),Util.dpToPx(10,TaskExtActivity.this));
                    }
                }catch (ParseException ignored){}
            }
            if(msg.what == 1){
                // Claimed state: the button is greyed and disabled, and the bundled sound plays if
                // the player was created. A start call in a bad player state is ignored.
                bindingView.taskExtButton.setText("今日已领取");
                bindingView.taskExtButton.setBackground(getDrawable(R.drawable.shape_gray_border_white));
                bindingView.taskExtButton.setOnClickListener(null);
                bindingView.taskExtButton.setPadding(Util.dpToPx(30,TaskExtActivity.this),Util.dpToPx(10,TaskExtActivity.this),Util.dpToPx(30,TaskExtActivity.this),Util.dpToPx(10,TaskExtActivity.this));
                if(mediaPlayer != null){
                    try {
                        mediaPlayer.start();
                    }catch (IllegalStateException ignored){

                    }

                }
            }
        }
    };
    @Override
    protected ActivityTaskExtBinding onCreateViewBinding() {
        return ActivityTaskExtBinding.inflate(getLayoutInflater(),mBaseBinding.getRoot(),false);
    }
    /**
     * Reacts only to successful ad completions whose ext matches this screen's type, so an ad
     * finished for the other task does not mark this one claimed.
     */
    private final IBusListener listener = event -> {
        if(event instanceof AdCompleteEvent){
            AdCompleteEvent event1 = (AdCompleteEvent) event;
            if(event1.isSuccess){
                if(event1.ext.equals(type)){
                    handler.sendEmptyMessage(1);
                }
            }
        }
    };


    @Override
    protected void initView() {
        setNoToolBar();
        app = (App) getApplication();
        Bus.getInstance().addListener(listener);
        // MediaPlayer.create returns null when the resource cannot be prepared, and the later null
        // checks cover that case.
        mediaPlayer = MediaPlayer.create(this,R.raw.y2407);
        Intent intent = getIntent();
        String type1 = intent.getStringExtra("type");
        // Missing hour extras default to 0 and missing flags default to false.
        eatBeginHour = intent.getIntExtra("eatBeginHour",0);
        eatEndHour = intent.getIntExtra("eatEndHour",0);
        sleepBeginHour = intent.getIntExtra("sleepBeginHour",0);
        sleepEndHour = intent.getIntExtra("sleepEndHour",0);
        isEat = intent.getBooleanExtra("isEat", false);
        isSleep = intent.getBooleanExtra("isSleep", false);
        todayEat = intent.getBooleanExtra("todayEat",false);
        todaySleep = intent.getBooleanExtra("todaySleep",false);
        if(type1 != null && !type1.isEmpty()){
            type = type1;
        }
        bindingView.taskExtImgBg.setBackground(getDrawable("eat".equals(type) ? R.drawable.eatbg : R.drawable.sleepbg));
        bindingView.taskExtImgTip.setBackground(getDrawable("eat".equals(type)? R.mipmap.eat_time_tip : R.mipmap.sleep_time_tip));
        bindingView.taskExtMsgTip.setText("eat".equals(type)? String.format("%d点 - %d点 是吃饭时间" ,eatBeginHour, eatEndHour): String.format("%d点 - %d点 是睡觉时间",sleepBeginHour, sleepEndHour));
        bindingView.taskExtImgBack.setOnClickListener((view)->{
            finish();
        });
        bindingView.taskExtImgTip.setOnClickListener((view)->{
            ToastUtil.InfoToast("eat".equals(type)? String.format("%d点 - %d点 是吃饭时间" ,eatBeginHour, eatEndHour): String.format("%d点 - %d点 是睡觉时间",sleepBeginHour, sleepEndHour));
        });
        // When the flag for this type is false, a timer ticks every 1000 ms with no initial delay
        // and drives the countdown. When today's flag for this type is set, the disabled claimed
        // label is shown. Otherwise the button claims right away.
        if(("eat".equals(type) && !isEat) || ("sleep".equals(type) && !isSleep)){
            bindingView.taskExtButton.setBackground(getDrawable(R.drawable.shape_gray_border_white));
            bindingView.taskExtButton.setPadding(Util.dpToPx(30,TaskExtActivity.this),Util.dpToPx(10,TaskExtActivity.this),Util.dpToPx(30,TaskExtActivity.this),Util.dpToPx(10,TaskExtActivity.this));
            timer = new Timer();
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(0);
                }
            };
            timer.schedule(timerTask,0,1000);
        }else if(("eat".equals(type) && todayEat) || ("sleep".equals(type) && todaySleep)){
            bindingView.taskExtButton.setText("今日已领取");
            bindingView.taskExtButton.setBackground(getDrawable(R.drawable.shape_gray_border_white));
            bindingView.taskExtButton.setOnClickListener(null);
            bindingView.taskExtButton.setPadding(Util.dpToPx(30,TaskExtActivity.this),Util.dpToPx(10,TaskExtActivity.this),Util.dpToPx(30,TaskExtActivity.this),Util.dpToPx(10,TaskExtActivity.this));
        }else{
            bindingView.taskExtButton.setOnClickListener((view)->{
                getAward(view);
            });
        }

    }
    private void getAward(View view){
        // Passes the type twice and the user id as text, or "0" when there is no user info. The
        // bus listener above waits for the matching AdCompleteEvent.
        DJXHolder.INSTANCE.LoadAd2(TaskExtActivity.this, null, type, type, String.valueOf(getUserInfo() != null? getUserInfo().getId() : 0), null);
    }
    @Override
    protected void onDestroy() {
        // Unregistering stops bus events from reaching this finished screen. The player is then
        // released and the timer cancelled so no more countdown messages are sent.
        Bus.getInstance().removeListener(listener);
        super.onDestroy();
        if(mediaPlayer != null){
            mediaPlayer.release();
        }

        if(timer != null){
            timer.cancel();
            timer = null;
        }
    }
}
