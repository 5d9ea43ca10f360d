package com.garvavan.edu.live.widget.input;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.garvavan.edu.live.R;
import com.garvavan.edu.live.ui.chat.widget.KeyboardUtils;

/**
 * Input bar under the chat: a text field and a send button. Send hands the typed text to the
 * listener as it stands; the field is emptied only when clearInput is called (after the message
 * went out).
 */
public class ChatInputView extends LinearLayout {

    public interface InputListener {
        void onSend(String content);
    }

    private EditText inputView;
    private InputListener inputListener;

    public ChatInputView(Context context) {
        this(context, null);
    }

    public ChatInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_chat_input, this);
        inputView = findViewById(R.id.et_chat_input);
        findViewById(R.id.btn_chat_send).setOnClickListener(v -> {
            if (inputListener != null) {
                inputListener.onSend(inputView.getText().toString());
            }
        });
    }

    public void setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }

    public void clearInput() {
        inputView.setText("");
        if (getContext() instanceof Activity) {
            KeyboardUtils.hide(inputView, (Activity) getContext());
        }
    }
}
