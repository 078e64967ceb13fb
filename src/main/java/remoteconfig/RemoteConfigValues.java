package remoteconfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RemoteConfigValues {

    public final o9.e_2 valueHandler;
    public final o9.c fetchedCache;

    /**
     * Converts each element of the array into its own string map, keeping array order; an empty
     * array gives an empty list. Any element that is not a JSON object throws JSONException.
     */
    public static List<Map<String, String>> toMapList(JSONArray jsonArray) throws JSONException {
        List<Map<String, String>> ret = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            Map<String, String> configMap = new HashMap<>();
            JSONObject json = jsonArray.getJSONObject(i);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                configMap.put(key, json.getString(key));
            }
            ret.add(configMap);
        }
        return ret;
    }

    /**
     * The value from c_3 is checked first, then the one from d. A value that matches neither e nor
     * f is passed over, so a non-boolean value from c_3 falls through to d. If neither source
     * gives a match, d is called and false is returned.
     */
    public boolean getBoolean(String str) {
        o9.e_2 configValueHandler = this.valueHandler;
        String activated = o9.e_2.c(configValueHandler.c_3, str);
        if (activated != null) {
            if (o9.e_2.e.matcher(activated).matches()) {
                // Only a value taken from c_3 is reported through a; a hit on the default is not.
                configValueHandler.a(str, o9.e_2.b(configValueHandler.c_3));
                return true;
            }
            if (o9.e_2.f.matcher(activated).matches()) {
                configValueHandler.a(str, o9.e_2.b(configValueHandler.c_3));
                return false;
            }
        }
        String defaultValue = o9.e_2.c(configValueHandler.d, str);
        if (defaultValue != null) {
            if (o9.e_2.e.matcher(defaultValue).matches()) {
                return true;
            }
            if (o9.e_2.f.matcher(defaultValue).matches()) {
                return false;
            }
        }
        o9.e_2.d(str, "Boolean");
        return false;
    }

    /**
     * Unlike getBoolean, any non-null value is returned as is. With no value in either source, d
     * is called and an empty string is returned.
     */
    public String getString(String str) {
        o9.e_2 configValueHandler = this.valueHandler;
        String activated = o9.e_2.c(configValueHandler.c_3, str);
        if (activated != null) {
            configValueHandler.a(str, o9.e_2.b(configValueHandler.c_3));
            return activated;
        }
        String defaultValue = o9.e_2.c(configValueHandler.d, str);
        if (defaultValue == null) {
            o9.e_2.d(str, "String");
            return "";
        }
        return defaultValue;
    }

    public final f9.e_2 installations;
    public final k7.b_2 analytics;
    public final Executor executor;
    public final o9.c activatedCache;
    public final o9.c defaultsCache;
    public final com.google.firebase.remoteconfig.internal.a_2 metadataClient;
    public final com.google.firebase.remoteconfig.internal.b_2 fetchHandler;

    public RemoteConfigValues(f9.e_2 firebaseInstallationsApi, k7.b_2 analyticsConnector, Executor executor, o9.c configCacheClient, o9.c configCacheClient2, o9.c configCacheClient3, com.google.firebase.remoteconfig.internal.a_2 firebaseRemoteConfigManager, o9.e_2 configValueHandler, com.google.firebase.remoteconfig.internal.b_2 frontEndResponseHandler) {
        this.installations = firebaseInstallationsApi;
        this.analytics = analyticsConnector;
        this.executor = executor;
        this.activatedCache = configCacheClient;
        this.defaultsCache = configCacheClient2;
        this.fetchedCache = configCacheClient3;
        this.metadataClient = firebaseRemoteConfigManager;
        this.valueHandler = configValueHandler;
        this.fetchHandler = frontEndResponseHandler;
    }
}
