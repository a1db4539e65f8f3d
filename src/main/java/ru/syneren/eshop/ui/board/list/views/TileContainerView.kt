package ru.syneren.eshop.ui.board.list.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.eshop.theox.R

/**
 * One section of the board: the section's name over the list of its banners ([recyclerView], laid out by the
 * subclass: a grid scrolling with the board or a row scrolling sideways).
 */
abstract class TileContainerView(context: Context) : LinearLayout(context) {

    private val nameView: TextView

    val recyclerView: RecyclerView

    init {
        // attachToRoot is true, so the layout's views become children of this LinearLayout and the
        // lookups below find them.
        LayoutInflater.from(context).inflate(R.layout.board_section_item, this, true)
        orientation = VERTICAL
        // RecyclerView params, because each section is itself a row of the board's list.
        layoutParams = RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        nameView = findViewById(R.id.boardSectionName)
        recyclerView = findViewById(R.id.boardSectionItems)
        // the banners scroll with the board (vertical) or inside their row (horizontal), never on their own
        recyclerView.isNestedScrollingEnabled = false
    }

    /** Shows the section's name; a section without a name shows only its banners. */
    fun setNameText(name: String?) {
        nameView.text = name
        // A name of only spaces hides the title too.
        nameView.visibility = if (name.isNullOrBlank()) View.GONE else View.VISIBLE
    }
}
