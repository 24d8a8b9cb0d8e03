// Stand-in for Play services' telemetry call.
package actions;

import clientcore.*;
import tasks.TaskSource;
import telemetry.TelemetryService;

public record TelemetryWriter(TelemetryRecord record) implements apiinternal.RemoteCall<ServiceClientBase> {

    @Override
    public void run(ServiceClientBase client, TaskSource<?> source) throws android.os.RemoteException {
        ((TelemetryService) client.service).log(record);
        source.complete(null);
    }
}
