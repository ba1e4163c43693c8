/*
 * Holds the fixed catalogue of app signature hashes and groups them for lookups. Each hash
 * constant wraps one string through AppSignatureHash.$outlined$0$b9d6b4da4b7aae1. The hash sets
 * are built from those constants and from constants inherited from GeneratedTrustedSignatures,
 * using Kotlin's setOf and plus. The static block then fills debugSignaturesMap, which maps a
 * release hash to the set of debug hashes tied to it. Java runs static initializers in source
 * order, so each constant must be declared above every set or map entry that uses it; a constant
 * declared below would still be null when read.
 */
package com.facebook.secure.trustedapp.generated;

import com.facebook.secure.trustedapp.signatures.AppSignatureHash;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import kotlin.collections.SetsKt;

/**
 * The class is abstract and has only static members. The static initialization of
 * GeneratedTrustedSignatures, its superclass, runs before this class's, so the inherited constants
 * are already set when the sets below read them.
 */
public abstract class TrustedSignatures extends GeneratedTrustedSignatures {

  /**
   * This hash and the next two make up PORTAL_PLATFORM_PROD. All three are also in ALL_PROD.
   */
  public static final AppSignatureHash PORTAL_SIGNATURE_HASH_PLATFORM_ALOHA =
      AppSignatureHash.$outlined$0$b9d6b4da4b7aae1("0qONa7PbO-l9JLKlJjkkf_VDfDI7jJKEQCKJX1nzxus");

  public static final AppSignatureHash PORTAL_SIGNATURE_HASH_PLATFORM_CATALINA =
      AppSignatureHash.$outlined$0$b9d6b4da4b7aae1("-HdCA-5jUGjnsyAYKdXRg4w3tVAHYZTU3EzUOWRVTX0");

  public static final AppSignatureHash PORTAL_SIGNATURE_HASH_PLATFORM_OMNI =
      AppSignatureHash.$outlined$0$b9d6b4da4b7aae1("W1BzWTPVNZBtrA45RvTcbkVphwqyUdZwQEL7X-RqPpM");

  /**
   * Used in three places: ALL_PROD, PORTAL_PROD, and as a debugSignaturesMap key whose value is
   * PORTAL_SIGNATURE_HASH_WORK_DEBUG.
   */
  public static final AppSignatureHash PORTAL_SIGNATURE_HASH_WORK =
      AppSignatureHash.$outlined$0$b9d6b4da4b7aae1("HC4rwCH0AxqzQcvYDrHg5ikHBl2GnUuRnJLwuJJyt8o");

  // Release Signatures
  public static final AppSignatureHash GAMES_SIGNATURE_HASH_RELEASE =
      AppSignatureHash.$outlined$0$b9d6b4da4b7aae1("cUlH0jQYllHE5u0OaOFfOj_2ZPBtYk1dZtKmV4QmWOY");

  /**
   * Member of ALL_PROD and METATV_PROD. The putDebugPairs call in the static block maps it to a
   * set holding GeneratedTrustedSignatures.FBANDROID_DEBUG.
   */
  public static final AppSignatureHash METATV_SIGNATURE_HASH_RELEASE =
      AppSignatureHash.$outlined$0$b9d6b4da4b7aae1("xqH14_kemAfh7L_jEoaSk2Xch2pV0eJ3F1wkHXgMNYk");

  /**
   * Member of ALL_PROD and MILAN_PROD, so also of RL_PROD. It is the debugSignaturesMap key for
   * MILAN_COMPANION_APP_SIGNATURE_HASH_DEBUG.
   */
  public static final AppSignatureHash MILAN_COMPANION_APP_SIGNATURE_HASH_RELEASE =
      AppSignatureHash.$outlined$0$b9d6b4da4b7aae1("HCybH_tpKpB-OxHiTeHi10hWinUASIoN77-QK_bv5Jk");

  /**
   * Member of ALL_PROD and GREATWHITE_PROD. It is not a key in debugSignaturesMap, so a lookup on
   * it returns null.
   */
  public static final AppSignatureHash RL_GREATWHITE_AOSP_PLATFORM =
      AppSignatureHash.$outlined$0$b9d6b4da4b7aae1("j2Y5izHfcJ8gzr_IW_lGeUaagYgB5c1dUTQHdxw7XVM");

  /**
   * This hash and the five OCULUS_*_AOSP_* constants below are all in ALL_PROD and
   * OCULUS_SYSTEM_PLATFORM_PROD. In debugSignaturesMap, the three _PLATFORM ones map to
   * OCULUS_PLATFORM_SIGNATURE_HASH_DEBUG and the three _RELEASE ones map to
   * OCULUS_SIGNATURE_HASH_DEBUG.
   */
  public static final AppSignatureHash OCULUS_SEACLIFF_AOSP_PLATFORM =
      AppSignatureHash.$outlined$0$b9d6b4da4b7aae1("62Yjx8iYhpF3VA6BQQvyUObpLzjXx0Gs5PEm1cLJaf4");

