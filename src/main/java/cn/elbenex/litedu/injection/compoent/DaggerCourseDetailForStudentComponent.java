/*
 * Injects a CourseDetailForStudentActivity with a CourseDetailForStudentPresenter, taking the
 * presenter's lifecycle provider and context from a parent ActivityComponent. The Builder must
 * receive that component before build. Inject then creates the presenter, sets both base-presenter
 * members, and hands it to the activity's mPresenter, so no presenter is shared between calls.
 */
package cn.elbenex.litedu.injection.compoent;

import cn.elbenex.baselibrary.injection.component.ActivityComponent;
import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity_MembersInjector;
import cn.elbenex.litedu.presenter.CourseDetailForStudentPresenter;
import cn.elbenex.litedu.presenter.CourseDetailForStudentPresenter_Factory;
import cn.elbenex.litedu.ui.activity.CourseDetailForStudentActivity;

import dagger.internal.Preconditions;

public final class DaggerCourseDetailForStudentComponent implements CourseDetailForStudentComponent {
  /**
   * Every presenter's lifecycle provider and context is taken from this component at the moment of
   * injection.
   */
  private final ActivityComponent activityComponent;

  private DaggerCourseDetailForStudentComponent(ActivityComponent activityComponentParam) {
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private CourseDetailForStudentPresenter getCourseDetailForStudentPresenter() {
    return injectCourseDetailForStudentPresenter(CourseDetailForStudentPresenter_Factory.newInstance());
  }

  @Override
  public void inject(CourseDetailForStudentActivity activity) {
    injectCourseDetailForStudentActivity(activity);
  }

  private CourseDetailForStudentPresenter injectCourseDetailForStudentPresenter(
      CourseDetailForStudentPresenter instance) {
    // Either value being null throws NullPointerException with this message, so no presenter with
    // a missing member reaches the activity.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private CourseDetailForStudentActivity injectCourseDetailForStudentActivity(
      CourseDetailForStudentActivity instance) {
    // The presenter is fully filled before this assignment, since
    // getCourseDetailForStudentPresenter runs its member injection first.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getCourseDetailForStudentPresenter());
    return instance;
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      // Null throws NullPointerException immediately.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public CourseDetailForStudentComponent build() {
      // Fails with IllegalStateException if activityComponent was not set.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerCourseDetailForStudentComponent(activityComponent);
    }
  }
}
