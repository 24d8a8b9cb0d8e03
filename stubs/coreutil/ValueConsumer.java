// Stand-in for the support library's Consumer.
package coreutil;

public interface ValueConsumer {
    void accept(Object value);
}
