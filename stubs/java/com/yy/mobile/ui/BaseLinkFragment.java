// Stand-in for the host app's fragment base of linked pages (plain: a support Fragment).
package com.yy.mobile.ui;

import android.support.v4.app.Fragment;

public class BaseLinkFragment<P, V> extends Fragment {
}
