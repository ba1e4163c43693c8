/*
 * Button action of a promotion: title text, URL, and dismiss flag and limit with presence checks.
 */
package com.lorletix.quickpromotion.graphql;

public interface OCQPAction {
    boolean getDismissPromotion() ;

    int getLimit() ;

    String getTitleText() ;

    String getUrl() ;

    boolean hasDismissPromotion() ;

    boolean hasLimit() ;
}
