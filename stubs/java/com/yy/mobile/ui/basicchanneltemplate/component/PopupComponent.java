// Stand-in for the host template's popup component: a DialogFragment; hide() hides it, and showing the
// fragment again shows its dialog again.
package com.yy.mobile.ui.basicchanneltemplate.component;

import android.support.v4.app.DialogFragment;

public class PopupComponent extends DialogFragment implements IComponent {
    public void hide() {
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().hide(this).commitAllowingStateLoss();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (getDialog() != null) {
            if (hidden) {
                getDialog().hide();
            } else {
                getDialog().show();
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
