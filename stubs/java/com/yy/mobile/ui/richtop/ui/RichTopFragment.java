// Stand-in for the host app's rich-top page: the subclass's view with its tab strip, and the subclass's rank
// list component in the page's container.
package com.yy.mobile.ui.richtop.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.mobile.plugin.pluginunionlive.R;
import com.yy.mobile.ui.BaseLinkFragment;
import com.yy.mobile.ui.widget.pager.PagerSlidingTabStrip;

public abstract class RichTopFragment extends Fragment {
    protected PagerSlidingTabStrip mTab;

    protected abstract View createView(LayoutInflater inflater, ViewGroup container);

    protected abstract BaseLinkFragment createRichTopComponent(boolean isShowTitle);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTab = view.findViewById(R.id.rich_top_tab);
        getChildFragmentManager().beginTransaction()
                .add(R.id.rich_top_container, createRichTopComponent(true)).commitAllowingStateLoss();
    }
}
