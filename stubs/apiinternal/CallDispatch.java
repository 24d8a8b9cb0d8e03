// Stand-in for Play services' call dispatch.
package apiinternal;

import clientcore.ServiceClientBase;
import features.ApiFeature;
import java.util.Arrays;
import tasks.TaskSource;

public record CallDispatch<T>(ConfiguredCall call, TaskSource<T> source, String api) {

    public void run(ServiceClientBase client) {
        for (ApiFeature needed : call.features) {
            if (Arrays.stream(client.getApiFeatures())
                    .noneMatch(has -> has.name().equals(needed.name()) && has.version() >= needed.version())) {
                source.fail(new UnsupportedOperationException(api + " lacks " + needed.name()));
                return;
            }
        }
        try {
            call.runner.run(client, source);
        } catch (Exception e) {
            source.fail(e);
        }
    }
}
