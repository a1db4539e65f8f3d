/*
 * Exposes the board package's InfoItemWithRelations under the entity.board package.
 */
package ru.syneren.eshop.entity.board

typealias InfoItemWithRelations = ru.syneren.eshop.board.InfoItemWithRelations
