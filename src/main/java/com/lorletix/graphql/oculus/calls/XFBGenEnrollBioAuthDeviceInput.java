/*
 * Mutation input holding four string fields, stored by put under literal keys, plus a client
 * mutation id. Every setter returns this for chaining. There is no setActorId override here, so
 * the inherited one applies and returns the base type.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class XFBGenEnrollBioAuthDeviceInput extends GraphQlMutationCallInput {
    public final XFBGenEnrollBioAuthDeviceInput setAttestationReport(String attestation_report) {
        put("attestation_report", attestation_report);
        return this;
    }

    /**
     * Hands the value and this instance to a static helper, so the key it lands under is set by
     * GraphQlCallInput, not by this class.
     */
    public final XFBGenEnrollBioAuthDeviceInput setClientMutationId(String client_mutation_id) {
        GraphQlCallInput.putClientMutationId(client_mutation_id, this);
        return this;
    }

    public final XFBGenEnrollBioAuthDeviceInput setCryptoPublicKey(String crypto_public_key) {
        put("crypto_public_key", crypto_public_key);
        return this;
    }

    public final XFBGenEnrollBioAuthDeviceInput setEnrollmentId(String enrollment_id) {
        put("enrollment_id", enrollment_id);
        return this;
    }

    public final XFBGenEnrollBioAuthDeviceInput setPublicKeyId(String public_key_id) {
        put("public_key_id", public_key_id);
        return this;
    }
}
