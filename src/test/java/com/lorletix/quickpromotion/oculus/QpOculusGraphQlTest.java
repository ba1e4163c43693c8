/*
 * Robolectric tests drive the quick-promotion GraphQL clients against GraphServerStandIn, whose
 * start() is called inside run or fetch just before each client is built. setUp makes a server
 * that accepts TOKEN, and tearDown shuts it down. Tests seed promotion edges per surface, fetch,
 * and then assert on the parsed adapters, on the recorded request, or on the failure's cause. A
 * failure arrives as an ExecutionException from the future, with the original exception as its
 * cause.
 */
package com.lorletix.quickpromotion.oculus;

import static com.lorletix.graphserver.GraphServerStandIn.promotionEdge;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.facebook.graphql.minimal.request.MinimalGraphQLRequest;
import com.facebook.graphql.query.GraphQLQueryParams;
import com.facebook.graphql.query.interfaces.IGraphQLRequest;
import com.facebook.graphql.query.interfaces.MissingPersistIDException;
import com.facebook.quickpromotion.sdk.models.BooleanType;
import com.facebook.quickpromotion.sdk.models.QuickPromotionContextualFilter;
import com.facebook.quickpromotion.sdk.models.QuickPromotionCreative;
import com.facebook.quickpromotion.sdk.models.QuickPromotionFilterClause;
import com.lorletix.deviceconfigservice.verifiedapps.DeviceConfigVersionInfoManager;
import com.lorletix.graphql.oculus.impl.OculusSchemaGraphQLPersistedQueryIDProvider;
import com.lorletix.graphserver.GraphServerStandIn;
import com.lorletix.http.okhttp.APIInterceptor;
import com.lorletix.quickpromotion.graphql.OCQuickPromotionSurfaceQueryImpl;
import com.lorletix.quickpromotion.models.OCQuickPromotionAdapter;
import com.lorletix.quickpromotion.models.OCQuickPromotionContextualFilterType;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import javax.net.ssl.SSLHandshakeException;
import kotlinx.coroutines.future.FutureKt;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSystemProperties;

@RunWith(RobolectricTestRunner.class)
public class QpOculusGraphQlTest {
  private static final String TOKEN = "token-1";
  /**
   * Epoch seconds, the unit of the edges' time_range and of the adapters' start and end times.
   */
  private final long now = System.currentTimeMillis() / 1000;
  private Application app;
  private GraphServerStandIn server;

  @Before
  public void setUp() throws Exception {
    app = RuntimeEnvironment.getApplication();
    // A request with any other token gets a 401 error body.
    server = new GraphServerStandIn(app).acceptToken(TOKEN);
  }

  @After
  public void tearDown() throws Exception {
    server.shutdown();
  }

  /**
   * Sends a raw request through createTokenAndFetch: the success callback completes the future
   * with the result, and the failure callback completes it exceptionally. The 10-second get turns
   * a callback that never fires into a TimeoutException instead of a hang.
   */
  private <T> T run(IGraphQLRequest<T> request, String token) throws Exception {
    // Started before the executor is built, so the connection uses the proxy selector and trust
    // store that start() sets.
    server.start();
    CompletableFuture<T> result = new CompletableFuture<>();
    new QpOculusGraphQl()
        .createExecutor(token, new APIInterceptor(app, false, "OculusSystemUX"))
        .createTokenAndFetch(
            request, r -> result.complete(r.getResult()), result::completeExceptionally);
    return result.get(10, TimeUnit.SECONDS);
  }

  private List<OCQuickPromotionAdapter> fetch(int surfaceId, String token) throws Exception {
    server.start();
    // Converts the fetcher's Deferred result into a future that can be waited on with a timeout.
    return FutureKt.asCompletableFuture(
            new QpBySurfaceGraphQLFetcher()
                .fetch(surfaceId, token, new APIInterceptor(app, false, "OculusSystemUX")))
        .get(10, TimeUnit.SECONDS);
  }

  @Test
  public void fetchesTheSurfacePromotionsAsAdapters() throws Exception {
    // The surface-7 edge must not come back, because the server answers only the nux_id surface.
    server
        .addPromotion(42, promotionEdge("p1", "app_open", 10, now - 60, now + 3600, "First",
            "SECONDS_SINCE_LAST_IMPRESSION", "OC_USER_HAS_HAND_TRACKING_ENABLED"))
        .addPromotion(42, promotionEdge("p2", "store_open", 5, now, now + 60, "Second"))
        .addPromotion(7, promotionEdge("elsewhere", "app_open", 1, now, now + 60, "Other"));

    List<OCQuickPromotionAdapter> promotions = fetch(42, TOKEN);

    // Only the two surface-42 edges, in the order they were added.
    assertEquals(2, promotions.size());
    OCQuickPromotionAdapter first = promotions.get(0);
    assertEquals("p1", first.promotionId());
    assertEquals(Collections.singleton("app_open"), first.triggers());
    assertEquals(now - 60, first.startTimeEpochSeconds());
    assertEquals(now + 3600, first.endTimeEpochSeconds());
    assertEquals(10, first.priority());
    QuickPromotionCreative creative = first.primaryCreative();
    assertEquals("First", creative.title());
    // "Open" and the dismiss flag come from the primary and dismiss actions that promotionEdge
    // builds.
    assertEquals("Open", creative.primaryAction().title());
    assertTrue(creative.dismissAction().dismissPromotion());
    QuickPromotionFilterClause root = first.booleanFilter().rootClause();
    assertEquals(BooleanType.AND, root.type());
    List<QuickPromotionContextualFilter> filters = root.filters();
    assertEquals(OCQuickPromotionContextualFilterType.SECONDS_SINCE_LAST_IMPRESSION, filters.get(0).filterType());
    // The filter's int_value of 60 comes back as the string "60".
    assertEquals("60", filters.get(0).value());
    assertEquals(OCQuickPromotionContextualFilterType.OC_USER_HAS_HAND_TRACKING_ENABLED, filters.get(1).filterType());
    assertEquals("p2", promotions.get(1).promotionId());
    assertEquals(5, promotions.get(1).priority());
  }

