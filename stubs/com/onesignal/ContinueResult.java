// Stand-in for OneSignal's ContinueResult.
package com.onesignal;

public record ContinueResult(boolean isSuccess, Object getData) {
}