  public static final AppSignatureHash OCULUS_STINSON_AOSP_PLATFORM =
      AppSignatureHash.$outlined$0$b9d6b4da4b7aae1("-pAuFY_-gVjbLWFSFnHM593ZbP2fNHgfJMIXxE9u284");

  public static final AppSignatureHash OCULUS_VENTURA_AOSP_PLATFORM =
      AppSignatureHash.$outlined$0$b9d6b4da4b7aae1("gEAltgcQ3Kh3noENr7aS-VaMtsk2er55NLjPpzYRMoI");

  public static final AppSignatureHash OCULUS_SEACLIFF_AOSP_RELEASE =
      AppSignatureHash.$outlined$0$b9d6b4da4b7aae1("gyMW5OL1dZSW0Hc2scNB9rSHSjgMRWYEf7gkZrysotY");

  public static final AppSignatureHash OCULUS_STINSON_AOSP_RELEASE =
      AppSignatureHash.$outlined$0$b9d6b4da4b7aae1("ZcyCJF_LehNeo9L0QAraCyAmU6hEY-ODNEAhVvFuBi8");

  public static final AppSignatureHash OCULUS_VENTURA_AOSP_RELEASE =
      AppSignatureHash.$outlined$0$b9d6b4da4b7aae1("PhEoektDdM-24SVLyM7dUj-Ihnd5NNqSgCNnNrwAgSg");

  // Debug Signatures
  public static final AppSignatureHash PORTAL_SIGNATURE_HASH_FB_IN_HOUSE_V2_DEBUG =
      AppSignatureHash.$outlined$0$b9d6b4da4b7aae1("jtZAS_lKBE3WXzNRjrPIcqOuRU4Dh_MGihoNLNw3CKA");

  /**
   * Debug value for GeneratedTrustedSignatures.FBANDROID_SAMPLES, together with FBANDROID_DEBUG.
   */
  public static final AppSignatureHash PORTAL_SIGNATURE_HASH_FB_SAMPLES_DEBUG =
      AppSignatureHash.$outlined$0$b9d6b4da4b7aae1("qadsRSPy8q2oOtZucRAyNlbBCyrbDQYWnD6ZESwR0vs");

  public static final AppSignatureHash MILAN_1P_APPS_SIGNATURE_HASH_DEBUG =
      AppSignatureHash.$outlined$0$b9d6b4da4b7aae1("5lv0pjBMtKPzukwULDKBfs89rl-zr-HlzxueI_JPrwM");

  public static final AppSignatureHash MILAN_1P_PRIV_APPS_SIGNATURE_HASH_DEBUG =
      AppSignatureHash.$outlined$0$b9d6b4da4b7aae1("BhbXF71VGdruXI2K92clfscrAA8xTQxV0mTVQSyTzJM");

  public static final AppSignatureHash MILAN_1P_NON_PRIV_APPS_SIGNATURE_HASH_DEBUG =
      AppSignatureHash.$outlined$0$b9d6b4da4b7aae1("AuYCk4ZRoWy5MJTr4GmbZSKv7vsGVtVR2oLiOKKp3qs");

  public static final AppSignatureHash MILAN_2P_APPS_SIGNATURE_HASH_DEBUG =
      AppSignatureHash.$outlined$0$b9d6b4da4b7aae1("F5OoLdx6B8GGOezxJY0QifKgn3FjXCyp54J8bPv3yfI");

  public static final AppSignatureHash MILAN_COMPANION_APP_SIGNATURE_HASH_DEBUG =
      AppSignatureHash.$outlined$0$b9d6b4da4b7aae1("OaxNl9DzmpbAu1HcjBRq8oUlJBWeTEWmnftIpuLE0dY");

  public static final AppSignatureHash PORTAL_SIGNATURE_HASH_1P_PRIVAPPS_DEBUG =
      AppSignatureHash.$outlined$0$b9d6b4da4b7aae1("ztXcjgEmmxMKYWXyXR1OtAW6codwAh6kiOzYzpxMCM4");

  /**
   * Built from the same string argument as PORTAL_SIGNATURE_HASH_FB_SAMPLES_DEBUG. It is in
   * ALL_DEBUG and FB_INHOUSE_DEBUG, and it is the debug value for ALOHA_1P_NONPRIVAPPS.
   */
  public static final AppSignatureHash PORTAL_SIGNATURE_HASH_1P_NONPRIVAPPS_DEBUG =
      AppSignatureHash.$outlined$0$b9d6b4da4b7aae1("qadsRSPy8q2oOtZucRAyNlbBCyrbDQYWnD6ZESwR0vs");

  public static final AppSignatureHash PORTAL_SIGNATURE_HASH_2P_APPS_DEBUG =
      AppSignatureHash.$outlined$0$b9d6b4da4b7aae1("8HU_MHdtxR7HUwGeKgfv4kXzi2-XbN5whjV851JZJGU");

  /**
   * The only debug value for GeneratedTrustedSignatures.ALOHA_FRAMEWORKS.
   */
  public static final AppSignatureHash PORTAL_SIGNATURE_FRAMEWORKS_DEBUG =
      AppSignatureHash.$outlined$0$b9d6b4da4b7aae1("_7txYJOR7-3x7Od7kFQdFwsbKaGzch2f0hsTE8UtSZo");

