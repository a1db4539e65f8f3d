/*
 * Hosts one main-section tab with its own Cicerone router, nested fragment stack and back
 * handling. The router comes from RouterStore, keyed by args.type. A TabNavigator over the child
 * fragment manager is created lazily and bound to that router's navigator holder only between
 * onResume and onPause. On the first view creation the section's root screen is installed. Back
 * presses go first to the current child, then pop the tab's own stack if it has entries.
 */
package ru.syneren.eshop.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import h.a.b.screen.args.ArgsFragment
import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.Navigator
import ru.terrakok.cicerone.Router
import kotlinx.serialization.KSerializer
import org.kodein.di.Kodein
import org.kodein.di.generic.instance
import org.kodein.di.KodeinTrigger
import org.kodein.di.KodeinContext
import ru.eshop.theox.R
import ru.syneren.eshop.AppKodeinAware
import ru.syneren.eshop.MainSection
import ru.syneren.eshop.ViewIds
import ru.syneren.eshop.getDiContext
import ru.syneren.eshop.getDiTrigger
import ru.syneren.eshop.getKodein
import ru.syneren.eshop.ui.about.AboutFragment.Args
import ru.syneren.eshop.ui.boardlist.BoardListArgs
import ru.syneren.eshop.ui.catalog.categories.CategoriesArgs
import ru.syneren.eshop.ui.feedback.FeedbackArgs
import ru.syneren.eshop.ui.loyalty.EnterDiscountNumberArgs
import ru.syneren.eshop.ui.shoppingCart.cart.ShoppingCartFragmentArgs
import ru.syneren.eshop.ui.shops.ShopsMapArgs

class TabContainerFragment
    : ArgsFragment<TabContainerArgs>(),
    AppKodeinAware,
    RouterProvider,
    BackPressHandler
{
    // Supplies one Cicerone per section; args.type selects it again on every access.
    private val ciceroneHolder: RouterStore by instance()

    override val kodein: Kodein
        get() = getKodein()
    override val kodeinContext: KodeinContext<*>
        get() = getDiContext()
    override val kodeinTrigger: KodeinTrigger?
        get() = getDiTrigger()

    // Built on first use and never reset. The first access needs a live view because of
    // requireView, which onResume provides.
    private var cachedNavigator: Navigator? = null

    private val cicerone: Cicerone<Router>
        get() = ciceroneHolder.routerFor(args.type)

    private val navigator: Navigator
        get() {
            if (cachedNavigator == null) {
                cachedNavigator = TabNavigator(
                    this,
                    requireActivity(),
                    childFragmentManager,
                    requireView().findViewById<FrameLayout>(ViewIds.tabContainer).id
                )
            }
            return cachedNavigator!!
        }

    fun refreshCurrentTab()
    {
        // Only the fragment currently in the tab container is refreshed, and only if it implements
        // Refreshable.
        val fragment = childFragmentManager.findFragmentById(requireView().findViewById<FrameLayout>(ViewIds.tabContainer).id)
        if (fragment is Refreshable)
        {
            fragment.refresh()
        }
    }

    // Child MvpFragments read this router through RouterProvider.
    override val router: Router
        get() = cicerone.router

    override val serializer: KSerializer<TabContainerArgs> = TabContainerArgs.serializer()

    fun l(): KSerializer<TabContainerArgs> {
        return serializer
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.tab_container_fragment, container, false)!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fragmentManager = childFragmentManager

        // Skipping this when a child already exists keeps a restored stack, for example after a
        // configuration change, instead of replacing it with a fresh root.
        if (fragmentManager.findFragmentById(requireView().findViewById<FrameLayout>(ViewIds.tabContainer).id) == null) {
            val rootScreen = when (args.type) {
                // Each section starts from its own args. The when is an expression with no else,
                // so a new MainSection value will not compile without a branch here.
                MainSection.BOARD -> ArgsFragmentFeature(BoardListArgs(), true, true)
                MainSection.CATALOG -> ArgsFragmentFeature(CategoriesArgs(null, null), true, true)
                MainSection.LOYALTY -> ArgsFragmentFeature(EnterDiscountNumberArgs(null), true, true)
                MainSection.SHOPS -> ArgsFragmentFeature(ShopsMapArgs(null), true, true)
                MainSection.ABOUT -> ArgsFragmentFeature(Args(), true, true)
                MainSection.FEEDBACK -> ArgsFragmentFeature(FeedbackArgs(false), true, true)
                MainSection.SHOPPING_CART -> ArgsFragmentFeature(ShoppingCartFragmentArgs(), true, true)
            }

            router.newRootScreen(rootScreen)
        }
    }

    fun onReselect() {

    }

    override fun onResume() {
        super.onResume()
        // The navigator is attached on resume and removed on pause, so router commands reach this
        // fragment manager only while the tab is resumed.
        cicerone.navigatorHolder.setNavigator(navigator)
    }

    override fun onPause() {
        cicerone.navigatorHolder.removeNavigator()
        super.onPause()
    }

    // Returns true when the press was consumed. For example, if the child returns false and the
    // stack holds 2 entries, router.exit pops one and true is returned. With 0 entries it returns
    // false, so the caller can handle the press.
    override fun onBackPressed(): Boolean
    {
        var handled = false
        val current = childFragmentManager.findFragmentById(requireView().findViewById<FrameLayout>(ViewIds.tabContainer).id)
        if (current is BackPressHandler) {
            handled = handled || current.onBackPressed()
        }

        if (!handled) {
            if (childFragmentManager.backStackEntryCount != 0) {
                router.exit()
                handled = true
            }
        }

        return handled
    }
}
