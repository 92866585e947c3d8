// Stand-in for the host template's component base: a support Fragment that the room screen adds.
package com.yy.mobile.ui.basicchanneltemplate.component;

import android.support.v4.app.Fragment;

import com.yy.mobile.mvp.MvpPresenter;
import com.yy.mobile.mvp.MvpView;

public class Component<P extends MvpPresenter<V>, V extends MvpView> extends Fragment implements IComponent {
    @Override
    public boolean onBackPressed() {
        return false;
    }
}
