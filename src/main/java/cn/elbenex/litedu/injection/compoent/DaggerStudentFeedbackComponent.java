/*
 * Fills the presenter of StudentFeedbackFragment with a new StudentFeedbackPresenter whose
 * lifecycle provider and context come from a parent ActivityComponent. The component is built
 * through its Builder, which must receive that parent first. On each inject call the presenter is
 * created, its fields are injected from the parent, and only then is it assigned to the fragment.
 */
package cn.elbenex.litedu.injection.compoent;

import cn.elbenex.baselibrary.injection.component.ActivityComponent;
import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;
import cn.elbenex.litedu.presenter.StudentFeedbackPresenter;
import cn.elbenex.litedu.presenter.StudentFeedbackPresenter_Factory;
import cn.elbenex.litedu.ui.fragment.grow.StudentFeedbackFragment;

import com.kotlin.base.ui.fragment.BaseMvpFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerStudentFeedbackComponent implements StudentFeedbackComponent {
  /**
   * Read at every injection, not at build time.
   */
  private final ActivityComponent activityComponent;

  private DaggerStudentFeedbackComponent(ActivityComponent activityComponentParam) {
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Never cached, so each fragment injected gets its own presenter.
   */
  private StudentFeedbackPresenter getStudentFeedbackPresenter() {
    return injectStudentFeedbackPresenter(StudentFeedbackPresenter_Factory.newInstance());
  }

  @Override
  public void inject(StudentFeedbackFragment fragment) {
    injectStudentFeedbackFragment(fragment);
  }

  private StudentFeedbackPresenter injectStudentFeedbackPresenter(
      StudentFeedbackPresenter instance) {
    // Either parent method returning null throws NullPointerException with this message, aborting
    // injection before the fragment is touched.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private StudentFeedbackFragment injectStudentFeedbackFragment(
      StudentFeedbackFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, getStudentFeedbackPresenter());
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

    /**
     * Fails with IllegalStateException if activityComponent(...) was skipped; a null passed there
     * fails earlier, in that setter.
     */
    public StudentFeedbackComponent build() {
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerStudentFeedbackComponent(activityComponent);
    }
  }
}
