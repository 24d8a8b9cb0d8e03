// Stand-in for the reactive library's Observable.
package reactive;

import io.reactivex.rxjava3.core.*;
import observers.CallbackObserver;

public class EventSource<T> extends Observable<T> {
    public static final int bufferSize = Observable.bufferSize();

    public final ObservableSource<T> source;

    public EventSource(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }

    public final void subscribe(CallbackObserver<T> observer) {
        subscribe(observer.onNext(), observer.onError());
    }
}
