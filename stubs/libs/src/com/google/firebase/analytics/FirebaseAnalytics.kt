// Stand-in for firebase-analytics (com.google.firebase.analytics.FirebaseAnalytics): getInstance and logEvent; sends nothing.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

/**
 * logEvent drops every event, unlike the real class, which records it.
 */
class FirebaseAnalytics private constructor() {

    fun logEvent(name: String, params: Bundle?) {
    }

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
