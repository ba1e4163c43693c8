/*
 * Builds a nested input object made only of Boolean flags. Each setter passes its argument to the
 * inherited put under a fixed snake_case key and returns the same instance, so calls can be
 * chained. XFBHomeTabPairedDeviceInfo.setConnectedApps receives a whole instance and stores it
 * under "connected_apps". No setter reads or checks another, so any subset of flags may be set in
 * any order, and calling the same setter twice reuses its one key.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class XFBConnectedAppInfo extends GraphQlCallInput {
    /**
     * The key is spelled with an underscore before the digit, "education_partner_1". The literal
     * string, not the method name, decides what put records.
     */
    public final XFBConnectedAppInfo setEducationPartner1(Boolean education_partner_1) {
        put("education_partner_1", education_partner_1);
        return this;
    }

    public final XFBConnectedAppInfo setFacebook(Boolean facebook) {
        put("facebook", facebook);
        return this;
    }

    /**
     * Each app has two independent keys: a bare one and one ending in "_eligible". Setting either
     * never touches the other, so a caller who needs both must call both setters.
     */
    public final XFBConnectedAppInfo setFacebookEligible(Boolean facebook_eligible) {
        put("facebook_eligible", facebook_eligible);
        return this;
    }

    public final XFBConnectedAppInfo setInstagram(Boolean instagram) {
        put("instagram", instagram);
        return this;
    }

    public final XFBConnectedAppInfo setInstagramEligible(Boolean instagram_eligible) {
        put("instagram_eligible", instagram_eligible);
        return this;
    }

    public final XFBConnectedAppInfo setListenPartner1(Boolean listen_partner_1) {
        put("listen_partner_1", listen_partner_1);
        return this;
    }

    public final XFBConnectedAppInfo setMessenger(Boolean messenger) {
        put("messenger", messenger);
        return this;
    }

    public final XFBConnectedAppInfo setMessengerEligible(Boolean messenger_eligible) {
        put("messenger_eligible", messenger_eligible);
        return this;
    }

    public final XFBConnectedAppInfo setMusicPartner1(Boolean music_partner_1) {
        put("music_partner_1", music_partner_1);
        return this;
    }

    public final XFBConnectedAppInfo setMusicPartner2(Boolean music_partner_2) {
        put("music_partner_2", music_partner_2);
        return this;
    }

    public final XFBConnectedAppInfo setMusicPartner3(Boolean music_partner_3) {
        put("music_partner_3", music_partner_3);
        return this;
    }

    public final XFBConnectedAppInfo setMusicPartner4(Boolean music_partner_4) {
        put("music_partner_4", music_partner_4);
        return this;
    }

    public final XFBConnectedAppInfo setPhone(Boolean phone) {
        put("phone", phone);
        return this;
    }

    public final XFBConnectedAppInfo setPhoneEligible(Boolean phone_eligible) {
        put("phone_eligible", phone_eligible);
        return this;
    }

    public final XFBConnectedAppInfo setWellnessPartner1(Boolean wellness_partner_1) {
        put("wellness_partner_1", wellness_partner_1);
        return this;
    }

    public final XFBConnectedAppInfo setWellnessPartner2(Boolean wellness_partner_2) {
        put("wellness_partner_2", wellness_partner_2);
        return this;
    }

    /**
     * The wellness keys run 1, 2, 6, 7 and 8, with no setters for 3 to 5. Supporting another
     * number means adding a method with its own literal key.
     */
    public final XFBConnectedAppInfo setWellnessPartner6(Boolean wellness_partner_6) {
        put("wellness_partner_6", wellness_partner_6);
        return this;
    }

    public final XFBConnectedAppInfo setWellnessPartner7(Boolean wellness_partner_7) {
        put("wellness_partner_7", wellness_partner_7);
        return this;
    }

    public final XFBConnectedAppInfo setWellnessPartner8(Boolean wellness_partner_8) {
        put("wellness_partner_8", wellness_partner_8);
        return this;
    }

    public final XFBConnectedAppInfo setWhatsapp(Boolean whatsapp) {
        put("whatsapp", whatsapp);
        return this;
    }

    public final XFBConnectedAppInfo setWhatsappEligible(Boolean whatsapp_eligible) {
        put("whatsapp_eligible", whatsapp_eligible);
        return this;
    }
}
