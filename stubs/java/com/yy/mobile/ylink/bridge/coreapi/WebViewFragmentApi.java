// Stand-in for the host app's web page API: creates a fragment that shows a URL in a WebView.
package com.yy.mobile.ylink.bridge.coreapi;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.yy.mobile.ui.BaseLinkFragment;

public class WebViewFragmentApi {
    public BaseLinkFragment<?, ?> createWebViewFragment(String url, boolean showTitle, Object extras, boolean transparent) {
        WebViewFragment fragment = new WebViewFragment();
        fragment.url = url;
        return fragment;
    }

    public static class WebViewFragment extends BaseLinkFragment<Object, Object> implements IWebViewFragmentInterface {
        private String url;
        private WebView webView;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            webView = new WebView(inflater.getContext());
            if (url != null) {
                webView.loadUrl(url);
            }
            return webView;
        }

        @Override
        public void setUrl(String url, boolean reload) {
            this.url = url;
            if (webView != null && reload) {
                webView.loadUrl(url);
            }
        }

        /** The stand-in page has no pull-to-refresh. */
        @Override
        public void setEnablePullRefresh(boolean enable) {
        }
    }
}
