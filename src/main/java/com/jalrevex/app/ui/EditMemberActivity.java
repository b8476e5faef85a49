/*
 * Runs the account settings screen. initView fills each row from the stored user info and the
 * app's site config, wires the tap handlers, and registers a bus listener that onDestroy removes
 * again. Nickname, phone and avatar changes come back through onActivityResult, while sex and
 * birthday are picked in bottom dialogs. Avatar uploads, WeChat binding and logout go through the
 * presenter, which answers through ShowLoading, HideLoading, OnSuccess and OnFail. The
 * isBindWeChat flag is set when an authorization request is sent and cleared before an avatar
 * upload, so OnSuccess can tell whether a String result came from binding.
 */
package com.jalrevex.app.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.aigestudio.wheelpicker.WheelPicker;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.jalrevex.app.R;
import com.jalrevex.app.application.App;
import com.jalrevex.app.base.BaseActivity;
import com.jalrevex.app.common.LoadImageInNet;
import com.jalrevex.app.databinding.ActivityEditMemberBinding;
import com.jalrevex.app.event.Bus;
import com.jalrevex.app.event.IBusListener;
import com.jalrevex.app.event.WeChatSdkEvent;
import com.jalrevex.app.mvp.contract.UserContract;
import com.jalrevex.app.mvp.presenter.UserPresenter;
import com.jalrevex.app.utils.GlideUtil;
import com.jalrevex.app.utils.SpUtils;
import com.jalrevex.app.utils.ToastUtil;
import com.jalrevex.app.utils.UpdateAppUtils;
import com.jalrevex.app.utils.Util;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view: the presenter built below holds this activity and calls back into
 * the UserContract.View methods at the end of the class.
 */
public class EditMemberActivity extends BaseActivity<ActivityEditMemberBinding> implements UserContract.View {
    private final UserContract.Presenter presenter = new UserPresenter<>(this);
    /**
     * Shared by the avatar, sex and birthday dialogs; each tap replaces it, so only the dialog
     * opened last can be dismissed from onActivityResult.
     */
    private Dialog bottomDialog;
    /**
     * Reused by every bottom dialog for its confirm and cancel labels, despite the names; they are
     * rebound each time a dialog opens.
     */
    private TextView dateSelectOk,dateSelectCancel;
    private DatePicker datePicker;
    private WheelPicker wheelPicker;
    private Bitmap headImg;
    private Uri imageUri;
    private static final String TAG = "EditMemberActivity";
    private static final String FILE_PROVIDER_AUTHORITY = "com.jisuduanju.app.fileProvider";
    /**
     * Holds the latest version code from the site config, copied in initView.
     */
    private int code = 0;
    /**
     * Request codes shared by permission requests and activity results; REQUEST_HEADIMG serves
     * both the camera permission request and the camera capture result.
     */
    private final int REQUESTR_NN = 1, REQUESTR_PHONE = 4, REQUEST_HEADIMG = 2,REQUEST_CHOOSE_PHOTO = 3,REQUEST_PERMISSION_FILE = 5,REQUEST_DOWNLOAD = 6;
    LoadingPopupView loadingPopup;
    /**
     * Target file for camera captures, set in initView under the external cache directory and
     * recreated empty by requestCamera before each capture.
     */
    private String filePath = "";
    private final String  chooseFilePath2 = "";
    /**
     * Filesystem path of the last picked or captured avatar, resolved by displayPicture2 and
     * returned to the caller as "headimg2".
     */
    private String chooseFilePath = "";
    private final LoadImageInNet loadImage = new LoadImageInNet();
    /**
     * Defaults are overwritten in initView from the site config and then used as the APK download
     * name and URL.
     */
    static String FILE_NAME = "SettingActivity";
    private static String DOWNLOADAPKURL= "";
    UpdateAppUtils updateAppUtils;
    private boolean isDownLoading = false;
    /**
     * True while a WeChat authorization is in flight, so a String success from the presenter is
     * treated as a finished binding; an avatar upload resets it.
     */
    private boolean isBindWeChat = false;
    private IWXAPI api;
    /**
     * Receives the authorization result that the SDK callback posts on the bus; only a successful
     * event of type "bind" forwards its code to the presenter, so events from other WeChat flows
     * are ignored.
     */
    private final IBusListener weChatBindListener = event -> {
        if (event instanceof WeChatSdkEvent) {
            Log.d(TAG, "WXEntryActivity: weChatBindListener");
            WeChatSdkEvent smEvent = (WeChatSdkEvent) event;
            if (smEvent.isSuccess && "bind".equals(smEvent.type)) {
                if (presenter != null) {
                    presenter.bindWeChat(smEvent.code);
                }
            }
        }
    };

