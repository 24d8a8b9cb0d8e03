// Stand-in for Play services' device-side telemetry service: keeps the records.
package playservices;

import android.os.*;
import clientcore.TelemetryRecord;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import telemetry.TelemetryService;

public final class TelemetryServiceBinder extends Binder {
    public final List<TelemetryRecord> records = new CopyOnWriteArrayList<>();

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        data.enforceInterface(TelemetryService.DESCRIPTOR);
        return code == TelemetryService.LOG && records.add(new TelemetryRecord(data.readInt(), data.readString()));
    }
}
