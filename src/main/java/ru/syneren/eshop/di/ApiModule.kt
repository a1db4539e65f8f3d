/*
 * Registers the API layer in a Kodein container. ApiModule is a function over Kodein.Builder that
 * adds one singleton binding per request type. It also binds the shared ApiDependencies, Json,
 * ApiClientConfigurator, NamedQuery and error-listener objects. Each binding pairs a type token
 * with a Singleton whose creator hands the binding context to a provider object, and that provider
 * pulls its own dependencies back out of the same container. Nothing is built until a binding is
 * first retrieved, so providers run lazily and their results are then reused.
 */
package ru.syneren.eshop.di

import app.api.CacheableEntityListRequest
import app.api.CacheableEntityRequest
import app.api.CachedApiRequest
import app.api.CachedApiRequest2
import app.api.CachedBodyRequest
import app.api.CachedShopsRequest as CachedDependencyRequest
import app.api.CachedEntityRequest
import app.api.CachedEntityRequest2
import app.api.CachedListRequest
import app.api.CachedListRequest2
import app.api.CachedRequest
import app.api.PaySberbankRegisterGoogleRequest as CachedRequest2
import app.api.CachedRequestBase
import app.api.CachedRequestEndpoint
import app.api.CachedStringRequest
import app.api.CachedUnitRequest
import app.api.CachedSignInRequest as CachedV6Request
import app.api.CachingRequest
import app.api.CachingRequestHandler
import app.api.DependencyCachedRequest
import app.api.EntityRequest
import app.api.ItemRequest
import app.api.ItemRequest2
import app.api.ListCachedRequest
import app.api.ListCachedRequest2
import app.api.ListRequest
import app.api.DcBindingConfirmationRequest as ParamsCachedRequest
import app.api.PaySberbankRegisterRequest
import app.api.ResultCachedRequest
import app.api.UnitCachedRequest
import app.api.UnitRequest
import app.api.UserListRequest
import app.api.VoidCachedRequest
import app.api.VoidResultCachedRequest
import ru.syneren.eshop.di.ErrorListener as ErrorHandlerContract
import kotlinx.serialization.json.Json
import org.kodein.di.Kodein
import org.kodein.di.TT
import org.kodein.di.TypeToken
import org.kodein.di.bindings.Singleton
import org.kodein.di.generic.bind
import org.kodein.di.generic.singleton
import ru.syneren.eshop.AppVersionProvider
import ru.syneren.eshop.data.NamedQuery
import ru.syneren.eshop.data.ApiClientConfigurator
import ru.syneren.summer.api.ApiDependencies

/**
 * Implementing the plain function type lets this object be passed straight to a module as its init
 * block, because in Kotlin (Kodein.Builder) -> Unit and Kodein.Builder.() -> Unit are
 * interchangeable.
 */
internal object ApiModule : (Kodein.Builder) -> Unit {
  override fun invoke(p1: Kodein.Builder) {
    // All registration happens in one extension call, so scope, contextType and bind() below
    // resolve against this builder.
    p1.registerBindings()
  }
  