    @Override
    protected void initView() {
        // Camera output goes to a fixed file, so each capture replaces the previous one.
        filePath = getExternalCacheDir()+ File.separator+"Image"+File.separator+"output_image.png";
        updateAppUtils = new UpdateAppUtils(this);
        setTitle("用户设置");
        setHeadImg();
        setNickName();
        setSex();
        setDate();
        App application=(App) getApplication();
        code = application.getSiteConfig().getAppVersionInfo().getAppCode();
        // The agent row opens the binding screen only while no agent is bound (id 0); once bound
        // it has no click handler.
        if(getUserInfo().getAgentId()==0){
            bindingView.securityBlock4.setOnClickListener(v->{
                startActivity(new Intent().setClass(this, NickNameActivity.class).putExtra("type","agent"));
            });
        }
        FILE_NAME = application.getSiteConfig().getAppVersionInfo().getFileName();
        DOWNLOADAPKURL = application.getSiteConfig().getAppVersionInfo().getPathUrl();
        bindingView.settingBlock3Value.setText("v"+ Util.getAppVersionName(this));
        // The update badge shows when the server's version code is above the installed one, for
        // example server 12 against installed 11.
        if(application.getSiteConfig().getAppVersionInfo().getAppCode()>Util.getAppVersion(this)){
            bindingView.settingBlock3Tip.setVisibility(View.VISIBLE);
        }
        bindingView.settingBlock3.setOnClickListener(v->{
            // isDownLoading is set once a download starts and is never cleared here, so later taps
            // only show the "downloading" toast.
            if(!isDownLoading) {
                if (Util.getAppVersion(this) >= application.getSiteConfig().getAppVersionInfo().getAppCode()) {
                    ToastUtil.InfoToast("已经是最新版本");
                } else {
                    new XPopup.Builder(this).hasNavigationBar(false).hasBlurBg(true).isDestroyOnDismiss(true).asConfirm("提示", "有最新版本，是否更新?", "取消", "确认", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // 6 is REQUEST_DOWNLOAD, so confirming checks storage permission and
                            // then starts the APK download.
                            requestPermission(6);
                        }
                    }, null, false).show();
                }
            }else{
                ToastUtil.InfoToast("正在下载中");
            }
        });
        bindingView.securityBlock4Value.setVisibility(View.VISIBLE);
        bindingView.securityBlock4Value.setText(getUserInfo().getAgentId()==0?"未绑定":String.valueOf(getUserInfo().getAgentId()));
        api = WXAPIFactory.createWXAPI(this, "your_wechat_app_id", false);
        api.registerApp("your_wechat_app_id");
        // The phone row is tappable only while the stored mobile equals the "not bound" marker
        // text; the result comes back under REQUESTR_PHONE.
        if(getUserInfo().getMobile().equals("未绑定")){
            bindingView.securityBlock1Img.setVisibility(View.VISIBLE);
            bindingView.securityBlock1.setOnClickListener(v->{
                Intent intent = new Intent();
                intent.setClass(this, NickNameActivity.class);
                intent.putExtra("type","phone");
                startActivityForResult(intent, REQUESTR_PHONE);
            });
        }else{
            bindingView.securityBlock1Img.setVisibility(View.GONE);
        }
        bindingView.securityBlock1Value.setText(getUserInfo().getMobile());
