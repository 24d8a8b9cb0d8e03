// Stand-in for OneSignal's Continue.
package com.onesignal;

import java.util.function.Consumer;

public record Continue(Consumer<ContinueResult> consumer) {

    public static Continue with(Consumer<ContinueResult> consumer) {
        return new Continue(consumer);
    }
}
