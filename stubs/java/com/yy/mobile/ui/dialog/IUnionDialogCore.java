// Stand-in for the host app's dialog core: an OK/Cancel dialog shown through the given fragment manager.
package com.yy.mobile.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import com.yy.mobile.ui.utils.dialog.OkCancelDialogListener;
import com.yymobile.core.IBaseCore;

public interface IUnionDialogCore extends IBaseCore {
    void showOkCancelDialog(FragmentManager fm, String title, String message, String ok, String cancel,
                            OkCancelDialogListener listener);

    class Impl implements IUnionDialogCore {
        @Override
        public void showOkCancelDialog(FragmentManager fm, String title, String message, String ok, String cancel,
                                       OkCancelDialogListener listener) {
            OkCancelDialog dialog = new OkCancelDialog();
            dialog.texts = new String[]{title, message, ok, cancel};
            dialog.listener = listener;
            dialog.show(fm, "OkCancelDialog");
        }
    }

    class OkCancelDialog extends DialogFragment {
        String[] texts;
        OkCancelDialogListener listener;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return new AlertDialog.Builder(getActivity()).setTitle(texts[0]).setMessage(texts[1])
                    .setPositiveButton(texts[2], (d, which) -> listener.onOk())
                    .setNegativeButton(texts[3], (d, which) -> listener.onCancel())
                    .create();
        }
    }
}