  public static final AppSignatureHash PORTAL_SIGNATURE_HASH_WHATSAPP_DEBUG =
      AppSignatureHash.$outlined$0$b9d6b4da4b7aae1("y-7IuVPL3L_a06a23Nl8rcsi51i83grZLyXD-OMtQO0");

  public static final AppSignatureHash PORTAL_SIGNATURE_HASH_DF_DEBUG =
      AppSignatureHash.$outlined$0$b9d6b4da4b7aae1("nrLY2buLK5TINVGKW_QqkWIpddkVCGkpUdvmsyG4vlc");

  public static final AppSignatureHash PORTAL_SIGNATURE_HASH_WORK_DEBUG =
      AppSignatureHash.$outlined$0$b9d6b4da4b7aae1("ovbQAw7LTrM4PSNadgRBwp4vfR5ma3mkb1x-g0cLqhk");

  /**
   * The debug value for two platform keys: PORTAL_SIGNATURE_HASH_PLATFORM_ALOHA and
   * PORTAL_SIGNATURE_HASH_PLATFORM_CATALINA.
   */
  public static final AppSignatureHash PORTAL_SIGNATURE_HASH_PLATFORM_ALOHA_DEBUG =
      AppSignatureHash.$outlined$0$b9d6b4da4b7aae1("5MCO54QyiJ31mua72pgMV7lET8XxQmxVGsxMmN3dAkA");

  public static final AppSignatureHash PORTAL_SIGNATURE_HASH_PLATFORM_OMNI_DEBUG =
      AppSignatureHash.$outlined$0$b9d6b4da4b7aae1("b2sRSFyeAdgq4NbTDsF6EuDfHreyS9x2Pp7oKe8QclI");

  public static final AppSignatureHash PORTAL_SIGNATURE_HASH_APPMANAGER_DEBUG =
      AppSignatureHash.$outlined$0$b9d6b4da4b7aae1("Y5Hqye7Bbux7I1qFFmbE6EqILj2ssTFQB9Ss6LwpmGE");

  /**
   * Debug value for OXYGENPRELOADS_PROD. The next constant plays the same role for
   * OXYGENPRELOADS_JIO.
   */
  public static final AppSignatureHash OXYGEN_PRELOADS_SIGNATURE_HASH_DEBUG =
      AppSignatureHash.$outlined$0$b9d6b4da4b7aae1("Jm4bl26QMphvIVgzVUeQb6f37Ys3IKRmCw0LBgLJBzs");

  public static final AppSignatureHash OXYGEN_PRELOADS_UPDATE_ONLY_SIGNATURE_HASH_DEBUG =
      AppSignatureHash.$outlined$0$b9d6b4da4b7aae1("xKJ0He2wbJgBPy1QZHuL-99ZEKlpZCx4TNftPqpTurg");

  /**
   * Shared debug value for three keys in debugSignaturesMap: WHATSAPP_ANDROID and the two release
   * hashes declared just below.
   */
  public static final AppSignatureHash WHATSAPP_SIGNATURE_HASH_DEBUG =
      AppSignatureHash.$outlined$0$b9d6b4da4b7aae1("HEIr5yy3eXd1ynm5SueBb-3LsOp9aEYClzuRNXxJzFc");

  /**
   * This hash and the next one are in ALL_PROD and WHATSAPP_PROD, and each maps to
   * WHATSAPP_SIGNATURE_HASH_DEBUG.
   */
  public static final AppSignatureHash WHATSAPP_SIGNATURE_HASH_RELEASE_2024_HSM =
      AppSignatureHash.$outlined$0$b9d6b4da4b7aae1("-5INOBvuGyCT8n3I8T2ZTaYp3JGIfQUps1yaLcT0psI");

  public static final AppSignatureHash WHATSAPP_SIGNATURE_HASH_RELEASE_2024_NON_HSM =
      AppSignatureHash.$outlined$0$b9d6b4da4b7aae1("_iRpOl5SqX2lK-vyyRpJgZdcRXB58ZkDM0xfkDvZjso");

  /**
   * Used only in OCULUS_PLATFORM_PROD, and so in ALL_OCULUS_PROD. It is not listed in ALL_PROD or
   * ALL_DEBUG, and it is not a key in debugSignaturesMap.
   */
  public static final AppSignatureHash OCULUS_FBSIGN =
      AppSignatureHash.$outlined$0$b9d6b4da4b7aae1("rbPBrH2K54ycBnaWuvI8pTxd7CIb-amyVDLrqB97NBo");

  /**
   * Shared debug value for five keys: OCULUS_MONTEREY_PLATFORM, OCULUS_HOLLYWOOD_PLATFORM, and the
   * three OCULUS_*_AOSP_PLATFORM hashes.
   */
  public static final AppSignatureHash OCULUS_PLATFORM_SIGNATURE_HASH_DEBUG =
      AppSignatureHash.$outlined$0$b9d6b4da4b7aae1("yKLpvM9ZfC-23Ga-4pP8E_L8R-x3vGsrDVLBH1EZKrg");

