/*
 * Input holding only the campaign task uuid and vrs uuid, the two keys that every Ariane input in
 * this package shares. Both setters return this.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class XOCArianeUploadInputData extends GraphQlCallInput {
    public final XOCArianeUploadInputData setCampaignTaskUuid(String v) {
        put("campaign_task_uuid", v);
        return this;
    }

    public final XOCArianeUploadInputData setVrsUuid(String v) {
        put("vrs_uuid", v);
        return this;
    }
}
