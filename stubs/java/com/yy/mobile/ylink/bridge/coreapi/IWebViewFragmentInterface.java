// Stand-in for the host app's web page fragment interface.
package com.yy.mobile.ylink.bridge.coreapi;

public interface IWebViewFragmentInterface {
    void setUrl(String url, boolean reload);

    void setEnablePullRefresh(boolean enable);
}