  public static final AppSignatureHash OCULUS_SIGNATURE_HASH_DEBUG =
      AppSignatureHash.$outlined$0$b9d6b4da4b7aae1("pA2oClnRcMqpUM8VwYxFTUejmyaYnYtkDs10W6cb9dw");

  /**
   * Listed in ALL_DEBUG but not used as a value in debugSignaturesMap.
   */
  public static final AppSignatureHash OCULUS_PROTOKIT_HASH_DEBUG =
      AppSignatureHash.$outlined$0$b9d6b4da4b7aae1("zmdKygpfFNMiGaw_-l3lw4WaMewI2LBtbtqxO7koCVs");

  /**
   * The MANUS release and debug hashes are paired by the last putDebugPairs call.
   * MANUS_HASH_RELEASE is in ALL_PROD and MANUS_HASH_DEBUG is in ALL_DEBUG.
   */
  public static final AppSignatureHash MANUS_HASH_RELEASE =
      AppSignatureHash.$outlined$0$b9d6b4da4b7aae1("BmiSRrrRiFFY1lWQRbRnZJCvSpN7NLr99avfMLYBTIE");

  public static final AppSignatureHash MANUS_HASH_DEBUG =
      AppSignatureHash.$outlined$0$b9d6b4da4b7aae1("-5K0acgP2_ilCBH17JmF61UpCeOYrFHWp5z5U7axtvE");

  /**
   * plus returns a new set holding every element of ALL_PROD_GENERATED followed by the 18 listed
   * hashes. A listed hash that equals a generated one is kept once. Every local constant named
   * here must be declared above this field.
   */
  public static final Set<AppSignatureHash> ALL_PROD =
      SetsKt.plus(
          GeneratedTrustedSignatures.ALL_PROD_GENERATED,
          SetsKt.setOf(
              PORTAL_SIGNATURE_HASH_PLATFORM_ALOHA,
              PORTAL_SIGNATURE_HASH_PLATFORM_CATALINA,
              PORTAL_SIGNATURE_HASH_PLATFORM_OMNI,
              PORTAL_SIGNATURE_HASH_WORK,
              GAMES_SIGNATURE_HASH_RELEASE,
              MANUS_HASH_RELEASE,
              METATV_SIGNATURE_HASH_RELEASE,
              MILAN_COMPANION_APP_SIGNATURE_HASH_RELEASE,
              RL_GREATWHITE_AOSP_PLATFORM,
              OCULUS_SEACLIFF_AOSP_PLATFORM,
              OCULUS_STINSON_AOSP_PLATFORM,
              OCULUS_VENTURA_AOSP_PLATFORM,
              OCULUS_SEACLIFF_AOSP_RELEASE,
              OCULUS_STINSON_AOSP_RELEASE,
              OCULUS_VENTURA_AOSP_RELEASE,
              GeneratedTrustedSignatures.RL_STANLEY_AOSP_PLATFORM,
              WHATSAPP_SIGNATURE_HASH_RELEASE_2024_HSM,
              WHATSAPP_SIGNATURE_HASH_RELEASE_2024_NON_HSM));

  /**
   * Adds FBANDROID_SAMPLES to the generated in-house set. If that set already holds it, the result
   * keeps a single copy.
   */
  public static final Set<AppSignatureHash> ALL_INHOUSE =
      SetsKt.plus(
          GeneratedTrustedSignatures.ALL_INHOUSE_GENERATED,
          SetsKt.setOf(GeneratedTrustedSignatures.FBANDROID_SAMPLES));

  /**
   * The set read by TrustedSignatures$Companion.isDebugSignatureHash. It is the generated debug
   * set joined with the 24 local debug constants listed here. Two of them are built from the same
   * string.
   */
  public static final Set<AppSignatureHash> ALL_DEBUG =
      SetsKt.plus(
          GeneratedTrustedSignatures.ALL_DEBUG_GENERATED,
          SetsKt.setOf(
              PORTAL_SIGNATURE_HASH_FB_IN_HOUSE_V2_DEBUG,
              PORTAL_SIGNATURE_HASH_FB_SAMPLES_DEBUG,
              MILAN_1P_APPS_SIGNATURE_HASH_DEBUG,
              MILAN_1P_PRIV_APPS_SIGNATURE_HASH_DEBUG,
              MILAN_1P_NON_PRIV_APPS_SIGNATURE_HASH_DEBUG,
              MILAN_2P_APPS_SIGNATURE_HASH_DEBUG,
              MILAN_COMPANION_APP_SIGNATURE_HASH_DEBUG,
              PORTAL_SIGNATURE_HASH_1P_PRIVAPPS_DEBUG,
              PORTAL_SIGNATURE_HASH_1P_NONPRIVAPPS_DEBUG,
              PORTAL_SIGNATURE_HASH_2P_APPS_DEBUG,
              PORTAL_SIGNATURE_FRAMEWORKS_DEBUG,
              PORTAL_SIGNATURE_HASH_WHATSAPP_DEBUG,
              PORTAL_SIGNATURE_HASH_DF_DEBUG,
              PORTAL_SIGNATURE_HASH_WORK_DEBUG,
              PORTAL_SIGNATURE_HASH_PLATFORM_ALOHA_DEBUG,
              PORTAL_SIGNATURE_HASH_PLATFORM_OMNI_DEBUG,
              PORTAL_SIGNATURE_HASH_APPMANAGER_DEBUG,
              OXYGEN_PRELOADS_SIGNATURE_HASH_DEBUG,
              OXYGEN_PRELOADS_UPDATE_ONLY_SIGNATURE_HASH_DEBUG,
              WHATSAPP_SIGNATURE_HASH_DEBUG,
              OCULUS_PLATFORM_SIGNATURE_HASH_DEBUG,
              OCULUS_SIGNATURE_HASH_DEBUG,
              OCULUS_PROTOKIT_HASH_DEBUG,
              MANUS_HASH_DEBUG));

