/*
 * Integer result codes: zero for none and negatives for cancelled, failed and timeout.
 */
package flutter.play.play_ads_flutter

class ResultCode {
  companion object ResultCodeCompanion {
     val none = 0
     val cancelled = -1
     val failed = -2
     val timeout = -3
  }
}
