/*
 * Each property here is a read-only extension that hands back one field of the ad-config beans
 * unchanged. Chained together, they walk AppConfigBean from its groups through placement, ad
 * units, result and config down to each datas entry's key and value. They walk MobRequestData from
 * its groups down to a result's status code, networks and total.
 */
package ads

import com.belrorix.intelligence.musics.beans.AppConfigBean
import com.belrorix.intelligence.musics.beans.MobRequestData

// The names under which the config callbacks read the config beans' fields.

val AppConfigBean.ymaelo get() = groups
val AppConfigBean.GroupBean.rfqhildkpkks get() = placement
val AppConfigBean.GroupBean.PlacementBean.ufnjdfhe get() = adUnits
val AppConfigBean.GroupBean.PlacementBean.AdUnitBean.yjolftqvviiz get() = result
/**
 * The getters hold no logic, so every read goes straight to the bean's current field.
 */
val AppConfigBean.GroupBean.PlacementBean.AdUnitBean.ResultBean.mzq get() = code
val AppConfigBean.GroupBean.PlacementBean.AdUnitBean.ResultBean.xczkh get() = config
/** The banner refresh interval in seconds. */
val AppConfigBean.GroupBean.PlacementBean.AdUnitBean.ResultBean.ConfigBean.gqf get() = timeout
val AppConfigBean.GroupBean.PlacementBean.AdUnitBean.ResultBean.ConfigBean.ypqi get() = datas
val AppConfigBean.GroupBean.PlacementBean.AdUnitBean.ResultBean.ConfigBean.Datas.fctaig get() = key
val AppConfigBean.GroupBean.PlacementBean.AdUnitBean.ResultBean.ConfigBean.Datas.dbpfqp get() = value

/**
 * MobRequestData reuses the same four names for the same path, as separate extensions on its own
 * nested types.
 */
val MobRequestData.ymaelo get() = groups
val MobRequestData.GroupBean.rfqhildkpkks get() = placement
val MobRequestData.GroupBean.PlacementBean.ufnjdfhe get() = adUnits
val MobRequestData.GroupBean.PlacementBean.AdUnitBean.yjolftqvviiz get() = result
/**
 * The request result exposes statusCode and networks rather than code and config, so its names
 * differ from the app config's from here down.
 */
val MobRequestData.GroupBean.PlacementBean.AdUnitBean.ResultBean.sswk get() = statusCode
val MobRequestData.GroupBean.PlacementBean.AdUnitBean.ResultBean.wnsou get() = networks
val MobRequestData.GroupBean.PlacementBean.AdUnitBean.ResultBean.ycet get() = total