  /**
   * Unlike ALL_DEBUG, this set is not joined with a generated set. It holds the five MILAN_*_DEBUG
   * constants plus the inherited FBANDROID_DEBUG.
   */
  public static final Set<AppSignatureHash> MILAN_DEBUG =
      SetsKt.setOf(
          MILAN_1P_APPS_SIGNATURE_HASH_DEBUG,
          MILAN_1P_NON_PRIV_APPS_SIGNATURE_HASH_DEBUG,
          MILAN_1P_PRIV_APPS_SIGNATURE_HASH_DEBUG,
          MILAN_2P_APPS_SIGNATURE_HASH_DEBUG,
          MILAN_COMPANION_APP_SIGNATURE_HASH_DEBUG,
          GeneratedTrustedSignatures.FBANDROID_DEBUG);

  /**
   * Holds the two debug hashes that this file pairs with in-house release keys: the
   * FBANDROID_INHOUSEV2 value and the ALOHA_1P_NONPRIVAPPS value.
   */
  public static final Set<AppSignatureHash> FB_INHOUSE_DEBUG =
      SetsKt.setOf(
          PORTAL_SIGNATURE_HASH_FB_IN_HOUSE_V2_DEBUG, PORTAL_SIGNATURE_HASH_1P_NONPRIVAPPS_DEBUG);

  /**
   * Names only inherited constants, so it does not depend on the declaration order in this file.
   */
  public static final Set<AppSignatureHash> FB_INHOUSE =
      SetsKt.setOf(
          GeneratedTrustedSignatures.INSTAGRAM_INHOUSE,
          GeneratedTrustedSignatures.FBANDROID_INHOUSEV2,
          GeneratedTrustedSignatures.FBANDROID_SAMPLES);

  public static final Set<AppSignatureHash> FB_PROD =
      SetsKt.setOf(GeneratedTrustedSignatures.FBANDROID_PROD);

  /**
   * Combines an inherited hash with the local GAMES_SIGNATURE_HASH_RELEASE.
   */
  public static final Set<AppSignatureHash> FB_FAMILY_PROD =
      SetsKt.setOf(
          GeneratedTrustedSignatures.FBANDROID_FAMILY, GAMES_SIGNATURE_HASH_RELEASE);

  public static final Set<AppSignatureHash> INSTAGRAM_PROD_SET =
      SetsKt.setOf(GeneratedTrustedSignatures.INSTAGRAM_PROD);

  /**
   * Mixes six inherited constants with the local OCULUS_FBSIGN.
   */
  public static final Set<AppSignatureHash> OCULUS_PLATFORM_PROD =
      SetsKt.setOf(
          GeneratedTrustedSignatures.OCULUS_PROD,
          GeneratedTrustedSignatures.OCULUS_CORE,
          OCULUS_FBSIGN,
          GeneratedTrustedSignatures.OCULUS_APPS,
          GeneratedTrustedSignatures.OCULUS_APPSV2,
          GeneratedTrustedSignatures.OCULUS_PRIVAPPS,
          GeneratedTrustedSignatures.OCULUS_TV);

  /**
   * Holds the two inherited platform hashes, the six local OCULUS_*_AOSP_* hashes and
   * RL_STANLEY_AOSP_PLATFORM. All but the two inherited ones are also in ALL_PROD.
   */
  public static final Set<AppSignatureHash> OCULUS_SYSTEM_PLATFORM_PROD =
      SetsKt.setOf(
          GeneratedTrustedSignatures.OCULUS_MONTEREY_PLATFORM,
          GeneratedTrustedSignatures.OCULUS_HOLLYWOOD_PLATFORM,
          OCULUS_SEACLIFF_AOSP_PLATFORM,
          OCULUS_STINSON_AOSP_PLATFORM,
          OCULUS_VENTURA_AOSP_PLATFORM,
          OCULUS_SEACLIFF_AOSP_RELEASE,
          OCULUS_STINSON_AOSP_RELEASE,
          OCULUS_VENTURA_AOSP_RELEASE,
          GeneratedTrustedSignatures.RL_STANLEY_AOSP_PLATFORM);

  /**
   * The union of the two sets above, with at most 7 + 9 = 16 elements. Both sets must be
   * initialized before this line runs.
   */
  public static final Set<AppSignatureHash> ALL_OCULUS_PROD =
      SetsKt.plus(OCULUS_PLATFORM_PROD, OCULUS_SYSTEM_PLATFORM_PROD);

