/*
 * Carries out the board list's one-off UI actions for the presenter: opens a URL through an
 * ACTION_VIEW intent, shows a long toast when adding to the cart fails, and forwards reload
 * requests to the fragment's presenter.
 */
package ru.syneren.eshop.ui.boardlist

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import ru.eshop.theox.R
import ru.syneren.eshop.presentation.board.BoardActions

internal class BoardListActions(
        val fragment: BoardListFragment
): BoardActions {
    override fun openUrl(url: String) {
        fragment.startActivity(Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
        })
    }

    override fun showAddToCartError() {
        Toast.makeText(
                fragment.requireContext(),
                fragment.getString(R.string.addToShoppingCartError),
                Toast.LENGTH_LONG
        ).show()
    }

    fun reloadBoards() {
        fragment.presenter.reloadBoards()
    }

}
