package com.lorletix.quickpromotion.oculus

import com.lorletix.quickpromotion.eligibility.OcQpContentValidation
import com.lorletix.quickpromotion.models.OCQuickPromotionAdapter

/** Oculus-specific implementation of [OcQpContentValidation] */
class QpOculusContentValidation(surfaceId: Int) : OcQpContentValidation(surfaceId) {
    /**
     * Snack bar content is tied to the guided actions surface, whichever surface this instance
     * validates.
     */
    override fun getSnackBarSurfaceId(): Int = OCULUS_HOME_GUIDED_ACTIONS_QP

    /**
     * Primary text is optional only on OCULUS_STORE_HOME_QP; other surfaces are validated.
     */
    override fun isPrimaryTextNotRequired(contents: OCQuickPromotionAdapter): Boolean {
        // The decision depends only on the surface; the content itself is not inspected.
        return this.surfaceID == OCULUS_STORE_HOME_QP
    }

    /**
     * The title is optional on the guided actions, AUI guide bar and store home surfaces.
     */
    override fun isTemplateWithOptionalTitle(contents: OCQuickPromotionAdapter): Boolean {
        // As with primary text, the surface alone decides, so every template on these three
        // surfaces may omit its title.
        return when (surfaceID) {
            OCULUS_HOME_GUIDED_ACTIONS_QP,
            OCULUS_AUI_GUIDE_BAR_QP,
            OCULUS_STORE_HOME_QP -> true
            else -> false
        }
    }

    /** Companion object containing Oculus-specific constants */
    companion object {
        public const val OCULUS_HOME_GUIDED_ACTIONS_QP = 7777
        public const val OCULUS_STORE_HOME_QP = 5259
        public const val OCULUS_AUI_GUIDE_BAR_QP = 8529
    }
}
