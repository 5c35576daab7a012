package com.altenix.mall.framework.utils

/**
 * Tells a second tap within half a second of the last accepted one.
 */
class ButtonSubmit {
    companion object {
        private const val MIN_INTERVAL = 500L
        private var lastClickTime = 0L

        fun isFastDoubleClick(): Boolean {
            val time = System.currentTimeMillis()
            if (time - lastClickTime in 0 until MIN_INTERVAL) {
                return true
            }
            lastClickTime = time
            return false
        }
    }
}
