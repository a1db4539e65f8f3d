/*
 * Gives the about screen's banner list the banner package's BannerAdapter under this name.
 */
package ru.syneren.eshop.ui.about.adapters

typealias AboutBannersAdapter = ru.syneren.eshop.ui.about.banner.BannerAdapter
