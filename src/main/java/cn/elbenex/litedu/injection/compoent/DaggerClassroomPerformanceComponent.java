/*
 * Attaches a ClassroomPerformancePresenter to a ClassroomPerformanceActivity. The Builder takes
 * the ActivityComponent and build checks that it was given. Inject then creates a presenter,
 * assigns its lifecycle provider and context from that ActivityComponent, and stores the filled
 * presenter in the activity's mPresenter. Nothing is cached between inject calls.
 */
package cn.elbenex.litedu.injection.compoent;

import cn.elbenex.baselibrary.injection.component.ActivityComponent;
import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity_MembersInjector;
import cn.elbenex.litedu.presenter.ClassroomPerformancePresenter;
import cn.elbenex.litedu.presenter.ClassroomPerformancePresenter_Factory;
import cn.elbenex.litedu.ui.activity.ClassroomPerformanceActivity;

import dagger.internal.Preconditions;

public final class DaggerClassroomPerformanceComponent implements ClassroomPerformanceComponent {
  /**
   * Read on each inject; never reassigned after construction.
   */
  private final ActivityComponent activityComponent;

  private DaggerClassroomPerformanceComponent(ActivityComponent activityComponentParam) {
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Factory instance first, members second: the presenter returned here already holds its
   * lifecycle provider and context.
   */
  private ClassroomPerformancePresenter getClassroomPerformancePresenter() {
    return injectClassroomPerformancePresenter(ClassroomPerformancePresenter_Factory.newInstance());
  }

  @Override
  public void inject(ClassroomPerformanceActivity activity) {
    injectClassroomPerformanceActivity(activity);
  }

  private ClassroomPerformancePresenter injectClassroomPerformancePresenter(
      ClassroomPerformancePresenter instance) {
    // If ActivityComponent returns null for either value, NullPointerException is thrown and this
    // call never sets the activity's mPresenter.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ClassroomPerformanceActivity injectClassroomPerformanceActivity(
      ClassroomPerformanceActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getClassroomPerformancePresenter());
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

    public ClassroomPerformanceComponent build() {
      // Calling build without activityComponent(...) throws IllegalStateException, so the
      // constructor only ever receives a non-null parent.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerClassroomPerformanceComponent(activityComponent);
    }
  }
}
