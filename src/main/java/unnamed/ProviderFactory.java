/*
 * Builds one of several inference-side objects on each get call, choosing what to build by the
 * switchId fixed at construction. The five ProviderSource fields are generic slots: each branch
 * casts them to the kinds it needs and resolves them, so one slot holds a thread factory in one
 * branch and a context source in another. The constructors differ only in which parameter position
 * fills which slot, and get resolves its sources afresh on every call.
 */
package unnamed;

import android.content.Context;

import java.util.Optional;

import java.util.concurrent.Executor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public final class ProviderFactory implements Provider {
	/**
	 * Cases 3 and 5 build the same object; any value other than 0 to 5 takes the default branch.
	 */
	private final int switchId;
	private final ProviderSource firstProvider, secondProvider,
    	thirdProvider, fourthProvider, fifthProvider;

	public ProviderFactory(ProviderSource isManager, ProviderSource transferProvider, ProviderSource configStoreProvider, ProviderSource conf_5, ProviderSource timeSourceProvider, int switchId) {
        this.switchId = switchId;
        this.firstProvider = isManager;
        this.secondProvider = transferProvider;
        this.thirdProvider = configStoreProvider;
        this.fourthProvider = conf_5;
		this.fifthProvider = timeSourceProvider;
    }

	@Override
    public final Object get() {
        ProviderSource config5, config9, contextProvider, instanceProvider, config11, config12;

        // Each cast is a precondition: a slot holding the wrong kind of source fails with
        // ClassCastException when get runs, not at construction.
        switch (switchId) {
            case 0:
                // Hands over the five sources themselves, so none of them is resolved here.
                return new InferenceRunnerImpl(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider);
            case 1:
            {
				config5 = this.secondProvider;
                instanceProvider = (ProviderSource) this.fifthProvider;
				config11 = this.firstProvider;
                config9 = this.thirdProvider;
                config12 = this.fourthProvider;
                
                // All four value sources are resolved before the readiness check, so they run even
                // when the result ends up empty.
                Context context = ((ContextProvider) instanceProvider).getContext();
                Optional optional1 = (Optional) config5.get();
				Optional optional2 = (Optional) config11.get();
				ImmutableList list1 = (ImmutableList) config9.get();
				Optional optional3 = (Optional) config12.get();

                ImmutableList result;
                // When the context is not ready the shared empty list is returned; otherwise
                // present values from the second, first and fourth slots go to BuilderAdder in
                // that order, before addAll of the third slot's list.
                if (!ContextUtils.isReady(context)) {
                    result = EmptyList.INSTANCE;
                } else {
                    ImmutableList.Builder builder = new ImmutableList.Builder();
                    optional1.ifPresent(new BuilderAdder(builder, 1));
                    optional2.ifPresent(new BuilderAdder(builder, 1));
                    optional3.ifPresent(new BuilderAdder(builder, 1));
                    builder.addAll(list1);
                    result = builder.build();
                }
                return result;
            }
        	case 2:
            {
                // Slot roles here: first a thread factory, second executor options, third the
                // threading config, fourth a dispatcher, fifth an instance holder.
                ThreadFactory factory = (ThreadFactory) this.firstProvider.get();
                Dispatcher dispatcher = (Dispatcher) this.fourthProvider.get();
                Object instance = ((InstanceProvider) this.fifthProvider).instance;
                ExecutorHolder2 threadingConfig = ((ExecutorHolderProvider) this.thirdProvider).get();
                MaybeValue value = (MaybeValue) instance;
                ExecutorConfig listenerOptions = ((ExecutorConfigProvider) this.secondProvider).get();
                PrefixThreadFactory baseFactory = new PrefixThreadFactory(factory, 0);
                ThreadFactory blockingFactory = MddUtil.namedThreadFactory("Blocking", new PrefixThreadFactory(baseFactory, 1));
                // Wraps the blocking factory with the listener when one is configured.
                MaybeValue listener = threadingConfig.threadListener;
                ThreadFactory threadFactory = (ThreadFactory) (!listener.isPresent() ? AbsentValue.INSTANCE
                        : MaybeValue.of(new ListeningThreadFactory((ThreadListener) listener.get(), listenerOptions, blockingFactory))).orElse(blockingFactory);
                // A SynchronousQueue has no capacity: each insert must meet a waiting take, so
                // tasks are never buffered in it.
                SynchronousQueue queue = new SynchronousQueue();
				// The executor is wrapped by ExecutorWrapper with the fifth slot's value, then by
				// listeningDecorator, and paired with the dispatcher.
				return new ServiceHandle(
                    MddUtil.listeningDecorator(ExecutorWrapper.wrap(value,
						new CloseableThreadPoolExecutor(TimeUnit.SECONDS, queue, threadFactory))),
                    dispatcher);
            }
			case 3:
			case 5:
            {
				config9 = this.thirdProvider;
                contextProvider = this.fifthProvider;

				Context context = ((ContextProvider) contextProvider).getContext();
				MddUtil mddUtil = (MddUtil) config9.get();
				TimeSource timeSource = (TimeSource) this.fourthProvider.get();
				Executor executor = (Executor) this.secondProvider.get();
				RunnerSettings settings = (RunnerSettings) this.firstProvider.get();

                return new ContextInferenceRunner(context, mddUtil, timeSource, executor, settings);
            }
            // Unlike cases 3 and 5, the executor comes from the first slot and MddUtil from the
            // second, so sources for this case must be placed differently.
            case 4:
            	config5 = this.secondProvider;
		 		config9 = this.thirdProvider;
		 		config11 = this.firstProvider;
		 		config12 = this.fourthProvider;

				((ContextProvider) this.fifthProvider).getContext();
				return new StatelessInferenceRunnerImpl((ValueHolder) config9.get(), (MddUtil) config5.get(), (TimeSource) config12.get(), (Executor) config11.get());
            // Second slot supplies the model config, first and third hold MaybeValue instances,
            // fourth gives the context, and the fifth is passed on unresolved.
            default:
            {
				Object thirdInstance = ((InstanceProvider) this.thirdProvider).instance;
				Context context = ((ContextProvider) this.fourthProvider).getContext();
				MaybeValue value1 = (MaybeValue) thirdInstance;
				Object firstInstance = ((InstanceProvider) this.firstProvider).instance;
				InferenceConfig inferenceConfig = ((ModelProvider) this.secondProvider).get();
				MaybeValue value2 = (MaybeValue) firstInstance;

                return new InferenceRunnerFactory(inferenceConfig, value2, context, this.fifthProvider, value1);
            }
       	}
	}

    // The trailing array parameter only selects the overload.
    public ProviderFactory(ProviderSource fifthProvider, ProviderSource secondProvider, ProviderSource firstProvider, ProviderSource thirdProvider, ProviderSource fourthProvider, int switchId, byte[] overloadTag) {
        // Example: passing a, b, c, d, e with a byte[] tag stores a as fifth, b second, c first, d
        // third and e fourth.
        this.switchId = switchId;
        this.fifthProvider = fifthProvider;
        this.secondProvider = secondProvider;
        this.firstProvider = firstProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    /**
     * Positional order: first, fourth, third, fifth, second.
     */
    public ProviderFactory(ProviderSource firstProvider, ProviderSource fourthProvider, ProviderSource thirdProvider, ProviderSource fifthProvider, ProviderSource secondProvider, int switchId, char[] overloadTag) {
        this.switchId = switchId;
        this.firstProvider = firstProvider;
        this.fourthProvider = fourthProvider;
        this.thirdProvider = thirdProvider;
        this.fifthProvider = fifthProvider;
        this.secondProvider = secondProvider;
    }

    /**
     * Positional order: fourth, fifth, third, second, first.
     */
    public ProviderFactory(ProviderSource fourthProvider, ProviderSource fifthProvider, ProviderSource thirdProvider, ProviderSource secondProvider, ProviderSource firstProvider, int switchId, float[] overloadTag) {
        this.switchId = switchId;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.thirdProvider = thirdProvider;
        this.secondProvider = secondProvider;
        this.firstProvider = firstProvider;
    }

    /**
     * Positional order: fifth, third, second, fourth, first.
     */
    public ProviderFactory(ProviderSource fifthProvider, ProviderSource thirdProvider, ProviderSource secondProvider, ProviderSource fourthProvider, ProviderSource firstProvider, int switchId, int[] overloadTag) {
        this.switchId = switchId;
        this.fifthProvider = fifthProvider;
        this.thirdProvider = thirdProvider;
        this.secondProvider = secondProvider;
        this.fourthProvider = fourthProvider;
        this.firstProvider = firstProvider;
    }

    /**
     * Positional order: fifth, third, fourth, second, first, differing from the int[] overload
     * only in positions two and three.
     */
    public ProviderFactory(ProviderSource fifthProvider, ProviderSource thirdProvider, ProviderSource fourthProvider, ProviderSource secondProvider, ProviderSource firstProvider, int switchId, short[] overloadTag) {
        this.switchId = switchId;
        this.fifthProvider = fifthProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.secondProvider = secondProvider;
        this.firstProvider = firstProvider;
    }
}
