/*
 * Receives a broadcast that pushes config values from a service and writes them into the client's
 * on-disk storage cache. doReceive checks the intent action, reads the flags carried in the extras
 * (automation, emergency push, push id, test execution id) and refuses a regular push while the
 * client is in use. writeStorageInternalRepresentationToDisk deserializes the pushed
 * representation and filters and rewrites its params through preprocessInternalRepresentation.
 * Outside automation it merges back params that only the cached copy has, then stores the result
 * in the V2 cache. Error messages collect in mErrorsBuilder across these steps and go out with the
 * telemetry event sent from doReceive's finally block.
 */
package com.lorletix.deviceconfigclient;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Trace;


import com.facebook.debug.log.BLog;
import com.facebook.mobileconfig.factory.MobileConfigValueSource;
import com.facebook.secure.receiver.BroadcastReceiverLike;
import com.facebook.secure.receiver.PublicStaticBroadcastReceiver;
import com.lorletix.deviceconfigclient.shared.StorageInternalRepresentation;
import com.lorletix.deviceconfigclient.shared.StorageParam;
import com.lorletix.deviceconfigclient.shared.ValuePropagationMechanism;
import com.lorletix.deviceconfigclient.shared.logging.DeviceConfigTelemetryLogger;

import java.io.File;
import java.io.IOException;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DeviceConfigClientReceiver extends PublicStaticBroadcastReceiver {

    public static final String DEVICE_CONFIG_DEBUG_DIRECTORY = "device_config_debug";
    public static final String E2E_TEST_EXECUTIONS_DIRECTORY = "e2e_test_executions";
    /**
     * Used when the extras carry no push id or it can't be read; passed on to telemetry unchanged.
     */
    public static final long NO_SERVICE_PUSH_ID = -1;

    public static final String TAG = "DeviceConfigClientReceiver";

    public static final String GENERIC_ERROR_MESSAGE = "Some error occurred.";

    /**
     * Name of a cached param whose value, parsed with Boolean.valueOf, decides whether the success
     * message is logged on user builds.
     */
    public static final String IS_EMPLOYEE_PARAM = "deviceconfig_main_shared:is_employee";

    /**
     * Set to true for the rest of this instance's life once an automation push is seen. While
     * true, errors are logged in full and debugLog messages are emitted even on user builds.
     */
    public boolean mUseDebugLogMessages = false;
    /**
     * Holds every message passed to processError, one per line, and its whole content is attached
     * to the telemetry event at the end of doReceive. Nothing here clears it, so a reused instance
     * carries earlier messages forward.
     */
    public final StringBuilder mErrorsBuilder = new StringBuilder();

    /**
     * Outcome of getStorageParamAction for one param: keep its value, drop it, or keep it with its
     * value replaced by the schema-default marker.
     */
    public enum StorageParamAction {
        ADD,
        SKIP,
        ADD_WITH_SCHEMA_DEFAULT_MARKER,
    }

    /**
     * True only when Build.TYPE is exactly user; any other build type makes errorLog print full
     * messages.
     */
    public static boolean isUserBuild() {
        return "user".equals(Build.TYPE);
    }

    private void debugLog(String message, Object... args) {
        if (mUseDebugLogMessages) {
            BLog.w(TAG, message, args);
        }
    }

    /**
     * Logs the error and also appends it to mErrorsBuilder, so the full text reaches telemetry
     * even when the log shows only the generic message.
     */
    private void processError(String error) {
        errorLog(error);
        mErrorsBuilder.append(error).append("\n");
    }

    /**
     * On user builds without debug logging, the specific message is replaced by
     * GENERIC_ERROR_MESSAGE in the log.
     */
    private void errorLog(String message) {
        if (mUseDebugLogMessages || !isUserBuild()) {
            BLog.e(TAG, message);
        } else {
            BLog.e(TAG, GENERIC_ERROR_MESSAGE);
        }
    }

    /**
     * Same redaction rule as the other overload; the exception is logged only when the full
     * message is.
     */
    private void errorLog(Exception exception, String message) {
        if (mUseDebugLogMessages || !isUserBuild()) {
            BLog.e(TAG, message, exception);
        } else {
            BLog.e(TAG, GENERIC_ERROR_MESSAGE);
        }
    }

    /**
     * Sources where the server answered with null map to the schema-default marker, sources that
     * signal a lookup, init or mismatch failure are skipped, and every other source, including any
     * not listed, keeps its value. For example a param from DEFAULT__NO_DATA_ON_DISK is dropped,
     * while one from MCS_FORCE_DEFAULT is kept with its value replaced. A null source makes the
     * switch throw NullPointerException, which writeStorageInternalRepresentationToDisk catches as
     * a generic write failure.
     */
    public static StorageParamAction getStorageParamAction(StorageParam storageParam) {
        MobileConfigValueSource mobileConfigValueSource =
                storageParam.getMobileConfigValueSource();
        switch (mobileConfigValueSource) {
            case MCS_FORCE_DEFAULT:
            case DEFAULT__SERVER_RETURNED_NULL_EMPTY_UNIT_ID:
            case DEFAULT__SERVER_RETURNED_NULL:
                return StorageParamAction.ADD_WITH_SCHEMA_DEFAULT_MARKER;
            case DEFAULT__SERVICE_NOT_FOUND:
            case DEFAULT__MISSING_SERVER_VALUE:
            case DEFAULT__INVALID_CONFIG_PARAM_NAME:
            case DEFAULT__ACCESSED_BEFORE_MC_INIT:
            case DEFAULT__NO_DATA_ON_DISK:
            case DEFAULT__ACCESSED_AFTER_MC_DISPOSE:
            case DEFAULT__MISMATCH_UNIT_TYPE:
            case DEFAULT__MISMATCH_PARAM_TYPE:
            case DEFAULT__MISMATCH_UNIVERSE_TYPE:
            case DEFAULT__MISMATCH_STABLE_ID:
                return StorageParamAction.SKIP;
            default:
                return StorageParamAction.ADD;
        }
    }

    /**
     * Prefers the V2 cache and falls back to the older cache when V2 returns null or a
     * representation whose ParamsMapVersion is null.
     */
    public static StorageInternalRepresentation readRepresentationFromStorageCache(Context context) {
        StorageInternalRepresentation storageInternalRepresentationV2 =
                ConfigStorageCacheV2.readRepresentationFromStorageCache(context);

        if (storageInternalRepresentationV2 != null
                && storageInternalRepresentationV2.ParamsMapVersion != null) {
            return storageInternalRepresentationV2;
        }

        return ConfigStorageCache.readRepresentationFromStorageCache(context);
    }

    /**
     * Builds a new representation instead of editing the input: copies ParamsMapVersion, then
     * walks Params in order and adds a fresh StorageParam for each one not skipped. The output can
     * be shorter than the input; for example three params with actions ADD, SKIP and
     * ADD_WITH_SCHEMA_DEFAULT_MARKER give two params, the second holding the marker string as its
     * value.
     */
    public static StorageInternalRepresentation preprocessInternalRepresentation(
            StorageInternalRepresentation clientProcessedStorageInternalRepresentation,
            boolean isEmergencyPush) {

        StorageInternalRepresentation processedRep = new StorageInternalRepresentation();
        processedRep.ParamsMapVersion =
                clientProcessedStorageInternalRepresentation.ParamsMapVersion;

        // Chosen once from the push type, so every param in the output carries the same
        // propagation mechanism.
        ValuePropagationMechanism valuePropagationMechanism =
                isEmergencyPush
                        ? ValuePropagationMechanism.EMERGENCY_PUSH
                        : ValuePropagationMechanism.SERVICE_PUSH;

        for (StorageParam storageParam : clientProcessedStorageInternalRepresentation.Params) {
            StorageParamAction action = getStorageParamAction(storageParam);
            switch (action) {
                case ADD:
                    // Add new param with the same value, mark it with the proper action and
                    // propagation method
                    processedRep.Params.add(new StorageParam(
                            storageParam.mName,
                            storageParam.mValue,
                            storageParam.mLoggingId,
                            storageParam.mServerEvalTimestamp,
                            storageParam.getMobileConfigValueSource(),
                            valuePropagationMechanism));
                    break;
                case ADD_WITH_SCHEMA_DEFAULT_MARKER:
                    // Add new param with the schema default marker value, mark it with the proper
                    // action and propagation method
                    processedRep.Params.add(new StorageParam(
                            storageParam.mName,
                            "__USE__SCHEMA__DEFAULT__",
                            storageParam.mLoggingId,
                            storageParam.mServerEvalTimestamp,
                            storageParam.getMobileConfigValueSource(),
                            valuePropagationMechanism));
                    break;
                // Skipped params are left out entirely, so the merge in
                // writeStorageInternalRepresentationToDisk can refill them from the cached copy,
                // because their names are then missing from the push.
                case SKIP:
                default:
                    break;
            }
        }

        return processedRep;
    }

    /**
     * Keeps a single marker file in the debug directory: creates the directory if needed, deletes
     * every regular file already there, then creates an empty file named after the test execution
     * id. Subdirectories are left alone. An IOException is reported to telemetry instead of
     * propagating.
     */
    public static void writeTestExecutionUUIDToFile(Context context, String testExecutionUUID) {
        try {
            File e2eTestDir = new File(context.getFilesDir(),
                    Paths.get(DEVICE_CONFIG_DEBUG_DIRECTORY, E2E_TEST_EXECUTIONS_DIRECTORY)
                            .toString());
            e2eTestDir.mkdirs();

            // listFiles returns null when the path isn't a readable directory, for example if
            // mkdirs failed, so the loop is guarded.
            File filesInDirectory[] = e2eTestDir.listFiles();
            if (filesInDirectory != null) {
                for (File file : filesInDirectory) {
                    if (!file.isDirectory()) {
                        file.delete();
                    }
                }
            }

            // Keep only the last path component so the file stays inside the directory
            File uuidFile = new File(e2eTestDir, new File(testExecutionUUID).getName());
            uuidFile.createNewFile();
            uuidFile.getCanonicalPath();
        } catch (IOException exception) {
            DeviceConfigTelemetryLogger.logInternalError(context, exception);
        }
    }

    /**
     * Returns true once the representation has reached the V2 cache, even if a later step throws.
     * Any exception, including a failed cast of the extras entry, is sent to telemetry and
     * recorded as an error, and the flag is returned as it stood.
     */
    private boolean writeStorageInternalRepresentationToDisk(
            Context context,
            Bundle bundle,
            boolean isEmergencyPush,
            boolean isInAutomation,
            String testExecutionUUID,
            long servicePushId,
            boolean shouldWriteTestExecutionUUID) {
        boolean wasWrittenToStorage = false;
        try {
            // The pushed representation arrives as a Serializable under key ir; a missing entry
            // yields null and ends the call with false.
            StorageInternalRepresentation clientProcessedStorageInternalRepresentation =
                    (StorageInternalRepresentation) bundle.getSerializable("ir");

            if (clientProcessedStorageInternalRepresentation == null) {
                processError("Could not deserialize the InternalRepresentation");
                return false;
            }

            debugLog(
                    "%s received config push from service with %d params",
                    context.getPackageName(),
                    clientProcessedStorageInternalRepresentation.Params.size());

            // From here on only the preprocessed copy is used and written; the deserialized
            // original is not.
            StorageInternalRepresentation storageInternalRepresentationFromJni =
                    preprocessInternalRepresentation(
                            clientProcessedStorageInternalRepresentation, isEmergencyPush);

            debugLog(
                    "%s preprocessed config push from service and now has %d params",
                    context.getPackageName(),
                    storageInternalRepresentationFromJni.Params.size());

            // In automation only the pushed params are written; cached client-side params are
            // not merged back in.
            boolean isEmployee = false;
            if (isInAutomation) {
                // Only this automation path forwards shouldWriteTestExecutionUUID to the cache;
                // the regular path uses the three-argument overload.
                ConfigStorageCacheV2.writeRepresentationToStorageCache(
                        context,
                        storageInternalRepresentationFromJni,
                        0,
                        shouldWriteTestExecutionUUID);
            } else {
                // There are some params that only exist on the client side and not on the service
                // side. We check which params are missing here and write them back to disk. Source
                // of truth is the service push.
                Set<String> servicePushParams = new HashSet<>();
                // Pushed names go into a set so each cached param is checked in constant time;
                // duplicate names in the push collapse to one entry.
                for (StorageParam serviceParam :
                        storageInternalRepresentationFromJni.Params) {
                    servicePushParams.add(serviceParam.mName);
                }
                // If the cache read returns null, reading Params throws NullPointerException,
                // which is caught below, and nothing is written.
                List<StorageParam> temp =
                        readRepresentationFromStorageCache(context).Params;
                // Cached params absent from the push are appended after the pushed ones and
                // reported to telemetry, while a cached param whose name the push carries gives
                // way to the pushed value. For example, with push {a, b} and cache {b, c}, the
                // written list is a and b from the push, then c from the cache.
                for (StorageParam clientParam : temp) {
                    if (!servicePushParams.contains(clientParam.mName)) {
                        storageInternalRepresentationFromJni.Params.add(clientParam);
                        DeviceConfigTelemetryLogger.logParamMissingFromServiceSidePush(
                                context,
                                clientParam.mName,
                                clientParam.mValue,
                                clientParam.mLoggingId,
                                clientParam.mIsSessionless,
                                clientParam.mServerEvalTimestamp,
                                servicePushId,
                                isEmergencyPush);
                    }

                    // The employee flag is taken from the cached copy whether or not the push also
                    // carries it; Boolean.valueOf gives false for null and for anything but true,
                    // ignoring case.
                    if (clientParam.mName.equals(IS_EMPLOYEE_PARAM)) {
                        isEmployee = Boolean.valueOf(clientParam.mValue);
                    }
                }
                ConfigStorageCacheV2.writeRepresentationToStorageCache(
                        context, storageInternalRepresentationFromJni, 0);
            }

            debugLog(
                    "%s wrote config push to storage with %d params",
                    context.getPackageName(), storageInternalRepresentationFromJni.Params.size());

            // The push counts as written from here on, even if a later step fails
            wasWrittenToStorage = true;

            // Logged only for regular pushes, and on user builds only when the cached employee
            // flag was true. Automation pushes never set isEmployee, so it stays false there.
            if (!isInAutomation && !isEmergencyPush) {
                if (isEmployee || !isUserBuild()) {
                    BLog.w(TAG, "##Maui##: " + context.getPackageName() + ": Successfully processed service push.");
                }
            }

            // The marker file is written for any non-empty id, and doReceive reads the id only for
            // automation pushes, so this runs only in automation.
            if (testExecutionUUID != null && !testExecutionUUID.isEmpty()) {
                writeTestExecutionUUIDToFile(context, testExecutionUUID);
            }
        } catch (Exception exception) {
            DeviceConfigTelemetryLogger.logInternalError(context, exception);
            processError("Could not write the InternalRepresentation to storage");
        }
        return wasWrittenToStorage;
    }

    /**
     * Each bundle getter below follows one pattern: read a single key with a default, and on any
     * exception report to telemetry, record the error and fall back to the default, so one bad
     * extra never aborts the receive.
     */
    private boolean getIsEmergencyPushFromBundle(Context context, Bundle bundle) {
        boolean isEmergencyPush;
        try {
            isEmergencyPush = bundle.getBoolean("ep", false);
        } catch (Exception exception) {
            DeviceConfigTelemetryLogger.logInternalError(context, exception);
            processError("Could not parse bundle while getting isEmergencyPush value");
            isEmergencyPush = false;
        }
        return isEmergencyPush;
    }

    private boolean getIsInAutomationFromBundle(Context context, Bundle bundle) {
        boolean isInAutomation;
        try {
            // getBoolean without a default returns false when the key is missing.
            isInAutomation = bundle.getBoolean("atm");
        } catch (Exception exception) {
            DeviceConfigTelemetryLogger.logInternalError(context, exception);
            processError("Could not parse bundle while getting isInAutomation value");
            isInAutomation = false;
        }
        return isInAutomation;
    }

    private String getTestExecutionUUIDFromBundle(Context context, Bundle bundle) {
        String testExecutionUUID;
        try {
            testExecutionUUID = bundle.getString("te", null);
        } catch (Exception exception) {
            DeviceConfigTelemetryLogger.logInternalError(context, exception);
            processError("Could not parse bundle while getting testExecutionUUID value");
            testExecutionUUID = null;
        }
        return testExecutionUUID;
    }

    private long getServicePushIdFromBundle(Context context, Bundle bundle) {
        long servicePushId;
        try {
            servicePushId = bundle.getLong("id", NO_SERVICE_PUSH_ID);
        } catch (Exception exception) {
            DeviceConfigTelemetryLogger.logInternalError(context, exception);
            processError("Could not get service push id, default is -1");
            servicePushId = NO_SERVICE_PUSH_ID;
        }
        return servicePushId;
    }

    /**
     * Acts only on the DC_SET_CLIENT_VALUES action and ignores other intents. The flags are
     * declared before the try with defaults so the finally block can always send telemetry, even
     * after an early return or an exception. The automation flag is read first because it turns on
     * verbose logging and decides whether the test execution id is read at all.
     */
    @Override
    public void doReceive(Context context, Intent intent, BroadcastReceiverLike receiver) {
        if (java.util.Objects.equals(
                intent.getAction(), "oculus.intent.action.DC_SET_CLIENT_VALUES")) {

            long startTime = System.currentTimeMillis();
            Trace.beginSection("DeviceConfigClient.serviceSidePush.receive");

            String testExecutionUUID = null;
            long servicePushId = NO_SERVICE_PUSH_ID;
            boolean isEmergencyPush = false;
            boolean isInAutomation = false;
            boolean pushWasWrittenToStorage = false;

            try {
                Bundle bundle = intent.getExtras();
                // A missing extras bundle ends the receive; the finally block still sends
                // telemetry with the default flags and this error.
                if (bundle == null) {
                    processError("Could not get the bundle extras from intent");
                    Trace.endSection();
                    return;
                }

                isInAutomation = getIsInAutomationFromBundle(context, bundle);
                if (isInAutomation) {
                    mUseDebugLogMessages = true;
                    testExecutionUUID = getTestExecutionUUIDFromBundle(context, bundle);
                }
                servicePushId = getServicePushIdFromBundle(context, bundle);

                isEmergencyPush = getIsEmergencyPushFromBundle(context, bundle);
                if (isEmergencyPush) {
                    String appName = context.getPackageName();
                }

                boolean shouldWriteTestExecutionUUID = false;
                // While DeviceConfigClient reports it is in use, only automation and emergency
                // pushes may overwrite storage; a regular push is rejected and recorded as an
                // error.
                if (DeviceConfigClient.isInUse()) {
                    if (!isInAutomation && !isEmergencyPush) {
                        processError(
                                "Client is in use and not in automation or emergency push mode, will"
                                        + " not write to storage.");
                        Trace.endSection();
                        return;
                    }
                    debugLog(
                            "Client is in use and will write to storage. Reason: %s %s",
                            isInAutomation ? "in_automation" : "",
                            isEmergencyPush ? "in_emergency_push" : "");
                    // The test id goes to the cache write only for an automation push with an id
                    // while the client is in use; in every other case this stays false.
                    shouldWriteTestExecutionUUID = isInAutomation && testExecutionUUID != null;
                }

                pushWasWrittenToStorage = writeStorageInternalRepresentationToDisk(context, bundle,
                        isEmergencyPush, isInAutomation, testExecutionUUID, servicePushId,
                        shouldWriteTestExecutionUUID);
            } finally {
                // Telemetry failures are caught and only logged, so they never propagate out of
                // the receiver. The duration runs from startTime to this point, covering every
                // path including early returns.
                try {
                    DeviceConfigTelemetryLogger.logClientProcessesServicePush(
                            context,
                            servicePushId,
                            startTime,
                            System.currentTimeMillis() - startTime,
                            pushWasWrittenToStorage,
                            isEmergencyPush,
                            isInAutomation,
                            testExecutionUUID,
                            mErrorsBuilder.toString());
                } catch (Exception exception) {
                    errorLog(exception, "Exception when sending telemetry logs.");
                }
            }
            // Closes the trace section opened above on the normal path; the early returns close it
            // themselves before returning.
            Trace.endSection();
        }
    }

}
