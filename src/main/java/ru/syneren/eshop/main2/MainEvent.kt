/*
 * Marker type for main-screen events; it declares no members.
 */
package ru.syneren.eshop.main2

interface MainEvent
