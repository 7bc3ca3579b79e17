/*
 * Wraps one boolean fixed at construction and changeable later. Because the field is primitive,
 * the boxed Boolean returned is never null.
 */
package com.belrorix.intelligence.musics.beans;

public class InitBanner {
    private boolean bannerType;

    public InitBanner(boolean bannerType) {
        this.bannerType = bannerType;
    }

    public Boolean getBannerType() {
        return bannerType;
    }

    public void setBannerType(boolean bannerType) {
        this.bannerType = bannerType;
    }
}
