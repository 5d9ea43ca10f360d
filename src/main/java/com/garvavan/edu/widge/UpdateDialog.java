/*
 * Builds and shows an update prompt with a confirm button and an optional cancel button, sized to
 * the screen width minus side margins. Builder gathers the texts, a force flag and the callbacks,
 * and build copies them into the dialog's private fields. onCreate then inflates the layout and
 * initView applies those fields, so texts and the force flag only take effect if set before the
 * first show. With force on, the cancel button is hidden and neither back press nor an outside
 * touch cancels the dialog. show proceeds only while the owning activity is not finishing, and
 * resizes the window after the base show.
 */
package com.garvavan.edu.widge;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.garvavan.edu.R;
import com.garvavan.ui.widget.DpUtils;

/**
 * Description: 更新对话框
 */
public class UpdateDialog extends Dialog {
  private TextView mTvTitle;
  private TextView mTvContent;
  private TextView mTvContentSub;
  private Button mBtnCancel;
  private Button mBtnConfirm;
  private boolean isForce;
  private String mBtnCancelStr;
  private String mBtnConfirmStr;
  private String mTitleStr;
  private String mContentStr;
  private Activity activity;

  /**
   * Private, so instances come only from Builder, which always passes an Activity for the cast
   * below.
   */
  private UpdateDialog(Context context) {
    super(context, R.style.UpdateDialog);
    activity = (Activity) context;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_update);
    initView();
  }

  private void initView() {
    mTvTitle = (TextView) findViewById(R.id.tv_title);
    mTvContent = (TextView) findViewById(R.id.tv_content);
    mBtnCancel = (Button) findViewById(R.id.btn_cancel);
    mBtnConfirm = (Button) findViewById(R.id.btn_confirm);
    // Confirm does not dismiss; the callback gets the dialog and must dismiss it itself. In force
    // mode this is the only button left.
    mBtnConfirm.setOnClickListener(view -> {
      if (onConfirmClick != null) {
        onConfirmClick.onConfirmClick(view, this);
      }
    });
    // The callback runs before dismiss, while the dialog is still showing.
    mBtnCancel.setOnClickListener(view -> {
      if (onCancelClick != null) {
        onCancelClick.onCancelClick(view, this);
      }
      dismiss();
    });
    // Null or empty strings keep the layout's own text; Builder leaves any string it was not given
    // as null.
    if (!TextUtils.isEmpty(mBtnCancelStr)) {
      mBtnCancel.setText(mBtnCancelStr);
    }
    if (!TextUtils.isEmpty(mBtnConfirmStr)) {
      mBtnConfirm.setText(mBtnConfirmStr);
    }
    if (!TextUtils.isEmpty(mContentStr)) {
      mTvContent.setText(mContentStr);
    }
    mBtnCancel.setVisibility(isForce ? View.GONE : View.VISIBLE);
    setCancelable(!isForce);
    setCanceledOnTouchOutside(!isForce);
  }

  private OnDialogCancelClickListener onCancelClick;
  private OnDialogConfirmClickListener onConfirmClick;

  /**
   * Both listeners are read at click time, so they can be changed even after the dialog is shown.
   */
  public void setOnCancelClick(OnDialogCancelClickListener onCancelClick) {
    this.onCancelClick = onCancelClick;
  }

  public void setOnConfirmClick(OnDialogConfirmClickListener onConfirmClick) {
    this.onConfirmClick = onConfirmClick;
  }


  @Override
  public void show() {
    // Skips showing when the activity is going away, so no window is attached to it.
    if (activity != null && !activity.isFinishing()) {
      super.show();
      Window window = getWindow();
      if (window != null) {
        // Zeroing the decor padding makes the width set below the full visible width.
        window.getDecorView().setPadding(0, 0, 0, 0);
        // If dp2px gives 114px for 38dp on a 1080px-wide screen, the width is 1080 - 228 = 852px.
        WindowManager.LayoutParams attributes = window.getAttributes();
        // screen width minus a 38dp margin on each side
        attributes.width = (int) (DpUtils.getScreenWidth(activity.getResources()) - DpUtils.dp2px(activity.getResources(), 38.0F) * 2.0F);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
      }
    }
  }

  public interface OnDialogCancelClickListener {
    void onCancelClick(View v, Dialog dialog);
  }

  public interface OnDialogConfirmClickListener {
    void onConfirmClick(View v, Dialog dialog);
  }

  /**
   * These setters only store values; initView applies them once onCreate runs.
   */
  private void setCancelText(String text) {
    this.mBtnCancelStr = text;
  }

  private void setConfirmText(String text) {
    this.mBtnConfirmStr = text;
  }

  private void setContentText(String contentText) {
    this.mContentStr = contentText;
  }

  private void setIsForce(boolean isForce) {
    this.isForce = isForce;
  }


  public static class Builder {
    /**
     * Unset strings stay null and force defaults to false, giving a cancellable dialog with the
     * layout's default texts.
     */
    private boolean isForce = false;
    private String cancelText, confrimText, content;
    private OnDialogConfirmClickListener onConfirmClick;
    private OnDialogCancelClickListener onCancelClick;
    private Activity activity;

    public Builder(Activity activity) {
      this.activity = activity;
    }

    public Builder content(String content) {
      this.content = content;
      return this;
    }

    public Builder cancelText(String cancel) {
      this.cancelText = cancel;
      return this;
    }

    public Builder confrimText(String confrim) {
      this.confrimText = confrim;
      return this;
    }

    public Builder isForce(boolean force) {
      this.isForce = force;
      return this;
    }

    public Builder onConfrm(OnDialogConfirmClickListener onConfrm) {
      this.onConfirmClick = onConfrm;
      return this;
    }

    public Builder onCancel(OnDialogCancelClickListener onCacelBack) {
      this.onCancelClick = onCacelBack;
      return this;
    }

    /**
     * Each call creates a new dialog with the collected settings but does not show it; call show()
     * on the result.
     */
    public UpdateDialog build() {
      UpdateDialog updateDialog = new UpdateDialog(activity);
      updateDialog.setCancelText(cancelText);
      updateDialog.setContentText(content);
      updateDialog.setConfirmText(confrimText);
      updateDialog.setIsForce(isForce);
      updateDialog.setOnCancelClick(onCancelClick);
      updateDialog.setOnConfirmClick(onConfirmClick);
      return updateDialog;
    }
  }
}
