/*
 * Builds the entry screen and waits until its plan buttons show or it starts the next activity. It
 * then optionally clicks the plan named by -Dplan and starts MainActivity from the resulting
 * intent. It answers any permission request as -Dgrant says, and prints the status bar colour, the
 * loaded page and what back does.
 */
package app.torlano.today;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

// Runs the app with Robolectric as its host, against the backend at -Dapi.url (see README).
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        EntryActivity entry = Robolectric.buildActivity(EntryActivity.class).setup().get();
        ScreensTest.await(() -> entry.freeButton.isShown() || shadowOf(entry).peekNextStartedActivity() != null);
        System.out.println("buttons shown: " + entry.freeButton.isShown() + "; toast: " + ShadowToast.getTextOfLatestToast());
        String plan = System.getProperty("plan", "");
        // Any other value, including the empty default, clicks nothing, so only an activity the
        // entry screen started by itself is followed.
        if (plan.matches("free|premium")) {
            (plan.equals("free") ? entry.freeButton : entry.premiumButton).performClick();
        }
        Intent intent = shadowOf(entry).getNextStartedActivity();
        System.out.println("started: " + (intent == null ? null : intent.getExtras()));
        if (intent != null) {
            MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
            ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
            if (asked != null) {
                int[] answers = new int[asked.requestedPermissions.length];
                // 0 and -1 are Android's granted and denied codes. Every requested permission gets
                // the same answer, and any -Dgrant other than true denies them all.
                Arrays.fill(answers, System.getProperty("grant", "true").equals("true") ? 0 : -1);
                System.out.println("asked " + Arrays.toString(asked.requestedPermissions) + ", answered " + answers[0]);
                main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, answers);
            }
            // With no web view in the container yet, the page prints as null instead of reading a
            // missing child.
            System.out.printf("status bar #%08X, page %s%n", main.getWindow().getStatusBarColor(),
                    main.webviewContainer.getChildCount() == 0 ? null : shadowOf(ScreensTest.top(main)).getLastLoadedUrl());
            main.onBackPressed();
            System.out.println("back: finishing " + main.isFinishing());
        }
    }
}
