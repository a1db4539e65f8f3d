package ru.syneren.eshop.domain.catalog.groups

import app.model.GroupWithRelations
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Кэш групп каталога (категорий) в памяти на время работы приложения:
 * заполняется ответом groupquery и отвечает на вопросы о дереве категорий.
 */
class GroupCatalog(private val groups: MutableList<GroupWithRelations> = CopyOnWriteArrayList()) {

    /**
     * Returns a copy, so callers cannot change the cache through it.
     */
    fun getGroups(): List<GroupWithRelations> = groups.toList()

    /**
     * Synchronized so two replacements cannot interleave their clear and addAll.
     */
    @Synchronized
    fun replaceGroups(newGroups: List<GroupWithRelations>) {
        groups.clear()
        groups.addAll(newGroups)
    }

    /** Дочерние группы группы [parentId] */
    fun findGroupsByParent(parentId: String): List<GroupWithRelations> = groups.filter { it.parent == parentId }

    /** true, если у группы [groupId] есть дочерние группы (тогда открываются подкатегории, иначе - товары) */
    fun containsGroup(groupId: String): Boolean = groups.any { it.parent == groupId }
}
