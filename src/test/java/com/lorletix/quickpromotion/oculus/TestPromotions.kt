/*
 * Builds fixtures in the graph server's response shape. GraphServerStandIn.promotionEdge makes an
 * edge, and its node gets the contextual filters built from filter() and clause() JSON. adapter()
 * turns an edge into the OCQuickPromotionAdapter that eligibility works on. context() and state()
 * resolve the eligibility context and the persisted state for OcQpUserSession(USER), the same name
 * addAccount() registers as an account.
 */
package com.lorletix.quickpromotion.oculus

import android.accounts.Account
import android.accounts.AccountManager
import com.facebook.kinject.ApplicationScope
import com.facebook.quickpromotion.sdk.eligibility.QPEligibilityContext
import com.facebook.quickpromotion.sdk.storage.QPSdkEligibilityPersistedState
import com.facebook.ultralight.UL
import com.lorletix.graphserver.GraphServerStandIn
import com.lorletix.quickpromotion.eligibility.OcQpEligibilityContextProvider
import com.lorletix.quickpromotion.graphql.OCGraphQLQuickPromotionEdgeImpl
import com.lorletix.quickpromotion.models.OCQuickPromotionAdapter
import com.lorletix.quickpromotion.models.OCQuickPromotionGraphQLModel
import com.lorletix.quickpromotion.session.OcQpUserSession
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment

/** Promotions in the server's response shape, the user's account, context and persisted state. */
object TestPromotions {
  const val USER = "user1"
  const val SURFACE = 42
  /**
   * Recomputed on every read, in whole seconds; for example, 5_250 ms gives 5.
   */
  val nowSeconds: Long
    get() = System.currentTimeMillis() / 1000

  fun addAccount() {
    // Registers an account of type "com.lorletix" with no password and no user data.
    AccountManager.get(RuntimeEnvironment.getApplication())
        .addAccountExplicitly(Account(USER, "com.lorletix"), null, null)
  }

  /** An edge whose promotion passes every rule, with [filters] as its only contextual filter. */
  fun edge(
      id: String,
      priority: Int = 1,
      trigger: String = "app_open",
      start: Long = nowSeconds - 60,
      end: Long = nowSeconds + 3600,
      filters: JSONObject? = null,
  ): JSONObject {
    // By default the window runs from one minute before now to one hour after it; for example,
    // with now = 1000 that is start 940 and end 4600, so the promotion is live when the test runs.
    val edge = GraphServerStandIn.promotionEdge(id, trigger, priority, start, end, "Title $id")
    // With the default null, org.json's put removes the key, so the node carries no
    // contextual_filters at all.
    edge.getJSONObject("node").put("contextual_filters", filters)
    return edge
  }

  fun node(edge: JSONObject): JSONObject = edge.getJSONObject("node")

  /**
   * Only the first creative is returned.
   */
  fun creative(edge: JSONObject): JSONObject =
      node(edge).getJSONArray("promotion_creatives").getJSONObject(0)

  /**
   * For example, param("QPStringTemplateParameter", "value", "string_value", "x") gives
   * {"__typename": "QPStringTemplateParameter", "name": "value", "string_value": "x"}.
   */
  fun param(typename: String, name: String, key: String, value: Any): JSONObject =
      JSONObject().put("__typename", typename).put("name", name).put(key, value)

  fun filter(
      type: String,
      value: String? = null,
      passIfNotSupported: Boolean = false,
      extra: Map<String, String> = emptyMap(),
  ): JSONObject =
      JSONObject()
          .put("filter_type", type)
          .put("passes_if_not_supported", passIfNotSupported)
          .put("value", value?.let { param("QPStringTemplateParameter", "value", "string_value", it) })
          .put(
              "extra_datas",
              JSONArray(extra.map { (k, v) -> param("QPStringTemplateParameter", k, "string_value", v) }))

  /**
   * Clauses nest: a clause holds both filters and sub-clauses, and both default to empty arrays.
   */
  fun clause(type: String, filters: List<JSONObject> = listOf(), clauses: List<JSONObject> = listOf()) =
      JSONObject().put("clause_type", type).put("filters", JSONArray(filters)).put("clauses", JSONArray(clauses))

  /** The adapter the fetch makes of an edge. */
  fun adapter(edge: JSONObject): OCQuickPromotionAdapter {
    // Both !! throw if the edge has no node or the model cannot be built from it.
    val graphEdge = OCGraphQLQuickPromotionEdgeImpl(edge)
    return OCQuickPromotionAdapter(
        OCQuickPromotionGraphQLModel.fromGraphQL(graphEdge, graphEdge.node!!.asOCQuickPromotion())!!)
  }

  fun context(
      surfaceId: Int = SURFACE,
      fetchTimeMs: Long = System.currentTimeMillis(),
  ): QPEligibilityContext<String, OCQuickPromotionAdapter, Unit> =
      ApplicationScope.get<OcQpEligibilityContextProvider>(
              UL.id._UL__ULSEP_com_lorletix_quickpromotion_eligibility_OcQpEligibilityContextProvider_ULSEP_BINDING_ID)
          .delegate
          .get()
          .createEligibilityContext(OcQpUserSession(USER), surfaceId, "app_open", fetchTimeMs, false)

  /**
   * A new provider is made on every call, yet it sees counts written through other objects, so the
   * state lives in storage rather than in the provider instance.
   */
  fun state(surfaceId: Int = SURFACE): QPSdkEligibilityPersistedState =
      QpOculusPersistedStateProvider().getPersistedState(OcQpUserSession(USER), surfaceId)
}
