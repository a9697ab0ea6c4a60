/*
 * Gives a StudentFileListFragment a StudentFileListPresenter through Dagger. Builder must receive
 * the parent ActivityComponent before build. Each inject call then creates a presenter and fills
 * its lifecycle provider and context from that parent. The finished presenter is then assigned to
 * the fragment, so the fragment never holds a half-injected one.
 */
package cn.elbenex.litedu.injection.compoent;

import cn.elbenex.baselibrary.injection.component.ActivityComponent;
import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;
import cn.elbenex.litedu.presenter.StudentFileListPresenter;
import cn.elbenex.litedu.presenter.StudentFileListPresenter_Factory;
import cn.elbenex.litedu.ui.fragment.course.StudentFileListFragment;

import com.kotlin.base.ui.fragment.BaseMvpFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerStudentFileListComponent implements StudentFileListComponent {
  /**
   * Parent component kept for the life of this component; every presenter draws its dependencies
   * from it.
   */
  private final ActivityComponent activityComponent;

  private DaggerStudentFileListComponent(ActivityComponent activityComponent) {
    this.activityComponent = activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * No caching: calling inject twice on two fragments gives them two different presenters.
   */
  private StudentFileListPresenter getStudentFileListPresenter() {
    return injectStudentFileListPresenter(StudentFileListPresenter_Factory.newInstance());
  }

  @Override
  public void inject(StudentFileListFragment targetFragment) {
    injectStudentFileListFragment(targetFragment);
  }

  private StudentFileListPresenter injectStudentFileListPresenter(StudentFileListPresenter instance) {
    // Both values are checked for null before they are stored; a null lifecycle provider stops
    // injection here and the context is never set.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private StudentFileListFragment injectStudentFileListFragment(
      StudentFileListFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, getStudentFileListPresenter());
    return instance;
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * A null argument throws NullPointerException here, not later in build.
     */
    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public StudentFileListComponent build() {
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerStudentFileListComponent(activityComponent);
    }
  }
}
