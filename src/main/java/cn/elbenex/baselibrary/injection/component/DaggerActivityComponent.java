/*
 * Builds the activity-level object graph from an ActivityModule, a LifecycleProviderModule and an
 * AppComponent, which the builder collects and build checks before calling the private
 * constructor. The activity comes from ActivityModule once and is kept for the life of this
 * component. The context is fetched from the app component on every call. The lifecycle provider
 * is requested from its module on every call. Each getter throws a NullPointerException with the
 * quoted message instead of returning null.
 */
package cn.elbenex.baselibrary.injection.component;

import android.app.Activity;
import android.content.Context;

import cn.elbenex.baselibrary.injection.module.ActivityModule;
import cn.elbenex.baselibrary.injection.module.LifecycleProviderModule;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerActivityComponent implements ActivityComponent {
  private final AppComponent appComponent;

  private final LifecycleProviderModule lifecycleProviderModule;

  private Provider<Activity> provideActivityProvider;

  private DaggerActivityComponent(ActivityModule activityModuleParam,
      LifecycleProviderModule lifecycleProviderModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.lifecycleProviderModule = lifecycleProviderModuleParam;
    // DoubleCheck makes provideActivity run on the first activity() call only, with later calls
    // returning that same instance; a null there throws rather than being cached.
    this.provideActivityProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(
        activityModuleParam.provideActivity(), "Cannot return null from a non-@Nullable @Provides method"));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public Activity activity() {
    return provideActivityProvider.get();
  }

  @Override
  public Context context() {
    return Preconditions.checkNotNull(
        appComponent.context(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LifecycleProvider<ActivityEvent> lifecycleProvider() {
    // Not cached: each call asks the module again, so whether repeated calls give the same object
    // depends on the module.
    return Preconditions.checkNotNull(lifecycleProviderModule.provideLifecycleProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private LifecycleProviderModule lifecycleProviderModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder lifecycleProviderModule(LifecycleProviderModule lifecycleProviderModule) {
      this.lifecycleProviderModule = Preconditions.checkNotNull(lifecycleProviderModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ActivityComponent build() {
      // A module or component left unset makes build throw, naming the missing class, so no
      // component is made with a null dependency.
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(lifecycleProviderModule, LifecycleProviderModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerActivityComponent(activityModule, lifecycleProviderModule, appComponent);
    }
  }
}
