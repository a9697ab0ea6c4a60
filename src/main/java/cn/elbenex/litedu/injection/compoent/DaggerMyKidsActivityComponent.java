/*
 * Creates and fills the presenter that MyKidsActivity uses. The call chain is builder,
 * activityComponent, build, then inject. inject makes a new MyKidsPresenter, copies in the parent
 * component's lifecycle provider and context, and assigns it to the activity.
 */
package cn.elbenex.litedu.injection.compoent;

import cn.elbenex.baselibrary.injection.component.ActivityComponent;
import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity_MembersInjector;
import cn.elbenex.litedu.presenter.MyKidsPresenter;
import cn.elbenex.litedu.presenter.MyKidsPresenter_Factory;
import cn.elbenex.litedu.ui.activity.MyKidsActivity;

import dagger.internal.Preconditions;

public final class DaggerMyKidsActivityComponent implements MyKidsActivityComponent {
  private final ActivityComponent activityComponent;

  /**
   * Private, so the only route to an instance is Builder.build, which has already checked that the
   * argument was set.
   */
  private DaggerMyKidsActivityComponent(ActivityComponent activityComponentParam) {
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private MyKidsPresenter getMyKidsPresenter() {
    // Not cached, so each call yields a separate presenter.
    return injectMyKidsPresenter(MyKidsPresenter_Factory.newInstance());
  }

  @Override
  public void inject(MyKidsActivity activity) {
    injectMyKidsActivity(activity);
  }

  private MyKidsPresenter injectMyKidsPresenter(MyKidsPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    // Context is checked and set after the lifecycle provider. If either parent method returns
    // null, NullPointerException stops injection and the activity gets no new presenter.
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private MyKidsActivity injectMyKidsActivity(MyKidsActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getMyKidsPresenter());
    return instance;
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      // Stores the argument after a null check and returns the same builder for chaining.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public MyKidsActivityComponent build() {
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerMyKidsActivityComponent(activityComponent);
    }
  }
}
