/*
 * Builds the trigger-context argument of a GraphQL call by storing each supplied value under a
 * fixed snake_case key through the inherited put, and every setter returns this so the values can
 * be chained in one expression. Most setters take other call-input objects, such as
 * QPWASMBTriggerContextInput. The caller fills those sub-contexts first and then attaches them
 * here, so one context object nests several others.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

import java.util.List;

public final class QPTriggerContextInput extends GraphQlCallInput {
    public final QPTriggerContextInput setCommunityMessagingContext(QPCommunityMessagingContextInput param) {
        put("community_messaging_context", param);
        return this;
    }

    /**
     * The elements are QPTriggerContextDataTuple inputs that are built separately. The whole list
     * goes under the single context_data_tuples key.
     */
    public final QPTriggerContextInput setContextDataTuples(List<QPTriggerContextDataTuple> param) {
        put("context_data_tuples", param);
        return this;
    }

    public final QPTriggerContextInput setGroupContext(QPGroupTriggerContextInput param) {
        put("group_context", param);
        return this;
    }

    public final QPTriggerContextInput setMarketingMessageOptInContext(QPMarketingMessageOptInTriggerContextInput param) {
        put("marketing_message_opt_in_context", param);
        return this;
    }

    public final QPTriggerContextInput setMessengerP2bThreadContext(QPMessengerP2BThreadContextInput param) {
        put("messenger_p2b_thread_context", param);
        return this;
    }

    public final QPTriggerContextInput setMetaAiDiscoveryContext(XFBMetaAIDiscoveryTriggerContextInput param) {
        put("meta_ai_discovery_context", param);
        return this;
    }

    public final QPTriggerContextInput setNotificationContext(QPNotifTriggerContextInput param) {
        put("notification_context", param);
        return this;
    }

    public final QPTriggerContextInput setSafetyNoticesContext(QPSafetyNoticesContextInput param) {
        put("safety_notices_context", param);
        return this;
    }

    /**
     * This is the only plain String setter here; every other setter takes a nested input object or
     * a list of them.
     */
    public final QPTriggerContextInput setStringId(String param) {
        put("string_id", param);
        return this;
    }

    public final QPTriggerContextInput setWaSmbTriggerContext(QPWASMBTriggerContextInput param) {
        put("wa_smb_trigger_context", param);
        return this;
    }
}
