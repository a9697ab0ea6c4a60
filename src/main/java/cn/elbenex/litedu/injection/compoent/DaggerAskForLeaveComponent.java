/*
 * Attaches an AskForLeaveListPresenter to AskForLeaveActivity, using an ActivityComponent set on
 * the Builder as the source of the presenter's lifecycle provider and context. For each inject
 * call, a presenter comes from AskForLeaveListPresenter_Factory.newInstance, receives the
 * lifecycle provider and then the context, and is finally passed to injectMPresenter. Nothing
 * holds a presenter between calls, so every injection starts with a new factory request.
 */
package cn.elbenex.litedu.injection.compoent;

import cn.elbenex.baselibrary.injection.component.ActivityComponent;
import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity_MembersInjector;
import cn.elbenex.litedu.presenter.AskForLeaveListPresenter;
import cn.elbenex.litedu.presenter.AskForLeaveListPresenter_Factory;
import cn.elbenex.litedu.ui.activity.AskForLeaveActivity;

import dagger.internal.Preconditions;

public final class DaggerAskForLeaveComponent implements AskForLeaveComponent {
  private final ActivityComponent activityComponent;

  private DaggerAskForLeaveComponent(ActivityComponent activityComponent) {
    this.activityComponent = activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each request returns a presenter that is already injected, so callers never see one before its
   * dependencies are set.
   */
  private AskForLeaveListPresenter getAskForLeaveListPresenter() {
    return injectAskForLeaveListPresenter(AskForLeaveListPresenter_Factory.newInstance());
  }

  @Override
  public void inject(AskForLeaveActivity askForLeaveActivity) {
    injectAskForLeaveActivity(askForLeaveActivity);
  }

  private AskForLeaveListPresenter injectAskForLeaveListPresenter(
      AskForLeaveListPresenter instance) {
    // checkNotNull throws NullPointerException carrying this message if the ActivityComponent
    // returns null, so the presenter cannot be left with a missing lifecycle provider or context.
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

  private AskForLeaveActivity injectAskForLeaveActivity(AskForLeaveActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getAskForLeaveListPresenter());
    return instance;
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException if no ActivityComponent was supplied; passing null to
     * activityComponent() throws before build() is ever reached.
     */
    public AskForLeaveComponent build() {
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerAskForLeaveComponent(activityComponent);
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
