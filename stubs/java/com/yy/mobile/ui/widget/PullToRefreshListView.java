// Stand-in for the host app's pull-to-refresh list: a frame around the ListView it refreshes.
package com.yy.mobile.ui.widget;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ListView;

public class PullToRefreshListView extends FrameLayout {
    private final ListView listView;

    public PullToRefreshListView(Context context) {
        super(context);
        listView = new ListView(context);
        addView(listView);
    }

    public ListView getRefreshableView() {
        return listView;
    }
}
