package com.lorletix.quickpromotion.graphql;

/**
 * Width, height, scale and silhouette are primitives; check their has methods first.
 */
public interface OCQPCreative$AutoSizeImage {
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
