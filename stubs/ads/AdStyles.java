package ads;

/**
 * Stand-in for the ad SDK's native-ad style (the SDK is not served; no ad loads here): the screens
 * hand one to MobDiyView.setStyles before setting an ad.
 */
public class AdStyles {
}
