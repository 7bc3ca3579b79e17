/*
 * Mirrors AppConfigBean's nesting of channel, version, region and groups down through placement
 * and ad units to a result, but with a different result shape. Here each result carries a success
 * flag, an error message, a status code, a total and a list of network entries. Each network entry
 * bundles identifiers, keys, numeric limits and free-form extras. Every class only stores and
 * returns values, with no validation, copying or derived fields, and getters return the stored
 * list objects themselves.
 */
package com.belrorix.intelligence.musics.beans;

import java.io.Serializable;
import java.util.List;

/**
 * There is no serialVersionUID, so the computed one changes whenever fields change, and data
 * serialized under the old shape stops deserializing. The runtime lists held in groups, adUnits
 * and networks must themselves be serializable.
 */
public class MobRequestData implements Serializable {

	private String channel;
	private String version;
	private String region;
	/**
	 * This is null until setGroups runs. The same list is handed back by getGroups, so changes
	 * made through it affect this object.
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
	 * Each group has exactly one placement, which stays null if never set.
	 */
	public static class GroupBean implements Serializable{

		private String title;
		private String subtitle;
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
		 * The name and type strings are free text. The ad unit list keeps its given order and any
		 * duplicates.
		 */
		public static class PlacementBean implements Serializable{

			private String name;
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
			 * Holds five descriptive strings and a single result, which is null when absent.
			 */
			public static class AdUnitBean implements Serializable{

				private String adId;
				private String adType;
				private String adTitle;
				private String adUrl;
				private String adImage;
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
				 * Unlike AppConfigBean's result, this one holds a list of network entries instead
				 * of a config object. total is stored apart from that list and is never compared
				 * with it: setting total to 5 while networks has 3 entries keeps both as given.
				 */
				public static class ResultBean implements Serializable{

					/**
					 * A primitive that defaults to false, so an unset result reads as
					 * unsuccessful. Nothing links this flag to statusCode or errorMessage.
					 */
					private boolean success;
					private String errorMessage;
					private int statusCode;
					/**
					 * This is null when no networks were set, and an empty list is kept as empty,
					 * so callers must handle both cases separately.
					 */
					private List<Network> networks;
					/**
					 * Defaults to 0 and is not recomputed when networks changes.
					 */
					private int total;

					public String getErrorMessage() {
						return errorMessage;
					}

					public int getStatusCode() {
						return statusCode;
					}

					public List<Network> getNetworks() {
						return networks;
					}

					public int getTotal() {
						return total;
					}

					public boolean isSuccess() {
						return success;
					}

					public void setSuccess(boolean success) {
						this.success = success;
					}

					public void setErrorMessage(String errorMessage) {
						this.errorMessage = errorMessage;
					}

					public void setStatusCode(int statusCode) {
						this.statusCode = statusCode;
					}

					public void setNetworks(List<Network> networks) {
						this.networks = networks;
					}

					public void setTotal(int total) {
						this.total = total;
					}

					/**
					 * One network entry. Each field is stored as given and may be null, 0 or
					 * missing independently of the others. No field is required and none is
					 * checked against another.
					 */
					public static class Network implements Serializable{

						/**
						 * Defaults to 0 when absent, which cannot be told apart from an explicit
						 * 0.
						 */
						private int adsStatus;
						private String appKey;
						private String appSecret;
						private String appSign;
						private String applicationId;
						private String applicationName;
						/**
						 * Both this and expireTime are long rather than int, so they hold values
						 * beyond the int range unchanged.
						 */
						private long loadTimeout;
						/**
						 * Neither weight nor priority is bounded or normalized here; negative
						 * values and ties are kept as given.
						 */
						private int weight;
						private String network;
						private String channelName;
						private String clientId;
						private long expireTime;
						private String instanceId;
						private String appId;
						private String unitId;
						private String unitName;
						private String tagId;
						private String placementId;
						private String networkUrl;
						private String publisherId;
						private int pricing;
						private String pid;
						private String sdkKey;
						private String sid;
						private String slotId;
						private String token;
						private int priority;
						/**
						 * extra1 and extra2 are untyped strings passed through unchanged.
						 */
						private String extra1;
						private String extra2;
						private String secretAlt;

