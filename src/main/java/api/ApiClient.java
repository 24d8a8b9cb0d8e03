/*
 * Turns the entry request's language, time, versions, platform and SDK into a query string,
 * fetches that URL and parses the JSON reply into a MainResponse with Gson. Any exception in the
 * callable reaches the subscriber as onError.
 */
package api;

import app.torlano.today.network.responses.MainResponse;
import com.google.gson.Gson;
import io.reactivex.rxjava3.core.Observable;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;

// the backend's client; its base URL is the system property api.url
public final class ApiClient {
    public static final ApiClient service = new ApiClient();

    // one GET each time the source is subscribed
    public Observable<MainResponse> requestEntry(String lang, long time, int version, int platform, int sdk) {
        return Observable.fromCallable(() -> {
            // Without api.url the base is the local address on port 8080. The base must end in a
            // slash, because entry is appended directly. Only lang is URL-encoded, since the other
            // values are numbers.
            URL url = new URL(System.getProperty("api.url", "http://127.0.0.1:8080/") + "entry?lang="
                    + URLEncoder.encode(lang, "UTF-8") + "&time=" + time + "&version=" + version
                    + "&platform=" + platform + "&sdk=" + sdk);
            try (InputStreamReader body = new InputStreamReader(url.openStream(), "UTF-8")) {
                return new Gson().fromJson(body, MainResponse.class);
            }
        });
    }
}
