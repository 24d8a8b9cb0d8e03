/*
 * configure() must be called after construction to turn on JavaScript, DOM storage and
 * multi-window support. Each window the page opens gets its own AppWebView and its own configure()
 * call, so windows nested at any depth behave alike and share one container.
 */
package app.web;

import android.content.Context;
import android.os.Message;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

// the app's web view; a window that its page opens goes on top in the container
public class AppWebView extends WebView {
    public final ViewGroup container;

    public AppWebView(Context context, ViewGroup container) {
        super(context);
        this.container = container;
    }

    public final void configure() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // WebView calls onCreateWindow only when multiple windows are supported, so the chrome
        // client below depends on this setting.
        settings.setSupportMultipleWindows(true);
        // links open in this view
        setWebViewClient(new WebViewClient());
        setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                AppWebView window = new AppWebView(getContext(), container);
                window.configure();
                // The new window fills the container and, being added last, is drawn over the
                // earlier views.
                container.addView(window, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                ((WebViewTransport) resultMsg.obj).setWebView(window);
                // Sending the message after the transport holds the window lets WebView load the
                // opened page into it; returning true reports that a window was created.
                resultMsg.sendToTarget();
                return true;
            }
        });
    }
}
