package com.lorletix.quickpromotion.graphql;

import com.google.common.collect.ImmutableList;

/**
 * Display content of one creative; the dismiss, primary and secondary actions all unwrap to the
 * same action fragment.
 */
public interface OCQPCreative {
    com.lorletix.quickpromotion.graphql.OCQPCreative$AutoSizeImage getAutoSizeImage() ;

    ImmutableList<? extends OCQPCreative$BulletList> getBulletList() ;

    String getContentText() ;

    com.lorletix.quickpromotion.graphql.OCQPCreative$DismissAction getDismissAction() ;

    com.lorletix.quickpromotion.graphql.OCQPCreative$PrimaryAction getPrimaryAction() ;

    com.lorletix.quickpromotion.graphql.OCQPCreative$SecondaryAction getSecondaryAction() ;

    String getTitleText() ;
}
