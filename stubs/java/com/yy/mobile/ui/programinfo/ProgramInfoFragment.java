// Stand-in for the host app's program-info component base: inflates the subclass's layout, shows the default
// portrait and the online count, and calls the channel hooks when the host's channel events arrive.
package com.yy.mobile.ui.programinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.mobile.RxBus;
import com.yy.mobile.mvp.MvpPresenter;
import com.yy.mobile.mvp.MvpView;
import com.yy.mobile.plugin.main.events.IAnchorTagClient_onAnchorLiveLabelResponse_EventArgs;
import com.yy.mobile.plugin.main.events.IChannelLinkClient_leaveCurrentChannel_EventArgs;
import com.yy.mobile.plugin.main.events.IChannelLinkClient_onJoinChannelSuccess_EventArgs;
import com.yy.mobile.plugin.main.events.IChannelLinkClient_updateCurrentChannelOnlineCount_EventArgs;
import com.yy.mobile.plugin.pluginunionlive.R;
import com.yy.mobile.ui.basicchanneltemplate.component.Component;
import com.yymobile.core.channel.ChannelInfo;

import io.reactivex.disposables.CompositeDisposable;

public abstract class ProgramInfoFragment extends Component<MvpPresenter<MvpView>, MvpView> {
    protected TextView tvOnlineCount;
    protected boolean isFollowed;
    private final CompositeDisposable events = new CompositeDisposable();

    protected abstract int getLayoutResId();

    protected abstract int getDefaultPortraitResId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvOnlineCount = view.findViewById(R.id.tv_online_count);
        ((ImageView) view.findViewById(R.id.iv_portrait)).setImageResource(getDefaultPortraitResId());
        initOnlineAudienceNum();
        RxBus bus = RxBus.getDefault();
        events.add(bus.register(IChannelLinkClient_onJoinChannelSuccess_EventArgs.class, true).subscribe(e -> {
            updateChannelId(e.info);
            onJoinChannelSuccessAbstract(e.info);
        }));
        events.add(bus.register(IChannelLinkClient_leaveCurrentChannel_EventArgs.class, true).subscribe(e -> {
            leaveCurrentChannelAbstract(e.info);
            onLeaveChannel(e.info);
        }));
        events.add(bus.register(IChannelLinkClient_updateCurrentChannelOnlineCount_EventArgs.class, true)
                .subscribe(this::updateCurrentChannelOnlineCount));
        events.add(bus.register(IAnchorTagClient_onAnchorLiveLabelResponse_EventArgs.class, true)
                .subscribe(this::onAnchorLiveLabelResponse));
    }

    @Override
    public void onDestroyView() {
        events.clear();
        super.onDestroyView();
    }

    protected void initOnlineAudienceNum() {
    }

    protected void onJoinChannelSuccessAbstract(ChannelInfo info) {
    }

    protected void leaveCurrentChannelAbstract(ChannelInfo info) {
    }

    protected void onLeaveChannel(ChannelInfo info) {
    }

    protected void updateCurrentChannelOnlineCount(IChannelLinkClient_updateCurrentChannelOnlineCount_EventArgs args) {
        tvOnlineCount.setText(String.valueOf(args.count));
    }

    protected void updateChannelId(ChannelInfo info) {
    }

    protected void onAnchorLiveLabelResponse(IAnchorTagClient_onAnchorLiveLabelResponse_EventArgs args) {
    }
}
