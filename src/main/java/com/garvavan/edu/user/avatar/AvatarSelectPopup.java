/*
 * Shows a full-width menu anchored to the bottom of the screen that lets the user pick an avatar
 * from the gallery, take a new picture or delete the current one. The constructor inflates the
 * layout and wires every option to onClick. show() pads the menu above any on-screen navigation
 * bar, plays the entry animation and dims the host activity to half opacity. The dismiss listener
 * restores full opacity. The two picture options start the image selector for a result, delete
 * notifies deleteListener, and every click closes the menu.
 */
package com.garvavan.edu.user.avatar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidao.image.file.selector.ImageFileActivity;
import com.garvavan.edu.common.display.DisplayUtils;
import com.garvavan.edu.user.R;

public class AvatarSelectPopup extends PopupWindow implements View.OnClickListener {
    private TextView selectPicView;
    private TextView takePicView;
    private TextView deletePicView;
    private TextView avatarTitleView;
    private Button cancelButton;
    private Context context;
    /**
     * Optional callback for the delete option; onClick skips it while it is null.
     */
    public AvatarDeleteListener deleteListener;
    /**
     * Width fills the screen and height wraps the inflated menu; focusable so the popup receives
     * key input while shown.
     */
    public AvatarSelectPopup(final Activity activity) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        context = activity;
        setContentView(LayoutInflater.from(activity).inflate(R.layout.widget_avatar_select, null));
        setOutsideTouchable(true);
        setFocusable(true);
        // Runs on every dismissal, including the one at the end of onClick, so the dimming applied
        // by show() is always undone.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(activity, 1.0f);
            }
        });
        // Must follow setContentView, because bindViews looks its views up in getContentView().
        bindViews();
    }

    private void bindViews() {
        View rootView = getContentView();
        selectPicView = (TextView) rootView.findViewById(R.id.tv_selectPic);
        takePicView = (TextView) rootView.findViewById(R.id.tv_takePic);
        deletePicView = (TextView) rootView.findViewById(R.id.tv_deletePic);
        cancelButton = (Button) rootView.findViewById(R.id.btn_cancel);
        avatarTitleView = (TextView) rootView.findViewById(R.id.tv_avatar_title);
        selectPicView.setOnClickListener(this);
        takePicView.setOnClickListener(this);
        deletePicView.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    public void show(Activity activity, View anchorView) {
        // Leave room for an on-screen navigation bar when hardware keys are missing
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        boolean hasHomeKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_HOME);
        // Padding is added when either the back key or the home key is missing. setPadding
        // replaces rather than adds, so showing the menu again keeps the same 48dp gap.
        boolean isNoKey = !hasBackKey || !hasHomeKey;
        if (isNoKey) {
            getContentView().setPadding(0, 0, 0, (int)DisplayUtils.dipToPx(context.getResources(), 48));
        }
        setAnimationStyle(R.style.animation_prelogin);
        showAtLocation(anchorView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Dims the activity only after the popup is placed; the dismiss listener resets the alpha
        // to 1.0.
        setWindowAlpha(activity, 0.5f);
    }

    /**
     * Reads the activity window's layout attributes, changes only alpha and writes them back; 1.0
     * is fully opaque and 0.5 is half transparent.
     */
    public void setWindowAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams windowLp = activity.getWindow().getAttributes();
        windowLp.alpha = alpha;
        activity.getWindow().setAttributes(windowLp);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_selectPic) {
            Intent intent = new Intent(context, ImageFileActivity.class);
            intent.putExtra("title", "选取照片");
            // The select and take options build the same intent with the same request code and
            // differ only in the boot extra, so the activity's result handler cannot tell them
            // apart by request code alone.
            intent.putExtra("boot", 11);
            ((Activity)context).startActivityForResult(intent, 273);
        } else if (id == R.id.tv_takePic) {
            Intent intent = new Intent(context, ImageFileActivity.class);
            intent.putExtra("title", "选取照片");
            intent.putExtra("boot", 21);
            ((Activity)context).startActivityForResult(intent, 273);
        } else if (id == R.id.tv_deletePic) {
            if (deleteListener != null) {
                deleteListener.onDelete();
            }
        }
        // Reached after every branch, so cancel and any other id also just close the menu.
        dismiss(); // 退出
    }

    public interface AvatarDeleteListener{
        public void onDelete();
    }
}
