// Stand-in for the GroMore ad SDK (an ad service, not served here): the slots that the ads load.
package com.bytedance.msdk.api.v2.slot

class GMAdSlotBanner private constructor(val width: Int, val height: Int) {
    class Builder {
        private var size = 1

        /** Size 1 is the standard 320 x 50 banner; the others are 320 x 100 here. */
        fun setBannerSize(size: Int) = apply { this.size = size }

        fun build() = if (size == 1) GMAdSlotBanner(320, 50) else GMAdSlotBanner(320, 100)
    }
}

class GMAdSlotInterstitialFull private constructor() {
    class Builder {
        fun setUserID(userId: String) = this

        fun setOrientation(orientation: Int) = this

        fun build() = GMAdSlotInterstitialFull()
    }
}

class GMAdSlotRewardVideo private constructor() {
    class Builder {
        fun setUserID(userId: String) = this

        fun setOrientation(orientation: Int) = this

        fun build() = GMAdSlotRewardVideo()
    }
}
