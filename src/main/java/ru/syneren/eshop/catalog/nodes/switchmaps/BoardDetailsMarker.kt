/*
 * Empty marker type, used as the board details presenter's fourth type argument.
 */
package ru.syneren.eshop.catalog.nodes.switchmaps

interface BoardDetailsMarker
