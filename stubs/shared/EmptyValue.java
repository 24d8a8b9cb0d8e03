// Stand-in for Kotlin's Unit.
package shared;

public final class EmptyValue {
    public static final EmptyValue INSTANCE = new EmptyValue();
}
