/*
 * Mutation input for triggering a cowatching invite between a caster id and a recipient id, along
 * with package name, video title and an is_new_api flag. App id and client mutation id are written
 * by static GraphQlCallInput helpers, and the other fields use literal keys. Every setter returns
 * this, so the object can be filled in one chain.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class XOCTriggerCowatchingInviteData extends GraphQlMutationCallInput {
    public final XOCTriggerCowatchingInviteData setAppId(String value) {
        GraphQlCallInput.putAppId(value, this);
        return this;
    }

    public final XOCTriggerCowatchingInviteData setCasterId(String value) {
        put("caster_id", value);
        return this;
    }

    public final XOCTriggerCowatchingInviteData setClientMutationId(String value) {
        GraphQlCallInput.putClientMutationId(value, this);
        return this;
    }

    public final XOCTriggerCowatchingInviteData setIsNewApi(Boolean value) {
        put("is_new_api", value);
        return this;
    }

    public final XOCTriggerCowatchingInviteData setPackageName(String value) {
        put("package_name", value);
        return this;
    }

    public final XOCTriggerCowatchingInviteData setRecipientId(String value) {
        put("recipient_id", value);
        return this;
    }

    public final XOCTriggerCowatchingInviteData setVideoTitle(String value) {
        put("video_title", value);
        return this;
    }
}
