/*
 * Holds the context for an avatar compatibility check (item, package and world) as a nested input
 * that XFBAvatarMaxAssignAvatarFromAvatarIDData accepts, with setters that chain by returning
 * this.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

import java.util.List;

public final class XFBAvatarCompatibilityCheckContext extends GraphQlCallInput {
    public final XFBAvatarCompatibilityCheckContext setItemId(String itemId) {
        put("item_id", itemId);
        return this;
    }

    /**
     * item_ids takes a whole list and is a separate key from item_id; neither setter touches the
     * other.
     */
    public final XFBAvatarCompatibilityCheckContext setItemIds(List<String> itemIds) {
        put("item_ids", itemIds);
        return this;
    }

    public final XFBAvatarCompatibilityCheckContext setPackageName(String packageName) {
        put("package_name", packageName);
        return this;
    }

    public final XFBAvatarCompatibilityCheckContext setWorldId(String worldId) {
        put("world_id", worldId);
        return this;
    }
}
