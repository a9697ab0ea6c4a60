/*
 * Connects a StudentSignInActivity to a StudentSignInPresenter through Dagger. A caller passes the
 * parent ActivityComponent to Builder and calls build, then calls inject with the activity. That
 * call creates a presenter from its factory and sets the presenter's lifecycle provider and
 * context from the parent. Only then does it assign the presenter to the activity.
 */
package cn.elbenex.litedu.injection.compoent;

import cn.elbenex.baselibrary.injection.component.ActivityComponent;
import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity_MembersInjector;
import cn.elbenex.litedu.presenter.StudentSignInPresenter;
import cn.elbenex.litedu.presenter.StudentSignInPresenter_Factory;
import cn.elbenex.litedu.ui.activity.StudentSignInActivity;

import dagger.internal.Preconditions;

public final class DaggerStudentSignInComponent implements StudentSignInComponent {
  /**
   * Set only in the constructor; the lifecycle provider and context for every presenter come from
   * here.
   */
  private final ActivityComponent activityComponent;

  private DaggerStudentSignInComponent(ActivityComponent activityComponent) {
    this.activityComponent = activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call returns a distinct presenter, so two injected activities never share state through
   * it.
   */
  private StudentSignInPresenter getStudentSignInPresenter() {
    return injectStudentSignInPresenter(StudentSignInPresenter_Factory.newInstance());
  }

  @Override
  public void inject(StudentSignInActivity targetActivity) {
    injectStudentSignInActivity(targetActivity);
  }

  private StudentSignInPresenter injectStudentSignInPresenter(StudentSignInPresenter instance) {
    // If the parent returns null for either value, a NullPointerException with this message ends
    // the injection.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private StudentSignInActivity injectStudentSignInActivity(StudentSignInActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getStudentSignInPresenter());
    return instance;
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * Rejects null at once with NullPointerException, and returns the same builder so calls can be
     * chained.
     */
    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public StudentSignInComponent build() {
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerStudentSignInComponent(activityComponent);
    }
  }
}
