// Stand-in for the host app's Rx helper.
package com.yy.mobile.util;

import com.yy.mobile.util.log.MLog;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class RxUtils {
    public static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public static Consumer<Throwable> errorConsumer(String tag, String message) {
        return throwable -> MLog.error(tag, message, throwable);
    }
}
