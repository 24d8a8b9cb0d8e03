/*
 * Fills MainActivity's webviewContainer field from the given root view by resource id, using
 * ViewLookup.findRequired with a field description for the lookup.
 */
package app.torlano.today;

import android.view.View;
import android.widget.RelativeLayout;

import binding.ViewLookup;

import butterknife.Unbinder;

public class MainActivity_ViewBinding implements Unbinder {

    public MainActivity_ViewBinding(MainActivity target, View source) {
        target.webviewContainer  = ViewLookup.findRequired(
                source, R.id.webviewContainer, "field 'webviewContainer'", RelativeLayout.class
        );
    }
}