  @Test
  public void requestCarriesTheTokenTheCommonHeadersAndTheVariables() throws Exception {
    // No promotions are seeded; only the outgoing request is checked.
    fetch(42, TOKEN);

    // takeRequest skips the tunnel's CONNECT, so this is the POST to /graphql.
    RecordedRequest request = server.takeRequest(1000);
    assertEquals("OAuth " + TOKEN, request.getHeader("Authorization"));
    assertEquals(app.getResources().getConfiguration().locale.toString(), request.getHeader("Accept-Language"));
    String userAgent = request.getHeader("User-Agent");
    assertTrue(userAgent, userAgent.contains("[FBAN/OculusSystemUX;"));
    String versionMap = DeviceConfigVersionInfoManager.Holder.INSTANCE.getVersionMapString(app);
    assertTrue(userAgent, userAgent.endsWith(";FBVM/" + versionMap + "]"));
    // The body is form-encoded, so prefixing it with a dummy URL lets HttpUrl parse its fields as
    // query parameters.
    HttpUrl form = HttpUrl.get("http://form/?" + request.getBody().readUtf8());
    assertEquals(new OculusSchemaGraphQLPersistedQueryIDProvider(app).clientDocIdForQuery("OCQuickPromotionSurfaceQuery"),
        form.queryParameter("client_doc_id"));
    // The surface id goes out as a string; the server parses it back with Integer.parseInt.
    assertEquals("{\"nux_id\":\"42\"}", form.queryParameter("variables"));
  }

  @Test
  public void dropsEdgesWithoutTimeRangeOrIdAndCreativesOfOtherTypes() throws Exception {
    // Of the three edges, the one missing time_range and the one missing promotion_id are dropped;
    // the one whose creative type changes stays, but with no primary creative.
    JSONObject noTimeRange = promotionEdge("a", "t", 1, now, now + 60, "A");
    noTimeRange.remove("time_range");
    JSONObject noId = promotionEdge("b", "t", 1, now, now + 60, "B");
    noId.getJSONObject("node").remove("promotion_id");
    JSONObject otherCreative = promotionEdge("c", "t", 1, now, now + 60, "C");
    otherCreative.getJSONObject("node").getJSONArray("promotion_creatives").getJSONObject(0)
        .put("__typename", "QuickPromotionBloksCreative");
    server.addPromotion(42, noTimeRange).addPromotion(42, noId).addPromotion(42, otherCreative);

    List<OCQuickPromotionAdapter> promotions = fetch(42, TOKEN);

    assertEquals(1, promotions.size());
    assertEquals("c", promotions.get(0).promotionId());
    assertNull(promotions.get(0).primaryCreative());
  }

  @Test
  public void graphQlErrorReachesOnFailure() throws Exception {
    try {
      // The server accepts only TOKEN, so it answers 401 with "Invalid OAuth access token", and
      // that message has to reach the failure callback.
      fetch(42, "expired-token");
      // Thrown inside the try but not caught by the ExecutionException handler, so a fetch that
      // succeeds fails the test.
      throw new AssertionError("fetch succeeded");
    } catch (ExecutionException e) {
      assertTrue(e.getCause().getMessage(), e.getCause().getMessage().contains("Invalid OAuth access token"));
    }
  }

  @Test
  public void onDemandClientRefusesATrustedChainThatMatchesNoPin() throws Exception {
    // A userdebug build plus this property selects the on-demand client. The server's chain leads
    // to the CA in the trust store, but none of its keys is in the pins, so the handshake is
    // expected to fail.
    ShadowBuild.setType("userdebug");
    ShadowSystemProperties.override("persist.ovr.debug.ondemand_token", "od-token");
    try {
      fetch(42, TOKEN);
      throw new AssertionError("fetch succeeded");
    } catch (ExecutionException e) {
      assertTrue(String.valueOf(e.getCause()), e.getCause() instanceof SSLHandshakeException);
    }
  }

  @Test
  public void queryWithoutPersistedIdFailsWithoutSending() throws Exception {
    try {
      // No persisted id exists for "NoSuchQuery", so the request must fail with
      // MissingPersistIDException.
      run(new MinimalGraphQLRequest<Object>(new GraphQLQueryParams(), Object.class, "NoSuchQuery"), TOKEN);
      throw new AssertionError("fetch succeeded");
    } catch (ExecutionException e) {
      assertTrue(e.getCause() instanceof MissingPersistIDException);
    }
    // The server was started, so a null after 300 ms shows that no graph request was sent.
    assertNull(server.takeRequest(300));
  }
}
