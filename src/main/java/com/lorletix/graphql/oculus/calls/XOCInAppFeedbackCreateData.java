/*
 * Builds the input of an in-app feedback creation mutation. It carries a description, optional
 * media references (image id, video id and a has-video flag), and app and device context (binary
 * version and code, app id, HMD type, OS version). Setters store each field through put and return
 * this. The app id and client mutation id go through GraphQlCallInput helpers instead of literal
 * keys.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class XOCInAppFeedbackCreateData extends GraphQlMutationCallInput {
    /**
     * The version name and the numeric version code are separate keys of different types, so both
     * must be set to send both.
     */
    public final XOCInAppFeedbackCreateData setAppBinaryVersion(String str) {
        put("app_binary_version", str);
        return this;
    }

    public final XOCInAppFeedbackCreateData setAppBinaryVersionCode(Integer num) {
        put("app_binary_version_code", num);
        return this;
    }

    public final XOCInAppFeedbackCreateData setAppId(String str) {
        GraphQlCallInput.putAppId(str, this);
        return this;
    }

    public final XOCInAppFeedbackCreateData setClientMutationId(String str) {
        GraphQlCallInput.putClientMutationId(str, this);
        return this;
    }

    public final XOCInAppFeedbackCreateData setDescription(String str) {
        put("description", str);
        return this;
    }

    /**
     * has_video and video_id are independent keys. Nothing here ties them together, so each is set
     * on its own.
     */
    public final XOCInAppFeedbackCreateData setHasVideo(Boolean bool) {
        put("has_video", bool);
        return this;
    }

    public final XOCInAppFeedbackCreateData setHmdType(String str) {
        put("hmd_type", str);
        return this;
    }

    public final XOCInAppFeedbackCreateData setImageId(String str) {
        put("image_id", str);
        return this;
    }

    public final XOCInAppFeedbackCreateData setOsVersion(String str) {
        put("os_version", str);
        return this;
    }

    public final XOCInAppFeedbackCreateData setVideoId(String str) {
        put("video_id", str);
        return this;
    }
}
