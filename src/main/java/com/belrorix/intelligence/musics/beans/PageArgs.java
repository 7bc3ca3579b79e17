/*
 * Carries five strings about the current user page and attribution: a user page, a referrer and
 * three snap-prefixed values. Each is stored and returned unchanged with no validation.
 */
package com.belrorix.intelligence.musics.beans;

public class PageArgs {
    /**userPage*/
    private String currentUserPage;
    /**google Refer*/
    private String googleRefer;
    /**
     * These three fields, like the two above, start null and stay null until their setters run.
     */
    private String snapAFUser;
    private String snapCampaign;
    private String snapMediaSource;

    public String getCurrentUserPage() {
        return currentUserPage;
    }

    public String getGoogleRefer() {
        return googleRefer;
    }

    public String getSnapAFUser() {
        return snapAFUser;
    }

    public String getSnapCampaign() {
        return snapCampaign;
    }

    public String getSnapMediaSource() {
        return snapMediaSource;
    }

    public void setCurrentUserPage(String currentUserPage) {
        this.currentUserPage = currentUserPage;
    }

    public void setGoogleRefer(String googleRefer) {
        this.googleRefer = googleRefer;
    }

    public void setSnapAFUser(String snapAFUser) {
        this.snapAFUser = snapAFUser;
    }

    public void setSnapCampaign(String snapCampaign) {
        this.snapCampaign = snapCampaign;
    }

    public void setSnapMediaSource(String snapMediaSource) {
        this.snapMediaSource = snapMediaSource;
    }
}
