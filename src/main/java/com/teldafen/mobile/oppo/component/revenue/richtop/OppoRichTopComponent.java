/*
 * Ranking-list component that swaps in OppoTopRichListAdapter, hides the notice view once the base
 * view is built, and removes the list footer in place of the base footer handling; newInstance
 * passes the showTitle flag through fragment arguments.
 */
package com.teldafen.mobile.oppo.component.revenue.richtop;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;

import com.yy.mobile.ui.richtop.ui.RichTopComponent;

/**
 * 实现榜单样式
 */
public class OppoRichTopComponent extends RichTopComponent {

    /**
     * Android recreates fragments through this constructor, which is why showTitle travels in the
     * arguments Bundle that newInstance sets.
     */
    public OppoRichTopComponent() {
        // Required empty public constructor
    }

    @Override
    protected void initRichTipListAdapter() {
        mAdapter = new OppoTopRichListAdapter(getActivity(), mRichTopCore.getRichTopInfoList(), mRichTopCore.getRichTopGiftInfoList(), false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (null != mNoticeView) {
            mNoticeView.setVisibility(View.GONE);
        }
    }

    /**
     * oppo屏蔽空白items
     */
    @Override
    protected void checkFooterView() {
        // A missing list, adapter or footer means nothing is removed yet; ListView just returns
        // false when the footer is not attached.
        if (null == mListView || null == mAdapter || null == mFootView) {
            return;
        }
        ((ListView) mListView.getRefreshableView()).removeFooterView(mFootView);
    }

    public static OppoRichTopComponent newInstance(boolean showTitle) {
        OppoRichTopComponent fragment = new OppoRichTopComponent();
        Bundle bundle = new Bundle();
        bundle.putBoolean("showTitle", showTitle);
        fragment.setArguments(bundle);
        return fragment;
    }
}
