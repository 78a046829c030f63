/*
 * Builds the providers for one activity from an AiCoreInjector, its ComponentHolder and the
 * activity, and hands fragment builders the same three references. The three-argument constructor
 * must be used: the no-argument one leaves self, appComponent and activityModule null, and
 * getFragmentComponentBuilder passes them on as they are. The providers are chained in order, from
 * the activity and a null instance through a cached pair to a binding factory, which draws on the
 * injector's componentSwitchEntry.
 */
package unnamed;

import android.app.Activity;

public final class ActivityComponentBuilderImpl implements ActivityComponentInitializer, ActivityComponentHolder, FragmentComponentEntryPoint, ComponentMarker
{
    /**
     * Set to this by the three-argument constructor and passed to each ScopedBuilder as the
     * activity component.
     */
    private ActivityComponentBuilderImpl self;
    private AiCoreInjector appComponent;
    private ComponentHolder activityModule;
    DescriptorHolder provider50;
    DescriptorHolder provider51;
    DescriptorHolder provider52;
    DescriptorHolder provider53;
    DescriptorHolder provider54;
    DescriptorHolder provider55;
    DescriptorHolder provider56;
    DescriptorHolder provider57;

    public ActivityComponentBuilderImpl()
    {
    }

    @Override
    public final void initializeBuilder() {
    }

    @Override
    public final FragmentComponentBuilder getFragmentComponentBuilder() {
        // Kind 0 marks a builder made from the AiCoreInjector-based component;
        // ActivityComponentImpl passes 1.
        return new ScopedBuilder(appComponent, activityModule, self, 0);
    }

    public ActivityComponentBuilderImpl(AiCoreInjector appComponent, ComponentHolder activityModule, Activity activity)
    {
        this();
        this.self = this;
        this.appComponent = appComponent;
        this.activityModule = activityModule;
        // ofNullable lets a null activity through instead of failing here.
        InstanceFactory activityInstance = (InstanceFactory) (this.provider50 = InstanceProvider.ofNullable(activity));
        this.provider51 = new ActivityInstanceFactory(activityInstance,  0);
        InstanceFactory nullInstance = (InstanceFactory) (this.provider52 = InstanceProvider.ofNullable(null));
        this.provider53 = CachingProviders.cached(new PairFactory((Object) provider51, (DescriptorHolder) nullInstance,  11));
        this.provider54 = new ActivityInstanceFactory(provider50,  1);
        // The binding factory and its wrapper both read provider54 and provider53, so those two
        // must be assigned first.
        var bindingFactory = new ActivityBindingFactory(appComponent.componentSwitchEntry, provider54, provider53);
        this.provider55 = bindingFactory;
        this.provider56 = new ActivityBindingWrapper(provider54, provider53, bindingFactory);
        this.provider57 = OptionalDefaults.nullProvider;
        // The scoped MultiProvider is built but kept in no field, so nothing here can call get on
        // it.
        ScopedProviders.scoped(new MultiProvider(provider53, provider56, provider57,  12, (boolean[][]) null));


    }
}
