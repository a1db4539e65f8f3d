/*
 * Arguments of a tab container: the MainSection it shows, with fragments made by
 * NewTabFragmentFactory and serialization handled by ArgsSerializer.
 */
package ru.syneren.eshop.ui

import kotlinx.serialization.KSerializer
import ru.syneren.eshop.MainSection

data class TabContainerArgs(val type: MainSection) :
    FragmentHost<TabContainerFragment>(createFragment = NewTabFragmentFactory) {

    override fun toString(): String = "Args(type=$type)"

    companion object {
        fun serializer(): KSerializer<TabContainerArgs> = ArgsSerializer
    }
}
