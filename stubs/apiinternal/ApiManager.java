// Stand-in for Play services' GoogleApiManager.
package apiinternal;

import android.content.Context;
import android.os.*;
import com.google.android.gms.common.api.Api;
import java.util.*;
import java.util.concurrent.atomic.AtomicInteger;

public final class ApiManager implements Handler.Callback {
    public static ApiManager shared;

    public final Context context;
    public final Handler handler;
    public final AtomicInteger callCounter = new AtomicInteger();
    public final Map<Api.ClientKey<?>, Api.Client> clients = new HashMap<>();

    ApiManager(Context context) {
        this.context = context;
        HandlerThread thread = new HandlerThread("ApiManager");
        thread.start();
        handler = new Handler(thread.getLooper(), this);
    }

    public static synchronized ApiManager shared(Context context) {
        Context application = context.getApplicationContext();
        // Unlike Play services' GoogleApiManager, which keeps its first instance, this stub builds
        // a new one whenever the application context differs.
        if (shared == null || shared.context != application) {
            shared = new ApiManager(application);
        }
        return shared;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what != 4) {
            return false;
        }
        CallMessage call = (CallMessage) message.obj;
        callCounter.incrementAndGet();
        Api<?> api = call.api().api;
        clients.computeIfAbsent(api.key(), key -> api.builder().buildClient(context, handler.getLooper(),
                new clientcore.ClientSetup(), call.api().options, null, null)).run(call.dispatch());
        return true;
    }
}
