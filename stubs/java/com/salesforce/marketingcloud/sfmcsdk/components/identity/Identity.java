package com.salesforce.marketingcloud.sfmcsdk.components.identity;

/** Stand-in (see SFMCSdk): the contact the device belongs to. */
public class Identity {
    private String profileId;

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }
}
