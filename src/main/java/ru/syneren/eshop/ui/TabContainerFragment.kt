package ru.syneren.eshop.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import h.a.b.c.a.a_2
import h.c.a.b_2
import h.c.a.d_2
import h.c.a.f_2
import kotlinx.serialization.p
import org.kodein.di.Kodein
import org.kodein.di.e0
import org.kodein.di.l0
import org.kodein.di.s0
import ru.eshop.theox.R
import ru.syneren.eshop.AppKodeinAware
import ru.syneren.eshop.MainSection
import ru.syneren.eshop.ViewIds
import ru.syneren.eshop.getDiContext
import ru.syneren.eshop.getDiTrigger
import ru.syneren.eshop.getKodein
import ru.syneren.eshop.ui.about.Args
import ru.syneren.eshop.ui.boardlist.BoardListArgs
import ru.syneren.eshop.ui.catalog.categories.CategoriesArgs
import ru.syneren.eshop.ui.feedback.FeedbackArgs
import ru.syneren.eshop.ui.loyalty.EnterDiscountNumberArgs
import ru.syneren.eshop.ui.shoppingCart.cart.ShoppingCartFragmentArgs
import ru.syneren.eshop.ui.shops.ShopsMapArgs

class TabContainerFragment
    : a_2<TabContainerArgs>(),
    AppKodeinAware,
    RouterProvider,
    BackPressHandler
{
    private val ciceroneHolder: LocalCiceroneHolder by e0.a(this, org.kodein.di.g_2(LocalCiceroneHolder::class.java), null)

    override val kodein: Kodein
        get() = getKodein()
    override val diContext: s0
        get() = getDiContext()
    override val diTrigger: l0<*>
        get() = getDiTrigger()

    private var cachedNavigator: d_2? = null

    private val cicerone: b_2<f_2>
        get() = ciceroneHolder.getCicerone((E0() as TabContainerArgs).type)

    private val navigator: d_2
        get() {
            if (cachedNavigator == null) {
                cachedNavigator = TabNavigator(
                    this,
                    p(),
                    v(),
                    requireView().findViewById<FrameLayout>(ViewIds.tabContainer).id
                )
            }
            return cachedNavigator!!
        }

    fun refreshCurrentTab()
    {
        val fragment = v().a(requireView().findViewById<FrameLayout>(ViewIds.tabContainer).id)
        if (fragment is Refreshable)
        {
            fragment.refresh()
        }
    }

    override val router: f_2
        get() = cicerone.b()

    private val serializer: p<TabContainerArgs> = TabContainerArgs.serializer()

    override fun l(): p<TabContainerArgs> {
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
        val fragmentManager = v()

        if (fragmentManager.a(requireView().findViewById<FrameLayout>(ViewIds.tabContainer).id) == null) {
            val rootScreen = when ((E0() as TabContainerArgs).type) {
                MainSection.BOARD -> ArgsFragmentFeature(BoardListArgs(), true, true)
                MainSection.CATALOG -> ArgsFragmentFeature(CategoriesArgs(null, null), true, true)
                MainSection.LOYALTY -> ArgsFragmentFeature(EnterDiscountNumberArgs(null), true, true)
                MainSection.SHOPS -> ArgsFragmentFeature(ShopsMapArgs(null), true, true)
                MainSection.ABOUT -> ArgsFragmentFeature(Args(), true, true)
                MainSection.FEEDBACK -> ArgsFragmentFeature(FeedbackArgs(false), true, true)
                MainSection.SHOPPING_CART -> ArgsFragmentFeature(ShoppingCartFragmentArgs(), true, true)
            }

            router.d(rootScreen)
        }
    }

    fun onReselect() {

    }

    override fun m0() {
        super.m0()
        cicerone.a().a(navigator)
    }

    override fun l0() {
        cicerone.a().a()
        super.l0()
    }

    override fun onBackPressed(): Boolean
    {
        var handled = false
        val current = v().a(requireView().findViewById<FrameLayout>(ViewIds.tabContainer).id)
        if (current is BackPressHandler) {
            handled = handled || current.onBackPressed()
        }

        if (!handled) {
            if (v().c() != 0) {
                router.b()
                handled = true
            }
        }

        return handled
    }
}
