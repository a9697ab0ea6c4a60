/*
 * Gives StudentEvalutationActivity a StudentEvaluationPresenter whose lifecycle provider and
 * context come from a parent ActivityComponent. The Builder requires that parent before build()
 * succeeds. Each inject call creates a new presenter, injects its two fields from the parent, and
 * assigns it to the activity's mPresenter, so repeated calls replace the activity's presenter with
 * another instance.
 */
package cn.elbenex.litedu.injection.compoent;

import cn.elbenex.baselibrary.injection.component.ActivityComponent;
import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity_MembersInjector;
import cn.elbenex.litedu.presenter.StudentEvaluationPresenter;
import cn.elbenex.litedu.presenter.StudentEvaluationPresenter_Factory;
import cn.elbenex.litedu.ui.activity.StudentEvalutationActivity;

import dagger.internal.Preconditions;

public final class DaggerStudentEvaluationComponent implements StudentEvaluationComponent {
  private final ActivityComponent activityComponent;

  private DaggerStudentEvaluationComponent(ActivityComponent activityComponentParam) {
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * No scoping: every call runs the factory again.
   */
  private StudentEvaluationPresenter getStudentEvaluationPresenter() {
    return injectStudentEvaluationPresenter(StudentEvaluationPresenter_Factory.newInstance());
  }

  @Override
  public void inject(StudentEvalutationActivity activity) {
    injectStudentEvalutationActivity(activity);
  }

  private StudentEvaluationPresenter injectStudentEvaluationPresenter(
      StudentEvaluationPresenter instance) {
    // Lifecycle provider and context are filled before the presenter leaves this method; a null
    // from the parent throws NullPointerException, and the activity keeps whatever presenter it
    // had.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private StudentEvalutationActivity injectStudentEvalutationActivity(
      StudentEvalutationActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getStudentEvaluationPresenter());
    return instance;
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      // Null is rejected here with NullPointerException; calling this again simply overwrites the
      // stored parent.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public StudentEvaluationComponent build() {
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerStudentEvaluationComponent(activityComponent);
    }
  }
}
