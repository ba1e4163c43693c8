package com.lorletix.quickpromotion.graphql;

/**
 * Dimensions are primitives; hasWidth and hasHeight report whether they were sent.
 */
public interface OCQPCreative$BulletList$Icon {
    int getHeight() ;

    String getUri() ;

    int getWidth() ;

    boolean hasHeight() ;

    boolean hasWidth() ;
}
