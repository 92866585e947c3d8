// Stand-in for the host app's chat input: tells its listener whether there is text to send.
package com.yy.mobile.ui.chatemotion;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

public class ChatEditText extends EditText {
    private OnSendEnableListener listener;

    public ChatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) {
                    listener.onSendEnable(canSend());
                }
            }
        });
    }

    public void setOnSendEnableListener(OnSendEnableListener listener) {
        this.listener = listener;
        listener.onSendEnable(canSend());
    }

    private boolean canSend() {
        return getText().toString().trim().length() > 0;
    }

    public interface OnSendEnableListener {
        void onSendEnable(boolean enable);
    }
}
