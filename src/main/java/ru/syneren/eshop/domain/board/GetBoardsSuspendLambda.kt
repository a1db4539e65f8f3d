/*
 * Builds the board view. It resolves the "board" infosystem id, then makes one search for active
 * banner items plus all section items. Each banner is grouped under the section whose index equals
 * its sectionIndex. Sections with no section type or no banners are dropped, and banners and
 * sections are each ordered by index. Both requests run in the given scope.
 */
package ru.syneren.eshop.domain.board

import app.api.CacheableEntityListRequest
import app.api.InfosystemBodyParams
import app.api.InfosystemNameParams
import app.model.LogicalOperator
import app.model.SearchFilter
import app.model.SearchRequest
import com.soywiz.klock.DateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import ru.syneren.eshop.board.BoardSection
import ru.syneren.eshop.board.InfoItemMapper
import ru.syneren.eshop.board.ItemType
import ru.syneren.eshop.di.FilterFactory
import app.api.CachedRequestBase
import ru.syneren.summer.api.toRaw
import ru.syneren.summer.api.toRawLong as toRawLongList

suspend fun getBoards(
    infosystemByNameApi: CacheableEntityListRequest,
    infosystemByIdApi: CachedRequestBase,
    scope: CoroutineScope
): List<BoardSection> {
    // Needed first because the search below is addressed by this id; a null id throws
    // NullPointerException.
    val id =
        infosystemByNameApi.execute(InfosystemNameParams(infosystemName = "board"), scope)
            .await()
            .id!!
    // current time in seconds
    val timeNow = DateTime.nowUnixLong() / 1000

    // Top level is OR. An item matches if it passes the AND group or simply has type "section".
    // The AND group requires active as "1", true or 1, type "banner", and begin and end compared
    // numerically against pairs of 0 and the current time in seconds.
    val filter = SearchFilter(
        mode = LogicalOperator.OR,
        subFilter = mutableListOf(
            SearchFilter(
                mode = LogicalOperator.AND,
                subFilter = mutableListOf(
                    FilterFactory.createFilter(
                        "active",
                        JsonArray(
                            listOf(JsonPrimitive("1"), JsonPrimitive(true), JsonPrimitive(1))
                        )
                    ),
                    FilterFactory.createFilter("type", "banner".toRaw()),
                    FilterFactory.createFilter(
                        "begin",
                        listOf(0L, timeNow).toRawLongList(),
                        compareOperator = "number"
                    ),
                    FilterFactory.createFilter(
                        "end",
                        listOf(timeNow, 0L).toRawLongList(),
                        compareOperator = "number"
                    )
                )
            ),
            FilterFactory.createFilter("type", "section".toRaw())
        )
    )
    // One page of at most 10,000 items from offset 0; items beyond that are not fetched.
    val result = infosystemByIdApi.execute(
        InfosystemBodyParams(
            infosystemId = id, body = SearchRequest(
                filter = filter,
                limit = 10_000,
                offset = 0
            )
        ), scope
    )
        .await()

    // Null results become an empty list, which yields an empty board.
    val items = (result.results ?: emptyList()).map(InfoItemMapper::toEntity)
    val banners = items.filter { it.type == ItemType.BANNER }
    val sections = items.filter { it.type == ItemType.SECTION }

    // Example: sections with index 2 and 1, and banners with sectionIndex 1, 1 and 3. Section 1
    // gets both index-1 banners, sorted by their own index. Section 2 gets none and is dropped.
    // The sectionIndex-3 banner matches no section and is never returned.
    return sections.flatMap { section ->
        banners.filter { it.sectionIndex == section.index }
            .sortedWith(ItemIdComparator())
            .let { sortedBanners ->
                section.sectionType?.let { sectionType ->
                    if (sortedBanners.isNotEmpty())
                        // Wrapping a kept section in a one-element list lets flatMap drop the
                        // others by returning empty lists.
                        listOf(
                            BoardSection(
                                section.title,
                                section.index,
                                sectionType,
                                sortedBanners
                            )
                        )
                    else emptyList()
                } ?: emptyList()
            }
    }
        .sortedWith(SectionIdComparator())
}
