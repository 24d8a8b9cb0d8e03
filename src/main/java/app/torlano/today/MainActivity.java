/*
 * Hosts an AppWebView in a bound container and opens it only after the required permissions are
 * held. onCreate sets up OneSignal and asks for notification permission, then takes the plan type
 * from the intent to choose the status bar colour. It checks the first two required permissions
 * and either loads the web view or requests them; onRequestPermissionsResult loads it once every
 * result is granted. A back press moves back through web history, then removes the web view, then
 * leaves the activity.
 */
package app.torlano.today;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import activity.ActivityPermissions;

import appcompat.CompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import callbacks.ContinueResultConsumer;

import com.onesignal.Continue;
import com.onesignal.OneSignal;

import constants.AppPermissions;

import content.PermissionCheck;

import permissions.PermissionSupport;

import app.web.AppWebView;

public class MainActivity extends CompatActivity {

    @BindView
    @SuppressLint("NonConstantResourceId")
    public RelativeLayout webviewContainer;

    /**
     * Starts as "free" and is replaced only by a non-blank "type" extra; any value other than
     * "premium" gets the dark blue status bar.
     */
    public String planType;

    public MainActivity() {
        this.planType = "free";
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ButterKnife.bind(this);

        // A failure in OneSignal setup is printed and swallowed, so the rest of onCreate still
        // runs.
        try {
            OneSignal.initWithContext(this, "YOUR_ONESIGNAL_APP_ID");

            OneSignal.getNotifications().requestPermission(
                    true, Continue.with(new ContinueResultConsumer())
            );
        } catch (Exception e) {
            e.printStackTrace();
        }

        final String plan = getIntent().getStringExtra("type");

        // An extra of "  " trims to length 0, so planType stays "free".
        if (plan != null && plan.trim().length() > 0) {
            this.planType = plan;
        }
        // Setting the status bar colour needs API 21. The system-bar-background flag must be set
        // and translucency cleared for the colour to show.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            if (this.planType.equals("premium")) {
                window.setStatusBarColor(getResources().getColor(R.color.grey));
            } else {
                window.setStatusBarColor(getResources().getColor(R.color.darkBlue));
            }
        }

        String[] permissions = AppPermissions.REQUIRED;
        boolean allGranted = true;

        // Permissions that need a newer SDK than the device has are not checked
        for (int index = 0; index < 2; index++) {
            String permission = permissions[index];
            // With a default of null, a permission missing from the map is checked on every SDK
            // level.
            Integer minSdk = PermissionSupport.minSdkVersions.getOrDefault(permission, null);

            if (minSdk == null || Build.VERSION.SDK_INT >= minSdk.intValue()) {
                boolean granted;
                // A RuntimeException during the check counts as not granted, which leads to a
                // permission request.
                try {
                    granted = PermissionCheck.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
                } catch (RuntimeException e) {
                    granted = false;
                }
                if (!granted) {
                    allGranted = false;
                    break;
                }
            }
        }

        if (allGranted) {
            loadWebView();
        } else {
            // The whole array is requested, including permissions that are already granted.
            ActivityPermissions.requestPermissions(this, permissions, MainActivity.PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public final void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == MainActivity.PERMISSION_REQUEST_CODE) {
            boolean allGranted = false;

            // An empty result array counts as denied, so the web view is not loaded.
            if (grantResults.length != 0) {
                allGranted = true;
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        allGranted = false;
                        break;
                    }
                }
            }

            // On denial nothing else happens, and the activity stays without a web view.
            if (allGranted) {
                loadWebView();
            }
        }
    }

    public final void loadWebView(){
        AppWebView webView = new AppWebView(this, webviewContainer);

        // Configured before it is attached and before any URL is loaded.
        webView.configure();

        webviewContainer.addView(webView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        ));

        final String url;

        if (getIntent().hasExtra("entrypoint")) {
            url = getIntent().getStringExtra("entrypoint");
        } else {
            url = "https://google.com";
        }

        if (this.planType.equals("premium")) {
        } else if (this.planType.equals("free")) {
        }

        webView.loadUrl(url);
    }

    @Override
    public final void onBackPressed() {
        // The topmost child is cast to AppWebView, so the container must hold only AppWebViews.
        int i = webviewContainer.getChildCount();

        if (i < 1) {
            super.onBackPressed();
        } else {
            AppWebView webView = (AppWebView) webviewContainer.getChildAt(i - 1);

            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                // For example, a single web view with no history is destroyed and removed, the
                // count drops to 0, and the default back behaviour then runs.
                webView.destroy();
                webviewContainer.removeView(webView);

                if (webviewContainer.getChildCount() <= 0) {
                    super.onBackPressed();
                }
            }
        }
    }

    /**
     * Matched in onRequestPermissionsResult to pick out this activity's own permission request.
     */
    public static final int PERMISSION_REQUEST_CODE = 0;
}
