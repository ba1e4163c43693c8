/*
 * Gathers the optional arguments of a mutation input: payment account, product and type
 * identifiers, receiver and target account ids, session, logging and device ids, boolean flags and
 * a nested PAYOneTimeCheckoutInput. Each setter passes one value to put under a fixed snake_case
 * key, or to putActorId or putClientMutationId, and returns this. Nothing here checks that related
 * fields are filled together, so the caller decides which combination to send.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class GetServerEncryptionKeyInputArguments extends GraphQlMutationCallInput {
    /**
     * Returns the base type after delegating to setActorIdValue; call it last in a chain, or use
     * setActorIdValue to keep using this class's setters.
     */
    public final GraphQlMutationCallInput setActorId(String str) {
        setActorIdValue(str);
        return this;
    }

    public final GetServerEncryptionKeyInputArguments setClientMutationId(String str) {
        putClientMutationId(str, this);
        return this;
    }

    public final GetServerEncryptionKeyInputArguments setDeviceId(String str) {
        put("device_id", str);
        return this;
    }

    /**
     * The flags are boxed Booleans, so null can be handed to put alongside true and false.
     */
    public final GetServerEncryptionKeyInputArguments setFetchUnifiedWalletKey(Boolean bool) {
        put("fetch_unified_wallet_key", bool);
        return this;
    }

    public final GetServerEncryptionKeyInputArguments setIsUsingBackingBusinessVc(Boolean bool) {
        put("is_using_backing_business_vc", bool);
        return this;
    }

    public final GetServerEncryptionKeyInputArguments setLoggingId(String str) {
        put("logging_id", str);
        return this;
    }

    /**
     * The checkout object is stored under one key as a nested input object rather than having its
     * fields merged into this one.
     */
    public final GetServerEncryptionKeyInputArguments setOneTimeCheckoutInput(PAYOneTimeCheckoutInput pAYOneTimeCheckoutInput) {
        put("one_time_checkout_input", pAYOneTimeCheckoutInput);
        return this;
    }

    public final GetServerEncryptionKeyInputArguments setPaymentLegacyAccountId(String str) {
        put("payment_legacy_account_id", str);
        return this;
    }

    public final GetServerEncryptionKeyInputArguments setPaymentProductId(String str) {
        put("payment_product_id", str);
        return this;
    }

    public final GetServerEncryptionKeyInputArguments setPaymentType(String str) {
        put("payment_type", str);
        return this;
    }

    public final GetServerEncryptionKeyInputArguments setReceiverId(String str) {
        put("receiver_id", str);
        return this;
    }

    public final GetServerEncryptionKeyInputArguments setRequestPaymentAccountAutoCreation(Boolean bool) {
        put("request_payment_account_auto_creation", bool);
        return this;
    }

    /**
     * The reason sits under its own key beside the auto-creation flag; this class does not require
     * one when the other is set.
     */
    public final GetServerEncryptionKeyInputArguments setRequestPaymentAccountAutoCreationReason(String str) {
        put("request_payment_account_auto_creation_reason", str);
        return this;
    }

    public final GetServerEncryptionKeyInputArguments setSessionId(String str) {
        put("session_id", str);
        return this;
    }

    public final GetServerEncryptionKeyInputArguments setTargetAccountId(String str) {
        put("target_account_id", str);
        return this;
    }

    public final GetServerEncryptionKeyInputArguments setXeProfileIdentifier(String str) {
        put("xe_profile_identifier", str);
        return this;
    }

    /**
     * Writes the actor id through the inherited putActorId and returns the concrete type, so
     * further setters of this class stay reachable.
     */
    public final GetServerEncryptionKeyInputArguments setActorIdValue(String str) {
        putActorId(str, this);
        return this;
    }
}
