/*
 * Reports online status to the server on each tick of App's heartbeat timer, and signs the user
 * out when the server rejects the heartbeat. Each tick checks that the app is in the foreground,
 * then starts a thread that calls the HeartBeat endpoint with the first-run flag, the app version
 * code and App.onLineId. A response code of 1 stores the returned id. Any other code clears the
 * in-memory token and user info and the saved loginData and userData entries, then shows the
 * server message in a confirm popup.
 */
package com.jalrevex.app.application;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.jalrevex.app.bean.HeartBeatBean;
import com.jalrevex.app.http.OkHttpUtil;
import com.jalrevex.app.utils.SpUtils;
import com.jalrevex.app.utils.Util;

import java.util.TimerTask;

class HeartBeatTask extends TimerTask {
    private static final String TAG = "VideoBoxApp";
    final App app;

    HeartBeatTask(App app) {
        this.app=app;
    }

    @Override
    public void run() {
        // In the background the tick is skipped but the timer keeps firing, so heartbeats resume
        // once the app returns to the front.
        if(Util.isAppOnForeground(App.mAppContext)){
            // The request runs on its own thread so the Timer thread isn't blocked; a request
            // slower than 20 seconds can overlap the next one, and both then write onLineId and
            // isFirstHeart.
            new Thread(()->{

                boolean isOutLogin=false;
                String message="";
                // Example: first tick with onLineId 0 requests
                // "/v/HeartBeat?isFirst=1&code=<version>&id=0".
                String res=OkHttpUtil.get("/v/HeartBeat?isFirst="+(app.isFirstHeart?1:0)+"&code="+Util.getAppVersion(App.mAppContext)+"&id="+App.onLineId);
                Log.d(TAG, "run: HeartBeat result:"+res);
                // An empty response leaves isOutLogin false, so only isFirstHeart changes.
                if(!res.isEmpty()){
                    Gson gson=new Gson();
                    HeartBeatBean heartBeatBean=gson.fromJson(res, new TypeToken<HeartBeatBean>(){}.getType());
                    if(heartBeatBean.getCode()==1){
                        HeartBeatBean.Data data=heartBeatBean.getData();
                        App.onLineId=data.getId();
                    }else{
                        isOutLogin=true;
                        message=heartBeatBean.getMsg();
                    }

                }
                if(isOutLogin){
                    //退出登录
                    Log.d(TAG, "run: clean login");

                    // Each field is cleared together with its saved entry, which is overwritten
                    // with null.
                    if(app.loginInfo!=null){
                        String loginInfoStr=null;
                        app.loginInfo=null;
                        SpUtils.putString(App.mAppContext,"loginData", loginInfoStr);
                    }
                    if(app.userInfo!=null){
                        app.userInfo=null;
                        String userInfoStr=null;
                        SpUtils.putString(App.mAppContext,"userData", userInfoStr);
                    }
                    // The popup is built through runOnUiThread because this runs on a worker
                    // thread; it attaches to currentActivity2, the last created activity.
                    if(!message.isEmpty()){
                        String finalMessage = message;
                        app.currentActivity2.runOnUiThread(()->{
                            new XPopup.Builder(app.currentActivity2)
                                    .hasNavigationBar(true)
                                    .hasBlurBg(true)
                                    .asConfirm("提示", finalMessage, "", "确认", null, null, true).show();
                        });
                    }
                }
                // Set only after the request completes, whatever the result.
                app.isFirstHeart=false;
            }).start();

        }else{
            Log.d(TAG, "run: not heart");
        }
    }
}
