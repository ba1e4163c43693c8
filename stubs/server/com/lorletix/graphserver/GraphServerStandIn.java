// Stand-in for the graph server (graph.lorletix.com) that the GraphQL fetches reach. Test scope:
// tests and the start run it on loopback; it is never part of the app.
package com.lorletix.graphserver;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A graph server on 127.0.0.1 that answers the app's persisted queries from the promotions a run
 * hands to it, per surface. start() points the JVM at it: the default ProxySelector sends every
 * connection to this server (never DIRECT), which answers the CONNECT to graph.lorletix.com:443
 * (or to its on-demand host, graph.at-od.lorletix.com) and then serves TLS with a certificate of
 * its own test CA; that CA is put in a trust store named by javax.net.ssl.trustStore. Certificate
 * and host-name checks stay on. shutdown() restores the previous settings.
 *
 * <p>Each request is checked: the form body's client_doc_id must be one of the app's persisted
 * ids (the asset oculus-android-oculus-schema, read here too), and the Authorization header must
 * be "OAuth " + the accepted token. A failed check gets a GraphQL error.
 */
public final class GraphServerStandIn {
  public static final String HOST = "graph.lorletix.com";
  private static final String ON_DEMAND_HOST = "graph.at-od.lorletix.com";
  private static final String PERSISTED_IDS_ASSET = "oculus-android-oculus-schema";
  private static final String TRUST_STORE_PASSWORD = "standin";

  private final Map<String, String> mOperationsByDocId = new HashMap<>();
  private final Map<Integer, List<JSONObject>> mEdgesBySurface = new HashMap<>();
  private final BlockingQueue<RecordedRequest> mGraphRequests = new LinkedBlockingQueue<>();
  private final MockWebServer mServer = new MockWebServer();
  private volatile String mAcceptedToken;
  private ProxySelector mPreviousProxySelector;
  private final Map<String, String> mPreviousProperties = new HashMap<>();
  private File mTrustStore;

  public GraphServerStandIn(Context context) throws IOException, JSONException {
    final JSONObject ids = new JSONObject(readAsset(context, PERSISTED_IDS_ASSET));
    for (Iterator<String> names = ids.keys(); names.hasNext(); ) {
      final String name = names.next();
      mOperationsByDocId.put(ids.getString(name), name);
    }
  }

  /** The OAuth token this server accepts. */
  public GraphServerStandIn acceptToken(String token) {
    mAcceptedToken = token;
    return this;
  }

  /** Stores an eligible-promotion edge (see {@link #promotionEdge}) for the surface. */
  public synchronized GraphServerStandIn addPromotion(int surfaceId, JSONObject edge) {
    mEdgesBySurface.computeIfAbsent(surfaceId, id -> new ArrayList<>()).add(edge);
    return this;
  }

  public GraphServerStandIn start() throws Exception {
    final HeldCertificate root =
        new HeldCertificate.Builder().certificateAuthority(0).commonName("Stand-in test CA").build();
    final HeldCertificate serverCertificate =
        new HeldCertificate.Builder()
            .addSubjectAlternativeName(HOST)
            .addSubjectAlternativeName(ON_DEMAND_HOST)
            .signedBy(root)
            .build();
    final HandshakeCertificates serverCertificates =
        new HandshakeCertificates.Builder()
            .heldCertificate(serverCertificate, root.certificate())
            .build();
    mServer.useHttps(serverCertificates.sslSocketFactory(), true);
    mServer.setDispatcher(new GraphDispatcher());
    mServer.start(InetAddress.getByName("127.0.0.1"), 0);

    final KeyStore trustStore = KeyStore.getInstance("PKCS12");
    trustStore.load(null, null);
    trustStore.setCertificateEntry("stand-in-ca", root.certificate());
    mTrustStore = File.createTempFile("stand-in-trust", ".p12");
    try (OutputStream out = new FileOutputStream(mTrustStore)) {
      trustStore.store(out, TRUST_STORE_PASSWORD.toCharArray());
    }
    setProperty("javax.net.ssl.trustStore", mTrustStore.getAbsolutePath());
    setProperty("javax.net.ssl.trustStorePassword", TRUST_STORE_PASSWORD);
    setProperty("javax.net.ssl.trustStoreType", "PKCS12");

    final Proxy proxy =
        new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", mServer.getPort()));
    mPreviousProxySelector = ProxySelector.getDefault();
    ProxySelector.setDefault(
        new ProxySelector() {
          @Override
          public List<Proxy> select(URI uri) {
            return Collections.singletonList(proxy);
          }

          @Override
          public void connectFailed(URI uri, SocketAddress address, IOException e) {}
        });
    return this;
  }

  public void shutdown() throws IOException {
    if (mTrustStore == null) {
      return;
    }
    ProxySelector.setDefault(mPreviousProxySelector);
    for (Map.Entry<String, String> property : mPreviousProperties.entrySet()) {
      if (property.getValue() == null) {
        System.clearProperty(property.getKey());
      } else {
        System.setProperty(property.getKey(), property.getValue());
      }
    }
    mServer.shutdown();
    mTrustStore.delete();
  }

  /** The next graph request that arrived (the CONNECT aside), or null after the timeout. */
  public RecordedRequest takeRequest(long timeoutMs) throws InterruptedException {
    return mGraphRequests.poll(timeoutMs, TimeUnit.MILLISECONDS);
  }

