/*
 * Static factories whose results are plain objects with no behaviour of their own.
 */
package com.facebook.auth.userscope.foa;

/**
 * Factories of the user-scope bindings (ids 0, 7 and 18). This app has a single user scope and
 * nothing asks for them; each call hands back a plain scope token.
 */
public final class GeneratedFoaUserScopeModule {
    /**
     * There are only static factories, so no instance is ever made.
     */
    private GeneratedFoaUserScopeModule() {
    }

    /**
     * Every call returns a new, distinct Object, so two results never compare equal.
     */
    public static Object _UL__ULSEP_com_facebook_auth_userscope_foa_FoaUserScopeHelper_ULSEP_FACTORY_METHOD$2f5aeb8e() {
        return new Object();
    }

    public static Object _UL__ULSEP_com_facebook_auth_userscope_intf_UserScopeAwareInjectorFactory_ULSEP_FACTORY_METHOD$3acc5a9f$GARSARA$UFz6kube2Vh() {
        return new Object();
    }
}
