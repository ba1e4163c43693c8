/*
 * Input holding four lists whose elements are all XFBHomeTabImpressionInfo. Only the key a list is
 * stored under (click, count, dismissed or flow completed) decides which category its entries
 * belong to. Each setter returns this for chaining.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

import java.util.List;

public final class XFBHomeTabImpressionContext extends GraphQlCallInput {
    public final XFBHomeTabImpressionContext setCardImpressionClick(List<XFBHomeTabImpressionInfo> card_impression_click) {
        put("card_impression_click", card_impression_click);
        return this;
    }

    /**
     * The same element type serves every category, so putting a list under the wrong setter cannot
     * be caught by the type system.
     */
    public final XFBHomeTabImpressionContext setCardImpressionCount(List<XFBHomeTabImpressionInfo> card_impression_count) {
        put("card_impression_count", card_impression_count);
        return this;
    }

    public final XFBHomeTabImpressionContext setCardImpressionDismissed(List<XFBHomeTabImpressionInfo> card_impression_dismissed) {
        put("card_impression_dismissed", card_impression_dismissed);
        return this;
    }

    public final XFBHomeTabImpressionContext setCardImpressionFlowCompleted(List<XFBHomeTabImpressionInfo> card_impression_flow_completed) {
        put("card_impression_flow_completed", card_impression_flow_completed);
        return this;
    }
}
