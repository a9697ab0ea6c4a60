/*
 * Fills a TeacherAndStaffCommentActivity with a TeacherOrStaffCommentPresenter through Dagger. The
 * caller must first give Builder the parent ActivityComponent and call build. Each inject call
 * then makes a new presenter and sets its lifecycle provider and context from the parent. The
 * presenter is assigned to the activity only after both are set. The activity and presenter type
 * names differ, but inject links exactly these two types.
 */
package cn.elbenex.litedu.injection.compoent;

import cn.elbenex.baselibrary.injection.component.ActivityComponent;
import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity_MembersInjector;
import cn.elbenex.litedu.presenter.TeacherOrStaffCommentPresenter;
import cn.elbenex.litedu.presenter.TeacherOrStaffCommentPresenter_Factory;
import cn.elbenex.litedu.ui.activity.TeacherAndStaffCommentActivity;

import dagger.internal.Preconditions;

public final class DaggerTeacherOrStaffCommentActivityComponent implements TeacherOrStaffCommentActivityComponent {
  /**
   * Held for the component's whole life and consulted on each injection for the presenter's two
   * dependencies.
   */
  private final ActivityComponent activityComponent;

  private DaggerTeacherOrStaffCommentActivityComponent(ActivityComponent activityComponent) {
    this.activityComponent = activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a separate presenter on every call; no instance is reused across injected activities.
   */
  private TeacherOrStaffCommentPresenter getTeacherOrStaffCommentPresenter() {
    return injectTeacherOrStaffCommentPresenter(TeacherOrStaffCommentPresenter_Factory.newInstance());
  }

  @Override
  public void inject(TeacherAndStaffCommentActivity targetActivity) {
    injectTeacherAndStaffCommentActivity(targetActivity);
  }

  private TeacherOrStaffCommentPresenter injectTeacherOrStaffCommentPresenter(TeacherOrStaffCommentPresenter instance) {
    // checkNotNull turns a null result from the parent into a NullPointerException with this
    // message, so no presenter is left with a null field.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private TeacherAndStaffCommentActivity injectTeacherAndStaffCommentActivity(
      TeacherAndStaffCommentActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getTeacherOrStaffCommentPresenter());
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

    public TeacherOrStaffCommentActivityComponent build() {
      // Throws IllegalStateException if activityComponent was never supplied.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerTeacherOrStaffCommentActivityComponent(activityComponent);
    }
  }
}
