/*
 * Input using the same campaign task uuid, upload id and vrs uuid keys as the abort and complete
 * inputs, plus a part number. Each setter returns this.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class XOCArianeURLForPartOfVrsUploadData extends GraphQlCallInput {
    public final XOCArianeURLForPartOfVrsUploadData setCampaignTaskUuid(String v) {
        put("campaign_task_uuid", v);
        return this;
    }

    /**
     * The part number is a boxed Integer stored under part_no. The shown code checks no range.
     */
    public final XOCArianeURLForPartOfVrsUploadData setPartNo(Integer v) {
        put("part_no", v);
        return this;
    }

    public final XOCArianeURLForPartOfVrsUploadData setUploadId(String v) {
        put("upload_id", v);
        return this;
    }

    public final XOCArianeURLForPartOfVrsUploadData setVrsUuid(String v) {
        put("vrs_uuid", v);
        return this;
    }
}
