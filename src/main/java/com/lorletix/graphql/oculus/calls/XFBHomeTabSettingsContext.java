/*
 * Input of account and feature settings, stored under camelCase keys, unlike the snake_case keys
 * of most sibling inputs in this package. Six fields are Booleans and two are device id strings.
 * Each has an independent chained setter that returns this.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class XFBHomeTabSettingsContext extends GraphQlCallInput {
    /**
     * Although the name is plural, the device ids are passed as one String rather than a list, so
     * any joining of several ids is up to the caller.
     */
    public final XFBHomeTabSettingsContext setAmazonMusicAccountConnectedDeviceIDs(String amazonMusicAccountConnectedDeviceIDs) {
        put("amazonMusicAccountConnectedDeviceIDs", amazonMusicAccountConnectedDeviceIDs);
        return this;
    }

    public final XFBHomeTabSettingsContext setCloudMediaProcessingEnabled(Boolean cloudMediaProcessingEnabled) {
        put("cloudMediaProcessingEnabled", cloudMediaProcessingEnabled);
        return this;
    }

    public final XFBHomeTabSettingsContext setCommsProviderAdded(Boolean commsProviderAdded) {
        put("commsProviderAdded", commsProviderAdded);
        return this;
    }

    public final XFBHomeTabSettingsContext setEapEnabled(Boolean eapEnabled) {
        put("eapEnabled", eapEnabled);
        return this;
    }

    public final XFBHomeTabSettingsContext setMetaAIEnabled(Boolean metaAIEnabled) {
        put("metaAIEnabled", metaAIEnabled);
        return this;
    }

    public final XFBHomeTabSettingsContext setNotificationsEnabled(Boolean notificationsEnabled) {
        put("notificationsEnabled", notificationsEnabled);
        return this;
    }

    public final XFBHomeTabSettingsContext setSpotifyAccountConnectedDeviceIDs(String spotifyAccountConnectedDeviceIDs) {
        put("spotifyAccountConnectedDeviceIDs", spotifyAccountConnectedDeviceIDs);
        return this;
    }

    public final XFBHomeTabSettingsContext setSpotifyTapEnabled(Boolean spotifyTapEnabled) {
        put("spotifyTapEnabled", spotifyTapEnabled);
        return this;
    }
}
