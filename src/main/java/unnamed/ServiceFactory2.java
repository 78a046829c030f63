/*
 * Serves as a dependency provider whose switchId picks which object get builds from the single
 * wrapped ProviderSource. The choices are executors and a scheduler with fallbacks, loggers,
 * config holders, priority thread factories, a module set or a combined future. Nothing is cached
 * here, so each call repeats the construction. Several branches call getClass on the result only
 * so that a null result throws a NullPointerException at once.
 */
package unnamed;

import android.content.Context;

import java.util.Optional;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ServiceFactory2
  implements Provider
{
  /**
   * Branch selector for get. Values above 19 fall to the default branch.
   */
  private final int switchId;
  /**
   * Cast in each branch to the type that branch needs, so its real type must match switchId.
   */
  private final ProviderSource provider;
  
  public ServiceFactory2(ProviderSource productionComponent, int primaryFactory)
  {
    this.switchId = primaryFactory;
    this.provider = productionComponent;
  }
  
  @Override
  public final Object get()
  {
    ExecutorHandle executor2;
    switch (switchId) {
      case 0: {
        ValueHolder valueorigin = ((OptionalConfigProvider)provider).get();
        // A single-thread pool is the default, and a supplier present in the config replaces it
        // with the supplier's executor.
        executor2 = MddUtil.listeningDecorator(Executors.newFixedThreadPool(1));
        Object supplier = valueorigin.value;
        if (supplier != null) executor2 = ((ExecutorSupplier)supplier).get();
        executor2.getClass();
        return executor2;
      }
      case 1: {
        ExecutorService executor = (ExecutorService)provider.get();
        return new ExecutorWrapper(executor);
      }
      case 2: {
        ProviderSource valueorigin = provider;
        return new ValueHolder(valueorigin);
      }
      case 3: {
        BuildChannel buildchannel = LruCache.getBuildChannel();
        return new ServerFlagStore(buildchannel);
      }
      case 4: {
        TaskQueue taskqueue = (TaskQueue)provider.get();
        return new AicConfig(taskqueue);
      }
      case 5: {
        ConfigSource mddconfig = (ConfigSource)provider.get();
        return new StatsdEventLogger(mddconfig);
      }
      case 6: {
        Context phenotypecontext = ((ContextProvider)provider).getContext();
        return new ValueHolder((Object)phenotypecontext, (byte[])null);
      }
      case 7: {
        EventLogger eventlogger = (EventLogger)provider.get();
        return new LogSink(eventlogger);
      }
      case 8: {
        Map map = ((ProviderMap)provider).get();
        return new ConfigPrefixes(FdMap.copyOf(map));
      }
      case 9: {
        Context context = ((ContextProvider)provider).getContext();
        return new ContextHolder(context);
      }
      case 10: {
        Optional optional = (Optional)provider.get();
        optional.getClass();
        OptionalValue oacsvalue = (OptionalValue)OptionalUtil.unwrap((Optional)optional);
        // An executor supplied through the optional wins. The default pool is built only when the
        // optional or its value is empty.
        if (oacsvalue != null) {
          ExecutorHandle executor1 = (ExecutorHandle)oacsvalue.get();
          if (executor1 != null) return executor1;
        }
        TimeUnit timeunit = TimeUnit.SECONDS;
        LinkedBlockingQueue linkedblockingqueue = new LinkedBlockingQueue();
        NamedThreadFactoryBuilder namedthreadfactorybuilder = new NamedThreadFactoryBuilder((short[])null, (byte[])null);
        namedthreadfactorybuilder.setNameFormat("moirai-thread-%d");
        ThreadFactory threadfactory = NamedThreadFactoryBuilder.build(namedthreadfactorybuilder);
        // Keeps one core thread, allows at most four, and retires extra idle threads after 10
        // seconds. The queue is unbounded, and threads are named from the pattern
        // moirai-thread-%d.
        executor2 = MddUtil.listeningDecorator(new ThreadPoolExecutor(1, 4, 10L, timeunit, linkedblockingqueue, threadfactory));
        executor2.getClass();
        return executor2;
      }
      case 11: {
        StatsReporter mddstatslogger = ((ConfigProvider)provider).get();
        return new ValueHolder(mddstatslogger, null);
      }
      case 12:
        return ((ValueProvider)provider).get();
      case 13: {
        ValueHolder valueorigin = ((OptionalConfigProvider)provider).get();
        ThreadFactory threadfactory = MddUtil.namedThreadFactory("Scheduler", new PriorityThreadFactory(1));
        ScheduledThreadPoolExecutor scheduledthreadpoolexecutor = new CloseableScheduledExecutor(threadfactory);
        // Cancelled scheduled tasks are removed from the queue at once instead of staying until
        // their delay expires.
        scheduledthreadpoolexecutor.setRemoveOnCancelPolicy(true);
        Dispatcher scheduledexecutorservice = valueorigin.toDispatcher(MddUtil.listeningScheduledDecorator(scheduledthreadpoolexecutor));
        scheduledexecutorservice.getClass();
        return scheduledexecutorservice;
      }
      case 14:
        ConstantProvider.maxPriority().intValue();
        // Cases 14 to 16 return priority thread factories that differ only in their constructor
        // arguments.
        return new PriorityThreadFactory(10, true);
      case 15:
        ConstantProvider.minPriority().intValue();
        return new PriorityThreadFactory(11, false);
      case 16:
        ConstantProvider.zero().intValue();
        return new PriorityThreadFactory(0, true);
      case 17: {
        MaybeValue optional2 = (MaybeValue)provider.get();
        return new ValueTransform(optional2);
      }
      case 18: {
        Executor executor3 = (Executor)provider.get();
        return new ValueHolder((byte[])null, (char[])null);
      }
      case 19: {
        Set set = (Set)provider.get();
        ModuleSet moduleset = new ModuleSet();
        // Each element is cast to Module, and a null element throws before it is added.
        for (Object obj : set) {
          Module binarylogmodule = (Module)obj;
          binarylogmodule.getClass();
          moduleset.modules.add(binarylogmodule);
        }
        return moduleset;
      }
      default: {
        Map booleanproducer = ((ProviderMap)provider).get();
        // Wraps the module map in a LazyModuleProvider with branch 4 and returns the future built
        // from it.
        ServiceHolder listenablefuture = FutureCombiner.createFuture(new LazyModuleProvider(booleanproducer, 4));
        listenablefuture.getClass();
        return listenablefuture;
      }
    }
  }
}
