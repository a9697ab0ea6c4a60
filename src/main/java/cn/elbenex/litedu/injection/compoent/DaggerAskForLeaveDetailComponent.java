/*
 * Provides AskForLeaveDetailActivity with an AskForLeaveDetailPresenter whose dependencies, a
 * lifecycle provider and a context, are read from an ActivityComponent that the Builder must
 * receive. inject gets a presenter from AskForLeaveDetailPresenter_Factory.newInstance, sets the
 * lifecycle provider and then the context, and assigns the presenter to the activity through
 * injectMPresenter. Only the ActivityComponent is kept as state, so each inject call goes back to
 * the factory rather than reusing an earlier presenter.
 */
package cn.elbenex.litedu.injection.compoent;

import cn.elbenex.baselibrary.injection.component.ActivityComponent;
import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity_MembersInjector;
import cn.elbenex.litedu.presenter.AskForLeaveDetailPresenter;
import cn.elbenex.litedu.presenter.AskForLeaveDetailPresenter_Factory;
import cn.elbenex.litedu.ui.activity.AskForLeaveDetailActivity;

import dagger.internal.Preconditions;

public final class DaggerAskForLeaveDetailComponent implements AskForLeaveDetailComponent {
  private final ActivityComponent activityComponent;

  private DaggerAskForLeaveDetailComponent(ActivityComponent activityComponent) {
    this.activityComponent = activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Pairs the factory call with member injection, so no presenter leaves this method without both
   * dependencies.
   */
  private AskForLeaveDetailPresenter getAskForLeaveDetailPresenter() {
    return injectAskForLeaveDetailPresenter(AskForLeaveDetailPresenter_Factory.newInstance());
  }

  @Override
  public void inject(AskForLeaveDetailActivity askForLeaveDetailActivity) {
    injectAskForLeaveDetailActivity(askForLeaveDetailActivity);
  }

  private AskForLeaveDetailPresenter injectAskForLeaveDetailPresenter(
      AskForLeaveDetailPresenter instance) {
    // If the ActivityComponent returns null for either dependency, checkNotNull throws
    // NullPointerException with this message and the activity keeps its previous presenter.
    BasePresenter_MembersInjector.injectLifecycleProvider(
        instance,
        Preconditions.checkNotNull(
            activityComponent.lifecycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(
        instance,
        Preconditions.checkNotNull(
            activityComponent.context(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private AskForLeaveDetailActivity injectAskForLeaveDetailActivity(
      AskForLeaveDetailActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getAskForLeaveDetailPresenter());
    return instance;
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private Builder() {}

    /**
     * checkBuilderRequirement throws IllegalStateException when activityComponent is still null,
     * meaning the setter was never called; the setter already rejects a null argument.
     */
    public AskForLeaveDetailComponent build() {
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerAskForLeaveDetailComponent(activityComponent);
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
