// Stand-in for Play services' GoogleApi.
package com.google.android.gms.common.api;

import android.content.Context;
import apiinternal.ApiManager;

/**
 * Keeps the api, options and a shared manager, and ignores Settings, unlike Play services.
 */
public abstract class GoogleApi<O> {
    public final Api<O> api;
    public final O options;
    public final ApiManager manager;
    public final String apiName;

    public GoogleApi(Context context, Api<O> api, O options, Settings settings) {
        this.api = api;
        this.options = options;
        this.manager = ApiManager.shared(context);
        this.apiName = api.name();
    }

    public static final class Settings {
        public static final Settings DEFAULT_SETTINGS = new Settings();
    }
}
