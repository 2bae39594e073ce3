/*
 * A zero-argument supplier whose result depends on the id byte. Most ids return a fresh collection
 * or a singleton. Id 1 discovers an HTTP client engine, ids 21 to 24 read the started Koin
 * application, and id 25 builds a Ktor client wrapped for Coil. Ids 19 and 20 always throw. Ids 21
 * to 24 call Checks.fail when no application is set. Branches that use new give each caller its
 * own collection or object.
 */
package unnamed;

import com.velmelio.booming.data.remote.lyrics.model.ITunesSearchResponse;

import io.ktor.client.engine.okhttp.OkHttpEngineContainer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ServiceConfigurationError;

public final class ProviderLambda implements ComposeFunction0 {
   public final byte id;
   public ProviderLambda(byte id) {
      this.id = id;
   }
   /**
    * The owner argument is not stored; only the id is kept.
    */
   public ProviderLambda(androidx.room.a owner, byte id) {
      this.id = id;
   }
   @Override
   public final Object invoke() {
      byte id = this.id;
      UnitValue unit = UnitValue.INSTANCE;
      // result stays null unless a branch assigns it, so a branch that reaches Checks.fail returns
      // null if that call returns.
      Object result = null;
      switch (id) {
         case 0:
            return new InstanceRegistry();
         case 1: {
            Iterator iterator;
            try {
               // The candidate list is built from a fixed array holding one OkHttp container. Any
               // throwable while building it is rethrown as ServiceConfigurationError with the
               // same message.
               iterator = Arrays.asList(new EngineContainer[]{new OkHttpEngineContainer()}).iterator();
            } catch (Throwable e) {
               String message = e.getMessage();
               throw new ServiceConfigurationError(message, e);
            }

            // The list size decides the path. Zero calls Checks.fail, one takes the single-engine
            // path at the end, and more sorts by priority and picks among the leading engines.
            List engines = kotlin.sequences.a.d0(kotlin.sequences.a.V(iterator));
            int size = engines.size();
            if (size != 0) {
               // Whichever engine is picked, the returned value is HttpEngineFactory.INSTANCE; the
               // chosen container is only cast and class-checked.
               result = HttpEngineFactory.INSTANCE;
               if (size != 1) {
                  List sorted = kotlin.collections.a.W0(engines, new PriorityComparator((byte)16));
                  kotlin.collections.a.A0(sorted);
                  ArrayList topEngines = new ArrayList<>();
                  Iterator sortedIterator = sorted.iterator();
                  while (sortedIterator.hasNext()) {
                     Object engine = sortedIterator.next();
                     // every engine reports the same fixed priority of 1.0
                     if (Double.compare(1.0, 1.0) != 0) {
                        break;
                     }
                     topEngines.add(engine);
                  }

                  EngineContainer chosen = (EngineContainer)kotlin.collections.a.A0(topEngines);
                  TaskExecutor logger = TaskExecutorFactory.create("HttpClient");
                  // When several engines share the top priority a warning lists them and names the
                  // first; otherwise an info line lists all engines and names the chosen one.
                  if (topEngines.size() > 1) {
                     logger.warn("Multiple engines found: " + kotlin.collections.a.H0(topEngines, null, null, null, new DispatchingFunction((byte)26), 31) + "\n" + "\tUsing the first: ".concat(Engines.engineName(chosen)) + "\n");
                  } else {
                     String engineList = kotlin.collections.a.H0(engines, null, null, null, new DispatchingFunction((byte)27), 31);
                     String choice = "\tUsing the engine with the highest priority: " + Engines.engineName(chosen) + " (priority: 1.0)";
                     logger.info("Multiple engines found: " + engineList + "\n" + choice + "\n");
                  }

                  ((OkHttpEngineContainer)chosen).getClass();
                  return result;
               }

               ((OkHttpEngineContainer)(EngineContainer)kotlin.collections.a.T0(engines)).getClass();
            } else {
               Checks.fail("Failed to find HTTP client engine implementation: consider adding client engine dependency. See https://ktor.io/docs/http-client-engines.html");
            }
            return result;
         }
         case 2:
            return new ArrayList<>();
         case 3:
            return new ArrayList<>();
         case 4:
            return new LinkedHashMap<>();
         case 5:
            return ITunesSearchResponse.create();
         case 6: {
            LayoutSource source = Defaults.SOURCE;
            return ConfigHolder.INSTANCE.value;
         }
         case 7:
            return (Config)KoinAndroid.lazyConfig.getValue();
         case 8: {
            ThemeKey key = KeyHolder.KEY;
            return ThemeFallback.INSTANCE;
         }
         case 9:
            return null;
         case 10:
            return new DpValue(48.0F);
         // Boxed as a Long read from the monotonic nanosecond clock at each call.
         case 11:
            return System.nanoTime();
         case 12:
         case 13:
            return unit;
         case 14:
            return WrappedFlags.INSTANCE;
         case 15:
            return ArrayFlags.INSTANCE;
         case 16:
            return SetFlags.INSTANCE;
         case 17:
            return MapFlags.INSTANCE;
         case 18:
            return SeqFlags.INSTANCE;
         case 19:
            throw new IllegalStateException("should not be used in favor of LocalKoinScopeContext");
         case 20:
            throw new IllegalStateException("should not be used in favor of getKoin()");
         case 21: {
            KoinApp app = KoinGlobal.koinApp;
            if (app != null) {
               ScopeContainer rootScope = (ScopeContainer)app.scopeRegistry.rootScope;
               // The root scope is paired with a ProviderLambda of id 23, which reads the root
               // scope from KoinGlobal again each time it is invoked.
               ProviderLambda scopeLambda = new ProviderLambda((byte)23);
               result = new ScopeProvider(rootScope, scopeLambda);
            } else {
               Checks.fail("KoinApplication has not been started");
            }
            return result;
         }
         case 22: {
            KoinApp app = KoinGlobal.koinApp;
            if (app != null) {
               // The same pairing for the application itself, through id 24.
               ProviderLambda appLambda = new ProviderLambda((byte)24);
               result = new ScopeProvider(app, appLambda);
            } else {
               Checks.fail("KoinApplication has not been started");
            }
            return result;
         }
         case 23: {
            KoinApp app = KoinGlobal.koinApp;
            if (app != null) {
               result = (ScopeContainer)app.scopeRegistry.rootScope;
            } else {
               Checks.fail("KoinApplication has not been started");
            }
            return result;
         }
         case 24: {
            KoinApp app = KoinGlobal.koinApp;
            if (app != null) {
               result = app;
            } else {
               Checks.fail("KoinApplication has not been started");
            }
            return result;
         }
         case 25: {
            ((HttpEngineFactory)ClientHolder.lazyEngineFactory.getValue()).getClass();
            Schema config = new Schema((byte)0);
            ComposeFunction1 engineSetup = (ComposeFunction1)config.engineConfig;
            Object companion = io.ktor.client.engine.okhttp.a.B;
            EngineSettings settings = new EngineSettings();
            // settings.config is set before engineSetup runs, so the setup function sees it and
            // may change it before the engine is created from these settings.
            settings.config = new SettingsLambda((byte)18);
            engineSetup.invoke(settings);
            io.ktor.client.engine.okhttp.a engine = new io.ktor.client.engine.okhttp.a(settings);
            // The engine built from the settings and the same Schema config form the Ktor client
            // that Coil's network wrapper receives.
            io.ktor.client.a client = new io.ktor.client.a(engine, config);
            return new coil3.network.ktor3.internal.a(client);
         }
         case 26:
            return new androidx.compose.ui.node.b(3);
         case 27:
            return new androidx.compose.foundation.lazy.grid.b(0, 0);
         case 28:
            return null;
         default: {
            // Every id from 29 up returns a new CollectionTypeAdapter over the shared
            // EmptySerializer.
            EmptySerializer serializer = EmptySerializer.INSTANCE;
            return new CollectionTypeAdapter(serializer, (byte)0);
         }
      }
   }
}
