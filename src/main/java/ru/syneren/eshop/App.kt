/*
 * Starts the application: switches on Crashlytics, builds the Kodein container and stores it in
 * AppKodein, then reads Configuration from that container to choose a log factory and to decide
 * whether to turn on AppMetrica. The imported modules and the binding providers reach platform
 * resources through the AppComponent getters, which hand out lazily opened preference-backed
 * Settings. The order of steps matters: `kodein` reads AppKodein.kodein, so kodein.direct works
 * only after the assignment in onCreate. The companion's lateinit fields are set last, so code
 * that reads them earlier gets an exception.
 */
package ru.syneren.eshop

import android.content.Context
import androidx.multidex.MultiDexApplication
import com.crashlytics.android.Crashlytics
import com.crashlytics.android.core.CrashlyticsCore
import com.yandex.metrica.ReporterConfig
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import io.fabric.sdk.android.Fabric
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.bindings.subTypes
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton
import org.kodein.di.generic.with
import android.app.Application
import app.logging.AndroidLogFactory
import app.logging.LogCollectorFactory
import app.logging.LogCollectorRegistry
import app.logging.Logging
import com.russhwolf.settings.AndroidSettings
import ru.syneren.eshop.main.UpdateNetworkStatusUseCase
import ru.syneren.eshop.data.CacheStorage
import com.russhwolf.settings.Settings
import io.ktor.client.HttpClient
import ru.syneren.eshop.networkstatus.model.StringTokenStore
import ru.syneren.eshop.networkstatus.model.NamedItem
import ru.syneren.eshop.loyalty.device.DeviceIdProvider
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import ru.syneren.eshop.catalog.nodes.switchmaps.BoardListAnalytics
import ru.syneren.eshop.data.WalletPaymentApi
import ru.syneren.eshop.data.dataModule
import ru.syneren.eshop.data.DatabaseProvider
import ru.syneren.eshop.di.apiModule
import ru.syneren.eshop.di2.domainDi
import ru.syneren.eshop.domain.about.dao.AboutDao
import ru.syneren.eshop.favorites.storage.SessionStorage
import ru.syneren.eshop.loyalty3.CardMaskScreen
import ru.syneren.eshop.loyalty3.CardNumberScreen
import ru.syneren.eshop.main2.MainView
import ru.syneren.eshop.networkstatus.model.StringProvider
import ru.syneren.eshop.presentation.catalog.CatalogItemDetailsRouter
import ru.syneren.eshop.presentation.catalog.CatalogItemRemainsView
import ru.syneren.eshop.presentation.catalog.CategoriesView
import ru.syneren.eshop.presentation.catalog.ErrorTextView
import ru.syneren.eshop.presentation.catalog.SuggestionsView
import ru.syneren.eshop.presentation.shoppingCart.OrderDetailsTracker
import ru.syneren.eshop.sharing.LinkShortener
import ru.syneren.eshop.domain.catalog.groups.GroupCatalog
import ru.syneren.eshop.usecase.feedback.dao.FeedbackDao
import ru.syneren.summer.api.ApiExceptionsParser
import ru.syneren.eshop.ui.RouterStore
import ru.syneren.summer.api.observables.WorkContextHolder
import ru.syneren.summer.api.status.StatusProvider
import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.NavigatorHolder
import ru.terrakok.cicerone.Router

class App : MultiDexApplication(), KodeinAware, AppComponent {

    /**
     * This is a getter, not a stored value, so each access returns whatever was last assigned to
     * AppKodein.kodein, including the container built in onCreate.
     */
    override val kodein: Kodein get() = AppKodein.kodein

    // The settings stores (SharedPreferences files) the binding providers take through AppComponent
    private val coreStore by lazy { AndroidSettings(getSharedPreferences("core_pref", MODE_PRIVATE)) }
    /**
     * Each store opens its preferences file on its first `by lazy` access, and every later call
     * returns that same instance.
     */
    private val aboutStore by lazy { AndroidSettings(getSharedPreferences("about_shared_preferences", MODE_PRIVATE)) }
    private val loyaltyStore by lazy { AndroidSettings(getSharedPreferences("loyaltyModulePref", MODE_PRIVATE)) }
    /**
     * Two getters return this one store, so getEshopSettings and getSettingsStore share a file,
     * and a write through either one shows up through the other.
     */
    private val coreSharedStore by lazy { AndroidSettings(getSharedPreferences("core_shared", MODE_PRIVATE)) }
    private val shopsStore by lazy { AndroidSettings(getSharedPreferences("shops_module", MODE_PRIVATE)) }
    private val feedbackStore by lazy { AndroidSettings(getSharedPreferences("feedback_module", MODE_PRIVATE)) }

