// Stand-in for the GroMore ad SDK (an ad service, not served here).
package com.bytedance.msdk.api.v2

class GMAdEcpmInfo(val preEcpm: String, val adNetworkRitId: String, val reqBiddingType: Int)
