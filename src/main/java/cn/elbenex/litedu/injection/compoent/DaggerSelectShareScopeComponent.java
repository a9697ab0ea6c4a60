/*
 * Gives SelectShareScopeActivity its presenter, built from dependencies held by a parent
 * ActivityComponent. Callers create the component through builder(), pass the ActivityComponent,
 * and call build(). Then inject(activity) creates a new SelectShareScopePresenter, sets its
 * lifecycle provider and context, and assigns it to the activity's mPresenter.
 */
package cn.elbenex.litedu.injection.compoent;

import cn.elbenex.baselibrary.injection.component.ActivityComponent;
import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity_MembersInjector;
import cn.elbenex.litedu.presenter.SelectShareScopePresenter;
import cn.elbenex.litedu.presenter.SelectShareScopePresenter_Factory;
import cn.elbenex.litedu.ui.activity.SelectShareScopeActivity;

import dagger.internal.Preconditions;

public final class DaggerSelectShareScopeComponent implements SelectShareScopeComponent {
  /**
   * Kept for the component's lifetime; its lifecycleProvider() and context() are called anew on
   * each injection.
   */
  private final ActivityComponent activityComponent;

  private DaggerSelectShareScopeComponent(ActivityComponent activityComponentParam) {
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A new presenter on each call; nothing is cached or shared between injections.
   */
  private SelectShareScopePresenter getSelectShareScopePresenter() {
    return injectSelectShareScopePresenter(SelectShareScopePresenter_Factory.newInstance());
  }

  @Override
  public void inject(SelectShareScopeActivity activity) {
    injectSelectShareScopeActivity(activity);
  }

  private SelectShareScopePresenter injectSelectShareScopePresenter(
      SelectShareScopePresenter instance) {
    // Lifecycle provider first, then context; both are filled before the presenter reaches the
    // activity, and a null from the parent ends injection with NullPointerException.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SelectShareScopeActivity injectSelectShareScopeActivity(
      SelectShareScopeActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getSelectShareScopePresenter());
    return instance;
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public SelectShareScopeComponent build() {
      // Throws IllegalStateException if activityComponent(...) was not called earlier.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerSelectShareScopeComponent(activityComponent);
    }
  }
}
