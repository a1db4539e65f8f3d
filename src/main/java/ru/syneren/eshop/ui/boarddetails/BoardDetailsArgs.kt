/*
 * Lets code name the banner details fragment's arguments without the fragment prefix.
 */
package ru.syneren.eshop.ui.boarddetails

typealias BoardDetailsArgs = BoardDetailsFragment.Args
