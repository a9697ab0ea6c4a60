/*
 * Injects a ClassScheduleFragment with a ClassScheduleFragmentPresenter, drawing the presenter's
 * lifecycle provider and context from the ActivityComponent given to the Builder. Unlike the
 * activity components beside it, the target is a fragment, so the presenter goes into the
 * fragment's mPresenter through BaseMvpFragment_MembersInjector. The component must be built
 * before inject is called.
 */
package cn.elbenex.litedu.injection.compoent;

import cn.elbenex.baselibrary.injection.component.ActivityComponent;
import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;
import cn.elbenex.litedu.presenter.ClassScheduleFragmentPresenter;
import cn.elbenex.litedu.presenter.ClassScheduleFragmentPresenter_Factory;
import cn.elbenex.litedu.ui.fragment.course.ClassScheduleFragment;

import com.kotlin.base.ui.fragment.BaseMvpFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerClassScheduleFragmentComponent implements ClassScheduleFragmentComponent {
  /**
   * Parent component; its lifecycleProvider() and context() feed every presenter this class
   * creates.
   */
  private final ActivityComponent activityComponent;

  private DaggerClassScheduleFragmentComponent(ActivityComponent activityComponentParam) {
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * No caching: each call runs the factory and member injection anew, giving one new presenter per
   * inject.
   */
  private ClassScheduleFragmentPresenter getClassScheduleFragmentPresenter() {
    return injectClassScheduleFragmentPresenter(ClassScheduleFragmentPresenter_Factory.newInstance());
  }

  @Override
  public void inject(ClassScheduleFragment fragment) {
    injectClassScheduleFragment(fragment);
  }

  private ClassScheduleFragmentPresenter injectClassScheduleFragmentPresenter(
      ClassScheduleFragmentPresenter instance) {
    // Both values are checked for null before assignment; a null ends injection with
    // NullPointerException carrying the message shown.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ClassScheduleFragment injectClassScheduleFragment(ClassScheduleFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, getClassScheduleFragmentPresenter());
    return instance;
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      // Null is refused here with NullPointerException.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public ClassScheduleFragmentComponent build() {
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerClassScheduleFragmentComponent(activityComponent);
    }
  }
}
