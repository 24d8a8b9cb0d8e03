// Stand-in for Kotlin's Intrinsics.
package runtime;

public final class Checks {

    public static void checkParameter(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }
}