  /**
   * An edge in the response shape the app parses: a promotion with one simple creative (with a
   * primary and a dismiss action) and a contextual filter clause holding one filter per entry of
   * filterTypes (each with an int value of 60).
   */
  public static JSONObject promotionEdge(
      String promotionId,
      String trigger,
      int priority,
      long startEpochSeconds,
      long endEpochSeconds,
      String title,
      String... filterTypes)
      throws JSONException {
    final JSONArray filters = new JSONArray();
    for (String filterType : filterTypes) {
      filters.put(
          new JSONObject()
              .put("filter_type", filterType)
              .put("passes_if_not_supported", false)
              .put(
                  "value",
                  new JSONObject()
                      .put("__typename", "QPIntTemplateParameter")
                      .put("name", "value")
                      .put("int_value", 60)));
    }
    final JSONObject creative =
        new JSONObject()
            .put("__typename", "QuickPromotionSimpleCreative")
            .put("title_text", title)
            .put("content_text", title + " content")
            .put("primary_action", new JSONObject().put("title_text", "Open").put("limit", 1))
            .put(
                "dismiss_action",
                new JSONObject().put("title_text", "Not now").put("dismiss_promotion", true));
    final JSONObject node =
        new JSONObject()
            .put("__typename", "QuickPromotion")
            .put("promotion_id", promotionId)
            .put("triggers", new JSONArray().put(trigger))
            .put("max_impressions", 3)
            .put("is_server_force_pass", false)
            .put("logging_data", "log:" + promotionId)
            .put("promotion_creatives", new JSONArray().put(creative))
            .put(
                "promotion_template",
                new JSONObject().put("name", "simple").put("parameters", new JSONArray()))
            .put(
                "contextual_filters",
                new JSONObject().put("clause_type", "AND").put("filters", filters));
    return new JSONObject()
        .put("priority", priority)
        .put("client_ttl_seconds", 3600)
        .put("is_holdout", false)
        .put("time_range", new JSONObject().put("start", startEpochSeconds).put("end", endEpochSeconds))
        .put("node", node);
  }

  private final class GraphDispatcher extends Dispatcher {
    @Override
    public MockResponse peek() {
      // The tunnel ends with the first request: the CONNECT.
      return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
      if ("CONNECT".equals(request.getMethod())) {
        final String line = request.getRequestLine();
        final boolean toGraphHost =
            line.startsWith("CONNECT " + HOST + ":443 ")
                || line.startsWith("CONNECT " + ON_DEMAND_HOST + ":443 ");
        return new MockResponse()
            .setResponseCode(toGraphHost ? 200 : 403)
            .setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
      }
      mGraphRequests.add(request);
      try {
        return answer(request);
      } catch (JSONException e) {
        return error(400, "Bad request: " + e.getMessage());
      }
    }
  }

  private MockResponse answer(RecordedRequest request) throws JSONException {
    if (!"POST".equals(request.getMethod()) || !"/graphql".equals(request.getPath())) {
      return error(404, "Unknown path " + request.getPath());
    }
    final HttpUrl form = HttpUrl.get("http://form/?" + request.getBody().clone().readUtf8());
    final String operation = mOperationsByDocId.get(form.queryParameter("client_doc_id"));
    if (operation == null) {
      return error(400, "Unknown persisted query " + form.queryParameter("client_doc_id"));
    }
    if (mAcceptedToken == null
        || !("OAuth " + mAcceptedToken).equals(request.getHeader("Authorization"))) {
      return error(401, "Invalid OAuth access token");
    }
    final String variables = form.queryParameter("variables");
    final JSONObject vars = new JSONObject(variables == null ? "{}" : variables);
    final int surfaceId = Integer.parseInt(vars.getString("nux_id"));
    // The on-demand query names a trigger: only the promotions that listen for it answer.
    final String trigger = vars.optString("qp_trigger", null);
    final JSONArray edges = new JSONArray();
    synchronized (this) {
      for (JSONObject edge :
          mEdgesBySurface.getOrDefault(surfaceId, Collections.<JSONObject>emptyList())) {
        if (trigger == null || hasTrigger(edge, trigger)) {
          edges.put(edge);
        }
      }
    }
    final JSONObject data =
        new JSONObject()
            .put(
                "viewer",
                new JSONObject()
                    .put("eligible_promotions", new JSONObject().put("edges", edges)));
    return json(200, new JSONObject().put("data", data));
  }

  private static boolean hasTrigger(JSONObject edge, String trigger) {
    final JSONObject node = edge.optJSONObject("node");
    final JSONArray triggers = node == null ? null : node.optJSONArray("triggers");
    for (int i = 0; triggers != null && i < triggers.length(); i++) {
      if (trigger.equals(triggers.optString(i))) {
        return true;
      }
    }
    return false;
  }

  private static MockResponse error(int code, String message) {
    try {
      return json(
          code,
          new JSONObject()
              .put("errors", new JSONArray().put(new JSONObject().put("message", message))));
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
  }

  private static MockResponse json(int code, JSONObject body) {
    return new MockResponse()
        .setResponseCode(code)
        .setHeader("Content-Type", "application/json")
        .setBody(body.toString());
  }

  private void setProperty(String name, String value) {
    mPreviousProperties.putIfAbsent(name, System.getProperty(name));
    System.setProperty(name, value);
  }

  private static String readAsset(Context context, String name) throws IOException {
    final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try (InputStream in = context.getAssets().open(name)) {
      final byte[] buffer = new byte[4096];
      for (int read; (read = in.read(buffer)) != -1; ) {
        bytes.write(buffer, 0, read);
      }
    }
    return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
  }
}
