/*
 * Records when a code was last sent, as a Unix timestamp in settings. markSent stores the current
 * time, lastSentTime reads it back and clear resets it to zero.
 */
package ru.syneren.eshop.data.settings

import com.russhwolf.settings.Settings
import com.russhwolf.settings.long
import com.soywiz.klock.DateTime
import ru.syneren.eshop.loyalty.dao.SendTimeDao

internal class SendTimeSettings(
    settings: Settings
) : SendTimeDao {
    /**
     * With no stored value this reads as 0, the same value clear writes, so a reset time and one
     * never set look alike.
     */
    private var currentSendTime: Long by settings.long("send_code_time")

    override fun markSent() {
        currentSendTime = DateTime.nowUnixLong()
    }

    override fun lastSentTime(): Long = currentSendTime

    override fun clear() {
        currentSendTime = 0L
    }
}
