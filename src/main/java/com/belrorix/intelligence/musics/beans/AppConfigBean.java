/*
 * Holds a nested configuration tree as plain, mutable, Serializable classes. The top level has
 * channel, version and region strings and a list of groups. Each group has one placement, each
 * placement a list of ad units, each ad unit one result, and each result one config with a list of
 * key/value entries. Every class stores what its setters receive and returns it from its getters.
 * Nothing is validated or copied, and the only defaults are Java's own: null, 0 and false.
 */
package com.belrorix.intelligence.musics.beans;

import java.io.Serializable;
import java.util.List;

/**
 * There is no serialVersionUID, so the runtime computes one from the class shape. Adding, removing
 * or retyping a field changes that value, and instances serialized earlier then fail to read back.
 * List itself is not Serializable, so the list objects stored in groups must be serializable at
 * runtime for Java serialization to succeed.
 */
public class AppConfigBean implements Serializable {

    private String channel;
    private String version;
    private String region;
    /**
     * This stays null until setGroups runs. The getter returns this same list object, so adding to
     * or removing from the returned list changes the bean itself.
     */
    private List<GroupBean> groups;
    public String getChannel() {
        return channel;
    }

    public String getVersion() {
        return version;
    }

    public String getRegion() {
        return region;
    }

    public List<GroupBean> getGroups() {
        return groups;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setGroups(List<GroupBean> groups) {
        this.groups = groups;
    }

    /**
     * Being static and nested, a group can be created without an enclosing AppConfigBean instance.
     * It holds exactly one placement, not a list of them.
     */
    public static class GroupBean implements Serializable{

        private String title;
        private String subtitle;
        /**
         * This is null when never set, so callers that go from a group down to its ad units must
         * check it first.
         */
        private PlacementBean placement;

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public PlacementBean getPlacement() {
            return placement;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public void setPlacement(PlacementBean placement) {
            this.placement = placement;
        }

        /**
         * Pairs a name and a type string with a list of ad units. Neither string is checked
         * against any fixed set of values here.
         */
        public static class PlacementBean implements Serializable{

            private String name;
            /**
             * The list keeps the order it was given in, and duplicate or null entries are stored
             * exactly as passed.
             */
            private List<AdUnitBean> adUnits;
            private String type;

            public String getName() {
                return name;
            }

            public List<AdUnitBean> getAdUnits() {
                return adUnits;
            }

            public String getType() {
                return type;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setAdUnits(List<AdUnitBean> adUnits) {
                this.adUnits = adUnits;
            }

            public void setType(String type) {
                this.type = type;
            }

            /**
             * Each ad unit holds five descriptive strings and at most one result, which stays null
             * when absent.
             */
            public static class AdUnitBean implements Serializable{

                private String adId;
                private String adType;
                private String adTitle;
                private String adUrl;
                private String adImage;
                /**
                 * Only one result per ad unit; replacing it through setResult drops the earlier
                 * object from this unit.
                 */
                private ResultBean result;

                public String getAdId() {
                    return adId;
                }

                public String getAdType() {
                    return adType;
                }

                public String getAdTitle() {
                    return adTitle;
                }

                public String getAdUrl() {
                    return adUrl;
                }

                public String getAdImage() {
                    return adImage;
                }

                public ResultBean getResult() {
                    return result;
                }

                public void setAdId(String adId) {
                    this.adId = adId;
                }

                public void setAdType(String adType) {
                    this.adType = adType;
                }

                public void setAdTitle(String adTitle) {
                    this.adTitle = adTitle;
                }

                public void setAdUrl(String adUrl) {
                    this.adUrl = adUrl;
                }

                public void setAdImage(String adImage) {
                    this.adImage = adImage;
                }

                public void setResult(ResultBean result) {
                    this.result = result;
                }

                /**
                 * code and success are independent fields. Nothing ties a nonzero code to success
                 * being false, so a reader must check each value it relies on.
                 */
                public static class ResultBean implements Serializable{

                    /**
                     * This defaults to 0 when never set, which cannot be told apart from an
                     * explicit 0.
                     */
                    private int code;
                    private String message;
                    /**
                     * As a primitive, this reads false both when unset and when set to false. Its
                     * getter uses the isSuccess form that boolean properties take.
                     */
                    private boolean success;
                    private ConfigBean config;

                    public int getCode() {
                        return code;
                    }

                    public String getMessage() {
                        return message;
                    }

                    public ConfigBean getConfig() {
                        return config;
                    }

                    public boolean isSuccess() {
                        return success;
                    }

                    public void setCode(int code) {
                        this.code = code;
                    }

                    public void setMessage(String message) {
                        this.message = message;
                    }

                    public void setSuccess(boolean success) {
                        this.success = success;
                    }

                    public void setConfig(ConfigBean config) {
                        this.config = config;
                    }

                    /**
                     * Numeric limits and identifiers are stored with no range checks. For example,
                     * minAds 5 with maxAds 2 is kept as given, and retryCount or timeout may be 0
                     * or negative, so a consumer must validate them before use.
                     */
                    public static class ConfigBean implements Serializable{

                        private String appId;
                        private String bannerKey;
                        /**
                         * This defaults to 0 until set, as do timeout, maxAds and minAds below.
                         */
                        private int retryCount;
                        private int timeout;
                        private String adFormat;
                        private String apiKey;
                        private String sourceUrl;
                        private int maxAds;
                        private int minAds;
                        /**
                         * Extra settings are held as key/value pairs in a list rather than a map.
                         * The same key can therefore appear twice, and a lookup must scan in
                         * order. The getter returns the stored list itself, or null if none was
                         * set.
                         */
                        private List<Datas> datas;

                        public String getAppId() {
                            return appId;
                        }

                        public String getBannerKey() {
                            return bannerKey;
                        }

                        public int getRetryCount() {
                            return retryCount;
                        }

                        public int getTimeout() {
                            return timeout;
                        }

                        public String getAdFormat() {
                            return adFormat;
                        }

                        public String getApiKey() {
                            return apiKey;
                        }

                        public String getSourceUrl() {
                            return sourceUrl;
                        }

                        public int getMaxAds() {
                            return maxAds;
                        }

                        public int getMinAds() {
                            return minAds;
                        }

                        public List<Datas> getDatas() {
                            return datas;
                        }

                        public void setAppId(String appId) {
                            this.appId = appId;
                        }

                        public void setBannerKey(String bannerKey) {
                            this.bannerKey = bannerKey;
                        }

                        public void setRetryCount(int retryCount) {
                            this.retryCount = retryCount;
                        }

                        public void setTimeout(int timeout) {
                            this.timeout = timeout;
                        }

                        public void setAdFormat(String adFormat) {
                            this.adFormat = adFormat;
                        }

                        public void setApiKey(String apiKey) {
                            this.apiKey = apiKey;
                        }

                        public void setSourceUrl(String sourceUrl) {
                            this.sourceUrl = sourceUrl;
                        }

                        public void setMaxAds(int maxAds) {
                            this.maxAds = maxAds;
                        }

                        public void setMinAds(int minAds) {
                            this.minAds = minAds;
                        }

                        public void setDatas(List<Datas> datas) {
                            this.datas = datas;
                        }

                        /**
                         * One entry of the config's extra settings; either string may be null.
                         */
                        public static class Datas implements Serializable{

                            private String key;
                            private String value;

                            public String getKey() {
                                return key;
                            }

                            public String getValue() {
                                return value;
                            }

                            public void setKey(String key) {
                                this.key = key;
                            }

                            public void setValue(String value) {
                                this.value = value;
                            }
                        }
                    }
                }
            }
        }
    }
}
