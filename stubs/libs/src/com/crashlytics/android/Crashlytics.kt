// Stand-in for Crashlytics (com.crashlytics.android.Crashlytics): builder, log and logException; reports nothing.
package com.crashlytics.android

import com.crashlytics.android.core.CrashlyticsCore
import io.fabric.sdk.android.Kit

/**
 * Builds a kit holding an optional core, and its static log and logException do nothing, unlike
 * Crashlytics, where log also writes the message to logcat and the next crash report and
 * logException records a non-fatal exception.
 */
class Crashlytics private constructor(val core: CrashlyticsCore?) : Kit() {

    class Builder {
        private var core: CrashlyticsCore? = null

        fun core(core: CrashlyticsCore): Builder {
            this.core = core
            return this
        }

        fun build(): Crashlytics = Crashlytics(core)
    }

    companion object {
        @JvmStatic
        fun log(priority: Int, tag: String?, msg: String?) {
        }

        @JvmStatic
        fun logException(throwable: Throwable?) {
        }
    }
}
