// Stand-in for Kotlin's Function1.
package functions;

public interface SingleArgFunction extends kotlin.jvm.functions.Function1<Object, Object> {
}
