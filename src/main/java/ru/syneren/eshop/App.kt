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
import ru.syneren.eshop.di.ApiModules
import ru.syneren.eshop.di2.DomainDi
import ru.syneren.eshop.core.address.gateway.AddressGateway
import ru.syneren.eshop.core.catalog.gateway.BasketGateway
import ru.syneren.eshop.core.catalog.gateway.CatalogGateway
import ru.syneren.eshop.core.catalog.gateway.OldCatalogGateway
import ru.syneren.eshop.main.UpdateNetworkStatusUseCase
import ru.syneren.eshop.data.CacheStorage
import ru.syneren.eshop.core.common.storage.DatabaseSource
import ru.syneren.eshop.core.common.storage.SettingsStorage
import ru.syneren.eshop.networkstatus.model.StringTokenStore
import ru.syneren.eshop.core.contacts.gateway.UserContactsGateway
import ru.syneren.eshop.core.cooperation.gateway.CooperationGateway
import ru.syneren.eshop.core.documents.gateway.DocumentsGateway
import ru.syneren.eshop.data.ApiSettingsImpl
import ru.syneren.eshop.data.DataModuleHolder
import ru.syneren.eshop.data.DatabaseProvider
import ru.syneren.eshop.data.GooglePayRepository
import ru.syneren.eshop.data.GooglePayRepositoryImpl
import ru.syneren.eshop.data.NetworkStatusSource
import ru.syneren.eshop.data.ParcelablePrefManager
import ru.syneren.eshop.data.ParcelablePrefManagerImpl
import ru.syneren.eshop.data.preferences.SharedPreferencesSettingsStorage
import ru.syneren.eshop.data.preferences.SharedPreferencesTokenStore
import ru.syneren.eshop.data.repositories.AddressRepository
import ru.syneren.eshop.data.repositories.ApiCatalogRepository
import ru.syneren.eshop.data.repositories.BasketRepository
import ru.syneren.eshop.data.CacheStorageImpl
import ru.syneren.eshop.data.repositories.CooperationRepository
import ru.syneren.eshop.data.repositories.DocumentsRepository
import ru.syneren.eshop.data.repositories.OldApiCatalogRepository
import ru.syneren.eshop.data.repositories.UserContactsRepository
import ru.syneren.eshop.domain.catalog.groups.GroupCatalog
import ru.syneren.eshop.presenter.BaseView
import ru.syneren.eshop.presenter.MessageHandler
import ru.syneren.eshop.ui.RouterStore
import ru.syneren.summer.api.ApiClientImpl
import ru.syneren.summer.api.ApiSettings
import ru.syneren.summer.api.client.ApiClient
import ru.syneren.summer.api.interceptor.RequestInterceptor
import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.NavigatorHolder
import ru.terrakok.cicerone.Router

class App : MultiDexApplication(), KodeinAware {

    override val kodein: Kodein get() = AppKodein.kodein