    /**
     * The getter names do not follow the file names, for example getTokenDelegate returns the
     * "core_pref" store and getPickupSettings returns the "loyaltyModulePref" store.
     */
    override fun getApplication(): Application = this
    override fun getTokenDelegate(): Settings = coreStore
    override fun getProperties(): Settings = shopsStore
    override fun getFeedbackJsonDelegate(): Settings = feedbackStore
    override fun getAboutDao(): Settings = aboutStore
    override fun getEshopSettings(): Settings = coreSharedStore
    override fun getSettingsStore(): Settings = coreSharedStore
    override fun getPickupSettings(): Settings = loyaltyStore

    override fun onCreate() {
        super.onCreate()
        checkContext(this)
        // Crash reporting is set up before the container build and the configuration steps, so
        // exceptions thrown in those steps can be reported.
        Fabric.with(this, Crashlytics.Builder().core(CrashlyticsCore.Builder().disabled(false).build()).build())

        // Singleton bindings declared here are created on their first request, not while this
        // block runs, so the getters and the lazy stores are touched only when something resolves
        // them.
        AppKodein.kodein = Kodein.Companion {
            import(apiModule)
            import(domainDi)
            import(dataModule)

            // Binding applicationContext rather than the App keeps every injected Context tied to
            // the application's lifetime.
            bind<android.content.Context>() with instance(applicationContext)
            // create hands this binding's receiver to the provider, cast to
            // NoArgBindingKodein<Any> by the helper at the end of the file.
            bind<HttpClient>() with singleton { create(AppContextBindingProvider(this@App)) }
            bind<StringTokenStore>() with singleton { create(AuthTokenStorageBindingProvider(this@App)) }
            bind<NamedItem>() with singleton { DeviceIdProvider(applicationContext) }
            bind<StringProvider>() with singleton { create(AppContextProvider(this@App)) }
            bind<StatusProvider>() with singleton { create(ApiClientBindingFactory(this@App)) }
            bind<ApiExceptionsParser>() with singleton { create(FlagBindingFactory) }
            bind<WorkContextHolder>() with singleton { create(ApiClientProvider.instance) }
            bind<UpdateNetworkStatusUseCase>() with singleton { create(LoyaltyServiceFactory(this@App)) }
            // One analytics tracker answers every analytics interface it implements
            bind<AnalyticsTracker>() with singleton { AnalyticsTracker(applicationContext, instance()) }
            // Each binding in this run returns the one AnalyticsTracker singleton, so every
            // interface listed here gets the same object. A new entry compiles only if
            // AnalyticsTracker implements the bound type.
            bind<BoardListAnalytics>() with singleton { instance<AnalyticsTracker>() }
            bind<CatalogItemRemainsView>() with singleton { instance<AnalyticsTracker>() }
            bind<ru.syneren.eshop.presentation.catalog.CatalogItemDetailsAnalytics>() with singleton { instance<AnalyticsTracker>() }
            bind<SuggestionsView>() with singleton { instance<AnalyticsTracker>() }
            bind<ErrorTextView>() with singleton { instance<AnalyticsTracker>() }
            bind<CardNumberScreen>() with singleton { instance<AnalyticsTracker>() }
            bind<CardMaskScreen>() with singleton { instance<AnalyticsTracker>() }
            bind<MainView>() with singleton { instance<AnalyticsTracker>() }
            bind<CategoriesView>() with singleton { instance<AnalyticsTracker>() }
            bind<OrderDetailsTracker>() with singleton { instance<AnalyticsTracker>() }
            bind<ru.syneren.eshop.catalog.nodes.switchmaps.BoardDetailsAnalytics>() with singleton { instance<AnalyticsTracker>() }
            bind<ru.syneren.eshop.presentation.catalog.CategoriesAnalytics>() with singleton { instance<AnalyticsTracker>() }
            bind<ru.syneren.eshop.presentation.catalog.FavoriteProductsAnalytics>() with singleton { instance<AnalyticsTracker>() }
            bind<ru.syneren.eshop.feedback2.FeedbackAnalytics>() with singleton { instance<AnalyticsTracker>() }
            bind<ru.syneren.eshop.map.ShopsMapAnalytics>() with singleton { instance<AnalyticsTracker>() }
            bind<ru.syneren.eshop.checkout.form.ShippingView>() with singleton { instance<AnalyticsTracker>() }
            bind<ru.syneren.eshop.presentation.shoppingCart.PaymentCardView>() with singleton { instance<AnalyticsTracker>() }
            bind<DatabaseProvider>() with singleton { create(ApiClientBinding(this@App)) }
            bind<AppModules>() with singleton { create(ShoppingCartBinding) }
            // Unlike its neighbours, this binding passes its receiver straight to
            // ServicesFactory.create and does not use the casting helper.
            bind<WalletPaymentApi>() with singleton { ServicesFactory.create(this) }
            bind<SessionStorage>() with singleton { create(CityStorageBindingProvider(this@App)) }
            bind<ru.syneren.eshop.shops.model.ShopFields>() with singleton { ru.syneren.eshop.loyalty.settings.CheckoutStorage(instance(), properties) }
            bind<AboutDao>() with singleton { create(ServiceOrderBinding(this@App)) }
            bind<FeedbackDao>() with singleton { create(ContactsStorageBindingProvider(this@App)) }
            bind<CacheStorage>() with singleton { create(JsonServiceBinding(this@App)) }
            bind<GroupCatalog>() with singleton { create(CatalogListProvider) }
            bind<LinkShortener>() with singleton { create(RepositoryBinding) }
            // the registry of view-state observers that BaseScreenFragment registers a screen's parts with
            bind<ru.syneren.summer.presentation.ViewStateHolder>() with singleton { ru.syneren.summer.presentation.ViewStateHolder() }
            // There is one Cicerone per container build. The Router and the NavigatorHolder come
            // from it, so commands given to the Router reach whichever navigator is set on the
            // holder.
            val cicerone = Cicerone.create()
            bind<Router>() with singleton { cicerone.router }
            bind<NavigatorHolder>() with singleton { cicerone.navigatorHolder }
            bind<RouterStore>() with singleton { ScreenProvider.create(this) }
        }
        // Resolving Configuration here creates it at once. It is not bound in this block, so it
        // has to come from one of the imported modules, and Kodein throws if no binding exists.
        val config = kodein.direct.instance<Configuration>()
        // A development server gets AndroidLogFactory. Any other server gets a composite of
        // TagLogFactory and TagLoggerFactory, in that order.
        val logFactory: LogCollectorFactory = when {
            config.api.isDevServer() -> AndroidLogFactory
            else -> CompositeLogFactory(arrayOf<LogCollectorFactory>(TagLogFactory, TagLoggerFactory))
        }
        // Setting the registry after the container is built means logging set up through this
        // registry uses the factory chosen from Configuration.
        Logging.registry = LogCollectorRegistry(logFactory)

        // When the appMetrica section or its reporterAPIKey is null, the key falls back to empty,
        // and the check below then skips activation.
        val yandexStoreKey = config.services.appMetrica?.reporterAPIKey ?: ""
        // With a client key the client gets the main config. The app's own key is a placeholder here
        // ("YOUR_APPMETRICA_API_KEY", which AppMetrica rejects): without a client key AppMetrica stays off
        if (yandexStoreKey.isNotEmpty()) {
            val metricaConfig = YandexMetricaConfig
                    .newConfigBuilder(yandexStoreKey)
                    .build()
            // Activation comes before enableActivityAutoTracking. The flag is set only after both
            // calls return, so it stays false if either one throws.
            YandexMetrica.activate(applicationContext, metricaConfig)
            YandexMetrica.enableActivityAutoTracking(this)
            isMetricaActivated = true
        }

        // These are assigned at the very end of onCreate, so reading them before onCreate
        // completes throws UninitializedPropertyAccessException.
        kodeinAware = this
        appContext = applicationContext
    }

    companion object {
        /**
         * The private setters mean only App writes these fields. Other classes can only read them.
         */
        lateinit var appContext: Context
            private set
        lateinit var kodeinAware: KodeinAware
            private set

        /** AppMetrica takes events only once activated (it throws before). */
        var isMetricaActivated: Boolean = false
            private set

        /** The application's Kodein container. */
        val accessors: AppKodein get() = AppKodein
    }

}

// The binding providers of this package were written for the creator's receiver under a narrower context type
@Suppress("UNCHECKED_CAST")
private fun <T> NoArgSimpleBindingKodein<*>.create(provider: (NoArgBindingKodein<Any>) -> T): T =
    provider(this as NoArgBindingKodein<Any>)
