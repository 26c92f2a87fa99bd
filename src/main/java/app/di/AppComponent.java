/*
 * Builds the app's dependency graph once, inside the constructor, by wiring providers into one
 * another and storing the shared ones in public fields. Each shared source (executor, backend
 * registry, transport database, repository) goes through the same `instanceof CachedProvider`
 * check, so it is wrapped in a `CachedProvider` at most once. Order matters: the context provider
 * must exist before the factories that take it, and the transport database source must be built
 * before the request, chained and composite providers that receive it. The repository provider is
 * assembled last, from nearly every earlier piece.
 */
package app.di;

import android.content.Context;

import app.clock.BackendModule;
import app.clock.ClockModule;
import app.eventstore.DatabaseFactory;
import app.eventstore.MetadataBackendRegistryFactory;
import app.eventstore.SchemaFactory;
import app.eventstore.TransportDatabase;
import app.eventstore.TransportFactory;
import app.inject.Provider;
import app.providers.CachedProvider;
import app.providers.ContextProvider;
import app.requests.RequestProvider;
import app.runtime.ChainedProvider;
import app.scheduling.ProviderFactory;
import app.uploader.LazyInjector;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class AppComponent extends DiContainer {
    public Provider<Executor> executorProvider;
    public Provider<Context> contextProvider;
    public Provider backendRegistryProvider;
    public Provider<TransportDatabase> transportDatabaseProvider;
    public Provider<Repository> repositoryProvider;

    // Shared providers are wrapped in a CachedProvider unless they already are one
    public AppComponent(Context app, AppComponentBuilder builder) {
        Provider executorSource = SingleThreadExecutorProvider.InstanceHolder.INSTANCE;
        // `SingleThreadExecutorProvider.get()` returns a fresh `SafeExecutor` on each call. The
        // check stores a source that is already a `CachedProvider` as it is, instead of wrapping
        // it a second time.
        this.executorProvider = !(executorSource instanceof CachedProvider) ? new CachedProvider<>(executorSource) : executorSource;
        // Throws `NullPointerException` with this message when `app` is null, before any provider
        // captures it.
        Objects.requireNonNull(app, "instance cannot be null");
        ContextProvider contextInstance = new ContextProvider<>(app);
        this.contextProvider = contextInstance;
        BackendModule backendModule = BackendModule.InstanceHolder.INSTANCE;
        ClockModule clockModule = ClockModule.InstanceHolder.INSTANCE;
        // The same `BackendModule` and `ClockModule` singletons are passed again to the database
        // chain and the repository below, so every consumer shares those instances.
        ProviderFactory clockProviderFactory = new ProviderFactory(contextInstance, backendModule, clockModule, 0);
        Provider backendRegistrySource = new MetadataBackendRegistryFactory(contextInstance, clockProviderFactory);
        this.backendRegistryProvider = !(backendRegistrySource instanceof CachedProvider) ? new CachedProvider<>(backendRegistrySource) : backendRegistrySource;

        Provider<Context> context = this.contextProvider;
        DatabaseFactory databaseFactory = DatabaseFactory.InstanceHolder.INSTANCE;
        SchemaFactory schemaFactory = SchemaFactory.InstanceHolder.INSTANCE;
        ProviderFactory databaseProviderFactory = new ProviderFactory(context, databaseFactory, schemaFactory, 1);
        TransportFactory transportFactory = TransportFactory.InstanceHolder.INSTANCE;
        // `databaseSource` is declared as a raw `Provider` so it can be reassigned to its
        // `CachedProvider` wrapper on the next lines.
        Provider databaseSource = new ChainedProvider(backendModule, clockModule, transportFactory, databaseProviderFactory, 2);
        if (!(databaseSource instanceof CachedProvider)) {
            databaseSource = new CachedProvider<>(databaseSource);
        }
        // From here on the wrapped `databaseSource` is handed to every dependent, so they all get
        // the same object that this field holds.
        transportDatabaseProvider = databaseSource;

        RequestProvider requestProvider = new RequestProvider(backendModule);
        ChainedProvider chained = new ChainedProvider(context, databaseSource, requestProvider, clockModule, 0);
        Provider<Executor> executors = this.executorProvider;
        Provider backendRegistry = this.backendRegistryProvider;
        CompositeProvider composite = new CompositeProvider(executors, backendRegistry, chained, databaseSource, databaseSource, 1);
        LazyInjector injector = new LazyInjector(context, backendRegistry, databaseSource, chained, executors, databaseSource, backendModule, 0);
        ChainedProvider chainedExecutors = new ChainedProvider(executors, databaseSource, chained, databaseSource, 1);
        Provider repositorySource = new CompositeProvider(backendModule, clockModule, composite, injector, chainedExecutors, 0);
        // The repository source combines the composite, the lazy injector and the executor chain
        // built just above, so those must be created first.
        repositoryProvider = !(repositorySource instanceof CachedProvider) ? new CachedProvider<>(repositorySource) : repositorySource;
    }
}
