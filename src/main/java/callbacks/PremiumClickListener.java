/*
 * Click handler for the premium choice on the entry screen: it opens MainActivity with type
 * "premium" and the response's premium entrypoint, using the activity and response captured at
 * construction.
 */
package callbacks;

import android.content.Intent;
import android.view.View;

import app.torlano.today.EntryActivity;
import app.torlano.today.MainActivity;
import app.torlano.today.network.responses.MainResponse;

public final class PremiumClickListener implements View.OnClickListener {

    public final EntryActivity activity;
    public final MainResponse response;

    @Override
    public final void onClick(View view) {
        // open the main activity in premium mode
        Intent i = new Intent(activity, MainActivity.class);
        i.putExtra("type", "premium");
        i.putExtra("entrypoint", this.response.entrypoint_premium);
        activity.startActivity(i);
    }

    public PremiumClickListener(EntryActivity activity, MainResponse response) {
        this.activity = activity;
        this.response = response;

    }
}