//        发送微信授权请求，获取授权码
        if(!getUserInfo().isBindWeChat()){
            bindingView.securityBlock2Img.setVisibility(View.VISIBLE);
            bindingView.securityBlock2.setOnClickListener(v->{
                if(Util.isFastClick()) {
                    if (api != null) {
                        isBindWeChat = true;
                        final SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";
                        // The state value travels with the authorization and comes back in the SDK
                        // response alongside the code that the bus listener forwards.
                        req.state = "wechat_bind";
                        api.sendReq(req);
                    }
                }
            });
        }else{
            bindingView.securityBlock2Img.setVisibility(View.GONE);
        }
        bindingView.securityBlock2Value.setText(getUserInfo().isBindWeChat()?"已绑定":"未绑定");
        bindingView.settingOutLogin.setOnClickListener(v->{
            new XPopup.Builder(this).hasNavigationBar(false).hasBlurBg(true).isDestroyOnDismiss(true).asConfirm("提示", "确定要退出么?", "取消", "确认", new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    // Clears the visitor marker, in-memory user and login info and both persisted
                    // copies before calling logout, then restarts at MainActivity and closes this
                    // screen.
                    SpUtils.delete(EditMemberActivity.this, "visitor");
                    App application = (App)getApplication();
                    application.setUserInfo(null);
                    application.setLoginInfo(null);
                    SpUtils.putString(App.getAppContext(), "loginData", null);
                    SpUtils.putString(App.getAppContext(), "userData", null);
                    presenter.logout();
                    startActivity(new Intent(EditMemberActivity.this, MainActivity.class));
                    finish();
                }
            }, null, false).show();
        });
        bindingView.settingCancel.setOnClickListener(v->{
            if(Util.isFastClick()) {
                startActivity(new Intent(this, CancelUserActivity.class));
            }
        });
        // Account cancellation is hidden only when the user has neither a phone nor WeChat bound.
        bindingView.settingCancel.setVisibility(getUserInfo().getMobile().equals("未绑定")&&!getUserInfo().isBindWeChat()?View.GONE:View.VISIBLE);
        // Registered last and removed in onDestroy, so a bind result can reach the presenter only
        // while this activity exists.
        Bus.getInstance().addListener(weChatBindListener);
    }
    @Override
    protected ActivityEditMemberBinding onCreateViewBinding() {
        // Inflates into the base layout root without attaching; BaseActivity is left to add the
        // view.
        return ActivityEditMemberBinding.inflate(getLayoutInflater(), mBaseBinding.getRoot(),false);
    }

    /**
     * Shows the avatar (falling back to a default image when it is empty) and opens a bottom sheet
     * offering the camera or the gallery.
     */
    private void setHeadImg(){
        String imgUrl = "";
        if(getUserInfo()!=null){
            imgUrl = getUserInfo().getAvatar();
        }
        // getAvatar is assumed non-null here; an empty string selects the fallback image.
        if(imgUrl.isEmpty()){
            imgUrl = "https://app.example/images/favicon.png";
        }
        GlideUtil.showWithUrlCircle(imgUrl, bindingView.editMemberHeadImg);
        bindingView.editMemberHead.setOnClickListener(v->{
            bottomDialog= new Dialog(this, R.style.BottomDialog);
            View contentView= LayoutInflater.from(this).inflate(R.layout.view_headimg_select,null);
            dateSelectCancel=contentView.findViewById(R.id.headimg_cancel);
            dateSelectCancel.setOnClickListener(v1 -> {
                bottomDialog.dismiss();
            });

            TextView camera=contentView.findViewById(R.id.headimg_camera_select);

            camera.setOnClickListener(v1 -> {
                requestPermission(REQUEST_HEADIMG);
            });
            TextView photo=contentView.findViewById(R.id.headimg_photo_select);

            photo.setOnClickListener(v1 -> {
                // The gallery path never requests storage permission directly; without it, the
                // user is sent to this app's system settings page instead.
                if (ContextCompat.checkSelfPermission(EditMemberActivity.this,Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    new XPopup.Builder(this).hasNavigationBar(false).hasBlurBg(true).isDestroyOnDismiss(true).asConfirm("提示", "检查到未授权文件存储权限，是否前往设置?", "取消", "确认", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            startActivity(intent);
                        }
                    }, null, false).show();
                }else{
                    // ACTION_GET_CONTENT may return document, content or file URIs, which
                    // displayPicture2 turns into a filesystem path.
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);//打开相册
                    intent.setType("image/*");
                    startActivityForResult(intent,REQUEST_CHOOSE_PHOTO);
                }
            });
            bottomDialog.setContentView(contentView);
            ViewGroup.LayoutParams layoutParams=contentView.getLayoutParams();
            // Stretches the sheet to the full screen width; the dialog window is then pinned to
            // the bottom.
            layoutParams.width=getResources().getDisplayMetrics().widthPixels;
            contentView.setLayoutParams(layoutParams);
            bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
            bottomDialog.show();
        });
    }

    /**
     * Storage permission gates both actions: when it is missing, the head-image case asks for
     * storage and camera together and the download case asks for storage only, and
     * onRequestPermissionsResult resumes the action; when it is already granted, the action runs
     * at once.
     */
    final void requestPermission(final int type) {
        if (ContextCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (type == REQUEST_HEADIMG) {
                ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},REQUEST_HEADIMG);
            }
            if(type == REQUEST_DOWNLOAD){
                ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},REQUEST_DOWNLOAD);
            }
        } else {
            if(type == REQUEST_HEADIMG){
            requestCamera();
            }
            if(type==REQUEST_DOWNLOAD){
                isDownLoading = true;
                updateAppUtils.downloadAPK(DOWNLOADAPKURL,FILE_NAME);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result decides; for REQUEST_HEADIMG that is storage, so the camera grant
        // in the second slot is not examined.
        if (grantResults != null&&grantResults.length > 0 ){
            if(grantResults[0] == PackageManager.PERMISSION_GRANTED){
                switch(requestCode){
                    case REQUEST_HEADIMG:
                        requestCamera();
                        break;
                    case REQUEST_DOWNLOAD:
                        isDownLoading = true;
                        updateAppUtils.downloadAPK(DOWNLOADAPKURL,FILE_NAME);
                        break;
                }
            }
        }
        // A denial of the first permission shows the storage error for either request code.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
            ToastUtil.ErrorToast("权限读取失败，请允许应用使用存储权限");
        }
    }
    /**
     * Recreates the empty output file and launches the camera to write into it; the photo is read
     * back in onActivityResult under REQUEST_HEADIMG.
     */
    private void requestCamera(){
        File outputImage = new File(filePath);
        try {
            //创建相应路径下文件夹和文件
            if(!outputImage.getParentFile().exists()){
                outputImage.getParentFile().mkdirs();
            }
            if (outputImage.exists()) {
                outputImage.delete();
            }
            outputImage.createNewFile();
            //适配高版本7.0
            if(Build.VERSION.SDK_INT>=24){
                imageUri = FileProvider.getUriForFile(this,this.getPackageName()+".fileProvider",outputImage);
            }else{
                //否则,沿用原先的方式，直接调用fromFile
                imageUri = Uri.fromFile(outputImage);
            }
            Intent cameral = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            cameral.putExtra(MediaStore.EXTRA_OUTPUT,imageUri);
            // If no camera app can handle the intent, nothing happens and no error is shown.
            if(cameral.resolveActivity(getPackageManager())!= null){
                startActivityForResult(cameral,REQUEST_HEADIMG);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Shows the nickname (or a placeholder when empty) and the user id, and sends the current
     * label text to the nickname editor as "nn".
     */
    private void setNickName(){
        bindingView.editMemberNnValue.setText(getUserInfo().getNickname().equals("")?"[未设置昵称]":getUserInfo().getNickname());
        bindingView.editMemberNickname.setOnClickListener(v->{
            Intent intent = new Intent();
            intent.setClass(this, NickNameActivity.class);
            intent.putExtra("nn",bindingView.editMemberNnValue.getText());
            startActivityForResult(intent, REQUESTR_NN);
        });
        bindingView.securityBlock3Value.setText(String.valueOf(getUserInfo().getUser_id()));
    }

    private void setSex(){
        // Gender 0 means unset, 1 shows male and any other value shows female.
        bindingView.editMemberSexValue.setText(getUserInfo().getGender()==0?"点击设置":getUserInfo().getGender()==1?"男":"女");
        bindingView.editMemberSex.setOnClickListener(v->{
            bottomDialog= new Dialog(this, R.style.BottomDialog);
            View contentView= LayoutInflater.from(this).inflate(R.layout.view_sex_select,null);
            dateSelectCancel=contentView.findViewById(R.id.sex_select_cancel);
            dateSelectOk=contentView.findViewById(R.id.sex_select_ok);
            dateSelectCancel.setOnClickListener(v1 -> {
                bottomDialog.dismiss();
            });
            // The wheel index maps into this list, so position 0 is female and 1 is male;
            // confirming only updates the label and does not send anything to the presenter.
            final List<String> list=new ArrayList<>();
            list.add("女");
            list.add("男");
            dateSelectOk.setOnClickListener(v1 -> {
                bindingView.editMemberSexValue.setText(list.get(wheelPicker.getCurrentItemPosition()));
                bottomDialog.dismiss();
            });
            wheelPicker=contentView.findViewById(R.id.sex_select);
            wheelPicker.setIndicatorColor(0xFF123456);
            wheelPicker.setIndicatorSize(3);
            wheelPicker.setCurtain(false);
            wheelPicker.setCurtainColor(0xFF777777);
            wheelPicker.setAtmospheric(true);//文字渐变
            wheelPicker.setCurved(true);//立体滚轮
            wheelPicker.setItemAlign(WheelPicker.ALIGN_CENTER);

            wheelPicker.setData(list);
            bottomDialog.setContentView(contentView);
            ViewGroup.LayoutParams layoutParams=contentView.getLayoutParams();
            layoutParams.width=getResources().getDisplayMetrics().widthPixels;
            contentView.setLayoutParams(layoutParams);
            bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
            bottomDialog.show();
        });
    }

    private void setDate(){
        bindingView.eidtMemberDate.setOnClickListener(v->{
            bottomDialog= new Dialog(this, R.style.BottomDialog);
            View contentView= LayoutInflater.from(this).inflate(R.layout.view_date_select,null);
            dateSelectCancel=contentView.findViewById(R.id.date_select_cancel);
            dateSelectOk=contentView.findViewById(R.id.date_select_ok);
            dateSelectCancel.setOnClickListener(v1 -> {
                bottomDialog.dismiss();
            });

            dateSelectOk.setOnClickListener(v1 -> {
                // DatePicker months are zero-based and both parts are zero-padded, so March 5
                // (month index 2, day 5) becomes "03" and "05".
                String month=datePicker.getMonth()+1<10?"0"+(datePicker.getMonth()+1):String.valueOf(datePicker.getMonth()+1);
                String day=datePicker.getDayOfMonth()<10?"0"+datePicker.getDayOfMonth():String.valueOf(datePicker.getDayOfMonth());
                datePicker.getYear();
                bindingView.editMemberBirthday.setText(datePicker.getYear()+"-"+month+"-"+day);
                bottomDialog.dismiss();
            });
            datePicker=contentView.findViewById(R.id.date_select_calendar);
            String[] data = bindingView.editMemberBirthday.getText().toString().split("-");
            // A birthday text of year-month-day separated by "-" opens the picker on that date; the
            // month is reduced by one for the zero-based picker, so "03" opens on index 2. An
            // unset birthday leaves the picker on today.
            if (data.length == 3) {
                datePicker.updateDate(Integer.parseInt(data[0]), Integer.parseInt(data[1])-1, Integer.parseInt(data[2]));
            }
            // Caps the picker at the current time so a birthday cannot be in the future.
            datePicker.setMaxDate(System.currentTimeMillis());
            bottomDialog.setContentView(contentView);
            ViewGroup.LayoutParams layoutParams=contentView.getLayoutParams();
            layoutParams.width=getResources().getDisplayMetrics().widthPixels;
            contentView.setLayoutParams(layoutParams);
            bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
            bottomDialog.show();
        });
        // Runs when the screen is set up, before any tap, so the dialog's parsing sees the stored
        // birthday.
        bindingView.editMemberBirthday.setText(getUserInfo().getBirthday());
    }

    /**
     * Any menu item, including the toolbar home button, returns the edited nickname and avatar to
     * the caller and closes the screen.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        Intent intent=new Intent();
        intent.putExtra("nn2",bindingView.editMemberNnValue.getText());
        if(imageUri!=null) {
            // "headimg" is the camera URI, set only after a capture started; "headimg2" is the
            // resolved file path of the last picked or captured image.
            intent.putExtra("headimg", imageUri.toString());
        }
        if(!chooseFilePath.isEmpty()){
            intent.putExtra("headimg2", chooseFilePath);
        }
        setResult(RESULT_OK,intent);
        finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the newest launch rather than
        // the first one.
        setIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUESTR_PHONE:
                if(resultCode== Activity.RESULT_OK){
                    // Both the phone and nickname editors return their value under the "nn2"
                    // extra; an empty value leaves the label unchanged.
                    String nn = data.getCharSequenceExtra("nn2").toString();
                    if(nn!=null&&!nn.isEmpty()){
                        bindingView.securityBlock1Value.setText(nn);
                    }
                }
                break;
            case REQUESTR_NN:
                if(resultCode== Activity.RESULT_OK){
                    String nn = data.getCharSequenceExtra("nn2").toString();
                    if(nn!=null&&!nn.isEmpty()){
                        bindingView.editMemberNnValue.setText(nn);
                    }
                }
                break;
            case REQUEST_PERMISSION_FILE:
                // This branch only rechecks storage read permission and reports failure; nothing
                // else follows from it.
                if(ContextCompat.checkSelfPermission(this,Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                    ToastUtil.ErrorToast("权限授予失败");
                }
                break;
            case REQUEST_CHOOSE_PHOTO:
            case REQUEST_HEADIMG:
                // A camera result is used only with RESULT_OK, because the output file exists but
                // stays empty after a cancel; gallery results instead depend on data being
                // non-null.
                if(!(requestCode == REQUEST_HEADIMG && resultCode!=RESULT_OK)) {
                    Bitmap headimg = null;
                    if (requestCode == REQUEST_HEADIMG) {
                        // The camera wrote into imageUri, so the bitmap is decoded from that URI,
                        // while the gallery path is decoded from the resolved file.
                        chooseFilePath = displayPicture2(imageUri);
                        try {
                            headimg = BitmapFactory.decodeStream(getContentResolver().openInputStream(imageUri));
                        } catch (FileNotFoundException e) {
                        }
                    } else if (data != null) {
                        chooseFilePath = displayPicture2(data.getData());
                        headimg = BitmapFactory.decodeFile(chooseFilePath);
                    }
                    if (headimg != null) {
                        GlideUtil.showWithUrlCircle(headimg, bindingView.editMemberHeadImg);
                        // Cleared so that the String success from the upload is not mistaken for a
                        // finished WeChat binding in OnSuccess.
                        isBindWeChat = false;
                        try {
                            // Re-encodes the bitmap to a file under Pictures and uploads that
                            // file; a failure to write skips the upload silently.
                            presenter.editHeadImg(saveFile(headimg, "/headimg.png"));
                        } catch (IOException e) {
                        }
                    }
                    if(bottomDialog!=null) {
                        bottomDialog.dismiss();
                    }
                }
                break;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            if(getUserInfo()!=null) {
                if (getUserInfo().isBindWeChat()) {
                    bindingView.securityBlock2Img.setVisibility(View.GONE);
                    bindingView.securityBlock2Value.setText("已绑定");
                    bindingView.securityBlock2.setOnClickListener(null);
                }
            }else{
                finish();
            }
        }
    }

    /**
     * Resolves a picked image URI to a filesystem path by its kind; any URI that matches no branch
     * yields an empty string.
     */
    private String displayPicture2(Uri uri) {
        String imagePath = "";
        if (DocumentsContract.isDocumentUri(this, uri)) {
            // 如果是document类型的uri,则通过document id 处理
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // 解析出数字格式的id
                String id = docId.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                try {
                    // Downloads document ids are parsed as a numeric row id; a non-numeric id
                    // throws NumberFormatException and leaves the path empty.
                    Uri contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                    imagePath = getImagePath(contentUri, null);
                } catch (NumberFormatException e) {
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            imagePath = getImagePath(uri, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            imagePath = uri.getPath();
        }
        return imagePath;
    }

    /**
     * 获取图片真实路径
     *
     * @param uri
     * @param selection
     */
    private String getImagePath(Uri uri, String selection) {
        // Reads the DATA column of the first matching row; returns null when the query yields no
        // cursor or no rows.
        String path = null;
        Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                try {
                    path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                } catch (Exception e) {
                    return e.getMessage();
                }
            }
            cursor.close();
        }
        return path;
    }

    /**
     * 保存文件
     *
     * @param bm
     * @param fileName
     * @throws IOException
     */
    public File saveFile(Bitmap bm, String fileName) throws IOException {
        // Saves into a folder named after the package under external Pictures; mkdir creates only
        // that last level, so Pictures itself must already exist.
        String path = Environment.getExternalStorageDirectory() + "/Pictures/" + getPackageName();
        File dirFile = new File(path);
        if (!dirFile.exists()) {
            dirFile.mkdir();
        }
        File myCaptureFile = new File(path + fileName);

        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
        // Always written as JPEG at quality 80, whatever extension fileName carries;
        // FileOutputStream replaces any earlier file of the same name.
        bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        bos.flush();
        bos.close();
        return myCaptureFile;
    }

    @Override
    public void ShowLoading(String text) {
        // Builds the popup on the first call and reuses it after that; HideLoading nulls it, so
        // the next call after hiding builds a new one.
        if(loadingPopup == null) {
            loadingPopup = (LoadingPopupView) new XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .isLightNavigationBar(true)
                    .isViewMode(true)
                    .asLoading(text)
                    .show();
        }else{
            loadingPopup.show();
        }
    }

    @Override
    public void HideLoading() {
        // Posted to the UI thread because presenter callbacks may arrive on another thread.
        runOnUiThread(() -> {
            if (loadingPopup != null) {
                loadingPopup.dismiss();
                loadingPopup = null;
            }
        });
    }

    @Override
    public void OnError(Throwable th) {
    }

    @Override
    public void OnSuccess(Object res) {
        // Only String results are handled here; a String result with isBindWeChat set means the
        // binding finished.
        if(res instanceof String){
            HideLoading();
            if(isBindWeChat){
                // Goes through the handler so the bind-row update runs on the thread that created
                // it.
                changeBindWeChatStatus.sendEmptyMessage(0);
                //如果是游客登录的，自动退出登录
                if(!SpUtils.getString(EditMemberActivity.this, "visitor").isEmpty()){
                    SpUtils.delete(EditMemberActivity.this, "visitor");
                    App application = (App)getApplication();
                    application.setUserInfo(null);
                    application.setLoginInfo(null) ;
                    SpUtils.putString(App.getAppContext(), "loginData", null);
                    SpUtils.putString(App.getAppContext(), "userData", null);
                    startActivity(new Intent(EditMemberActivity.this, LoginActivity.class));
                    finish();
                }
            }

            ToastUtil.SuccessToast((String) res);
        }
    }
    @Override
    public void OnFail(Object res) {
        HideLoading();
        if(res instanceof String){
            ToastUtil.ErrorToast((String) res);
        }
    }

    /**
     * 改变绑定微信按钮文本
     */
    private final Handler changeBindWeChatStatus = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            //隐藏箭头，显示已绑定，并设置绑定微信按钮为不可点击
            bindingView.securityBlock2Img.setVisibility(View.GONE);
            bindingView.securityBlock2Value.setText("已绑定");
            // Removing the listener stops further bind requests from this row.
            bindingView.securityBlock2.setOnClickListener(null);
        }
    };

    @Override
    protected void onDestroy() {
        //移除微信监听事件
        Bus.getInstance().removeListener(weChatBindListener);
        super.onDestroy();
    }
}
