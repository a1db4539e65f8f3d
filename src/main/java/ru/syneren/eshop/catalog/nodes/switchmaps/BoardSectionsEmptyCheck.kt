/*
 * Callable that reports whether the presenter's view state holds no board sections.
 */
package ru.syneren.eshop.catalog.nodes.switchmaps

internal class BoardSectionsEmptyCheck(private val presenter: BoardListPresenter) : () -> Boolean {

    override fun invoke(): Boolean = presenter.viewState.run { boardSectionList.isEmpty() }

}
