package com.lorletix.quickpromotion.graphql;

/**
 * Check hasWidth and hasHeight before trusting the primitive dimensions.
 */
public interface OCQPCreative$BulletList$DarkIcon {
    int getHeight() ;

    String getUri() ;

    int getWidth() ;

    boolean hasHeight() ;

    boolean hasWidth() ;
}
