/*
 * Stores typed arguments as JSON in a fragment's bundle, reads them back, and caches them on the
 * holder.
 */
package h.a.b.screen.args

import android.os.Bundle

internal object FragmentArgs {
    fun <TArgs> ArgsHolder<TArgs>.getArgs(): TArgs {
        // Decodes only on the first read; later reads return the cached value.
        if (cachedArgs == null) {
            val argsString: String = fragment.arguments!!.getString("screen_arguments")!!
            cacheArgs(ArgsJson.json.decodeFromString(serializer, argsString))
        }
        return cachedArgs!!
    }

    fun <TArgs> setArgs(holder: ArgsHolder<TArgs>, args: TArgs) {
        holder.fragment.setArguments(Bundle(1).apply { putString("screen_arguments", ArgsJson.json.encodeToString(holder.serializer, args)) })
        holder.cacheArgs(args)
    }
}
