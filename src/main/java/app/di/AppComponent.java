package app.di;

import android.content.Context;

import androidx.appcompat.widget.x_2;

import app.clock.BackendModule;
import app.clock.ClockModule;
import app.eventstore.DatabaseFactory;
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
    public Provider store;
    public Provider<TransportDatabase> transportDatabaseProvider;
    public Provider<Repository> repositoryProvider;

    // Shared providers are wrapped in a CachedProvider unless they already are one
    public AppComponent(Context app, AppComponentBuilder builder) {
        // SingleThreadExecutorProvider.get() starts a new executor on every call, which is why it
        // is wrapped.
        Provider executorSource = SingleThreadExecutorProvider.InstanceHolder.INSTANCE;
        Object unused = CachedProvider.UNINITIALIZED;
        this.executorProvider = !(executorSource instanceof CachedProvider) ? new CachedProvider<>(executorSource) : executorSource;
        // Fails on a null context before any provider captures it.
        Objects.requireNonNull(app, "instance cannot be null");
        ContextProvider contextInstance = new ContextProvider<>(app);
        this.contextProvider = contextInstance;
        BackendModule backendModule = BackendModule.InstanceHolder.INSTANCE;
        ClockModule clockModule = ClockModule.InstanceHolder.INSTANCE;
        ProviderFactory clockProviderFactory = new ProviderFactory(contextInstance, backendModule, clockModule, 0);
        Provider storeSource = new x_2(contextInstance, clockProviderFactory);
        this.store = !(storeSource instanceof CachedProvider) ? new CachedProvider<>(storeSource) : storeSource;

        // contextProvider must already be assigned above for this read.
        Provider<Context> ctx = this.contextProvider;
        DatabaseFactory databaseFactory = DatabaseFactory.InstanceHolder.INSTANCE;
        SchemaFactory schemaFactory = SchemaFactory.InstanceHolder.INSTANCE;
        ProviderFactory databaseProviderFactory = new ProviderFactory(ctx, databaseFactory, schemaFactory, 1);
        TransportFactory transportFactory = TransportFactory.InstanceHolder.INSTANCE;
        Provider databaseSource = new ChainedProvider(backendModule, clockModule, transportFactory, databaseProviderFactory, 2);
        if (!(databaseSource instanceof CachedProvider)) {
            databaseSource = new CachedProvider<>(databaseSource);
        }
        // This one instance is handed to every consumer below, some twice, so they all share one
        // source.
        transportDatabaseProvider = databaseSource;

        RequestProvider requestProvider = new RequestProvider(backendModule);
        Provider<Context> currentContext;
        // rawContext and currentContext refer to the same provider.
        Provider rawContext = currentContext = this.contextProvider;
        ChainedProvider chained = new ChainedProvider(currentContext, databaseSource, requestProvider, clockModule, 0);
        Provider<Executor> executors = this.executorProvider;
        Provider storeProvider = this.store;
        // databaseSource fills two separate parameters here.
        CompositeProvider composite = new CompositeProvider(executors, storeProvider, chained, databaseSource, databaseSource, 1);
        LazyInjector injector = new LazyInjector(rawContext, storeProvider, databaseSource, chained, executors, databaseSource, backendModule, 0);
        ChainedProvider chainedExecutors = new ChainedProvider(executors, databaseSource, chained, databaseSource, 1);
        // Built last because it depends on every provider created above.
        Provider repositorySource = new CompositeProvider(backendModule, clockModule, composite, injector, chainedExecutors, 0);
        repositoryProvider = !(repositorySource instanceof CachedProvider) ? new CachedProvider<>(repositorySource) : repositorySource;
    }
}
