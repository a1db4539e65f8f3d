package ru.syneren.eshop.ui.orderCreation

// The comment typed in the order form (as PresenterCommentCallback.kt, which the build leaves out).
class PresenterStringCallbackA(val fragment: OrderCreationFragment) : Function1<String, Unit> {
    override fun invoke(it: String) {
        // Each call replaces the stored comment as typed; nothing is trimmed here.
        fragment.presenter.comment = it
    }
}
