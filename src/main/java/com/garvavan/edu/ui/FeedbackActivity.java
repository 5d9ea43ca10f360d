/*
 * Collects a feedback text, an optional phone number and attached pictures, and sends them through
 * FeedbackPresenter. A submit click checks the text length and connectivity, shows a loading
 * dialog and passes the form to the presenter. The presenter's answer comes back through
 * onFeedbackSent, which shows the result and closes the dialog. Adding a picture first checks
 * storage read permission under request code 273, and only then opens the picker popup. A result
 * under that same code carrying an upload_result path is appended to the image group.
 */
package com.garvavan.edu.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.daggerarch.activity.DaggerMvpActivity;
import com.garvavan.edu.R;
import com.garvavan.edu.common.display.ToastUtils;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.core.entity.UserInfo;
import com.garvavan.edu.presenter.other.FeedbackPresenter;
import com.garvavan.edu.presenter.other.FeedbackView;
import com.garvavan.edu.user.avatar.AvatarSelectPopup;
import com.garvavan.edu.utils.NetworkUtils;
import com.garvavan.edu.widge.ImageGroupView;
import com.garvavan.ui.widget.dialog.LoadingDialog;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class FeedbackActivity extends DaggerMvpActivity implements FeedbackView, EasyPermissions.PermissionCallbacks {


    /**
     * Handed to the base class by createPresenter and called in submit, so it must be set before
     * the user can submit.
     */
    FeedbackPresenter presenter;

    UserSession userSession;

    /**
     * Built at the end of initViews and opened only from checkPermission, once storage read
     * permission is held.
     */
    private AvatarSelectPopup imagePicker;

    /**
     * Holds the attached pictures. Its paths go to the presenter on submit, and its child count
     * limits further additions.
     */
    private ImageGroupView imageGroup;

    private TextView submitView;

    private EditText phoneInput;
    private EditText feedbackInput;

    /**
     * Dialog last shown by submit. dismissLoading checks it for null, so a reply that arrives with
     * no dialog open changes nothing.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected BasePresenter createPresenter() {
        // Returns the field unchanged, so the presenter must already be set when the base class
        // asks for it.
        return getPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        initViews();

    }

    private void initViews() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        feedbackInput = (EditText) findViewById(R.id.et_feedback);
        phoneInput = (EditText) findViewById(R.id.et_phone_number);

        submitView = (TextView) findViewById(R.id.tv_submit);

        submitView.setOnClickListener(view -> {
            submit();
        });
        imageGroup = (ImageGroupView) findViewById(R.id.zz_image_box);

        toolbar.setNavigationOnClickListener(v -> finish());
        //添加图片的监听
        imageGroup.setOnImageClickListener(new ImageGroupView.OnImageClickListener() {
            @Override
            public void onImageClick(int position, String url, ImageView imageView) {

            }

            @Override
            public void onDeleteClick(int position, String url) {
                imageGroup.removeImage(position);
            }

            @Override
            public void onAddClick() {
                // More than five children blocks the add with the limit toast. For example, with
                // six children the toast appears; with five the permission check runs.
                if(imageGroup.getChildCount()>5){
                    ToastUtils.getInstance().show(getString(R.string.most_five_pic));
                }else {
                    checkPermission();
                }

            }
        });
        imagePicker = new AvatarSelectPopup(this);
    }

    private void submit() {
        UserInfo userInfo =  userSession.getUserInfo();
        String userId = "";
        String token = "";
        if(userInfo!=null){
            userId = userInfo.getToken();
            token = userInfo.getToken();
        }
        String phone = phoneInput.getText().toString();
        String feedback = feedbackInput.getText().toString();
        // Text of ten characters or fewer is rejected before any network check and nothing is
        // sent. For example, 10 characters is refused and 11 passes.
        if(TextUtils.isEmpty(feedback) || feedback.length()<=10){
            ToastUtils.getInstance().show("提交内容不能太短");
            return ;
        }
        if(TextUtils.isEmpty(phone)){

        }
        // With a network, the loading dialog shows and the form goes to the server; the success
        // toast and dismissal follow its answer (onFeedbackSent). Without one, only the disconnect
        // toast appears.
        if(NetworkUtils.isNetworkAvailable(this)) {
            loadingDialog = LoadingDialog.showLoading(this, "提交中...");
            presenter.submit(userId, token, phone, feedback, imageGroup.getImagePaths());
        }else{
            ToastUtils.getInstance().show(getString(R.string.net_disconnect));
        }
    }

    @Override
    public void onFeedbackSent(boolean success, String msg) {
        // Success shows a fixed text and failure shows the presenter's message. The dialog is
        // closed in both cases.
        ToastUtils.getInstance().show(success ? "提交成功" : msg);
        dismissLoading();
    }

    protected FeedbackPresenter getPresenter() {
        return presenter;
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial leads anywhere: it opens a dialog that points to app settings,
        // because the system prompt no longer appears. An ordinary denial leaves the screen
        // unchanged.
        if(EasyPermissions.somePermissionPermanentlyDenied(this,perms)){
            new AppSettingsDialog.Builder(this)
                    .setRationale("获取照片需要存储相关的权限，请您在设置中打开")
                    .build().show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 273 is the same code used for the permission request. A null intent is ignored, so no
        // empty entry is added.
        if(requestCode==273&&data!=null){
            String photoPath = data.getStringExtra("upload_result");
            imageGroup.addImage(photoPath);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * EasyPermissions calls this method again once the request with code 273 is granted, so the
     * picker opens without a second tap.
     */
    @AfterPermissionGranted(273)
    public void checkPermission() {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Have permission, do the thing!
            imagePicker.show(this,imageGroup);
        } else {
            // Ask for one permission
            EasyPermissions.requestPermissions(this, "获取照片需要照片、存储空间相关的权限", 273, perms);
        }
    }

    public void dismissLoading() {
        // Each link is checked, so calling this with no dialog, or after the dialog has closed,
        // does nothing.
        if (loadingDialog != null && loadingDialog.getDialog() != null && loadingDialog.getDialog().isShowing()) {
            loadingDialog.dismiss();
        }
    }


}
