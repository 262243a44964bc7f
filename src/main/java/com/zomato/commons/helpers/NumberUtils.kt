package com.zomato.commons.helpers

import java.util.Locale

object NumberUtils {

    /**
     * Counts under a thousand as they are, larger ones in thousands: 950 -> "950", 1200 -> "1.2K",
     * 3000 -> "3K".
     */
    @JvmStatic
    fun formatCount(count: Int): String {
        if (count < 1000) {
            return count.toString()
        }
        return String.format(Locale.US, "%.1fK", count / 1000f).replace(".0K", "K")
    }
}
