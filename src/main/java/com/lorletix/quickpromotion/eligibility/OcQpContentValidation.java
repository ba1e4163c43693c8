/*
 * Per-surface content rules for quick promotions, keyed by a final integer surface id that a
 * subclass passes in. Each QuickPromotion overload that delegates casts its argument to
 * OCQuickPromotionAdapter, so passing any other promotion type throws ClassCastException.
 * Subclasses supply the snackbar surface id and the primary-text and optional-title rules.
 */
package com.lorletix.quickpromotion.eligibility;

import com.facebook.quickpromotion.sdk.models.QuickPromotion;
import com.lorletix.quickpromotion.models.OCQuickPromotionAdapter;
import com.garsara.Outlined;

public abstract class OcQpContentValidation {
    public final int surfaceID;

    public OcQpContentValidation(int data) {
        super();
        this.surfaceID = data;
    }

    public final int getSurfaceID() {
        return this.surfaceID;
    }

    public abstract int getSnackBarSurfaceId() ;

    /**
     * Ignores the adapter and returns true only when Outlined.isEqualTo accepts this surface id
     * and the snackbar surface id.
     */
    public boolean isButtonless(OCQuickPromotionAdapter adapter) {
        return Outlined.isEqualTo(this.surfaceID, this.getSnackBarSurfaceId());
    }

    public boolean isButtonless(QuickPromotion promotion) {
        return this.isButtonless(((OCQuickPromotionAdapter)promotion));
    }

    public boolean isPrimaryTextNotRequired(QuickPromotion promotion) {
        return this.isPrimaryTextNotRequired(((OCQuickPromotionAdapter)promotion));
    }

    public abstract boolean isPrimaryTextNotRequired(OCQuickPromotionAdapter adapter) ;

    /**
     * Final, so subclasses cannot override it; the QuickPromotion overload below returns false
     * without delegating here.
     */
    public final boolean isTemplateWithoutDismissingButton(OCQuickPromotionAdapter adapter) {
        return false;
    }

    public boolean isTemplateWithoutDismissingButton(QuickPromotion promotion) {
        return false;
    }

    public boolean isTemplateWithOptionalTitle(QuickPromotion promotion) {
        return this.isTemplateWithOptionalTitle(((OCQuickPromotionAdapter)promotion));
    }

    public abstract boolean isTemplateWithOptionalTitle(OCQuickPromotionAdapter adapter) ;
}