  public static final Set<AppSignatureHash> WHATSAPP_PROD =
      SetsKt.setOf(
          GeneratedTrustedSignatures.WHATSAPP_ANDROID,
          WHATSAPP_SIGNATURE_HASH_RELEASE_2024_HSM,
          WHATSAPP_SIGNATURE_HASH_RELEASE_2024_NON_HSM);

  /**
   * FBANDROID_PROD is also the only member of FB_PROD, so OXYGEN_PROD and FB_PROD overlap by that
   * hash.
   */
  public static final Set<AppSignatureHash> OXYGEN_PROD =
      SetsKt.setOf(
          GeneratedTrustedSignatures.OXYGENPRELOADS_PROD,
          GeneratedTrustedSignatures.FBANDROID_PROD,
          GeneratedTrustedSignatures.OXYGENPRELOADS_JIO);

  public static final Set<AppSignatureHash> PORTAL_PLATFORM_PROD =
      SetsKt.setOf(
          PORTAL_SIGNATURE_HASH_PLATFORM_ALOHA,
          PORTAL_SIGNATURE_HASH_PLATFORM_CATALINA,
          PORTAL_SIGNATURE_HASH_PLATFORM_OMNI);

  /**
   * The ten listed hashes plus the three in PORTAL_PLATFORM_PROD, for at most 13.
   * PORTAL_PLATFORM_PROD is declared just above; otherwise it would still be null when plus reads
   * it.
   */
  public static final Set<AppSignatureHash> PORTAL_PROD =
      SetsKt.plus(
          SetsKt.setOf(
              GeneratedTrustedSignatures.ALOHA_PROD,
              GeneratedTrustedSignatures.ALOHA_1P_PRIVAPPS,
              GeneratedTrustedSignatures.ALOHA_1P_NONPRIVAPPS,
              GeneratedTrustedSignatures.ALOHA_2P,
              GeneratedTrustedSignatures.ALOHA_FRAMEWORKS,
              GeneratedTrustedSignatures.ALOHA_WHATSAPP,
              GeneratedTrustedSignatures.ALOHA_APPMANAGER,
              GeneratedTrustedSignatures.PORTAL_COMPANIONAPPS,
              GeneratedTrustedSignatures.ALOHA_DF,
              PORTAL_SIGNATURE_HASH_WORK),
          PORTAL_PLATFORM_PROD);

  public static final Set<AppSignatureHash> METATV_PROD =
      SetsKt.setOf(METATV_SIGNATURE_HASH_RELEASE);

  /**
   * A two-element subset of the ten hashes listed in PORTAL_PROD.
   */
  public static final Set<AppSignatureHash> PORTAL_INHOUSE_PROD =
      SetsKt.setOf(
          GeneratedTrustedSignatures.ALOHA_PROD, GeneratedTrustedSignatures.ALOHA_WHATSAPP);

  /**
   * Five inherited hashes plus MILAN_COMPANION_APP_SIGNATURE_HASH_RELEASE, STELLA_COMPANIONAPPS
   * and HYPERNOVA_1P_PRIVAPPS. The last two also make up STELLA_PROD and part of GREATWHITE_PROD.
   */
  public static final Set<AppSignatureHash> MILAN_PROD =
      SetsKt.setOf(
          GeneratedTrustedSignatures.MILAN_1P_APPS,
          GeneratedTrustedSignatures.MILAN_1P_NONPRIVAPPS,
          GeneratedTrustedSignatures.MILAN_1P_PRIVAPPS,
          GeneratedTrustedSignatures.MILAN_2P,
          MILAN_COMPANION_APP_SIGNATURE_HASH_RELEASE,
          GeneratedTrustedSignatures.STELLA_COMPANIONAPPS,
          GeneratedTrustedSignatures.HYPERNOVA_1P_PRIVAPPS);

  /**
   * Refers to the same set object as MILAN_PROD rather than a copy, so the two fields always hold
   * identical contents.
   */
  public static final Set<AppSignatureHash> RL_PROD = MILAN_PROD;

  public static final Set<AppSignatureHash> STELLA_PROD =
      SetsKt.setOf(GeneratedTrustedSignatures.STELLA_COMPANIONAPPS);

  /**
   * Shares HYPERNOVA_1P_PRIVAPPS with MILAN_PROD and adds both RL_GREATWHITE hashes.
   */
  public static final Set<AppSignatureHash> GREATWHITE_PROD =
      SetsKt.setOf(
          GeneratedTrustedSignatures.HYPERNOVA_1P_PRIVAPPS,
          RL_GREATWHITE_AOSP_PLATFORM,
          GeneratedTrustedSignatures.RL_GREATWHITE_AOSP_RELEASEKEY);

  /**
   * The first plus joins FB_INHOUSE and FB_PROD, and the second adds FB_FAMILY_PROD. The result
   * has at most 3 + 1 + 2 = 6 elements.
   */
  public static final Set<AppSignatureHash> ALL_FB =
      SetsKt.plus(SetsKt.plus(FB_INHOUSE, FB_PROD), FB_FAMILY_PROD);

