/*
 * Carries a promotion trigger's context as a list of data tuples.
 */
package com.lorletix.quickpromotion.models

class OcQpTriggerContextV2(val contextDataTuples: List<OcQpTriggerContextTuple>)
