/*
 * Singleton one-argument Kotlin lambda that rejects a null extras argument, otherwise ignores it,
 * and returns a new a0 instance on every call.
 */
package androidx.lifecycle;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import viewmodel.InitializerExtras;

public final class y extends Lambda implements Function1 {
  public static final y INSTANCE = new y();

  @Override
  public final Object invoke(Object obj) {
    Intrinsics.checkNotNullParameter((InitializerExtras) obj, "$this$initializer");
    return new a0();
  }

  public y() {
    super(1);
  }
}
