// Stand-in for the host app's public chat input view: inflates the subclass's root layout into itself, shows
// the can-send or cannot-send drawable as the input has text or not, and sends the input as public chat.
package com.yy.mobile.ui.publicchat.uiv2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.yy.mobile.plugin.pluginunionlive.R;
import com.yy.mobile.ui.chatemotion.ChatEditText;
import com.yymobile.core.ICoreManagerBase;

public abstract class SendPublicChatView extends FrameLayout {
    protected ChatEditText mInput;
    protected ImageView mSendButton;

    public SendPublicChatView(Context context) {
        this(context, null);
    }

    public SendPublicChatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SendPublicChatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, getRootLayoutResId(), this);
        mInput = findViewById(R.id.et_public_chat_input);
        mSendButton = findViewById(R.id.iv_public_chat_send);
        mInput.setOnSendEnableListener(this::updateSendButton);
        mSendButton.setOnClickListener(v -> {
            String text = mInput.getText().toString().trim();
            if (!text.isEmpty()) {
                ICoreManagerBase.getChannelLinkCore().sendMessage(text);
                mInput.setText("");
            }
        });
        updateSendButton(false);
    }

    private void updateSendButton(boolean canSend) {
        mSendButton.setImageResource(canSend ? getCanSendResId() : getCanNotSendResId());
    }

    protected abstract int getRootLayoutResId();

    protected abstract int getCanSendResId();

    protected abstract int getCanNotSendResId();
}
