package ru.syneren.eshop.ui

import android.widget.TextView
import ru.noties.markwon.Markwon

/**
 * Replaces the view's text; "a\nb" is rendered from "a  \nb".
 */
fun TextView.setMarkdown(markdown: String) {
    Markwon
        .setMarkdown(
            this,

            // два пробела перед переводом строки задают в Markdown
            // жёсткий перенос строки
            markdown.replace("\n", "  \n")
        )
}
