// Stand-in for the host app's event bus: posted events reach, at once and in order, every subscriber of their class.
package com.yy.mobile;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public final class RxBus {
    private static final RxBus DEFAULT = new RxBus();
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> register(Class<T> eventClass, boolean sync) {
        return bus.ofType(eventClass);
    }

    public <T> Observable<T> register(Class<T> eventClass, boolean sync, boolean sticky) {
        return register(eventClass, sync);
    }
}
