// Stand-in for the host app's chat plug-in panel component (plain: the chat component creates one).
package com.yy.mobile.ui.chatemotion;

import com.yy.mobile.mvp.MvpPresenter;
import com.yy.mobile.mvp.MvpView;
import com.yy.mobile.ui.basicchanneltemplate.component.Component;

public class ChatPluginComponent extends Component<MvpPresenter<MvpView>, MvpView> {
}
