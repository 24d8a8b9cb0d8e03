package androidx.lifecycle;

// what the initializer y creates
public final class a0 {
}
