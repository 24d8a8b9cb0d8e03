package androidx.lifecycle;

import functions.SingleArgFunction;

import runtime.Checks;
import runtime.LambdaBase;

import viewmodel.InitializerExtras;

public final class y extends LambdaBase implements SingleArgFunction {
  public static final y l = new y();

  @Override
  public final Object invoke(Object obj) {
    Checks.checkParameter((InitializerExtras) obj, "$this$initializer");
    return new a0();
  }

  public y() {
    super(1);
  }
}
