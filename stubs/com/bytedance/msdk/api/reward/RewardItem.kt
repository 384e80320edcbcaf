// Stand-in for the GroMore ad SDK (an ad service, not served here).
package com.bytedance.msdk.api.reward

class RewardItem(val rewardName: String, val amount: Float, val customData: Map<String, Any>?)
