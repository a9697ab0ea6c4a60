/*
 * Supplies ApplyStudentActivity with an ApplyStudentPresenter built from an ActivityComponent that
 * the Builder requires. Injecting the activity requests a presenter from
 * ApplyStudentPresenter_Factory.newInstance. The lifecycle provider and then the context are set
 * on it, and the finished presenter is handed to the activity through injectMPresenter. No
 * presenter is stored in this component, so repeated inject calls each go back to the factory.
 */
package cn.elbenex.litedu.injection.compoent;

import cn.elbenex.baselibrary.injection.component.ActivityComponent;
import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity_MembersInjector;
import cn.elbenex.litedu.presenter.ApplyStudentPresenter;
import cn.elbenex.litedu.presenter.ApplyStudentPresenter_Factory;
import cn.elbenex.litedu.ui.activity.ApplyStudentActivity;

import dagger.internal.Preconditions;

public final class DaggerApplyStudentComponent implements ApplyStudentComponent {
  private final ActivityComponent activityComponent;

  private DaggerApplyStudentComponent(ActivityComponent activityComponent) {
    this.activityComponent = activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Combines creation and injection, so every caller gets a presenter that already has both
   * dependencies set.
   */
  private ApplyStudentPresenter getApplyStudentPresenter() {
    return injectApplyStudentPresenter(ApplyStudentPresenter_Factory.newInstance());
  }

  @Override
  public void inject(ApplyStudentActivity applyStudentActivity) {
    injectApplyStudentActivity(applyStudentActivity);
  }

  /**
   * A null from activityComponent.lifecycleProvider() or context() stops injection with a
   * NullPointerException carrying this message instead of leaving a null field on the presenter.
   */
  private ApplyStudentPresenter injectApplyStudentPresenter(ApplyStudentPresenter instance) {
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

  private ApplyStudentActivity injectApplyStudentActivity(ApplyStudentActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getApplyStudentPresenter());
    return instance;
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private Builder() {}

    /**
     * checkBuilderRequirement throws IllegalStateException if activityComponent() was not called
     * first; the setter itself throws on a null argument.
     */
    public ApplyStudentComponent build() {
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerApplyStudentComponent(activityComponent);
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
