/*
 * Read-only view of a promotion's creative content: title and content text, an auto-size image, a
 * bullet list, and dismiss, primary and secondary actions. Each of the three action wrappers
 * converts to the shared OCQPAction type through asOCQPAction, so code handling any button reads
 * the same fields. Numeric image and icon sizes come with has-methods for checking presence before
 * a value is used.
 */
package com.lorletix.quickpromotion.graphql;

import com.crossapp.graphql.oculus.enums.GraphQLXFBQPBulletListItemAction;
import com.google.common.collect.ImmutableList;

public interface OCQPCreative {
    OCQPCreative.AutoSizeImage getAutoSizeImage() ;

    ImmutableList<? extends OCQPCreative.BulletList> getBulletList() ;

    String getContentText() ;

    OCQPCreative.DismissAction getDismissAction() ;

    OCQPCreative.PrimaryAction getPrimaryAction() ;

    OCQPCreative.SecondaryAction getSecondaryAction() ;

    String getTitleText() ;

    /**
     * Image metadata; width, height, scale and the silhouette flag each pair with a has-method for
     * presence.
     */
    interface AutoSizeImage {
        String getDimensionlessCacheKey() ;

        int getHeight() ;

        String getMimeType() ;

        String getName() ;

        double getScale() ;

        String getUri() ;

        int getWidth() ;

        boolean hasHeight() ;

        boolean hasIsSilhouette() ;

        boolean hasScale() ;

        boolean hasWidth() ;

        boolean isSilhouette() ;
    }

    interface BulletList {
        OCQPCreative.BulletList.DarkIcon getDarkIcon() ;

        OCQPCreative.BulletList.Icon getIcon() ;

        String getSubtitle() ;

        OCQPCreative.BulletList.SubtitleClickActionData getSubtitleClickActionData() ;

        String getSubtitleClickableText() ;

        String getTitle() ;

        /**
         * Icon dimensions pair with has-methods; DarkIcon declares the same members as Icon.
         */
        interface DarkIcon {
            int getHeight() ;

            String getUri() ;

            int getWidth() ;

            boolean hasHeight() ;

            boolean hasWidth() ;
        }

        interface Icon {
            int getHeight() ;

            String getUri() ;

            int getWidth() ;

            boolean hasHeight() ;

            boolean hasWidth() ;
        }

        /**
         * Enum action and URL attached to the bullet's clickable subtitle text.
         */
        interface SubtitleClickActionData {
            GraphQLXFBQPBulletListItemAction getAction() ;

            String getUrl() ;
        }
    }

    interface DismissAction {
        OCQPAction asOCQPAction() ;
    }

    interface PrimaryAction {
        OCQPAction asOCQPAction() ;
    }

    interface SecondaryAction {
        OCQPAction asOCQPAction() ;
    }
}