  /**
   * Maps a release hash to the debug hashes paired with it. Most entries hold one hash, and the
   * FBANDROID_INHOUSEV2, FBANDROID_SAMPLES and ALOHA_WHATSAPP entries hold two. A hash with no
   * entry returns null from get. The field is set once, at the end of the static block.
   */
  public static final Map<AppSignatureHash, Set<AppSignatureHash>> debugSignaturesMap;

  static {
    // A raw HashMap that receives 35 put calls across the steps below. A put on a key equal to an
    // earlier one replaces the earlier set rather than merging with it.
    AbstractMap map = new HashMap();
    // Written with map.put directly because this value set has two hashes and putDebugPairs only
    // builds one-element sets. The same holds for the next entry and the ALOHA_WHATSAPP entry.
    map.put(
        GeneratedTrustedSignatures.FBANDROID_INHOUSEV2,
        SetsKt.setOf(
            GeneratedTrustedSignatures.FBANDROID_DEBUG,
            PORTAL_SIGNATURE_HASH_FB_IN_HOUSE_V2_DEBUG));
    map.put(
        GeneratedTrustedSignatures.FBANDROID_SAMPLES,
        SetsKt.setOf(
            GeneratedTrustedSignatures.FBANDROID_DEBUG, PORTAL_SIGNATURE_HASH_FB_SAMPLES_DEBUG));
    // Arguments go debug first, then release. So MILAN_1P_APPS maps to
    // {MILAN_1P_APPS_SIGNATURE_HASH_DEBUG} and MILAN_1P_PRIVAPPS maps to
    // {MILAN_1P_PRIV_APPS_SIGNATURE_HASH_DEBUG}.
    putDebugPairs(
        MILAN_1P_APPS_SIGNATURE_HASH_DEBUG,
        GeneratedTrustedSignatures.MILAN_1P_APPS,
        MILAN_1P_PRIV_APPS_SIGNATURE_HASH_DEBUG,
        GeneratedTrustedSignatures.MILAN_1P_PRIVAPPS,
        map);
    putDebugPairs(
        MILAN_1P_NON_PRIV_APPS_SIGNATURE_HASH_DEBUG,
        GeneratedTrustedSignatures.MILAN_1P_NONPRIVAPPS,
        MILAN_2P_APPS_SIGNATURE_HASH_DEBUG,
        GeneratedTrustedSignatures.MILAN_2P,
        map);
    // One call can cover unrelated families. Here MILAN_COMPANION_APP_SIGNATURE_HASH_RELEASE and
    // ALOHA_1P_PRIVAPPS each get their own debug hash.
    putDebugPairs(
        MILAN_COMPANION_APP_SIGNATURE_HASH_DEBUG,
        MILAN_COMPANION_APP_SIGNATURE_HASH_RELEASE,
        PORTAL_SIGNATURE_HASH_1P_PRIVAPPS_DEBUG,
        GeneratedTrustedSignatures.ALOHA_1P_PRIVAPPS,
        map);
    putDebugPairs(
        PORTAL_SIGNATURE_HASH_1P_NONPRIVAPPS_DEBUG,
        GeneratedTrustedSignatures.ALOHA_1P_NONPRIVAPPS,
        PORTAL_SIGNATURE_HASH_2P_APPS_DEBUG,
        GeneratedTrustedSignatures.ALOHA_2P,
        map);
    // A single pairing is left over at this point, so it is added with put instead of
    // putDebugPairs.
    map.put(
        GeneratedTrustedSignatures.ALOHA_FRAMEWORKS,
        SetsKt.setOf(PORTAL_SIGNATURE_FRAMEWORKS_DEBUG));
    map.put(
        GeneratedTrustedSignatures.ALOHA_WHATSAPP,
        SetsKt.setOf(
            GeneratedTrustedSignatures.FBANDROID_DEBUG, PORTAL_SIGNATURE_HASH_WHATSAPP_DEBUG));
    putDebugPairs(
        PORTAL_SIGNATURE_HASH_DF_DEBUG,
        GeneratedTrustedSignatures.ALOHA_DF,
        PORTAL_SIGNATURE_HASH_WORK_DEBUG,
        PORTAL_SIGNATURE_HASH_WORK,
        map);
    map.put(
        PORTAL_SIGNATURE_HASH_PLATFORM_ALOHA,
        SetsKt.setOf(PORTAL_SIGNATURE_HASH_PLATFORM_ALOHA_DEBUG));
    // Maps PORTAL_SIGNATURE_HASH_PLATFORM_CATALINA to
    // {PORTAL_SIGNATURE_HASH_PLATFORM_ALOHA_DEBUG}, the same value as the ALOHA entry just above.
    // It also maps PORTAL_SIGNATURE_HASH_PLATFORM_OMNI to
    // {PORTAL_SIGNATURE_HASH_PLATFORM_OMNI_DEBUG}.
    putDebugPairs(
        PORTAL_SIGNATURE_HASH_PLATFORM_ALOHA_DEBUG,
        PORTAL_SIGNATURE_HASH_PLATFORM_CATALINA,
        PORTAL_SIGNATURE_HASH_PLATFORM_OMNI_DEBUG,
        PORTAL_SIGNATURE_HASH_PLATFORM_OMNI,
        map);
    // The second pair maps METATV_SIGNATURE_HASH_RELEASE to {FBANDROID_DEBUG}.
    putDebugPairs(
        PORTAL_SIGNATURE_HASH_APPMANAGER_DEBUG,
        GeneratedTrustedSignatures.ALOHA_APPMANAGER,
        GeneratedTrustedSignatures.FBANDROID_DEBUG,
        METATV_SIGNATURE_HASH_RELEASE,
        map);
    // The second pair maps FBANDROID_PROD to {FBANDROID_DEBUG}.
    putDebugPairs(
        OXYGEN_PRELOADS_SIGNATURE_HASH_DEBUG,
        GeneratedTrustedSignatures.OXYGENPRELOADS_PROD,
        GeneratedTrustedSignatures.FBANDROID_DEBUG,
        GeneratedTrustedSignatures.FBANDROID_PROD,
        map);
    // The second pair maps STELLA_COMPANIONAPPS to {FBANDROID_DEBUG}.
    putDebugPairs(
        OXYGEN_PRELOADS_UPDATE_ONLY_SIGNATURE_HASH_DEBUG,
        GeneratedTrustedSignatures.OXYGENPRELOADS_JIO,
        GeneratedTrustedSignatures.FBANDROID_DEBUG,
        GeneratedTrustedSignatures.STELLA_COMPANIONAPPS,
        map);
    map.put(
        GeneratedTrustedSignatures.WHATSAPP_ANDROID,
        SetsKt.setOf(WHATSAPP_SIGNATURE_HASH_DEBUG));
    map.put(
        WHATSAPP_SIGNATURE_HASH_RELEASE_2024_HSM,
        SetsKt.setOf(WHATSAPP_SIGNATURE_HASH_DEBUG));
    // Completes the three WHATSAPP_SIGNATURE_HASH_DEBUG entries. It then starts the
    // OCULUS_PLATFORM_SIGNATURE_HASH_DEBUG entries with OCULUS_MONTEREY_PLATFORM.
    putDebugPairs(
        WHATSAPP_SIGNATURE_HASH_DEBUG,
        WHATSAPP_SIGNATURE_HASH_RELEASE_2024_NON_HSM,
        OCULUS_PLATFORM_SIGNATURE_HASH_DEBUG,
        GeneratedTrustedSignatures.OCULUS_MONTEREY_PLATFORM,
        map);
    map.put(
        GeneratedTrustedSignatures.OCULUS_HOLLYWOOD_PLATFORM,
        SetsKt.setOf(OCULUS_PLATFORM_SIGNATURE_HASH_DEBUG));
    map.put(
        OCULUS_SEACLIFF_AOSP_PLATFORM,
        SetsKt.setOf(OCULUS_PLATFORM_SIGNATURE_HASH_DEBUG));
    map.put(
        OCULUS_STINSON_AOSP_PLATFORM,
        SetsKt.setOf(OCULUS_PLATFORM_SIGNATURE_HASH_DEBUG));
    // Maps OCULUS_VENTURA_AOSP_PLATFORM to the platform debug hash, and maps
    // OCULUS_SEACLIFF_AOSP_RELEASE to {OCULUS_SIGNATURE_HASH_DEBUG}.
    putDebugPairs(
        OCULUS_PLATFORM_SIGNATURE_HASH_DEBUG,
        OCULUS_VENTURA_AOSP_PLATFORM,
        OCULUS_SIGNATURE_HASH_DEBUG,
        OCULUS_SEACLIFF_AOSP_RELEASE,
        map);
    map.put(
        OCULUS_STINSON_AOSP_RELEASE,
        SetsKt.setOf(OCULUS_SIGNATURE_HASH_DEBUG));
    // Maps OCULUS_VENTURA_AOSP_RELEASE to {OCULUS_SIGNATURE_HASH_DEBUG} and MANUS_HASH_RELEASE to
    // {MANUS_HASH_DEBUG}.
    putDebugPairs(
        OCULUS_SIGNATURE_HASH_DEBUG,
        OCULUS_VENTURA_AOSP_RELEASE,
        MANUS_HASH_DEBUG,
        MANUS_HASH_RELEASE,
        map);
    // Publishes the HashMap itself, not a copy. The JVM finishes class initialization before other
    // threads can use the class, so readers see every entry.
    debugSignaturesMap = map;
  }

  // Maps each of two release hashes to a single-element set holding its debug hash.
  public static void putDebugPairs(
      Object firstDebug,
      Object firstRelease,
      Object secondDebug,
      Object secondRelease,
      AbstractMap map) {
    // The release hash becomes the key and the debug hash goes into a new one-element set.
    // Swapping the argument order would turn the map's direction around.
    map.put(firstRelease, SetsKt.setOf(firstDebug));
    map.put(secondRelease, SetsKt.setOf(secondDebug));
  }
}
