// Stand-in for Play services' Api.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;
import apiinternal.*;
import clientcore.ClientSetup;

public record Api<O>(String name, Api.AbstractClientBuilder builder, Api.ClientKey<?> key) {

    public static final class ClientKey<C> {
    }

    /**
     * Play services' Api.Client declares connect, disconnect and more; this stub has only run.
     */
    public interface Client {
        void run(CallDispatch<?> call);
    }

    public abstract static class AbstractClientBuilder {
        public abstract Client buildClient(Context context, Looper looper, ClientSetup setup, Object options,
                                           ConnectionListener connected, ConnectionFailureListener failed);
    }
}
