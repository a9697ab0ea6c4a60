/*
 * Supplies a StudentFileFragment with a ready StudentFilePresenter through Dagger. A caller builds
 * the component through Builder with the parent ActivityComponent, then calls inject on the
 * fragment. inject creates the presenter, gives it the lifecycle provider and context from the
 * parent, and only then stores it in the fragment's presenter field.
 */
package cn.elbenex.litedu.injection.compoent;

import cn.elbenex.baselibrary.injection.component.ActivityComponent;
import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;
import cn.elbenex.litedu.presenter.StudentFilePresenter;
import cn.elbenex.litedu.presenter.StudentFilePresenter_Factory;
import cn.elbenex.litedu.ui.fragment.grow.StudentFileFragment;

import com.kotlin.base.ui.fragment.BaseMvpFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerStudentFileComponent implements StudentFileComponent {
  /**
   * Set once at build time, and the only source of the lifecycle provider and context that each
   * presenter receives.
   */
  private final ActivityComponent activityComponent;

  private DaggerStudentFileComponent(ActivityComponent activityComponent) {
    this.activityComponent = activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Calls the factory on every use, so each inject call gets its own presenter rather than a
   * shared one.
   */
  private StudentFilePresenter getStudentFilePresenter() {
    return injectStudentFilePresenter(StudentFilePresenter_Factory.newInstance());
  }

  @Override
  public void inject(StudentFileFragment targetFragment) {
    injectStudentFileFragment(targetFragment);
  }

  private StudentFilePresenter injectStudentFilePresenter(StudentFilePresenter instance) {
    // A null from the parent makes checkNotNull throw a NullPointerException with this message
    // before the presenter reaches the fragment.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private StudentFileFragment injectStudentFileFragment(StudentFileFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, getStudentFilePresenter());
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

    public StudentFileComponent build() {
      // Throws IllegalStateException if activityComponent was never set, so the failure shows at
      // build time and not on the first inject.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerStudentFileComponent(activityComponent);
    }
  }
}
