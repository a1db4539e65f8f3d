/*
 * Shows one board's details under a collapsing app bar: an image slider with a page indicator, a
 * title, a subtitle, a Markdown body and a share action in the toolbar menu. The presenter is
 * built from the serialized Args. The view state's board setter fills the views, and the view
 * methods handle load errors and sharing. A board must not be set before initViews has created the
 * lateinit slider adapter, or that access throws.
 */
package ru.syneren.eshop.ui.boarddetails

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import kotlinx.android.synthetic.main.board_details_fragment.*
import kotlinx.android.synthetic.main.board_details_fragment.toolbar as toolbarView
import kotlinx.serialization.Serializable
import org.jetbrains.anko.withAlpha
import org.jetbrains.anko.colorAttr
import ru.eshop.theox.R
import ru.syneren.eshop.board.InfoItemWithRelations
import ru.syneren.eshop.catalog.nodes.switchmaps.BoardDetailsMarker
import ru.syneren.eshop.catalog.nodes.switchmaps.BoardDetailsPresenter
import ru.syneren.eshop.catalog.nodes.switchmaps.BoardDetailsPresenterState
import ru.syneren.eshop.catalog.nodes.switchmaps.BoardDetailsScreen
import ru.syneren.eshop.catalog.nodes.switchmaps.BoardViewState
import ru.syneren.eshop.ui.BaseScreenFragment
import ru.syneren.eshop.ui.FragmentHost
import ru.syneren.eshop.ui.boardlist.adapter.BoardSectionListAdapter
import ru.syneren.eshop.ui.setMarkdown

class BoardDetailsFragment : BaseScreenFragment<
        BoardViewState,
        BoardDetailsScreen,
        BoardDetailsPresenterState,
        BoardDetailsMarker,
        BoardDetailsPresenter,
        BoardDetailsFragment.Args>() {

    val backgroundResId: Int = R.drawable.main_back
    override val layoutId: Int = R.layout.board_details_fragment
    override val serializer = Args.serializer()
    private lateinit var boardSliderAdapter: BoardSectionListAdapter
    val showToolbar: Boolean = false
    /**
     * Throws if the synthetic toolbar view is null, as it is before the view is created.
     */
    override val toolbar: Toolbar get() = toolbarView!!
    override fun createRouter(): BoardDetailsMarker = object : BoardDetailsMarker {}
    override fun createViewMethods(): BoardDetailsScreen = object : BoardDetailsScreen {

        // Reports a failed load with a short snackbar anchored on snackRoot.
        override fun showLoading() {
            Snackbar.make(snackRoot, "При загрузке произошла ошибка", Snackbar.LENGTH_SHORT).show()
        }

        // Opens a system chooser to share plain text: link when it is non-empty, otherwise
        // whatsappLink, which may itself be null.
        override fun showBoardLinks(boardId: String, link: String?, whatsappLink: String?) {
            Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, if (link.isNullOrEmpty()) whatsappLink else link)
            }.run {
                requireActivity().startActivity(Intent.createChooser(this, snackRoot.context.getString(R.string.board_item_share)))
            }
        }
    }

    override fun initViews() {
        // A fresh opaque white drawable whose alpha the offset listener below drives.
        toolbarView.background = ColorDrawable(Color.WHITE)
        appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            private var alpha = 0

            // Fades the toolbar background in while the app bar collapses
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                // verticalOffset is 0 when expanded and grows negative as the bar collapses; with
                // a 600-pixel layout and an offset of -300, integer math gives 127, and the cap
                // keeps the result at most 255.
                alpha = -verticalOffset * 255 / collapsingToolbarLayout.height
                toolbarView.background.alpha = alpha.coerceAtMost(255)
            }
        })
        collapsingToolbarLayout.apply {
            // The expanded title is fully transparent and the collapsed one opaque, so the title
            // shows only once the bar collapses.
            setExpandedTitleTextColor(ColorStateList.valueOf(context.colorAttr(R.attr.titleTextColor).withAlpha(0)))
            setCollapsedTitleTextColor(context.colorAttr(R.attr.titleTextColor))
        }
        // Created here rather than at construction, so the view state can use it only after
        // initViews; item clicks are ignored.
        boardSliderAdapter = BoardSectionListAdapter(onItemClicked = {})
        boardSliderView.apply {
            setAdapter(boardSliderAdapter)
            setOnPageSelectedListener { pageIndicator.setSelection(it) }
        }
        // Darkens the top of the slider with semi-transparent black that fades to fully
        // transparent at the bottom.
        gradientView.background = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(Color.BLACK.withAlpha(0x8c), 0x00))
        pageIndicator.apply {
            selectedColor = context.colorAttr(R.attr.colorAccent)

            unselectedColor = context.colorAttr(R.attr.colorAccent).withAlpha(0x81)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layoutView: View? = super.onCreateView(inflater, container, savedInstanceState)
        // Without this, onCreateOptionsMenu is not called and the share item never appears.
        setHasOptionsMenu(true)
        return layoutView
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menu.add(1, R.id.board_item_share_menu_item, Menu.NONE, R.string.board_item_share)
                .setIcon(R.drawable.main_share)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Share is handed to the presenter's sendAnalytics and the event is consumed; other
            // ids return false so other handlers may take them.
            R.id.board_item_share_menu_item -> {
                getPresenter().sendAnalytics()
                true
            }
            else -> false
        }
    }

    override fun createPresenter(): BoardDetailsPresenter {
        // The presenter gets the board id, an optional preloaded board and the fromCatalog flag
        // straight from Args.
        return BoardDetailsPresenter(args.boardId, args.board, args.fromCatalog)
    }

    override fun createViewState(): BoardViewState {
        return object : BoardViewState {
            override var board: InfoItemWithRelations? = null
                set(value) {
                    value?.let {
                        // Falls back to the single main image when there are no detail images;
                        // image!! throws if both are missing.
                        val detailImages: List<String> = value.detailImages.takeIf { it.isNotEmpty() } ?: listOf(value.image!!)
                        boardSliderAdapter.setItems(detailImages)
                        // The indicator shows only for more than one image: three images give
                        // three visible dots, and a single image hides it.
                        pageIndicator.visibility = if (detailImages.size > 1) View.VISIBLE else View.GONE
                        pageIndicator.count = detailImages.size
                        subTitleText.apply {
                            text = value.description
                            // Checked after text is set, so an empty description hides the
                            // subtitle.
                            visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
                        }
                        if (value.name != null) {
                            titleText.text = value.name
                            titleText.visibility = View.VISIBLE
                        } else {
                            titleText.visibility = View.GONE
                        }
                        val toolbar = this@BoardDetailsFragment.toolbar
                        val view = boardSliderView
                        // Uses the string resource as the title unless it is blank, and then falls
                        // back to the board name.
                        toolbar.title = view.context.getString(R.string.boardDetailsTitle).takeIf(String::isNotBlank)
                                ?: value.name
                        bodyText.setMarkdown(value.body!!)
                    }
                    // Stored even when null, but a null board skips every update above, so the
                    // views keep what they last showed.
                    field = value
                }
        }
    }

    override fun onViewDestroyed() {}

    @Serializable
    data class Args(
        val boardId: String,
        val board: InfoItemWithRelations?,
        val fromCatalog: Boolean
    ) : FragmentHost<BoardDetailsFragment>(::BoardDetailsFragment)
}
