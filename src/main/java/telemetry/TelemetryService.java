/*
 * Sends telemetry records across a binder. log writes the interface token, then the record's
 * config version, then its data, and recycles the parcel whether transact returns or throws.
 */
package telemetry;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import clientcore.TelemetryRecord;

// proxy for the telemetry service's binder
public final class TelemetryService implements IInterface {
    public static final String DESCRIPTOR = "com.google.android.gms.common.internal.service.IClientTelemetryService";
    public static final int LOG = IBinder.FIRST_CALL_TRANSACTION;

    public final IBinder remote;

    public TelemetryService(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public void log(TelemetryRecord record) throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        data.writeInt(record.configVersion());
        data.writeString(record.data());
        try {
            // The call is one-way with no reply parcel, so it returns without waiting for the
            // service to handle the record.
            remote.transact(LOG, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
