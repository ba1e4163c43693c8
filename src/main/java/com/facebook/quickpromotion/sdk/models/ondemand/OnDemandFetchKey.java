/*
 * Abstract key type, generic over the trigger type, with no members of its own.
 */
package com.facebook.quickpromotion.sdk.models.ondemand;

import com.facebook.kotlin.compilerplugins.dataclassgenerate.superclass.DataClassSuper;

public abstract class OnDemandFetchKey<TriggerType> extends DataClassSuper {
}
