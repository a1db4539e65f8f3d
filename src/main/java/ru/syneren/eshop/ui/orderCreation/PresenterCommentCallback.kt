/*
 * A text callback that stores each entered value in the presenter's comment.
 */
package ru.syneren.eshop.ui.orderCreation

class PresenterCommentCallback(val fragment: OrderCreationFragment): Function1<String, Unit> {
    override fun invoke(it: String) {
        fragment.presenter.comment = it
    }

}
