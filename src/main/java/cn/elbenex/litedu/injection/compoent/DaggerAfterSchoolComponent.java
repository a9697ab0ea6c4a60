/*
 * Wires an AfterSchoolPresenter into two screens, StudentAfterSchoolFragment and
 * FeedbackListActivity, using an ActivityComponent handed to the Builder. Each inject call takes a
 * presenter from AfterSchoolPresenter_Factory.newInstance. It fills the presenter's lifecycle
 * provider and then its context from the ActivityComponent, and only then assigns it to the target
 * through injectMPresenter. A non-null ActivityComponent must be set before build(). Nothing here
 * caches a presenter between injections.
 */
package cn.elbenex.litedu.injection.compoent;

import cn.elbenex.baselibrary.injection.component.ActivityComponent;
import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity_MembersInjector;
import cn.elbenex.litedu.presenter.AfterSchoolPresenter;
import cn.elbenex.litedu.presenter.AfterSchoolPresenter_Factory;
import cn.elbenex.litedu.ui.activity.FeedbackListActivity;
import cn.elbenex.litedu.ui.fragment.grow.StudentAfterSchoolFragment;

import com.kotlin.base.ui.fragment.BaseMvpFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerAfterSchoolComponent implements AfterSchoolComponent {
  private final ActivityComponent activityComponent;

  private DaggerAfterSchoolComponent(ActivityComponent activityComponent) {
    this.activityComponent = activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once per inject call, so the fragment and the activity each trigger a separate factory
   * request instead of sharing one presenter.
   */
  private AfterSchoolPresenter getAfterSchoolPresenter() {
    return injectAfterSchoolPresenter(AfterSchoolPresenter_Factory.newInstance());
  }

  @Override
  public void inject(StudentAfterSchoolFragment studentAfterSchoolFragment) {
    injectStudentAfterSchoolFragment(studentAfterSchoolFragment);
  }

  @Override
  public void inject(FeedbackListActivity feedbackListActivity) {
    injectFeedbackListActivity(feedbackListActivity);
  }

  private AfterSchoolPresenter injectAfterSchoolPresenter(AfterSchoolPresenter instance) {
    // checkNotNull turns a null from the ActivityComponent into a NullPointerException carrying
    // the given message. The presenter therefore never holds a null lifecycle provider or context.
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

  private StudentAfterSchoolFragment injectStudentAfterSchoolFragment(
      StudentAfterSchoolFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, getAfterSchoolPresenter());
    return instance;
  }

  private FeedbackListActivity injectFeedbackListActivity(FeedbackListActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getAfterSchoolPresenter());
    return instance;
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private Builder() {}

    public AfterSchoolComponent build() {
      // Throws IllegalStateException if activityComponent was never set, because every presenter
      // injection reads from it.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerAfterSchoolComponent(activityComponent);
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
