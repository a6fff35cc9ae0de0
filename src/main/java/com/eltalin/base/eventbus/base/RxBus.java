package com.eltalin.base.eventbus.base;

import rx.Subscription;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * The app's event bus: events go to every subscriber of their type, on the posting thread.
 */
public class RxBus {
    private static final RxBus sDefault = new RxBus();
    private final Subject<Object, Object> mBus = new SerializedSubject<>(PublishSubject.create());

    public static RxBus getDefault() {
        return sDefault;
    }

    public void post(Object event) {
        mBus.onNext(event);
    }

    /** Delivers each posted event of the type to the action until the subscription is unsubscribed. */
    public <T> Subscription observerRxBus(Class<T> type, Action1<T> action) {
        return mBus.ofType(type).subscribe(action, Throwable::printStackTrace);
    }
}
