/*
 * Supplies a WelcomeActivity with a WelcomePresenter through Dagger. The caller builds this
 * component via Builder, passing the parent ActivityComponent, and then calls inject with the
 * activity. inject creates a presenter, sets its lifecycle provider and context from the parent,
 * and places it in the activity's presenter field.
 */
package cn.elbenex.litedu.injection.compoent;

import cn.elbenex.baselibrary.injection.component.ActivityComponent;
import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity_MembersInjector;
import cn.elbenex.litedu.presenter.WelcomePresenter;
import cn.elbenex.litedu.presenter.WelcomePresenter_Factory;
import cn.elbenex.litedu.ui.activity.WelcomeActivity;

import dagger.internal.Preconditions;

public final class DaggerWelcomeActivityComponent implements WelcomeActivityComponent {
  /**
   * Assigned once and never changed; every presenter gets its two dependencies from it.
   */
  private final ActivityComponent activityComponent;

  private DaggerWelcomeActivityComponent(ActivityComponent activityComponent) {
    this.activityComponent = activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A new presenter comes from the factory each time; none is shared or kept.
   */
  private WelcomePresenter getWelcomePresenter() {
    return injectWelcomePresenter(WelcomePresenter_Factory.newInstance());
  }

  @Override
  public void inject(WelcomeActivity targetActivity) {
    injectWelcomeActivity(targetActivity);
  }

  private WelcomePresenter injectWelcomePresenter(WelcomePresenter instance) {
    // Order: lifecycle provider first, then context; a null from the parent for either throws
    // NullPointerException and the activity gets no presenter.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getWelcomePresenter());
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

    public WelcomeActivityComponent build() {
      // Throws IllegalStateException when activityComponent was never given to the builder.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerWelcomeActivityComponent(activityComponent);
    }
  }
}
