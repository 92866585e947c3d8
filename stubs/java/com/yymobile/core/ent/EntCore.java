// Stand-in for the host app's ent (protocol) core: requests are answered by the handler the server side set for
// their class, computed from the request; pushes reach the registerBroadcast subscribers of their class.
package com.yymobile.core.ent;

import com.yymobile.core.ent.protos.IEntProtocol;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class EntCore {
    private final Map<Class<?>, Function<IEntProtocol, IEntProtocol>> handlers = new HashMap<>();
    private final Subject<IEntProtocol> pushes = PublishSubject.<IEntProtocol>create().toSerialized();
    /** The stand-in carries protocol objects as they are, so there is no decoding to register. */
    public void registerProtocols(Class<?>... classes) {
    }

    public void setHandler(Class<? extends IEntProtocol> requestClass, Function<IEntProtocol, IEntProtocol> handler) {
        handlers.put(requestClass, handler);
    }

    public void push(IEntProtocol broadcast) {
        pushes.onNext(broadcast);
    }

    public <T extends IEntProtocol> Single<T> sendAsSingle(Class<T> responseClass, IEntProtocol request) {
        return Single.fromCallable(() -> {
            Function<IEntProtocol, IEntProtocol> handler = handlers.get(request.getClass());
            if (handler == null) {
                throw new IllegalStateException("no server answers " + request.getClass().getName());
            }
            return responseClass.cast(handler.apply(request));
        });
    }

    public <T extends IEntProtocol> Flowable<T> sendAsFlowable(Class<T> responseClass, IEntProtocol request) {
        return sendAsSingle(responseClass, request).toFlowable();
    }

    public <T extends IEntProtocol> Flowable<T> registerBroadcast(Class<T> broadcastClass) {
        return pushes.ofType(broadcastClass).toFlowable(BackpressureStrategy.BUFFER);
    }
}
