/*
 * DialogFragment that shows an AlertDialog. Builder collects the texts and listeners. build puts
 * the texts in the fragment's argument Bundle and sets the listeners directly on the new instance.
 * onCreateDialog reads the texts back and adds each button only when its text is non-null. create
 * is the same as build.
 */
package com.garvavan.ui.widget.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * Confirm dialog with a title, a message and two buttons, made with BaseDialog.Builder. The button
 * listeners get the dialog and the button.
 */
public class BaseDialog extends DialogFragment {

    private String title;
    private String message;
    private String negativeText;
    private String positiveText;
    /**
     * The listeners are kept only in fields, not in the Bundle. A fragment the system recreates
     * through the no-argument constructor gets its texts back but has null listeners, so its
     * buttons only dismiss the dialog.
     */
    private DialogInterface.OnClickListener negativeListener;
    private DialogInterface.OnClickListener positiveListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The arguments are null only for an instance not made by Builder; the fields then keep
        // the values they already hold.
        Bundle args = getArguments();
        if (args != null) {
            title = args.getString("title");
            message = args.getString("message");
            negativeText = args.getString("negativeText");
            positiveText = args.getString("positiveText");
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message);
        // A null text adds no button, so a dialog can have one button or none.
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, negativeListener);
        }
        if (positiveText != null) {
            builder.setPositiveButton(positiveText, positiveListener);
        }
        return builder.create();
    }

    public static class Builder {

        private final Context context;
        private String title;
        private String message;
        private String negativeText;
        private String positiveText;
        private DialogInterface.OnClickListener negativeListener;
        private DialogInterface.OnClickListener positiveListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public BaseDialog build() {
            BaseDialog dialog = new BaseDialog();
            dialog.negativeListener = negativeListener;
            dialog.positiveListener = positiveListener;
            // The texts go in the arguments so they survive the fragment being recreated.
            Bundle args = new Bundle();
            args.putString("title", title);
            args.putString("message", message);
            args.putString("negativeText", negativeText);
            args.putString("positiveText", positiveText);
            dialog.setArguments(args);
            return dialog;
        }

        public BaseDialog create() {
            return build();
        }
    }
}
