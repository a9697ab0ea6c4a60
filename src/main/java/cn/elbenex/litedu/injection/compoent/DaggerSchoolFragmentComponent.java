/*
 * Fills a SchoolFragment's presenter field, taking the presenter's dependencies from a parent
 * ActivityComponent. The Builder must be given that ActivityComponent before build(). Each inject
 * call makes a new SchoolFragmentPresenter, sets its lifecycle provider and context from the
 * parent, then stores it as the fragment's mPresenter.
 */
package cn.elbenex.litedu.injection.compoent;

import cn.elbenex.baselibrary.injection.component.ActivityComponent;
import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;
import cn.elbenex.litedu.presenter.SchoolFragmentPresenter;
import cn.elbenex.litedu.presenter.SchoolFragmentPresenter_Factory;
import cn.elbenex.litedu.ui.fragment.main.SchoolFragment;

import com.kotlin.base.ui.fragment.BaseMvpFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerSchoolFragmentComponent implements SchoolFragmentComponent {
  private final ActivityComponent activityComponent;

  private DaggerSchoolFragmentComponent(ActivityComponent activityComponentParam) {
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Nothing is cached, so every call, and thus every inject, yields a separate presenter.
   */
  private SchoolFragmentPresenter getSchoolFragmentPresenter() {
    return injectSchoolFragmentPresenter(SchoolFragmentPresenter_Factory.newInstance());
  }

  @Override
  public void inject(SchoolFragment fragment) {
    injectSchoolFragment(fragment);
  }

  private SchoolFragmentPresenter injectSchoolFragmentPresenter(
      SchoolFragmentPresenter instance) {
    // Both fields are set before the presenter reaches the fragment; if the parent returns null
    // for either, injection stops with a NullPointerException carrying this message.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SchoolFragment injectSchoolFragment(SchoolFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, getSchoolFragmentPresenter());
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

    public SchoolFragmentComponent build() {
      // Throws IllegalStateException when activityComponent(...) was never called, since no
      // presenter can be filled without the parent.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerSchoolFragmentComponent(activityComponent);
    }
  }
}
