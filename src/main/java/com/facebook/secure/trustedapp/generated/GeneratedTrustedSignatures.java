/*
 * Each AppSignatureHash constant is built by unavailable from the fixed prefix UNAVAILABLE: and
 * the field's own name, and the three ALL_..._GENERATED sets are empty; nothing here links the
 * constants to the sets. The class is abstract and holds only static members. The first use of any
 * of its fields runs the initializers for all of them, in declaration order.
 */
package com.facebook.secure.trustedapp.generated;

import com.facebook.secure.trustedapp.signatures.AppSignatureHash;

import java.util.Collections;
import java.util.Set;

/**
 * Placeholder for the generated list of trusted signature hashes, which is not part of this
 * project and is not to be guessed or made. Each constant is a distinct marker that no certificate
 * can hash to (a real hash is 43 characters of URL-safe base64, which has no ':'), so no caller
 * ever matches one; the generated sets are empty. Only the hashes that TrustedSignatures itself
 * holds can match a real certificate.
 */
public abstract class GeneratedTrustedSignatures {
  /**
   * These are static final fields of object type, not compile-time constants, so code in other
   * classes reads them from here at run time instead of copying their values in.
   */
  public static final AppSignatureHash ALOHA_1P_NONPRIVAPPS = unavailable("ALOHA_1P_NONPRIVAPPS");
  public static final AppSignatureHash ALOHA_1P_PRIVAPPS = unavailable("ALOHA_1P_PRIVAPPS");
  public static final AppSignatureHash ALOHA_2P = unavailable("ALOHA_2P");
  public static final AppSignatureHash ALOHA_APPMANAGER = unavailable("ALOHA_APPMANAGER");
  public static final AppSignatureHash ALOHA_DF = unavailable("ALOHA_DF");
  public static final AppSignatureHash ALOHA_FRAMEWORKS = unavailable("ALOHA_FRAMEWORKS");
  public static final AppSignatureHash ALOHA_PROD = unavailable("ALOHA_PROD");
  public static final AppSignatureHash ALOHA_WHATSAPP = unavailable("ALOHA_WHATSAPP");
  public static final AppSignatureHash FBANDROID_DEBUG = unavailable("FBANDROID_DEBUG");
  public static final AppSignatureHash FBANDROID_FAMILY = unavailable("FBANDROID_FAMILY");
  public static final AppSignatureHash FBANDROID_INHOUSEV2 = unavailable("FBANDROID_INHOUSEV2");
  public static final AppSignatureHash FBANDROID_PROD = unavailable("FBANDROID_PROD");
  public static final AppSignatureHash FBANDROID_SAMPLES = unavailable("FBANDROID_SAMPLES");
  public static final AppSignatureHash HYPERNOVA_1P_PRIVAPPS = unavailable("HYPERNOVA_1P_PRIVAPPS");
  public static final AppSignatureHash INSTAGRAM_INHOUSE = unavailable("INSTAGRAM_INHOUSE");
  public static final AppSignatureHash INSTAGRAM_PROD = unavailable("INSTAGRAM_PROD");
  public static final AppSignatureHash MILAN_1P_APPS = unavailable("MILAN_1P_APPS");
  public static final AppSignatureHash MILAN_1P_NONPRIVAPPS = unavailable("MILAN_1P_NONPRIVAPPS");
  public static final AppSignatureHash MILAN_1P_PRIVAPPS = unavailable("MILAN_1P_PRIVAPPS");
  public static final AppSignatureHash MILAN_2P = unavailable("MILAN_2P");
  public static final AppSignatureHash OCULUS_APPS = unavailable("OCULUS_APPS");
  public static final AppSignatureHash OCULUS_APPSV2 = unavailable("OCULUS_APPSV2");
  public static final AppSignatureHash OCULUS_CORE = unavailable("OCULUS_CORE");
  public static final AppSignatureHash OCULUS_HOLLYWOOD_PLATFORM = unavailable("OCULUS_HOLLYWOOD_PLATFORM");
  public static final AppSignatureHash OCULUS_MONTEREY_PLATFORM = unavailable("OCULUS_MONTEREY_PLATFORM");
  public static final AppSignatureHash OCULUS_PRIVAPPS = unavailable("OCULUS_PRIVAPPS");
  public static final AppSignatureHash OCULUS_PROD = unavailable("OCULUS_PROD");
  public static final AppSignatureHash OCULUS_TV = unavailable("OCULUS_TV");
  public static final AppSignatureHash OXYGENPRELOADS_JIO = unavailable("OXYGENPRELOADS_JIO");
  public static final AppSignatureHash OXYGENPRELOADS_PROD = unavailable("OXYGENPRELOADS_PROD");
  public static final AppSignatureHash PORTAL_COMPANIONAPPS = unavailable("PORTAL_COMPANIONAPPS");
  public static final AppSignatureHash RL_GREATWHITE_AOSP_RELEASEKEY = unavailable("RL_GREATWHITE_AOSP_RELEASEKEY");
  public static final AppSignatureHash RL_STANLEY_AOSP_PLATFORM = unavailable("RL_STANLEY_AOSP_PLATFORM");
  public static final AppSignatureHash STELLA_COMPANIONAPPS = unavailable("STELLA_COMPANIONAPPS");
  /**
   * Each name differs, so each string passed to unavailable differs; a new constant should pass
   * its own field name to keep it that way.
   */
  public static final AppSignatureHash WHATSAPP_ANDROID = unavailable("WHATSAPP_ANDROID");

  /**
   * Collections.emptySet() is the shared immutable empty set: contains is always false and adding
   * throws UnsupportedOperationException, so code that extends one of these sets must copy it
   * first.
   */
  public static final Set<AppSignatureHash> ALL_PROD_GENERATED = Collections.emptySet();
  public static final Set<AppSignatureHash> ALL_INHOUSE_GENERATED = Collections.emptySet();
  /**
   * None of the constants above is in any of the three sets.
   */
  public static final Set<AppSignatureHash> ALL_DEBUG_GENERATED = Collections.emptySet();

  /**
   * Every constant goes through this one helper, so the prefix is the same for all and only the
   * name varies.
   */
  private static AppSignatureHash unavailable(String name) {
    // The joined string is passed unchanged to the AppSignatureHash method that returns the hash;
    // how the string becomes a hash is decided there.
    return AppSignatureHash.$outlined$0$b9d6b4da4b7aae1("UNAVAILABLE:" + name);
  }
}
