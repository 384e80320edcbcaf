/*
 * Integer constants for the ad load lifecycle, stored in the state fields of BannerAd and
 * InterstitialAd.
 */
package flutter.play.play_ads_flutter

class AdState {
  companion object AdStateCompanion {
     val idle = 0
     val loading = 1
     val failed = 2
     val loaded = 3
  }
}
