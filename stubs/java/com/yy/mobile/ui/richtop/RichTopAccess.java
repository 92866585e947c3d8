// Stand-in for the host app's rich-top entry: attach() puts the subclass's view into the room, binds its events
// and asks about the anchor's week star; a tap on the entry opens the subclass's rich-top fragment.
package com.yy.mobile.ui.richtop;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.android.sniper.api.event.EventCompat;
import com.yy.mobile.ui.weekstar.WeekStarController;
import com.yymobile.core.ICoreManagerBase;

public abstract class RichTopAccess implements View.OnClickListener, EventCompat {
    public enum EnvType {
        LIVE
    }

    protected final EnvType envType;
    protected final Handler handler = new Handler(Looper.getMainLooper());
    protected boolean isNeedReq = true;
    protected WeekStarController weekStarController;
    private Activity activity;
    private ViewGroup container;
    private View view;

    public RichTopAccess(EnvType type) {
        envType = type;
    }

    public void attach(Activity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
        view = createView(LayoutInflater.from(activity), container, envType);
        view.setOnClickListener(this);
        container.addView(view);
        onViewCreated(view, null);
        onEventBind();
        initWeekStar();
        if (isNeedReq) {
            isRequest(ICoreManagerBase.getChannelLinkCore().getCurrentTopMicId());
        }
    }

    public void detach() {
        onEventUnBind();
        if (!isNeedrecoveryRichTopView()) {
            container.removeView(view);
        }
        activity = null;
    }

    protected Activity getActivity() {
        return activity;
    }

    protected boolean checkActivityValid() {
        return activity != null && !activity.isFinishing();
    }

    protected abstract View createView(LayoutInflater inflater, ViewGroup container, EnvType type);

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    protected void initWeekStar() {
    }

    protected void isRequest(long anchorId) {
    }

    protected void hideWeekStarLayout() {
        if (weekStarController != null) {
            weekStarController.hide();
        }
    }

    protected abstract Fragment createRichTopFragment();

    public SpannableStringBuilder setRichText(String s) {
        return new SpannableStringBuilder(s);
    }

    public boolean isNeedrecoveryRichTopView() {
        return true;
    }

    @Override
    public void onClick(View v) {
        if (checkActivityValid() && activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, createRichTopFragment(), "RichTopFragment").commitAllowingStateLoss();
        }
    }

    @Override
    public void onEventBind() {
    }

    @Override
    public void onEventUnBind() {
    }
}
