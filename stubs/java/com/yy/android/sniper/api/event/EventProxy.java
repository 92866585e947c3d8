// Stand-in for the host framework's event proxy: subclasses subscribe mProjectConsumer to RxBus in bindEvent;
// every event goes to projectEventConsume until unBindEvent disposes the subscriptions.
package com.yy.android.sniper.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public abstract class EventProxy<T> implements EventBinder<T> {
    protected final AtomicBoolean invoke = new AtomicBoolean(false);
    protected T target;
    protected final List<Disposable> mSniperDisposableList = new ArrayList<>();
    protected final Consumer<Object> mProjectConsumer = this::projectEventConsume;

    public abstract void projectEventConsume(Object event);

    @Override
    public void unBindEvent() {
        invoke.set(false);
        for (Disposable disposable : mSniperDisposableList) {
            disposable.dispose();
        }
        mSniperDisposableList.clear();
        target = null;
    }
}
