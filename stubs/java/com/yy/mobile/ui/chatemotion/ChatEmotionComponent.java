// Stand-in for the host app's chat input component base: inflates the subclass's layout, looks up the input,
// emotion button and hot-word views, sends the input as public chat, and passes the server's feedback tips
// to onCurrentChatSendMessageFeedbackTips.
package com.yy.mobile.ui.chatemotion;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.mobile.entlive.events.IChannelLinkClient_onCurrentChatSendMessageFeedbackTips_EventArgs;
import com.yy.mobile.RxBus;
import com.yy.mobile.mvp.MvpPresenter;
import com.yy.mobile.mvp.MvpView;
import com.yy.mobile.plugin.pluginunionlive.R;
import com.yy.mobile.ui.basicchanneltemplate.component.Component;
import com.yy.mobile.ui.utils.SingleToastUtil;
import com.yymobile.core.ICoreManagerBase;

import io.reactivex.disposables.Disposable;

public abstract class ChatEmotionComponent extends Component<MvpPresenter<MvpView>, MvpView> {
    protected ChatEditText editInputContent;
    protected View btnEmotion;
    protected View hotWordsSummaryContainer;
    protected View rlHotWordsSummaryContainerRoot;
    protected ChatPluginComponent mChatPluginComponent;
    private Disposable feedbackTips;

    protected abstract int getLayoutResId();

    protected ChatPluginComponent onCreateChatPluginComponent() {
        return new ChatPluginComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mChatPluginComponent = onCreateChatPluginComponent();
        feedbackTips = RxBus.getDefault()
                .register(IChannelLinkClient_onCurrentChatSendMessageFeedbackTips_EventArgs.class, true)
                .subscribe(this::onCurrentChatSendMessageFeedbackTips);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        editInputContent = view.findViewById(R.id.edit_input_content);
        btnEmotion = view.findViewById(R.id.btn_emotion);
        hotWordsSummaryContainer = view.findViewById(R.id.hot_words_summary_container);
        rlHotWordsSummaryContainerRoot = view.findViewById(R.id.rl_hot_words_summary_container_root);
        return view;
    }

    protected void onSendButtonClick() {
        String text = editInputContent.getText().toString().trim();
        if (!text.isEmpty()) {
            ICoreManagerBase.getChannelLinkCore().sendMessage(text);
            editInputContent.setText("");
        }
    }

    public void onCurrentChatSendMessageFeedbackTips(IChannelLinkClient_onCurrentChatSendMessageFeedbackTips_EventArgs args) {
        SingleToastUtil.showToast("发言失败(" + args.et.reason + ")");
    }

    @Override
    public void onDestroy() {
        feedbackTips.dispose();
        super.onDestroy();
    }
}
