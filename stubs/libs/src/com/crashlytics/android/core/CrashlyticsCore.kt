// Stand-in for Crashlytics (com.crashlytics.android.core.CrashlyticsCore): builder with disabled(); does nothing.
package com.crashlytics.android.core

class CrashlyticsCore private constructor(val disabled: Boolean) {

    class Builder {
        private var disabled = false

        fun disabled(isDisabled: Boolean): Builder {
            disabled = isDisabled
            return this
        }

        fun build(): CrashlyticsCore = CrashlyticsCore(disabled)
    }
}
