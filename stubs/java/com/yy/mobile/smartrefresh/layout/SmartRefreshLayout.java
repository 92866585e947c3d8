// Stand-in for the host app's refresh layout: at creation it adds the footer that the process-wide default
// creator makes.
package com.yy.mobile.smartrefresh.layout;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.yy.mobile.smartrefresh.layout.api.DefaultRefreshFooterCreater;

public class SmartRefreshLayout extends LinearLayout {
    private static DefaultRefreshFooterCreater sFooterCreater;
    private View refreshFooter;

    public SmartRefreshLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        if (sFooterCreater != null) {
            refreshFooter = sFooterCreater.createRefreshFooter(context, this);
            addView(refreshFooter);
        }
    }

    public static void setDefaultRefreshFooterCreater(DefaultRefreshFooterCreater creater) {
        sFooterCreater = creater;
    }

    public View getRefreshFooter() {
        return refreshFooter;
    }
}
