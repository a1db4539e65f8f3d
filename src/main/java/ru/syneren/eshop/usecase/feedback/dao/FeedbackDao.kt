/*
 * Holds the raw contacts text that GetFeedbackUseCase saves and reads back.
 */
package ru.syneren.eshop.usecase.feedback.dao

interface FeedbackDao {
    var text: String?
}
