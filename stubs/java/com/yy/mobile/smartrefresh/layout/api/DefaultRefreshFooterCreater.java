// Stand-in for the host app's refresh library: makes the footer of a refresh layout that sets none.
package com.yy.mobile.smartrefresh.layout.api;

import android.content.Context;
import android.view.View;

import com.yy.mobile.smartrefresh.layout.SmartRefreshLayout;

public interface DefaultRefreshFooterCreater {
    View createRefreshFooter(Context context, SmartRefreshLayout layout);
}
