/*
 * Tests the entry and main screens under Robolectric against a local HTTP server that records each
 * /entry query and replies with whatever answer holds. launch points api.url at that server or at
 * another port, builds EntryActivity and waits until a plan button shows or an activity starts.
 * start builds MainActivity with chosen granted permissions, an entrypoint and an optional type.
 * The server, answer and query list are static and shared by all tests.
 */
package app.torlano.today;

import static android.Manifest.permission.CAMERA;
import static constants.AppPermissions.REQUIRED;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.os.*;
import android.webkit.WebView;
import com.onesignal.OneSignal;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.*;
import java.util.function.BooleanSupplier;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;
import permissions.PermissionSupport;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * The server's handler runs on its own thread while the test thread reads the list, hence a
     * synchronized Vector.
     */
    static final List<String> queries = new Vector<>();
    static HttpServer backend;
    // the backend's JSON; null: HTTP 500
    static String answer;
    final ContextWrapper app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startBackend() throws Exception {
        // Port 0 lets the system choose a free port, which launch reads back through getAddress.
        backend = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        backend.createContext("/entry", exchange -> {
            queries.add(exchange.getRequestURI().getQuery());
            // Length 0 sends a chunked body of any size. A null answer writes the text null under
            // status 500.
            exchange.sendResponseHeaders(answer == null ? 500 : 200, 0);
            exchange.getResponseBody().write(String.valueOf(answer).getBytes());
            exchange.close();
        });
        backend.start();
    }

    // idles the main looper until done, 5 s at most
    public static void await(BooleanSupplier done) throws InterruptedException {
        // Sleeping before each idle gives the request thread time to post its result. On timeout
        // the method simply returns, leaving the caller's assertions to fail.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static EntryActivity launch(int port, String answer) throws InterruptedException {
        ScreensTest.answer = answer;
        // A positive port replaces the test server, so the failure test can aim at port 1 instead.
        System.setProperty("api.url", "http://127.0.0.1:" + (port > 0 ? port : backend.getAddress().getPort()) + "/");
        EntryActivity activity = Robolectric.buildActivity(EntryActivity.class).setup().get();
        await(() -> activity.freeButton.isShown() || shadowOf(activity).peekNextStartedActivity() != null);
        return activity;
    }

    static void assertStarted(EntryActivity activity, String type, String entrypoint) {
        // getNextStartedActivity removes the intent it returns, so consecutive calls check
        // consecutive starts.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(type, intent.getStringExtra("type"));
        assertEquals(entrypoint, intent.getStringExtra("entrypoint"));
    }

    @Test
    public void entrySendsLangTheFirstLaunchTimeAndVersions() throws Exception {
        queries.clear();
        launch(0, "{}");
        launch(0, "{}");
        // Both launches are expected to send the same time, the one saved in EntryActivity's
        // preferences, not the current clock.
        String query = "lang=en&time=" + app.getSharedPreferences("EntryActivity", 0).getLong("time", 0)
                + "&version=103&platform=3&sdk=35";
        assertEquals(List.of(query, query), queries);
    }

    @Test
    public void entryOffersBothPlansOnlyForTypeOne() throws Exception {
        // Gson parses leniently, so single-quoted JSON is accepted.
        EntryActivity activity = launch(0, "{'type':1,'entrypoint_free':'f','entrypoint_premium':'p'}");
        assertTrue(activity.premiumButton.isShown());
        activity.freeButton.performClick();
        assertStarted(activity, "free", "f");
        activity.premiumButton.performClick();
        assertStarted(activity, "premium", "p");
        // For any type other than 1, the entry screen opens entrypoint directly as plan none and
        // ignores entrypoint_free.
        assertStarted(launch(0, "{'type':2,'entrypoint':'e','entrypoint_free':'f'}"), "none", "e");
    }

    @Test
    public void entryFailureToastsAndOpensWithoutEntrypoint() throws Exception {
        assertStarted(launch(0, null), "none", null);
        assertEquals("Error, try again later!", ShadowToast.getTextOfLatestToast());
        // A failed connection must take the same path as a 500 reply.
        assertStarted(launch(1, "{}"), "none", null);
    }

    MainActivity start(String type, String... granted) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(granted);
        Intent intent = new Intent(app, MainActivity.class).putExtra("entrypoint", "https://e/");
        return Robolectric.buildActivity(MainActivity.class, type == null ? intent : intent.putExtra("type", type)).setup().get();
    }

    static WebView top(MainActivity activity) {
        // Returns the last child, which is the topmost view. With no children, getChildAt(-1)
        // yields null, which the permission test relies on.
        return (WebView) activity.webviewContainer.getChildAt(activity.webviewContainer.getChildCount() - 1);
    }

    @Test
    public void mainAsksForPushAndSurvivesItsFailure() {
        start("free", REQUIRED);
        assertEquals("YOUR_ONESIGNAL_APP_ID", OneSignal.appId);
        // Without the notification service, push setup at the next start fails, yet the page must
        // still load.
        Shadow.<ShadowContextImpl>extract(app.getBaseContext()).removeSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("https://e/", shadowOf(top(start("free", REQUIRED))).getLastLoadedUrl());
    }

    @Test
    public void mainPremiumIsGreyElseDarkBlue() {
        assertEquals(app.getColor(R.color.grey), start("premium").getWindow().getStatusBarColor());
        for (String type : new String[] {"free", "none", null}) {
            assertEquals(app.getColor(R.color.darkBlue), start(type).getWindow().getStatusBarColor());
        }
        // A blank type is read as free.
        assertEquals("free", start(" ").planType);
    }

    @Test
    public void mainWebViewWaitsForBothPermissions() {
        MainActivity activity = start("free", CAMERA);
        // With only CAMERA granted, the activity asks with request code 0 and shows no web view
        // yet.
        assertEquals(0, shadowOf(activity).getLastRequestedPermission().requestCode);
        // A denial, or an empty result as Android gives on a cancelled request, must leave the
        // container empty.
        activity.onRequestPermissionsResult(0, REQUIRED, new int[] {0, -1});
        activity.onRequestPermissionsResult(0, REQUIRED, new int[0]);
        assertNull(top(activity));
        activity.onRequestPermissionsResult(0, REQUIRED, new int[] {0, 0});
        assertNotNull(top(activity));
        // not checked: a permission newer than the device
        PermissionSupport.minSdkVersions.put(CAMERA, 99);
        activity = start("free", REQUIRED[1]);
        PermissionSupport.minSdkVersions.remove(CAMERA);
        assertNotNull(top(activity));
    }

    @Test
    public void mainWebViewsStackAndGoBack() {
        MainActivity activity = start("free", REQUIRED);
        WebView page = top(activity);
        // The message targets the main looper so that sendToTarget inside onCreateWindow has a
        // handler to reach.
        Message message = Message.obtain(new Handler(Looper.getMainLooper()), 0, page.new WebViewTransport());
        assertTrue(shadowOf(page).getWebChromeClient().onCreateWindow(page, false, true, message));
        WebView window = top(activity);
        assertEquals(window, ((WebView.WebViewTransport) message.obj).getWebView());
        assertTrue(page.getSettings().getJavaScriptEnabled() && window.getSettings().getJavaScriptEnabled());
        assertNotNull(shadowOf(window).getWebViewClient());
        // The first back goes back inside the top window. The second, with no history left,
        // removes that window.
        shadowOf(window).setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, shadowOf(window).getGoBackInvocations());
        shadowOf(window).setCanGoBack(false);
        activity.onBackPressed();
        assertEquals(page, top(activity));
        // Without an entrypoint extra, loadWebView falls back to the Google page on a new top
        // view.
        activity.getIntent().removeExtra("entrypoint");
        activity.loadWebView();
        assertEquals("https://google.com", shadowOf(top(activity)).getLastLoadedUrl());
        // Back first removes the extra view, and only back on the last one finishes the activity.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
