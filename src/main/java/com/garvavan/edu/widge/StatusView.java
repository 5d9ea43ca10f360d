/*
 * Shows one of three states over a page: a progress bar while loading, or an image, text and
 * button block for empty or error results. The constructor inflates the status layout straight
 * into this view and caches its children. showLoading and showResult switch between the progress
 * bar and that block and make the view visible. The showEmpty and showError overloads fill in
 * missing arguments from default image and text resources and end in an image-plus-text form that
 * sets both before calling showResult.
 */
package com.garvavan.edu.widge;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garvavan.edu.R;

public class StatusView extends LinearLayout {
  private static final int TYPE_LOADING = 0;
  private static final int TYPE_EMPTY = 1;
  private static final int TYPE_ERROR = 2;

  /**
   * Defaults used when a showEmpty or showError overload is called without an image or text.
   */
  private int defaultEmptyImageId = R.mipmap.error_view_empty;
  private int defaultErrorImageId = R.mipmap.error_view_404;
  private int defaultEmptyTextId = R.string.no_data;
  private int defaultErrorTextId = R.string.error_page_404;

  //当前状态，loading，empty，error
  private int currentType = TYPE_EMPTY;

  private Context mContext;
  private Resources resources;

  private View rlEmptyContainer;
  private ImageView imageView;
  private TextView textView;
  private Button button;
  private ProgressBar pbLoading;

  public StatusView(Context context) {
    this(context, null);
  }

  public StatusView(Context context, AttributeSet attrs) {
    super(context, attrs);
    mContext = context;
    resources = mContext.getResources();
    LayoutInflater.from(context).inflate(R.layout.view_status, this);
    initView();
  }

  private void initView() {
    rlEmptyContainer = findViewById(R.id.rl_empty_container);
    imageView = (ImageView) findViewById(R.id.iv_empty);
    textView = (TextView) findViewById(R.id.tv_information);
    button = (Button) findViewById(R.id.btn_refresh);
    pbLoading = (ProgressBar) findViewById(R.id.progressBar);
  }

  public ProgressBar getProgressBar() {
    return pbLoading;
  }

  public void showLoading() {
    currentType = TYPE_LOADING;
    rlEmptyContainer.setVisibility(GONE);
    pbLoading.setVisibility(VISIBLE);
    setVisibility(View.VISIBLE);
  }

  /**
   * Leaves the button's visibility alone, so after showErrorNoBtn hides it, later showEmpty or
   * showError calls also show no button.
   */
  public void showResult() {
    rlEmptyContainer.setVisibility(View.VISIBLE);
    pbLoading.setVisibility(View.GONE);
    setVisibility(View.VISIBLE);
  }

  /**
   * Resolves as showEmpty(defaultEmptyTextId), then the resolved string, then
   * showEmpty(defaultEmptyImageId, text).
   */
  public void showEmpty() {
    showEmpty(defaultEmptyTextId);
  }

  public void showEmpty(int textId) {
    showEmpty(resources.getString(textId));
  }

  public void showEmpty(String text) {
    showEmpty(defaultEmptyImageId, text);
  }

  public void showEmpty(int imageId, int textId) {
    showEmpty(imageId, resources.getString(textId));
  }

  public void showEmpty(int imageId, String text) {
    currentType = TYPE_EMPTY;
    imageView.setImageResource(imageId);
    textView.setText(text);
    showResult();
  }

  public void showError() {
    showError(defaultErrorTextId);
  }

  public void showError(int textId) {
    showError(resources.getString(textId));
  }

  public void showError(String text) {
    showError(defaultErrorImageId, text);
  }

  public void showError(int imageId, int textId) {
    showError(imageId, resources.getString(textId));
  }

  public void showError(int imageId, String text) {
    currentType = TYPE_ERROR;
    imageView.setImageResource(imageId);
    textView.setText(text);
    showResult();
  }

  /**
   * Like showError(int, String), but hides the button and sets the visibilities itself instead of
   * calling showResult.
   */
  public void showErrorNoBtn(int imageId, String text) {
    currentType = TYPE_ERROR;
    imageView.setImageResource(imageId);
    textView.setText(text);
    rlEmptyContainer.setVisibility(View.VISIBLE);
    button.setVisibility(View.GONE);
    pbLoading.setVisibility(View.GONE);
    setVisibility(View.VISIBLE);
  }

  public void showErrorNoBtn(int imageId, int textId) {
    showErrorNoBtn(imageId, getResources().getString(textId));
  }

  public interface OnReloadClickListener {
    void reload();
  }

  /**
   * A null argument is ignored, so it cannot clear a listener set earlier.
   */
  public void setOnReloadClickListener(final OnReloadClickListener onReloadClickListener) {
    if (onReloadClickListener != null) {
      button.setOnClickListener(view -> onReloadClickListener.reload());
    }
  }
}
