/*
 * Fills EntryActivity's two button fields from the given root view by resource id, using
 * ViewLookup.findRequired with a field description for each.
 */
package app.torlano.today;

import android.view.View;
import android.widget.Button;

import binding.ViewLookup;

import butterknife.Unbinder;

public class EntryActivity_ViewBinding implements Unbinder {

    public EntryActivity_ViewBinding(EntryActivity target, View source) {
        target.freeButton  = ViewLookup.findRequired(source, R.id.freeButton, "field 'freeButton'", Button.class);
        target.premiumButton = ViewLookup.findRequired(source, R.id.premiumButton, "field 'premiumButton'", Button.class);
    }
}
