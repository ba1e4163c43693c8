/*
 * Mutation input whose setters record exactly the same keys, by the same paths, as
 * XFBGenEnrollBioAuthDeviceInput; only the Java type differs. Four string fields go through put
 * with literal keys, and the client mutation id goes through the static GraphQlCallInput helper.
 * Each setter returns this.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class XFBGenEnrollCodecAvatarDeviceInput extends GraphQlMutationCallInput {
    public final XFBGenEnrollCodecAvatarDeviceInput setAttestationReport(String attestation_report) {
        put("attestation_report", attestation_report);
        return this;
    }

    public final XFBGenEnrollCodecAvatarDeviceInput setClientMutationId(String client_mutation_id) {
        GraphQlCallInput.putClientMutationId(client_mutation_id, this);
        return this;
    }

    public final XFBGenEnrollCodecAvatarDeviceInput setCryptoPublicKey(String crypto_public_key) {
        put("crypto_public_key", crypto_public_key);
        return this;
    }

    public final XFBGenEnrollCodecAvatarDeviceInput setEnrollmentId(String enrollment_id) {
        put("enrollment_id", enrollment_id);
        return this;
    }

    public final XFBGenEnrollCodecAvatarDeviceInput setPublicKeyId(String public_key_id) {
        put("public_key_id", public_key_id);
        return this;
    }
}
