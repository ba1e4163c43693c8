package com.lorletix.quickpromotion.graphql;

/**
 * One bullet entry: title, subtitle, clickable subtitle text with its click data, and two icons.
 */
public interface OCQPCreative$BulletList {
    com.lorletix.quickpromotion.graphql.OCQPCreative$BulletList$DarkIcon getDarkIcon() ;

    com.lorletix.quickpromotion.graphql.OCQPCreative$BulletList$Icon getIcon() ;

    String getSubtitle() ;

    com.lorletix.quickpromotion.graphql.OCQPCreative$BulletList$SubtitleClickActionData getSubtitleClickActionData() ;

    String getSubtitleClickableText() ;

    String getTitle() ;
}
