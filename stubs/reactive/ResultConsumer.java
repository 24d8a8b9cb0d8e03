// Stand-in for the reactive library's Consumer.
package reactive;

public interface ResultConsumer extends io.reactivex.rxjava3.functions.Consumer<Object> {
}
