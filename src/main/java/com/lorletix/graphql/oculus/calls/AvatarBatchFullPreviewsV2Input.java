/*
 * Request for a batch of full avatar previews: camera, surface type, zoom, a view box and a list
 * of config entries, each stored under its own key. The view box and the entries are nested inputs
 * built separately and attached here.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

import java.util.List;

final public class AvatarBatchFullPreviewsV2Input extends GraphQlCallInput {
    public final AvatarBatchFullPreviewsV2Input setCameraId(String valKey) {
        put("camera_id", valKey);
        return this;
    }

    public final AvatarBatchFullPreviewsV2Input setConfigEntries(List<AvatarConfigEntryInput> valKey) {
        put("config_entries", valKey);
        return this;
    }

    /**
     * Zoom is set two ways: this one as a String under "server_side_zoom", setZoom as a Double
     * under "zoom"; the two keys are kept apart.
     */
    public final AvatarBatchFullPreviewsV2Input setServerSideZoom(String valKey) {
        put("server_side_zoom", valKey);
        return this;
    }

    public final AvatarBatchFullPreviewsV2Input setSurfaceType(String valKey) {
        put("surface_type", valKey);
        return this;
    }

    /**
     * Takes an AvatarViewBoxInfoInput whose x, y, width and height are filled before or after
     * attaching.
     */
    public final AvatarBatchFullPreviewsV2Input setViewbox(AvatarViewBoxInfoInput valKey) {
        put("viewbox", valKey);
        return this;
    }

    public final AvatarBatchFullPreviewsV2Input setZoom(Double valKey) {
        put("zoom", valKey);
        return this;
    }
}
