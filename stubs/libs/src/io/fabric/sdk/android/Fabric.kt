// Stand-in for Fabric (io.fabric.sdk.android): Fabric.with(context, kits) and Kit; does nothing.
package io.fabric.sdk.android

import android.content.Context

abstract class Kit

class Fabric private constructor(val kits: List<Kit>) {
    companion object {
        /**
         * Starts no kit here, unlike Fabric.with, which initializes each kit it is given.
         */
        @JvmStatic
        fun with(context: Context, vararg kits: Kit): Fabric = Fabric(kits.toList())
    }
}
