/*
 * Input naming an upload by campaign task uuid, upload id and vrs uuid. The complete and part-URL
 * inputs use the same three keys, and each setter returns this.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class XOCArianeAbortMultipartVrsUploadData extends GraphQlCallInput {
    public final XOCArianeAbortMultipartVrsUploadData setCampaignTaskUuid(String v) {
        put("campaign_task_uuid", v);
        return this;
    }

    public final XOCArianeAbortMultipartVrsUploadData setUploadId(String v) {
        put("upload_id", v);
        return this;
    }

    public final XOCArianeAbortMultipartVrsUploadData setVrsUuid(String v) {
        put("vrs_uuid", v);
        return this;
    }
}
