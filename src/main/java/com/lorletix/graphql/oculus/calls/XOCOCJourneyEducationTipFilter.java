/*
 * Builds a filter input for a journey education tip query through chained setters. Each setter
 * stores one value under a fixed snake_case key with the inherited put and returns the same
 * instance.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class XOCOCJourneyEducationTipFilter extends GraphQlCallInput {
    public final XOCOCJourneyEducationTipFilter setGuidebookVersion(String value) {
        put("guidebook_version", value);
        return this;
    }

    /**
     * The key is spelled "is_assitant_completed", the same as the method name. Editing that string
     * changes which key gets stored.
     */
    public final XOCOCJourneyEducationTipFilter setIsAssitantCompleted(Boolean value) {
        put("is_assitant_completed", value);
        return this;
    }

    public final XOCOCJourneyEducationTipFilter setIsGuideInstalled(Boolean value) {
        put("is_guide_installed", value);
        return this;
    }

    public final XOCOCJourneyEducationTipFilter setIsHandsSeen(Boolean value) {
        put("is_hands_seen", value);
        return this;
    }

    public final XOCOCJourneyEducationTipFilter setIsMoveOn(Boolean value) {
        put("is_move_on", value);
        return this;
    }
}