    override fun onCreate() {
        super.onCreate()
        ContextUtils.checkContext(this)
        Fabric.with(this, Crashlytics.Builder().core(CrashlyticsCore.Builder().disabled(false).build()).build())
        val coreStore = b.c.a.a_2(getSharedPreferences("core_pref", MODE_PRIVATE))
        val aboutStore = b.c.a.a_2(getSharedPreferences("about_shared_preferences", MODE_PRIVATE))
        val loyaltyStore = b.c.a.a_2(getSharedPreferences("loyaltyModulePref", MODE_PRIVATE))
        val coreSharedStore = b.c.a.a_2(getSharedPreferences("core_shared", MODE_PRIVATE))
        val shopsStore = b.c.a.a_2(getSharedPreferences("shops_module", MODE_PRIVATE))
        val feedbackStore = b.c.a.a_2(getSharedPreferences("feedback_module", MODE_PRIVATE))

        AppKodein.kodein = Kodein.Companion {
            import(ApiModules.apiModule)
            import(DomainDi.kodeinDomain)
            import(DataModuleHolder.dataModule)

            bind<c.a.a.d_2>() with singleton { c.a.a.d_2(applicationContext) }
            bind<StringTokenStore>() with singleton { SharedPreferencesTokenStore(coreStore) }
            bind<ApiSettings>() with singleton { ApiSettingsImpl(instance()) }
            bind<ApiClient>() with singleton { ApiClientImpl(applicationContext) }
            bind<NetworkStatusSource>() with singleton { NetworkStatusReceiver() }
            bind<UpdateNetworkStatusUseCase>() with singleton { UpdateNetworkStatusUseCase(applicationContext) }
            // Every subtype of BaseView is resolved through its own class
            bind<BaseView>().subTypes() with { type ->
                @Suppress("UNCHECKED_CAST")
                val viewClass = type.jvmType as Class<out BaseView>
                provider { viewClass.newInstance() }
            }
            bind<MessageHandler>() with singleton { AppMessageHandler() }
            bind<DatabaseProvider>() with singleton { DatabaseProvider(applicationContext) }
            bind<DatabaseSource>() with singleton { instance<DatabaseProvider>() }
            bind<AppState>() with singleton { AppState() }
            bind<GooglePayRepository>() with singleton { GooglePayRepositoryImpl(applicationContext) }
            bind<AddressGateway>() with singleton { AddressRepository(shopsStore) }
            bind<CooperationGateway>() with singleton { CooperationRepository(aboutStore) }
            bind<OldCatalogGateway>() with singleton { OldApiCatalogRepository(applicationContext) }
            bind<CatalogGateway>() with singleton { ApiCatalogRepository(applicationContext) }
            bind<BasketGateway>() with singleton { BasketRepository(applicationContext) }
            bind<DocumentsGateway>() with singleton { DocumentsRepository(applicationContext) }
            bind<UserContactsGateway>() with singleton { UserContactsRepository(loyaltyStore) }
            bind<CacheStorage>() with singleton { CacheStorageImpl(coreSharedStore) }
            bind<GroupCatalog>() with singleton { GroupCatalog() }
            bind<SettingsStorage>() with singleton { SharedPreferencesSettingsStorage(feedbackStore) }
            bind<RequestInterceptor>() with singleton { RequestInterceptor() }
            bind<h.a.b.b.e0>() with singleton { h.a.b.b.e0() }
            bind<h.a.b.b.t>() with singleton { h.a.b.b.t() }
            val cicerone = Cicerone.create()
            bind<Router>() with singleton { cicerone.router }
            bind<NavigatorHolder>() with singleton { cicerone.navigatorHolder }
            bind<RouterStore>() with singleton { RouterStore(instance()) }
            bind<ParcelablePrefManager>() with singleton { ParcelablePrefManagerImpl(instance()) }
        }
        val config = kodein.direct.instance<Configuration>()
        val logFactory: h.a.b.a.m.a_2 = when {
            config.environment.isDebug -> h.a.b.a.a_2.a
            else -> h.a.b.a.m.b_2(arrayOf<h.a.b.a.m.a_2>(PrimaryLogWriter, SecondaryLogWriter))
        }
        h.a.b.a.j.a(h.a.b.a.i(logFactory))

        val yandexStoreKey = config.metrica.client?.apiKey ?: ""
        // With a client key the client gets the main config and the app's own key goes to a separate reporter
        val metricaConfig = if (yandexStoreKey.isNotEmpty()) {
            val reporterConfig = ReporterConfig
                    .newConfigBuilder("YOUR_APPMETRICA_API_KEY")
                    .build()
            YandexMetrica.activateReporter(applicationContext, reporterConfig)
            YandexMetricaConfig
                    .newConfigBuilder(yandexStoreKey)
                    .build()
        } else {
            YandexMetricaConfig
                    .newConfigBuilder("YOUR_APPMETRICA_API_KEY")
                    .build()
        }
        YandexMetrica.activate(applicationContext, metricaConfig)
        YandexMetrica.enableActivityAutoTracking(this)

        kodeinAware = this
        appContext = applicationContext
    }

    companion object {
        lateinit var appContext: Context
            private set
        lateinit var kodeinAware: KodeinAware
            private set
    }

}
