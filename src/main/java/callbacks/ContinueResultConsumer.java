/*
 * Handles a push-notification prompt result by reading its data only when isSuccess reports true;
 * a failed result is left untouched.
 */
package callbacks;

import com.onesignal.ContinueResult;

import java.util.function.Consumer;

public final class ContinueResultConsumer implements Consumer {

    @Override
    public final void accept(Object obj) {
        ContinueResult promptForPushNotificationsResult = (ContinueResult) obj;

        if (promptForPushNotificationsResult.isSuccess()) {
            promptForPushNotificationsResult.getData();
        }
    }
}
