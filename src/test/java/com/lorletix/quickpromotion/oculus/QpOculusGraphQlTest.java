package com.lorletix.quickpromotion.oculus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.facebook.graphql.minimal.request.MinimalGraphQLRequest;
import com.facebook.graphql.query.GraphQLQueryParams;
import com.facebook.graphql.query.interfaces.IGraphQLRequest;
import com.facebook.graphql.query.interfaces.MissingPersistIDException;
import com.lorletix.deviceconfigservice.verifiedapps.DeviceConfigVersionInfoManager;
import com.lorletix.graphql.oculus.impl.OculusSchemaGraphQLPersistedQueryIDProvider;
import com.lorletix.graphserver.GraphServerStandIn;
import com.lorletix.http.okhttp.APIInterceptor;
import com.lorletix.quickpromotion.graphql.OCQuickPromotionSurfaceQueryImpl;
import com.meta.common.appcontext.AppContext;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QpOculusGraphQlTest {
  private static final String TOKEN = "token-1";
  private final long now = System.currentTimeMillis() / 1000;
  private Application app;
  private GraphServerStandIn server;

  @Before
  public void setUp() throws Exception {
    app = RuntimeEnvironment.getApplication();
    AppContext.setApplication(app);
    server = new GraphServerStandIn(app).acceptToken(TOKEN);
  }

  @After
  public void tearDown() throws Exception {
    server.shutdown();
  }

  private <T> T run(IGraphQLRequest<T> request, String token) throws Exception {
    server.start();
    CompletableFuture<T> result = new CompletableFuture<>();
    new QpOculusGraphQl()
        .createExecutor(token, new APIInterceptor(app, false, "OculusSystemUX"))
        .createTokenAndFetch(
            request, r -> result.complete(r.getResult()), result::completeExceptionally);
    return result.get(10, TimeUnit.SECONDS);
  }

  @Test
  public void requestCarriesTheTokenTheCommonHeadersAndTheVariables() throws Exception {
    run(new OCQuickPromotionSurfaceQueryImpl.Builder().setNuxId("42").build(), TOKEN);

    RecordedRequest request = server.takeRequest(1000);
    assertEquals("OAuth " + TOKEN, request.getHeader("Authorization"));
    assertEquals(app.getResources().getConfiguration().locale.toString(), request.getHeader("Accept-Language"));
    String userAgent = request.getHeader("User-Agent");
    assertTrue(userAgent, userAgent.contains("[FBAN/OculusSystemUX;"));
    String versionMap = DeviceConfigVersionInfoManager.Holder.INSTANCE.getVersionMapString(app);
    assertTrue(userAgent, userAgent.endsWith(";FBVM/" + versionMap + "]"));
    HttpUrl form = HttpUrl.get("http://form/?" + request.getBody().readUtf8());
    assertEquals(new OculusSchemaGraphQLPersistedQueryIDProvider(app).clientDocIdForQuery("OCQuickPromotionSurfaceQuery"),
        form.queryParameter("client_doc_id"));
    assertEquals("{\"nux_id\":\"42\"}", form.queryParameter("variables"));
  }

  @Test
  public void graphQlErrorReachesOnFailure() throws Exception {
    try {
      run(new OCQuickPromotionSurfaceQueryImpl.Builder().setNuxId("42").build(), "expired-token");
      throw new AssertionError("fetch succeeded");
    } catch (ExecutionException e) {
      assertTrue(e.getCause().getMessage(), e.getCause().getMessage().contains("Invalid OAuth access token"));
    }
  }

  @Test
  public void queryWithoutPersistedIdFailsWithoutSending() throws Exception {
    try {
      run(new MinimalGraphQLRequest<Object>(new GraphQLQueryParams(), Object.class, "NoSuchQuery"), TOKEN);
      throw new AssertionError("fetch succeeded");
    } catch (ExecutionException e) {
      assertTrue(e.getCause() instanceof MissingPersistIDException);
    }
    assertNull(server.takeRequest(300));
  }
}
