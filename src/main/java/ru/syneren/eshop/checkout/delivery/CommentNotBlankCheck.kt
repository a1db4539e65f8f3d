package ru.syneren.eshop.checkout.delivery

// True when the comment has any non-blank text
private class CommentNotBlankCheck(private val state: OrderBlocksState) : () -> Boolean {
	/**
	 * A comment made only of whitespace counts as empty, and an empty string gives false.
	 */
	override fun invoke(): Boolean = this.state.comment.isNotBlank()
}
