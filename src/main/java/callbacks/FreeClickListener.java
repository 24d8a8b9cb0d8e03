/*
 * Click handler for the free choice on the entry screen: it opens MainActivity with type "free"
 * and the response's free entrypoint, using the activity and response captured at construction.
 */
package callbacks;

import android.content.Intent;
import android.view.View;

import app.torlano.today.EntryActivity;
import app.torlano.today.MainActivity;
import app.torlano.today.network.responses.MainResponse;

public final class FreeClickListener implements View.OnClickListener {

    public final EntryActivity activity;
    public final MainResponse response;

    @Override
    public final void onClick(View view) {
        // open the main activity in free mode
        Intent i = new Intent(activity, MainActivity.class);
        i.putExtra("type", "free");
        i.putExtra("entrypoint", this.response.entrypoint_free);
        activity.startActivity(i);
    }

    public FreeClickListener(EntryActivity activity, MainResponse response) {
        this.activity = activity;
        this.response = response;
    }
}
