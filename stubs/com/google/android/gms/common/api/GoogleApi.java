// Stand-in for Play services' GoogleApi.
package com.google.android.gms.common.api;

import android.content.Context;
import apiinternal.ApiManager;

public abstract class GoogleApi<O> {
    public final Api<O> api;
    public final O options;
    public final ApiManager h;
    public final String g;

    public GoogleApi(Context context, Api<O> api, O options, Settings settings) {
        this.api = api;
        this.options = options;
        this.h = ApiManager.shared(context);
        this.g = api.name();
    }

    public static final class Settings {
        public static final Settings DEFAULT_SETTINGS = new Settings();
    }
}
