/*
 * Launch-data input that XOCGroupCreateData and XOCGroupInviteData nest under
 * application_launch_data. It holds the application, destination API name, and lobby and match
 * session ids as strings, plus a valid_for Integer, each stored through put.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class XOCOCGroupApplicationLaunchData extends GraphQlCallInput {
    public final XOCOCGroupApplicationLaunchData setApplication(String str) {
        put("application", str);
        return this;
    }

    public final XOCOCGroupApplicationLaunchData setDestinationApiName(String str) {
        put("destination_api_name", str);
        return this;
    }

    public final XOCOCGroupApplicationLaunchData setLobbySessionId(String str) {
        put("lobby_session_id", str);
        return this;
    }

    public final XOCOCGroupApplicationLaunchData setMatchSessionId(String str) {
        put("match_session_id", str);
        return this;
    }

    /**
     * valid_for is a plain Integer with no unit or range check here.
     */
    public final XOCOCGroupApplicationLaunchData setValidFor(Integer num) {
        put("valid_for", num);
        return this;
    }
}
