// Stand-in for the client of the device's config (MobileConfig) OS service, not in the project.
// It connects to nothing: subscribe reports success at once, values come from what a run puts
// in with setServiceValue, changes go to the registered listeners, exposures go to the log.
package com.facebook.mobileconfigservice.client.base;

import android.content.Context;
import android.util.Log;

import com.facebook.mobileconfig.factory.MobileConfigValueSource;
import com.facebook.mobileconfig.factory.MobileConfigValueSourceData;
import com.facebook.mobileconfigservice.client.interfaces.IMobileConfigChangeListener;
import com.facebook.mobileconfigservice.client.interfaces.MobileConfigServiceSubscribeCallback;
import com.lorletix.deviceconfigclient.APIPicker;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class MobileConfigBaseClient {
    public static final String TAG = "MobileConfigBaseClient";
    public static final String PARAMS_MAP_FILE_NAME = "params_map.txt";
    public static final String EMPTY_PARAMS_MAP = "v2,\nEND";

    /** One value the service holds for a param (config:param). */
    private static final class ServiceValue {
        final Object mValue;
        final String mLoggingId;
        final boolean mSessionless;
        final long mServerEvaluationTimestamp;

        ServiceValue(Object value, String loggingId, boolean sessionless) {
            mValue = value;
            mLoggingId = loggingId;
            mSessionless = sessionless;
            mServerEvaluationTimestamp = System.currentTimeMillis();
        }
    }

    private static final Map<String, ServiceValue> sValues = new ConcurrentHashMap<>();
    private static final Map<String, List<IMobileConfigChangeListener>> sListeners =
            new ConcurrentHashMap<>();

    public final Context mContext;
    public APIPicker mServiceAPIPicker;

    public MobileConfigBaseClient(String clientName, Context context) {
        mContext = context;
    }

    /**
     * Puts a value on the service (Boolean, Long, Double or String) and tells the listeners of
     * its config.
     */
    public static void setServiceValue(String paramName, Object value, String loggingId, boolean sessionless) {
        sValues.put(paramName, new ServiceValue(value, loggingId, sessionless));
        String configName = paramName.substring(0, paramName.indexOf(':'));
        List<IMobileConfigChangeListener> listeners = sListeners.get(configName);
        if (listeners != null) {
            for (IMobileConfigChangeListener listener : listeners) {
                listener.onConfigChanged(configName);
            }
        }
    }

    public static void reset() {
        sValues.clear();
        sListeners.clear();
    }

    public void handleError(String errorString) {
        Log.e(TAG, errorString);
    }

    public void handleException(Exception e, String message) {
        Log.e(TAG, message, e);
    }

    public void subscribe(MobileConfigServiceSubscribeCallback callback, byte[] baseParamsMap,
            byte[] addedParamsMap, Map<String, String> sessionInfo) {
        callback.onMobileConfigServiceConnected();
        callback.onMobileConfigSubscribeSuccess();
    }

    public void subscribe(MobileConfigServiceSubscribeCallback callback, byte[] baseParamsMap,
            Map<String, String> sessionInfo) {
        subscribe(callback, baseParamsMap, null, sessionInfo);
    }

    public void addChangeListener(String configName, IMobileConfigChangeListener listener) {
        sListeners.computeIfAbsent(configName, k -> new CopyOnWriteArrayList<>()).add(listener);
    }

    public void removeChangeListener(String configName, IMobileConfigChangeListener listener) {
        List<IMobileConfigChangeListener> listeners = sListeners.get(configName);
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    private static int typeOf(Object value) {
        if (value instanceof Boolean) {
            return 1;
        } else if (value instanceof Long) {
            return 2;
        } else if (value instanceof String) {
            return 3;
        }
        return 4;
    }

    /**
     * Each query is "config:param" or "config:param:default". The answer is keyed by the param
     * name and carries the query as it was asked; params the service holds no value for are left
     * out.
     */
    public Map<String, MobileConfigValueInfo> getMultiple(String[] queries, Map<String, String> sessionInfo) {
        Map<String, MobileConfigValueInfo> result = new HashMap<>();
        for (String query : queries) {
            String[] parts = query.split(":", 3);
            if (parts.length < 2) {
                handleError("Invalid query " + query);
                continue;
            }
            String paramName = parts[0] + ":" + parts[1];
            ServiceValue value = sValues.get(paramName);
            if (value == null) {
                continue;
            }
            result.put(paramName, new MobileConfigValueInfo(
                    new MobileConfigValueSourceData(MobileConfigValueSource.SERVER, value.mServerEvaluationTimestamp),
                    value.mValue, value.mLoggingId, query, typeOf(value.mValue), value.mSessionless));
        }
        return result;
    }

    public void logExposure(String loggingId, boolean sessionless) {
        Log.i(TAG, "exposure " + loggingId);
    }

    public void logMultipleExposures(String[] loggingIds) {
        for (String loggingId : loggingIds) {
            Log.i(TAG, "exposure " + loggingId);
        }
    }

    /** The params map the app ships under assetDir, or null when it ships none. */
    public String getParamsMapContent(String assetDir, boolean fromAssets) {
        try (InputStream in = mContext.getAssets().open(assetDir + PARAMS_MAP_FILE_NAME)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /** The service's own params map: it has no params. */
    public String getParamsMapContent() {
        return EMPTY_PARAMS_MAP;
    }
}
