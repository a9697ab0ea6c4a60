/*
 * Gives CourseListForStudentActivity a StudentCourseListPresenter, with the presenter's lifecycle
 * provider and context supplied by a parent ActivityComponent. builder() starts setup,
 * activityComponent(...) must be called with a non-null parent, and build() then returns the
 * component. Each inject call builds a new presenter, fills it, and stores it as the activity's
 * mPresenter.
 */
package cn.elbenex.litedu.injection.compoent;

import cn.elbenex.baselibrary.injection.component.ActivityComponent;
import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity_MembersInjector;
import cn.elbenex.litedu.presenter.StudentCourseListPresenter;
import cn.elbenex.litedu.presenter.StudentCourseListPresenter_Factory;
import cn.elbenex.litedu.ui.activity.CourseListForStudentActivity;

import dagger.internal.Preconditions;

public final class DaggerStudentCourseComponent implements StudentCourseComponent {
  /**
   * Set once by the Builder and never replaced.
   */
  private final ActivityComponent activityComponent;

  private DaggerStudentCourseComponent(ActivityComponent activityComponentParam) {
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fresh instance per call, so injecting two activities yields two independent presenters.
   */
  private StudentCourseListPresenter getStudentCourseListPresenter() {
    return injectStudentCourseListPresenter(StudentCourseListPresenter_Factory.newInstance());
  }

  @Override
  public void inject(CourseListForStudentActivity activity) {
    injectCourseListForStudentActivity(activity);
  }

  private StudentCourseListPresenter injectStudentCourseListPresenter(
      StudentCourseListPresenter instance) {
    // The parent's methods are called here, at injection time; a null from either throws
    // NullPointerException before the presenter is handed on.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private CourseListForStudentActivity injectCourseListForStudentActivity(
      CourseListForStudentActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getStudentCourseListPresenter());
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

    public StudentCourseComponent build() {
      // If the parent was never set, this throws IllegalStateException.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerStudentCourseComponent(activityComponent);
    }
  }
}
