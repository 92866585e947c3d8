// Stand-in for the host app's MVP view type (plain: only the type is needed).
package com.yy.mobile.mvp;

public interface MvpView {
}
