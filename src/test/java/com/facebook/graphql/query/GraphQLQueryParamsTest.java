/*
 * Checks how MinimalGraphQLService turns a built on-demand promotion query into request
 * parameters. A fake IHttpClient records the query parameters it is given instead of sending
 * anything. The test then compares the document id and the serialised variables, which must carry
 * the nested input objects and the list of tuples as JSON objects and arrays.
 */
package com.facebook.graphql.query;

import static org.junit.Assert.assertEquals;

import com.facebook.graphql.minimal.service.MinimalGraphQLService;
import com.facebook.graphql.minimal.service.interfaces.ICall;
import com.facebook.graphql.minimal.service.interfaces.ICallback;
import com.facebook.graphql.minimal.service.interfaces.IHttpClient;
import com.facebook.graphql.query.interfaces.IGraphQLRequest;
import com.google.common.collect.ImmutableMap;
import com.google.common.util.concurrent.MoreExecutors;
import com.lorletix.graphql.oculus.calls.QPTriggerContextDataTuple;
import com.lorletix.graphql.oculus.calls.QPTriggerContextInput;
import com.lorletix.graphql.oculus.calls.QPWASMBTriggerContextInput;
import com.lorletix.quickpromotion.graphql.OCOnDemandQuickPromotionQuery;
import com.lorletix.quickpromotion.graphql.OCOnDemandQuickPromotionResponse;
import java.util.Arrays;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GraphQLQueryParamsTest {

  @Test
  public void variablesKeepNestedInputsAndLists() throws Exception {
    IGraphQLRequest<OCOnDemandQuickPromotionResponse> request =
        OCOnDemandQuickPromotionQuery.create()
            .setNuxId("12")
            .setQpTrigger("app_open")
            .setTriggerContextV2(
                new QPTriggerContextInput()
                    .setWaSmbTriggerContext(
                        new QPWASMBTriggerContextInput().setCountry("NZ").setIsFromWaSmb(true))
                    .setContextDataTuples(Arrays.asList(new QPTriggerContextDataTuple())))
            .build();
    // This is a one-slot array because the anonymous client can only write to an effectively final
    // local variable.
    ImmutableMap<String, String>[] sent = new ImmutableMap[1];
    IHttpClient<ICall<ICallback>> client =
        new IHttpClient<ICall<ICallback>>() {
          @Override
          public <T> ICall<ICallback> newGraphQLCall(
              IGraphQLRequest<T> request,
              ImmutableMap<String, String> queryParams,
              ImmutableMap<String, String> headers) {
            sent[0] = queryParams;
            // The returned call ignores cancel and enqueue, so no response ever arrives through
            // it. The assertions read only what newGraphQLCall was given.
            return new ICall<ICallback>() {
              @Override
              public void cancel() {}

              @Override
              public void enqueue(ICallback callback) {}
            };
          }
        };
    // The lambda turns a query name into its document id, which gives
    // "doc-OCOnDemandQuickPromotion" here. The direct executor runs its tasks on the calling
    // thread.
    new MinimalGraphQLService(client, name -> "doc-" + name)
        .execute(
            request,
            result -> {},
            null,
            MoreExecutors.directExecutor());

    assertEquals("doc-OCOnDemandQuickPromotion", sent[0].get("client_doc_id"));
    // The expected text is parsed and re-serialised with JSONObject before the comparison, so it
    // must match the service's output in that form. The empty tuple has to appear as {} inside
    // context_data_tuples.
    assertEquals(
        new JSONObject(
                "{\"nux_id\":\"12\",\"qp_trigger\":\"app_open\",\"trigger_context_v2\":{\"context_data_tuples\":[{}],"
                    + "\"wa_smb_trigger_context\":{\"country\":\"NZ\",\"is_from_wa_smb\":true}}}")
            .toString(),
        sent[0].get("variables"));
  }
}
