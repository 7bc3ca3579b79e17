/*
 * Holds one OS version string, settable through either setOsVersion or setPhtbta, which both
 * overwrite the same field.
 */
package com.belrorix.intelligence.musics.beans;

public class LauArgs {
    /**os Version*/
    private String osVersion;

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setPhtbta(String osVersion) {
        this.osVersion = osVersion;
    }
}
