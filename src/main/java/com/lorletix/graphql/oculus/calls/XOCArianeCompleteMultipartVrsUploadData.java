/*
 * Input with the same three identifying keys as the abort and part-URL inputs, plus a list of
 * etags. Each setter stores its value by key and returns this for chaining.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

import java.util.List;

public final class XOCArianeCompleteMultipartVrsUploadData extends GraphQlCallInput {
    public final XOCArianeCompleteMultipartVrsUploadData setCampaignTaskUuid(String v) {
        put("campaign_task_uuid", v);
        return this;
    }

    /**
     * The whole etag list is stored as one field value in a single put call.
     */
    public final XOCArianeCompleteMultipartVrsUploadData setEtags(List<String> v) {
        put("etags", v);
        return this;
    }

    public final XOCArianeCompleteMultipartVrsUploadData setUploadId(String v) {
        put("upload_id", v);
        return this;
    }

    public final XOCArianeCompleteMultipartVrsUploadData setVrsUuid(String v) {
        put("vrs_uuid", v);
        return this;
    }
}
