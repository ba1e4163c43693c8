/*
 * Builds GraphQL query executors backed by a minimal GraphQL service and forwards fetch and
 * execute requests to it. A persisted query provider is loaded from the context or from a named
 * JSON asset. The getInstance path logs a load failure and falls back to an empty provider, while
 * the build-config path treats the failure as fatal. After construction the executor holds no
 * state besides the service, so every request goes straight through it.
 */
package com.lorletix.graphql.oculus.executor;

import android.content.Context;

import com.facebook.debug.log.BLog;
import com.facebook.graphql.query.EmptyPersistedQueryProvider;
import com.facebook.graphql.query.JSONPersistedQueryProvider;
import com.facebook.graphql.query.interfaces.IGraphQLQueryExecutor.OnFailureCallback;
import com.facebook.graphql.query.interfaces.IGraphQLQueryExecutor.OnSuccessCallback;
import com.facebook.graphql.query.interfaces.IGraphQLRequest;
import com.facebook.graphql.query.interfaces.IGraphQLToken;
import com.facebook.graphql.query.interfaces.IPersistedQueryProvider;
import com.facebook.graphql.query.interfaces.JavaGraphQLQueryExecutor;
import com.lorletix.graphql.oculus.impl.OculusSchemaGraphQLPersistedQueryIDProvider;
import com.lorletix.graphql.oculus.interfaces.IOculusGraphQLOculusSchemaNetworker;
import com.lorletix.graphql.shared.interfaces.ICancelableGraphQLQueryExecutor;
import com.lorletix.graphql.shared.interfaces.Token;
import com.lorletix.graphql.shared.service.OculusMinimalGraphQLService;
import com.garsara.OutlinedStringBuilders;

import java.io.IOException;
import java.util.concurrent.Executor;

import org.json.JSONException;

public class OculusSchemaGraphQLQueryExecutor extends JavaGraphQLQueryExecutor
    implements ICancelableGraphQLQueryExecutor {

  public static final String TAG = "OculusSchemaGraphQLQueryExecutor";

  /**
   * Sole state of the executor, created in the constructor with a provider that is never null.
   */
  public final OculusMinimalGraphQLService mMinimalGraphQLService;

  /**
   * Despite the name, each call builds a new executor; synchronized only keeps concurrent calls
   * from overlapping.
   */
  public static synchronized OculusSchemaGraphQLQueryExecutor getInstance(
      IOculusGraphQLOculusSchemaNetworker networker,
      Context context,
      boolean isBatchingAllowed) {
    IPersistedQueryProvider persistedQueryProvider;
    // On an I/O or JSON error the failure is logged and the provider is left null, so the
    // constructor swaps in an empty provider instead of failing.
    try {
      persistedQueryProvider = new OculusSchemaGraphQLPersistedQueryIDProvider(context);
    } catch (IOException | JSONException ioe) {
      BLog.e(TAG, "Failed to initialize query ID provider", ioe);
      persistedQueryProvider = null;
    }
    return new OculusSchemaGraphQLQueryExecutor(
        networker, persistedQueryProvider, isBatchingAllowed);
  }

  public static synchronized OculusSchemaGraphQLQueryExecutor getInstance(
      IOculusGraphQLOculusSchemaNetworker networker, Context context) {
    // The two-argument form passes false for isBatchingAllowed.
    return getInstance(networker, context, false);
  }

  public static OculusSchemaGraphQLQueryExecutor createInstanceForBuildConfig(
      IOculusGraphQLOculusSchemaNetworker iOculusGraphQLOculusSchemaNetworker,
      Context context,
      String schemaJsonAssetPath) {
    // A load failure here is fatal: it is logged with the asset path and rethrown as a
    // RuntimeException whose message names the path.
    try {
      return new OculusSchemaGraphQLQueryExecutor(
          iOculusGraphQLOculusSchemaNetworker,
          new JSONPersistedQueryProvider(context, schemaJsonAssetPath),
          false);
    } catch (IOException | JSONException e) {
      BLog.e(
          TAG, "Failed to initialize query ID provider for buildConfig: %s", e, new Object[] {schemaJsonAssetPath});
      throw new RuntimeException(
          OutlinedStringBuilders.concat(
              "Failed to initialize query ID provider for buildConfig: ", schemaJsonAssetPath),
          e);
    }
  }

  public OculusSchemaGraphQLQueryExecutor(
      IOculusGraphQLOculusSchemaNetworker networker,
      IPersistedQueryProvider persistedQueryProvider,
      boolean isBatchingAllowed) {
    // Covers the null left by the getInstance fallback and by direct callers, so the service
    // always gets a provider.
    if (persistedQueryProvider == null) {
      persistedQueryProvider = new EmptyPersistedQueryProvider(0);
    }
    this.mMinimalGraphQLService =
        new OculusMinimalGraphQLService(networker, persistedQueryProvider, false);
  }

  @Override
  public <T> Token createTokenAndFetch(
      IGraphQLRequest<T> iGraphQLRequest,
      OnSuccessCallback<T> onSuccessCallback,
      OnFailureCallback onFailureCallback) {
    // Both request methods forward their arguments unchanged and return the token that the service
    // gives back.
    return this.mMinimalGraphQLService.createTokenAndFetch(iGraphQLRequest, onSuccessCallback, onFailureCallback);
  }

  @Override
  public <T> IGraphQLToken execute(
      IGraphQLRequest<T> iGraphQLRequest,
      OnSuccessCallback<T> onSuccessCallback,
      OnFailureCallback onFailureCallback,
      Executor executor) {
    return this.mMinimalGraphQLService
        .execute(iGraphQLRequest, onSuccessCallback, onFailureCallback, executor);
  }
}