  /**
   * The first 34 bindings use the untyped bind() with the from infix, so each is keyed only by the
   * TypeToken handed to its Singleton. The last five use bind<T>() with the with infix, where the
   * type argument supplies the key.
   */
  private fun Kodein.Builder.registerBindings() {
    // Bindings keyed by the type each singleton creates
    val binder1: Kodein.Builder.DirectBinder = bind()
    // TT on a raw Class yields a token for exactly that class, and lookups for this singleton are
    // matched against it.
    val key: TypeToken<CachedRequest> = TT(CachedRequest::class.java)
    // The arguments are the builder's scope and context type, the created-type token, no reference
    // maker and the sync flag set to true. The block runs with the binding context as receiver,
    // which is why the provider is given this and can resolve its own dependencies from it. The
    // block runs only on first retrieval.
    val creator: Singleton<Any?, CachedRequest> = Singleton(scope, contextType, key, null, true) {
      CachedRequestProvider.invoke(this)
    }
    // from registers the singleton under its created type. Because the module disallows silent
    // overrides, binding the same type a second time would be rejected.
    binder1 from creator
    
    val binder2: Kodein.Builder.DirectBinder = bind()
    val key2: TypeToken<CachedBodyRequest> = TT(CachedBodyRequest::class.java)
    val creator2: Singleton<Any?, CachedBodyRequest> = Singleton(scope, contextType, key2, null, true) {
      // Here the provider is reached through its instance member before being invoked. The later
      // providers read via instance follow the same pattern.
      DeliveryApiProvider.instance.invoke(this)
    }
    binder2 from creator2
    
    val binder3: Kodein.Builder.DirectBinder = bind()
    // CachedV6Request is an import alias of app.api.CachedSignInRequest, so both the key and the
    // created object are that class.
    val key3: TypeToken<CachedV6Request> = TT(CachedV6Request::class.java)
    val creator3: Singleton<Any?, CachedV6Request> = Singleton(scope, contextType, key3, null, true) {
      CachedV6RequestProvider.invoke(this)
    }
    binder3 from creator3
    
    val binder4: Kodein.Builder.DirectBinder = bind()
    val key4: TypeToken<EntityRequest> = TT(EntityRequest::class.java)
    val creator4: Singleton<Any?, EntityRequest> = Singleton(scope, contextType, key4, null, true) {
      EntityRequestProvider.invoke(this)
    }
    binder4 from creator4
    
    val binder5: Kodein.Builder.DirectBinder = bind()
    val key5: TypeToken<CacheableEntityRequest> = TT(CacheableEntityRequest::class.java)
    val creator5: Singleton<Any?, CacheableEntityRequest> = Singleton(scope, contextType, key5, null, true) {
      // Provider and key names need not match. The token alone decides the lookup type, and the
      // provider's result must be a CacheableEntityRequest for the block to compile.
      StaticCatalogPostProvider.invoke(this)
    }
    binder5 from creator5
    
    val binder6: Kodein.Builder.DirectBinder = bind()
    val key6: TypeToken<CachedListRequest2> = TT(CachedListRequest2::class.java)
    val creator6: Singleton<Any?, CachedListRequest2> = Singleton(scope, contextType, key6, null, true) {
      CatalogGroupQueryProvider.invoke(this)
    }
    binder6 from creator6
    
    val binder7: Kodein.Builder.DirectBinder = bind()
    val key7: TypeToken<CachedRequestEndpoint> = TT(CachedRequestEndpoint::class.java)
    val creator7: Singleton<Any?, CachedRequestEndpoint> = Singleton(scope, contextType, key7, null, true) {
      CatalogItemsGetProvider.invoke(this)
    }
    binder7 from creator7
    
    val binder8: Kodein.Builder.DirectBinder = bind()
    val key8: TypeToken<ListCachedRequest2> = TT(ListCachedRequest2::class.java)
    val creator8: Singleton<Any?, ListCachedRequest2> = Singleton(scope, contextType, key8, null, true) {
      ListCachedRequest2Provider.invoke(this)
    }
    binder8 from creator8
    
    val binder9: Kodein.Builder.DirectBinder = bind()
    val key9: TypeToken<ResultCachedRequest> = TT(ResultCachedRequest::class.java)
    val creator9: Singleton<Any?, ResultCachedRequest> = Singleton(scope, contextType, key9, null, true) {
      // DiscountApiFactory, shown below, builds this ResultCachedRequest from the container's
      // ApiDependencies, Json and CacheStorage.
      DiscountApiFactory.invoke(this)
    }
    binder9 from creator9
    
    val binder10: Kodein.Builder.DirectBinder = bind()
    val key10: TypeToken<DependencyCachedRequest> = TT(DependencyCachedRequest::class.java)
    val creator10: Singleton<Any?, DependencyCachedRequest> = Singleton(scope, contextType, key10, null, true) {
      // DependencyCachedRequest is imported under its own name. The similar
      // CachedDependencyRequest bound later aliases a different class, so the two keys do not
      // collide.
      DependencyCachedRequestProvider.invoke(this)
    }
    binder10 from creator10
    
    val binder11: Kodein.Builder.DirectBinder = bind()
    val key11: TypeToken<UnitCachedRequest> = TT(UnitCachedRequest::class.java)
    val creator11: Singleton<Any?, UnitCachedRequest> = Singleton(scope, contextType, key11, null, true) {
      UnitCachedRequestProvider.invoke(this)
    }
    binder11 from creator11
    
    val binder12: Kodein.Builder.DirectBinder = bind()
    // ParamsCachedRequest aliases app.api.DcBindingConfirmationRequest, so this binding is what
    // consumers of that class receive.
    val key12: TypeToken<ParamsCachedRequest> = TT(ParamsCachedRequest::class.java)
    val creator12: Singleton<Any?, ParamsCachedRequest> = Singleton(scope, contextType, key12, null, true) {
      ParamsCachedRequestProvider.invoke(this)
    }
    binder12 from creator12
    
    val binder13: Kodein.Builder.DirectBinder = bind()
    val key13: TypeToken<VoidResultCachedRequest> = TT(VoidResultCachedRequest::class.java)
    val creator13: Singleton<Any?, VoidResultCachedRequest> = Singleton(scope, contextType, key13, null, true) {
      VoidResultCachedRequestProvider.invoke(this)
    }
    binder13 from creator13
    
    val binder14: Kodein.Builder.DirectBinder = bind()
    val key14: TypeToken<VoidCachedRequest> = TT(VoidCachedRequest::class.java)
    val creator14: Singleton<Any?, VoidCachedRequest> = Singleton(scope, contextType, key14, null, true) {
      VoidCachedRequestProvider.invoke(this)
    }
    binder14 from creator14
    
    val binder15: Kodein.Builder.DirectBinder = bind()
    val key15: TypeToken<CachingRequestHandler> = TT(CachingRequestHandler::class.java)
    val creator15: Singleton<Any?, CachingRequestHandler> = Singleton(scope, contextType, key15, null, true) {
      CachingRequestHandlerProvider.invoke(this)
    }
    binder15 from creator15
    
    val binder16: Kodein.Builder.DirectBinder = bind()
    val key16: TypeToken<CachedApiRequest2> = TT(CachedApiRequest2::class.java)
    val creator16: Singleton<Any?, CachedApiRequest2> = Singleton(scope, contextType, key16, null, true) {
      CachedApiRequest2Provider.invoke(this)
    }
    binder16 from creator16
    
    val binder17: Kodein.Builder.DirectBinder = bind()
    val key17: TypeToken<ItemRequest> = TT(ItemRequest::class.java)
    val creator17: Singleton<Any?, ItemRequest> = Singleton(scope, contextType, key17, null, true) {
      LoyaltyGetProvider.invoke(this)
    }
    binder17 from creator17
    
    val binder18: Kodein.Builder.DirectBinder = bind()
    val key18: TypeToken<UnitRequest> = TT(UnitRequest::class.java)
    val creator18: Singleton<Any?, UnitRequest> = Singleton(scope, contextType, key18, null, true) {
      LoyaltyPostProvider.invoke(this)
    }
    binder18 from creator18
    
    val binder19: Kodein.Builder.DirectBinder = bind()
    val key19: TypeToken<CachedStringRequest> = TT(CachedStringRequest::class.java)
    val creator19: Singleton<Any?, CachedStringRequest> = Singleton(scope, contextType, key19, null, true) {
      StaticDocumentsGetProvider.invoke(this)
    }
    binder19 from creator19
    
    val binder20: Kodein.Builder.DirectBinder = bind()
    val key20: TypeToken<CacheableEntityListRequest> = TT(CacheableEntityListRequest::class.java)
    val creator20: Singleton<Any?, CacheableEntityListRequest> = Singleton(scope, contextType, key20, null, true) {
      InfosystemGetProvider.invoke(this)
    }
    binder20 from creator20
    
    val binder21: Kodein.Builder.DirectBinder = bind()
    val key21: TypeToken<ListRequest> = TT(ListRequest::class.java)
    val creator21: Singleton<Any?, ListRequest> = Singleton(scope, contextType, key21, null, true) {
      // StaticInfosystemsApiFactory, shown below, builds this ListRequest with its own fixed
      // string and a ListSerializerPair.
      StaticInfosystemsApiFactory.invoke(this)
    }
    binder21 from creator21
    
    val binder22: Kodein.Builder.DirectBinder = bind()
    val key22: TypeToken<CachedEntityRequest> = TT(CachedEntityRequest::class.java)
    val creator22: Singleton<Any?, CachedEntityRequest> = Singleton(scope, contextType, key22, null, true) {
      // SummerClientFactory here and SummerClientFactoryTwo in the next binding need nothing but
      // the ApiDependencies singleton.
      SummerClientFactory.invoke(this)
    }
    binder22 from creator22
    
    val binder23: Kodein.Builder.DirectBinder = bind()
    val key23: TypeToken<CachedRequestBase> = TT(CachedRequestBase::class.java)
    val creator23: Singleton<Any?, CachedRequestBase> = Singleton(scope, contextType, key23, null, true) {
      SummerClientFactoryTwo.invoke(this)
    }
    binder23 from creator23
    
    val binder24: Kodein.Builder.DirectBinder = bind()
    val key24: TypeToken<ListCachedRequest> = TT(ListCachedRequest::class.java)
    val creator24: Singleton<Any?, ListCachedRequest> = Singleton(scope, contextType, key24, null, true) {
      DynamicOrdersProvider.instance.invoke(this)
    }
    binder24 from creator24
    
    val binder25: Kodein.Builder.DirectBinder = bind()
    val key25: TypeToken<ItemRequest2> = TT(ItemRequest2::class.java)
    val creator25: Singleton<Any?, ItemRequest2> = Singleton(scope, contextType, key25, null, true) {
      ProfileApiProvider.instance.invoke(this)
    }
    binder25 from creator25
    
    val binder26: Kodein.Builder.DirectBinder = bind()
    val key26: TypeToken<CachedListRequest> = TT(CachedListRequest::class.java)
    val creator26: Singleton<Any?, CachedListRequest> = Singleton(scope, contextType, key26, null, true) {
      CatalogApiProvider.instance.invoke(this)
    }
    binder26 from creator26
    
    val binder27: Kodein.Builder.DirectBinder = bind()
    // PaySberbankRegisterRequest is bound under its real name. PaySberbankRegisterGoogleRequest is
    // bound next under the alias CachedRequest2.
    val key27: TypeToken<PaySberbankRegisterRequest> = TT(PaySberbankRegisterRequest::class.java)
    val creator27: Singleton<Any?, PaySberbankRegisterRequest> = Singleton(scope, contextType, key27, null, true) {
      CartApiProvider.instance.invoke(this)
    }
    binder27 from creator27
    
    val binder28: Kodein.Builder.DirectBinder = bind()
    val key28: TypeToken<CachedRequest2> = TT(CachedRequest2::class.java)
    val creator28: Singleton<Any?, CachedRequest2> = Singleton(scope, contextType, key28, null, true) {
      CheckoutApiProvider.instance.invoke(this)
    }
    binder28 from creator28
    
    val binder29: Kodein.Builder.DirectBinder = bind()
    // CachedDependencyRequest aliases app.api.CachedShopsRequest.
    val key29: TypeToken<CachedDependencyRequest> = TT(CachedDependencyRequest::class.java)
    val creator29: Singleton<Any?, CachedDependencyRequest> = Singleton(scope, contextType, key29, null, true) {
      ReviewApiProvider.instance.invoke(this)
    }
    binder29 from creator29
    
    val binder30: Kodein.Builder.DirectBinder = bind()
    val key30: TypeToken<CachingRequest> = TT(CachingRequest::class.java)
    val creator30: Singleton<Any?, CachingRequest> = Singleton(scope, contextType, key30, null, true) {
      ShopsGroupsProvider.instance.invoke(this)
    }
    binder30 from creator30
    
    val binder31: Kodein.Builder.DirectBinder = bind()
    val key31: TypeToken<UserListRequest> = TT(UserListRequest::class.java)
    val creator31: Singleton<Any?, UserListRequest> = Singleton(scope, contextType, key31, null, true) {
      LoyaltyApiProvider.instance.invoke(this)
    }
    binder31 from creator31
    
    val binder32: Kodein.Builder.DirectBinder = bind()
    val key32: TypeToken<CachedUnitRequest> = TT(CachedUnitRequest::class.java)
    val creator32: Singleton<Any?, CachedUnitRequest> = Singleton(scope, contextType, key32, null, true) {
      NotificationApiProvider.instance.invoke(this)
    }
    binder32 from creator32
    
    val binder33: Kodein.Builder.DirectBinder = bind()
    val key33: TypeToken<CachedApiRequest> = TT(CachedApiRequest::class.java)
    val creator33: Singleton<Any?, CachedApiRequest> = Singleton(scope, contextType, key33, null, true) {
      PaymentApiProvider.instance.invoke(this)
    }
    binder33 from creator33
    
    val binder34: Kodein.Builder.DirectBinder = bind()
    val key34: TypeToken<CachedEntityRequest2> = TT(CachedEntityRequest2::class.java)
    val creator34: Singleton<Any?, CachedEntityRequest2> = Singleton(scope, contextType, key34, null, true) {
      CachedEntityRequest2Provider.invoke(this)
    }
    binder34 from creator34
    
    // Bindings keyed by an explicitly given type
    val binder: Kodein.Builder.TypeBinder<ApiDependencies> = bind<ApiDependencies>()
    // The type argument of bind fixes the key as ApiDependencies. This token only describes what
    // the Singleton creates, and with accepts it because the created type matches the key.
    val key35: TypeToken<ApiDependencies> = TT(ApiDependencies::class.java)
    // Each factory shown below requests ApiDependencies, so this singleton is created the first
    // time any of them is resolved and is shared from then on.
    val creator35: Singleton<Any?, ApiDependencies> = Singleton(scope, contextType, key35, null, true) {
      SummerApiProvider.invoke(this)
    }
    binder with creator35
    
    // One Json instance serves every consumer. DiscountApiFactory and StaticInfosystemsApiFactory
    // both fetch it for their CachedUseCase.
    val binder36: Kodein.Builder.TypeBinder<Json> = bind<Json>()
    val key36: TypeToken<Json> = TT(Json::class.java)
    val creator36: Singleton<Any?, Json> = Singleton(scope, contextType, key36, null, true) {
      JsonProvider.invoke(this)
    }
    binder36 with creator36
    
    val binder37: Kodein.Builder.TypeBinder<ApiClientConfigurator> = bind<ApiClientConfigurator>()
    val key37: TypeToken<ApiClientConfigurator> = TT(ApiClientConfigurator::class.java)
    val creator37: Singleton<Any?, ApiClientConfigurator> = Singleton(scope, contextType, key37, null, true) {
      ApiClientConfiguratorProvider.invoke(this)
    }
    binder37 with creator37

    // The API version the client's User-Agent names
    bind<NamedQuery>() with singleton { AppVersionProvider() }
    
    // ErrorHandlerContract is an import alias of ErrorListener from this package, so consumers ask
    // for ErrorListener.
    val binder38: Kodein.Builder.TypeBinder<ErrorHandlerContract> = bind<ErrorHandlerContract>()
    // Unlike the bindings above, this token names ErrorHandler rather than the bound type. with
    // accepts the Singleton because an ErrorHandler is assignable to the ErrorListener key. This
    // module binds nothing under ErrorHandler itself, so the object is reached only through
    // ErrorListener.
    val key38: TypeToken<ErrorHandler> = TT(ErrorHandler::class.java)
    val creator38: Singleton<Any?, ErrorHandler> = Singleton(scope, contextType, key38, null, true) {
      ErrorHandlerProvider.invoke(this)
    }
    binder38 with creator38
  }
}
