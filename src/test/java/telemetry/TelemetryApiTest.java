/*
 * Tests TelemetryApi end to end under Robolectric. send installs a Play services package at a
 * chosen version and routes its telemetry start intent to a recording TelemetryServiceBinder. It
 * then sends the records in order, waits for the last task to complete and checks that one call
 * was counted per record. The client test builds a TelemetryServiceClient through its factory and
 * checks its request extras and binder wrapping.
 */
package telemetry;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.content.pm.PackageInfo;
import android.os.Looper;
import app.torlano.today.ScreensTest;
import clientcore.*;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import playservices.TelemetryServiceBinder;
import tasks.PendingTask;

@RunWith(RobolectricTestRunner.class)
public class TelemetryApiTest {
    final Context app = RuntimeEnvironment.getApplication();
    final TelemetryServiceBinder service = new TelemetryServiceBinder();

    PendingTask<?> send(long playServicesVersion, String... records) throws InterruptedException {
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        // The tests use 203390000 and one less to sit either side of the minimum version the
        // client accepts.
        gms.setLongVersionCode(playServicesVersion);
        shadowOf(app.getPackageManager()).installPackage(gms);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.google.android.gms.common.telemetry.service.START").setPackage(gms.packageName),
                new ComponentName(gms.packageName, "Telemetry"), service);
        TelemetryApi api = new TelemetryApi(app);
        PendingTask<?>[] task = new PendingTask<?>[1];
        for (String record : records) {
            task[0] = api.sendTelemetry(new TelemetryRecord(1, record));
        }
        // The one-element array lets the lambda read the last task, and only that task is awaited.
        ScreensTest.await(() -> task[0].done.getCount() == 0);
        // callCounter counts messages the manager handled, so every record must have reached it.
        assertEquals(records.length, api.manager.callCounter.get());
        return task[0];
    }

    @Test
    public void recordsReachTheService() throws Exception {
        assertNull(send(203390000, "a", "b").exception);
        assertEquals(List.of("a", "b"), service.records.stream().map(TelemetryRecord::data).toList());
    }

    @Test
    public void olderPlayServicesFailsTheTask() throws Exception {
        // One version below the minimum fails the task with IllegalStateException, and nothing
        // reaches the service.
        assertTrue(send(203389999, "a").exception instanceof IllegalStateException);
        assertTrue(service.records.isEmpty());
    }

    @Test
    public void clientSendsTheApiNameAndWrapsTheBinder() {
        TelemetryServiceClient named = client("name");
        assertEquals("name", named.getRequestExtras().getString("api"));
        assertTrue(client(null).getRequestExtras().isEmpty());
        assertNull(named.createServiceInterface(null));
        assertTrue(named.createServiceInterface(service) instanceof TelemetryService);
    }

    TelemetryServiceClient client(String api) {
        return (TelemetryServiceClient) new TelemetryClientFactory()
                .buildClient(app, Looper.getMainLooper(), null, new TelemetryOptions(api), null, null);
    }
}
