package com.facebook.quickpromotion.sdk.eligibility

import com.facebook.quickpromotion.sdk.defaults.NoCustomDelayEvaluator
import com.facebook.quickpromotion.sdk.defaults.NoDebuggingToolsFilterStateLoader
import com.facebook.quickpromotion.sdk.defaults.NoForceModeLoader
import com.facebook.quickpromotion.sdk.defaults.NoPostContentValidation
import com.facebook.quickpromotion.sdk.defaults.NoStickyPeriodSupportTriggerHashProvider
import com.facebook.quickpromotion.sdk.defaults.NoTriggerContextSupportAttributeProvider
import com.facebook.quickpromotion.sdk.defaults.StandardContentValidation
import com.google.common.collect.ImmutableSet
import com.lorletix.quickpromotion.filters.OCQuickPromotionFilterPredicateProvider
import com.lorletix.quickpromotion.oculus.QpOculusEligibilityLogger

/*
 * Holds the state and providers required or used for the QP eligibility procedure.
 */
class QPEligibilityContext<TriggerType, QPType, TExtensions>(
  val customDelayEvaluator: NoCustomDelayEvaluator,
  val debuggingToolsFilterStateLoader: NoDebuggingToolsFilterStateLoader,
  val qpForceModeLoader: NoForceModeLoader,
  val qpSurfaceEligibilityEvaluator: NoPostContentValidation,
  val triggerHashProvider: NoStickyPeriodSupportTriggerHashProvider,
  val triggerAttributeProvider: NoTriggerContextSupportAttributeProvider,
  val contentValidation: StandardContentValidation,
  val qpEligibilityPersistedState: QPEligibilityPersistedState,
  val triggers: ImmutableSet<*>,
  val contextualFilterPredicateProvider: OCQuickPromotionFilterPredicateProvider,
  val logger: QpOculusEligibilityLogger,
  val extensions: Any?,
  val surfaceId: String?,
  val currentTimeEpochMillis: Long,
  val fetchTimeEpochMillis: Long,
  val devModeEnabled: Boolean)
