/*
 * Gives the board's Banner type a second name; CartBanner and Banner are one and the same type.
 */
package ru.syneren.eshop.board

typealias CartBanner = Banner
