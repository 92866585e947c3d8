// Stand-in for the host app's MVP presenter type (plain: only the type is needed).
package com.yy.mobile.mvp;

public class MvpPresenter<V extends MvpView> {
}
