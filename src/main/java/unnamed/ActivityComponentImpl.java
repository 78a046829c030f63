/*
 * Builds the same per-activity provider chain as ActivityComponentBuilderImpl, but for an
 * AppComponentImpl. Its binding factory takes provider22 of the app component. Fragment builders
 * get kind 1. Only the three-argument constructor sets self, appComponent and activityModule; with
 * the no-argument one they stay null.
 */
package unnamed;

import android.app.Activity;

public final class ActivityComponentImpl implements ActivityComponentHolder, FragmentComponentEntryPoint, ComponentMarker
{
    private ActivityComponentImpl self;
    private AppComponentImpl appComponent;
    private ComponentHolder activityModule;
    DescriptorHolder provider50;
    DescriptorHolder provider51;
    DescriptorHolder provider52;
    DescriptorHolder provider53;
    DescriptorHolder provider54;
    DescriptorHolder provider55;
    DescriptorHolder provider56;
    DescriptorHolder provider57;

    public ActivityComponentImpl()
    {
    }

    @Override
    public final FragmentComponentBuilder getFragmentComponentBuilder() {
        // Kind 1 tells ScopedBuilder that the owner is an AppComponentImpl rather than an
        // AiCoreInjector.
        return new ScopedBuilder(appComponent, activityModule, self, 1);
    }

    public ActivityComponentImpl(AppComponentImpl appComponent, ComponentHolder activityModule, Activity activity)
    {
    this();
    this.self = this;
    this.appComponent = appComponent;
    this.activityModule = activityModule;
    // provider50 is both stored and reused as the seed for provider51 and, further down,
    // provider54.
    InstanceFactory activityInstance = (InstanceFactory) (this.provider50 = InstanceProvider.ofNullable(activity));
    this.provider51 = new ActivityInstanceFactory(activityInstance,  0);
    InstanceFactory nullInstance = (InstanceFactory) (this.provider52 = InstanceProvider.ofNullable(null));
    this.provider53 = CachingProviders.cached(new PairFactory((Object) provider51, (DescriptorHolder) nullInstance,  11));
    this.provider54 = new ActivityInstanceFactory(provider50,  1);
    // provider22 is the app component's scoped IndexedProvider over an ObjectProvider of that
    // component, so the binding factory reaches back into the application graph.
    var bindingFactory = new ActivityBindingFactory(appComponent.provider22, provider54, provider53);
    this.provider55 = bindingFactory;
    this.provider56 = new ActivityBindingWrapper(provider54, provider53, bindingFactory);
    this.provider57 = OptionalDefaults.nullProvider;
    // The resulting scoped provider is discarded; nothing stores or reads it.
    ScopedProviders.scoped(new MultiProvider(provider53, provider56, provider57,  12, (boolean[][]) null));
    }

}
