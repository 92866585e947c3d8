// Stand-in for the host app's dialog listener type.
package com.yy.mobile.ui.utils.dialog;

public interface OkCancelDialogListener {
    void onOk();

    void onCancel();
}
