// Stand-in for the host app's rich-top list: a notice line over a pull-to-refresh list with a footer; the
// subclass makes the adapter from the rich-top core's lists, then decides about the footer.
package com.yy.mobile.ui.richtop.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.mobile.ui.BaseLinkFragment;
import com.yy.mobile.ui.widget.PullToRefreshListView;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.richtop.IRichTopCore;

public class RichTopComponent extends BaseLinkFragment<Object, Object> {
    protected BaseAdapter mAdapter;
    protected IRichTopCore mRichTopCore;
    protected View mNoticeView;
    protected PullToRefreshListView mListView;
    protected View mFootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRichTopCore = ICoreManagerBase.getCore(IRichTopCore.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView notice = new TextView(getContext());
        notice.setText("榜单每日更新");
        mNoticeView = notice;
        mListView = new PullToRefreshListView(getContext());
        TextView foot = new TextView(getContext());
        foot.setText("没有更多了");
        mFootView = foot;
        mListView.getRefreshableView().addFooterView(mFootView);
        root.addView(mNoticeView);
        root.addView(mListView);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRichTipListAdapter();
        mListView.getRefreshableView().setAdapter(mAdapter);
        checkFooterView();
    }

    protected void initRichTipListAdapter() {
    }

    protected void checkFooterView() {
    }
}
