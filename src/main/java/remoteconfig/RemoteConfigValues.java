/*
 * Reads Remote Config parameters as booleans or strings from two caches, activated values first
 * and then defaults. These are lookups that ConfigGetParameterHandler keeps private. Each lookup
 * loads a cache container with a blocking read and takes the key from its configs JSON. A missing
 * container or key counts as absent. When an activated value is used, the handler's private
 * callListeners is called by reflection. toMapList turns a JSON array of objects into a list of
 * string maps. The other injected clients are stored but not read by these methods.
 */
package remoteconfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

import android.util.Log;

import com.google.firebase.abt.FirebaseABTesting;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RemoteConfigValues {

    public final ConfigGetParameterHandler valueHandler;
    public final ConfigCacheClient fetchedCache;

    /**
     * Each element must be a JSON object. Values are read with getString, so a number 3 becomes
     * "3". A non-object element or an unreadable value throws JSONException, and no partial list
     * is returned. An empty array gives an empty list. Each map is a HashMap, so key order is not
     * kept.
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
     * The activated value is checked first, then the default. A value that matches neither TRUE_REGEX nor
     * FALSE_REGEX is passed over, so a non-boolean activated value falls through to the default. If neither source
     * gives a match, the missing value is logged and false is returned.
     */
    public boolean getBoolean(String key) {
        String activated = stringFromCache(this.activatedCache, key);
        if (activated != null) {
            if (TRUE_REGEX.matcher(activated).matches()) {
                // Only an activated value is reported to the listeners; a hit on the default is not.
                callListeners(this.valueHandler, key, this.activatedCache.getBlocking());
                return true;
            }
            if (FALSE_REGEX.matcher(activated).matches()) {
                callListeners(this.valueHandler, key, this.activatedCache.getBlocking());
                return false;
            }
        }
        // Example: activated "2" matches neither pattern, so default "on" gives true, and the
        // listeners are not called.
        String defaultValue = stringFromCache(this.defaultsCache, key);
        if (defaultValue != null) {
            if (TRUE_REGEX.matcher(defaultValue).matches()) {
                return true;
            }
            if (FALSE_REGEX.matcher(defaultValue).matches()) {
                return false;
            }
        }
        logParameterValueDoesNotExist(key, "Boolean");
        return false;
    }

    /**
     * Unlike getBoolean, any non-null value is returned as is. With no value in either source, the
     * missing value is logged and an empty string is returned.
     */
    public String getString(String key) {
        String activated = stringFromCache(this.activatedCache, key);
        if (activated != null) {
            callListeners(this.valueHandler, key, this.activatedCache.getBlocking());
            return activated;
        }
        String defaultValue = stringFromCache(this.defaultsCache, key);
        if (defaultValue == null) {
            logParameterValueDoesNotExist(key, "String");
            return "";
        }
        return defaultValue;
    }

    public final FirebaseInstallationsApi installations;
    public final FirebaseABTesting firebaseAbt;
    public final Executor executor;
    public final ConfigCacheClient activatedCache;
    public final ConfigCacheClient defaultsCache;
    public final ConfigFetchHandler fetchHandler;
    public final ConfigMetadataClient metadataClient;

    public RemoteConfigValues(FirebaseInstallationsApi installations, FirebaseABTesting firebaseAbt, Executor executor, ConfigCacheClient activatedCache, ConfigCacheClient defaultsCache, ConfigCacheClient fetchedCache, ConfigFetchHandler fetchHandler, ConfigGetParameterHandler valueHandler, ConfigMetadataClient metadataClient) {
        this.installations = installations;
        this.firebaseAbt = firebaseAbt;
        this.executor = executor;
        this.activatedCache = activatedCache;
        this.defaultsCache = defaultsCache;
        this.fetchedCache = fetchedCache;
        this.fetchHandler = fetchHandler;
        this.valueHandler = valueHandler;
        this.metadataClient = metadataClient;
    }

    // ConfigGetParameterHandler's own patterns and lookups, which it keeps package-private or private.
    static final Pattern TRUE_REGEX = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    /**
     * matches() must cover the whole value, so " true" with a leading space matches neither
     * pattern.
     */
    static final Pattern FALSE_REGEX = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    /**
     * getBlocking waits for the cache. A null container means nothing is cached. getString throws
     * JSONException for an absent key, and that is turned into null so the caller falls back to
     * the next source.
     */
    private static String stringFromCache(ConfigCacheClient cacheClient, String key) {
        ConfigContainer container = cacheClient.getBlocking();
        if (container == null) {
            return null;
        }
        try {
            return container.getConfigs().getString(key);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * A null container skips the notification. The private method is looked up by name and
     * argument types on every call. Any reflective failure is rethrown as IllegalStateException
     * and leaves getBoolean or getString.
     */
    private static void callListeners(ConfigGetParameterHandler handler, String key, ConfigContainer container) {
        if (container == null) {
            return;
        }
        try {
            java.lang.reflect.Method method = ConfigGetParameterHandler.class.getDeclaredMethod("callListeners", String.class, ConfigContainer.class);
            method.setAccessible(true);
            method.invoke(handler, key, container);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void logParameterValueDoesNotExist(String key, String valueType) {
        // Example: getString("x") with no value logs "No value of type 'String' exists for
        // parameter key 'x'."
        Log.w("FirebaseRemoteConfig", String.format("No value of type '%s' exists for parameter key '%s'.", valueType, key));
    }
}
