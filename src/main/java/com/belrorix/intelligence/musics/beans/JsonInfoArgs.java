/*
 * Collects device, install, attribution and page details, plus eight ad-event values, all as
 * strings in one mutable object. Callers fill it through setters. Device and attribution fields
 * can be read back through getters, but the eight event fields have setters only. Two extra
 * setters write into osVersion and box, so each of those fields can be filled under two method
 * names.
 */
package com.belrorix.intelligence.musics.beans;

public class JsonInfoArgs {


    /**
     * Every field is a String, including ipAddress and installTime. Values are kept exactly as
     * given, never parsed or checked, and are null until set.
     */
    private String ipAddress;
    private String box;
    private String carrier;
    private String currentUserPage;
    private String deviceId;
    private String geo;
    private String googleRefer;
    private String installTime;
    private String model;
    private String osVersion;
    /**
     * The five snap-prefixed fields hold attribution values as opaque text.
     */
    private String snapAFUser;
    private String snapCampaign;
    private String snapFInstall;
    private String snapFOpens;
    private String snapFValue;
    private String snapMediaSource;
    private String snapPastTm;
    private String versionName;
    private String zone;

    // The ad event's values, under the keys the report sends them as.
    private String gmifru;
    private String bfjzjt;
    private String yjjyhq;
    private String mwy;
    private String inahpn;
    private String vpst;
    private String cbpsy;
    private String dui;

    public String getIpAddress() {
        return ipAddress;
    }

    public String getBox() {
        return box;
    }

    public String getCarrier() {
        return carrier;
    }

    public String getCurrentUserPage() {
        return currentUserPage;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getGeo() {
        return geo;
    }

    public String getGoogleRefer() {
        return googleRefer;
    }

    public String getInstallTime() {
        return installTime;
    }

    public String getModel() {
        return model;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getSnapAFUser() {
        return snapAFUser;
    }

    public String getSnapCampaign() {
        return snapCampaign;
    }

    public String getSnapFInstall() {
        return snapFInstall;
    }

    public String getSnapFOpens() {
        return snapFOpens;
    }

    public String getSnapFValue() {
        return snapFValue;
    }

    public String getSnapMediaSource() {
        return snapMediaSource;
    }

    public String getSnapPastTm() {
        return snapPastTm;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getZone() {
        return zone;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setBox(String box) {
        this.box = box;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public void setCurrentUserPage(String currentUserPage) {
        this.currentUserPage = currentUserPage;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setGeo(String geo) {
        this.geo = geo;
    }

    public void setGoogleRefer(String googleRefer) {
        this.googleRefer = googleRefer;
    }

    public void setInstallTime(String installTime) {
        this.installTime = installTime;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setSnapAFUser(String snapAFUser) {
        this.snapAFUser = snapAFUser;
    }

    public void setSnapCampaign(String snapCampaign) {
        this.snapCampaign = snapCampaign;
    }

    public void setSnapFInstall(String snapFInstall) {
        this.snapFInstall = snapFInstall;
    }

    public void setSnapFOpens(String snapFOpens) {
        this.snapFOpens = snapFOpens;
    }

    public void setSnapFValue(String snapFValue) {
        this.snapFValue = snapFValue;
    }

    public void setSnapMediaSource(String snapMediaSource) {
        this.snapMediaSource = snapMediaSource;
    }

    public void setSnapPastTm(String snapPastTm) {
        this.snapPastTm = snapPastTm;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    /**
     * This setter and the seven after it have no matching getters. Code outside the class can
     * write the event values through methods but cannot read them back.
     */
    public void setGmifru(String gmifru) {
        this.gmifru = gmifru;
    }

    public void setBfjzjt(String bfjzjt) {
        this.bfjzjt = bfjzjt;
    }

    public void setYjjyhq(String yjjyhq) {
        this.yjjyhq = yjjyhq;
    }

    public void setMwy(String mwy) {
        this.mwy = mwy;
    }

    public void setInahpn(String inahpn) {
        this.inahpn = inahpn;
    }

    public void setVpst(String vpst) {
        this.vpst = vpst;
    }

    public void setCbpsy(String cbpsy) {
        this.cbpsy = cbpsy;
    }

    public void setDui(String dui) {
        this.dui = dui;
    }

    /**
     * This writes the same field as setOsVersion, so the later call wins. For example,
     * setOsVersion("A") followed by setPhtbta("B") leaves getOsVersion returning "B".
     */
    public void setPhtbta(String osVersion) {
        this.osVersion = osVersion;
    }

    /**
     * This shares the box field with setBox. Whichever of the two runs last decides what getBox
     * returns.
     */
    public void setBoxc(String box) {
        this.box = box;
    }
}