						public int getAdsStatus() {
							return adsStatus;
						}

						public String getAppKey() {
							return appKey;
						}

						public String getAppSecret() {
							return appSecret;
						}

						public String getAppSign() {
							return appSign;
						}

						public String getApplicationId() {
							return applicationId;
						}

						public String getApplicationName() {
							return applicationName;
						}

						public long getLoadTimeout() {
							return loadTimeout;
						}

						public int getWeight() {
							return weight;
						}

						public String getNetwork() {
							return network;
						}

						public String getChannelName() {
							return channelName;
						}

						public String getClientId() {
							return clientId;
						}

						public long getExpireTime() {
							return expireTime;
						}

						public String getInstanceId() {
							return instanceId;
						}

						public String getAppId() {
							return appId;
						}

						public String getUnitId() {
							return unitId;
						}

						public String getUnitName() {
							return unitName;
						}

						public String getTagId() {
							return tagId;
						}

						public String getPlacementId() {
							return placementId;
						}

						public String getNetworkUrl() {
							return networkUrl;
						}

						public String getPublisherId() {
							return publisherId;
						}

						public int getPricing() {
							return pricing;
						}

						public String getPid() {
							return pid;
						}

						public String getSdkKey() {
							return sdkKey;
						}

						public String getSid() {
							return sid;
						}

						public String getSlotId() {
							return slotId;
						}

						public String getToken() {
							return token;
						}

						public int getPriority() {
							return priority;
						}

						public String getExtra1() {
							return extra1;
						}

						public String getExtra2() {
							return extra2;
						}

						public String getSecretAlt() {
							return secretAlt;
						}

						public void setAdsStatus(int adsStatus) {
							this.adsStatus = adsStatus;
						}

						public void setAppKey(String appKey) {
							this.appKey = appKey;
						}

						public void setAppSecret(String appSecret) {
							this.appSecret = appSecret;
						}

						public void setAppSign(String appSign) {
							this.appSign = appSign;
						}

						public void setApplicationId(String applicationId) {
							this.applicationId = applicationId;
						}

						public void setApplicationName(String applicationName) {
							this.applicationName = applicationName;
						}

						public void setLoadTimeout(long loadTimeout) {
							this.loadTimeout = loadTimeout;
						}

						public void setWeight(int weight) {
							this.weight = weight;
						}

						public void setNetwork(String network) {
							this.network = network;
						}

						public void setChannelName(String channelName) {
							this.channelName = channelName;
						}

						public void setClientId(String clientId) {
							this.clientId = clientId;
						}

						public void setExpireTime(long expireTime) {
							this.expireTime = expireTime;
						}

						public void setInstanceId(String instanceId) {
							this.instanceId = instanceId;
						}

						public void setAppId(String appId) {
							this.appId = appId;
						}

						public void setUnitId(String unitId) {
							this.unitId = unitId;
						}

						public void setUnitName(String unitName) {
							this.unitName = unitName;
						}

						public void setTagId(String tagId) {
							this.tagId = tagId;
						}

						public void setPlacementId(String placementId) {
							this.placementId = placementId;
						}

						public void setNetworkUrl(String networkUrl) {
							this.networkUrl = networkUrl;
						}

						public void setPublisherId(String publisherId) {
							this.publisherId = publisherId;
						}

						public void setPricing(int pricing) {
							this.pricing = pricing;
						}

						public void setPid(String pid) {
							this.pid = pid;
						}

						public void setSdkKey(String sdkKey) {
							this.sdkKey = sdkKey;
						}

						public void setSid(String sid) {
							this.sid = sid;
						}

						public void setSlotId(String slotId) {
							this.slotId = slotId;
						}

						public void setToken(String token) {
							this.token = token;
						}

						public void setPriority(int priority) {
							this.priority = priority;
						}

						public void setExtra1(String extra1) {
							this.extra1 = extra1;
						}

						public void setExtra2(String extra2) {
							this.extra2 = extra2;
						}

						public void setSecretAlt(String secretAlt) {
							this.secretAlt = secretAlt;
						}
					}
				}
			}
		}
	}
}
