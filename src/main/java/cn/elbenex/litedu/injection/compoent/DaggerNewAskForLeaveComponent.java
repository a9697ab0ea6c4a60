/*
 * Wires NewAskForLeaveActivity to a NewAskforLeavePresenter. Callers get a Builder, pass the
 * ActivityComponent, call build, and then inject the activity. Injection constructs the presenter,
 * sets its lifecycle provider and context from the ActivityComponent, and assigns it to the
 * activity's presenter.
 */
package cn.elbenex.litedu.injection.compoent;

import cn.elbenex.baselibrary.injection.component.ActivityComponent;
import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity_MembersInjector;
import cn.elbenex.litedu.presenter.NewAskforLeavePresenter;
import cn.elbenex.litedu.presenter.NewAskforLeavePresenter_Factory;
import cn.elbenex.litedu.ui.activity.NewAskForLeaveActivity;

import dagger.internal.Preconditions;

public final class DaggerNewAskForLeaveComponent implements NewAskForLeaveComponent {
  /**
   * Read on each injection, so the values come from the parent at inject time.
   */
  private final ActivityComponent activityComponent;

  private DaggerNewAskForLeaveComponent(ActivityComponent activityComponentParam) {
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private NewAskforLeavePresenter getNewAskforLeavePresenter() {
    // Yields an unshared presenter each time it runs.
    return injectNewAskforLeavePresenter(NewAskforLeavePresenter_Factory.newInstance());
  }

  @Override
  public void inject(NewAskForLeaveActivity activity) {
    injectNewAskForLeaveActivity(activity);
  }

  private NewAskforLeavePresenter injectNewAskforLeavePresenter(NewAskforLeavePresenter instance) {
    // If the parent returns null for the lifecycle provider, NullPointerException is thrown and
    // the context is never requested.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private NewAskForLeaveActivity injectNewAskForLeaveActivity(NewAskForLeaveActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getNewAskforLeavePresenter());
    return instance;
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      // Null is rejected here; the builder is returned so calls can chain into build.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public NewAskForLeaveComponent build() {
      // Throws IllegalStateException if activityComponent was not set first.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerNewAskForLeaveComponent(activityComponent);
    }
  }
}
