// Stand-in for the reactive library's LambdaObserver.
package observers;

public record CallbackObserver<T>(reactive.ResultConsumer onNext, reactive.ResultConsumer onError) {
}
