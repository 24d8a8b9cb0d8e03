// Stand-in for Play services' GmsClient.
package clientcore;

import android.content.*;
import android.os.*;
import apiinternal.*;
import com.google.android.gms.common.api.Api;
import features.ApiFeature;
import java.util.*;

public abstract class ServiceClientBase implements Api.Client, ServiceConnection {
    public final Context context;
    public final Handler handler;
    // calls handed in while connecting
    public final List<CallDispatch<?>> waiting = new ArrayList<>();
    public IInterface service;

    public ServiceClientBase(Context context, Looper looper, int serviceId, ClientSetup setup,
                             ConnectionListener connected, ConnectionFailureListener failed) {
        // serviceId, setup and both listeners are ignored in this stub, while Play services'
        // GmsClient keeps them and calls the listeners when connecting succeeds or fails.
        this.context = context;
        this.handler = new Handler(looper);
    }

    public abstract Bundle getRequestExtras();

    public abstract boolean usesDynamicLookup();

    public abstract int getMinApkVersion();

    public abstract String getServiceDescriptor();

    public abstract String getStartServiceAction();

    public abstract IInterface createServiceInterface(IBinder service);

    public abstract ApiFeature[] getApiFeatures();

    @Override
    public void run(CallDispatch<?> call) {
        if (service != null) {
            call.run(this);
        } else if (waiting.add(call) && waiting.size() == 1) {
            try {
                String gms = "com.google.android.gms";
                long version = context.getPackageManager().getPackageInfo(gms, 0).getLongVersionCode();
                if (version < getMinApkVersion()) {
                    throw new IllegalStateException("Play services " + version + " is too old");
                }
                Intent intent = new Intent(getStartServiceAction()).setPackage(gms).putExtras(getRequestExtras());
                if (!context.bindService(intent, this, Context.BIND_AUTO_CREATE)) {
                    throw new IllegalStateException("Cannot bind " + intent);
                }
            } catch (Exception e) {
                waiting.forEach(waitingCall -> waitingCall.source().fail(e));
                waiting.clear();
            }
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        handler.post(() -> {
            service = createServiceInterface(binder);
            waiting.forEach(call -> call.run(this));
            waiting.clear();
        });
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        handler.post(() -> service = null);
    }
}
