package com.lorletix.quickpromotion.graphql;

import com.crossapp.graphql.oculus.enums.GraphQLXFBQPBulletListItemAction;

/**
 * Pairs a bullet list item action enum value with a URL.
 */
public interface OCQPCreative$BulletList$SubtitleClickActionData {
    GraphQLXFBQPBulletListItemAction getAction() ;

    String getUrl() ;
}
