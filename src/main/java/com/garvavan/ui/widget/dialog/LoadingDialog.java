package com.garvavan.ui.widget.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

/**
 * Modal progress dialog with a message. The last one shown is kept as the current one, which
 * dismissCurrent()/dismissLoading() close.
 */
public class LoadingDialog extends DialogFragment {

    private static final String KEY_MESSAGE = "message";
    private static final String TAG = "LoadingDialog";

    private static LoadingDialog current;

    /**
     * Shows the dialog at once, so getDialog() is set when this returns. The context must be a
     * FragmentActivity.
     */
    public static LoadingDialog show(Context context, String message) {
        LoadingDialog dialog = new LoadingDialog();
        Bundle args = new Bundle();
        args.putString(KEY_MESSAGE, message);
        dialog.setArguments(args);
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                .add(dialog, TAG).commitNowAllowingStateLoss();
        current = dialog;
        return dialog;
    }

    public static LoadingDialog showDialog(Context context, String message) {
        return show(context, message);
    }

    public static LoadingDialog showLoading(Context context, String message) {
        return show(context, message);
    }

    public static void dismissCurrent() {
        if (current != null) {
            current.dismiss();
        }
    }

    public static void dismissLoading() {
        dismissCurrent();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        current = this;
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage(getArguments() == null ? null : getArguments().getString(KEY_MESSAGE));
        dialog.setIndeterminate(true);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Also allowed after the activity saved its state, and a no-op when not shown.
     */
    @Override
    public void dismiss() {
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
        if (current == this) {
            current = null;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (current == this) {
            current = null;
        }
    }
}
