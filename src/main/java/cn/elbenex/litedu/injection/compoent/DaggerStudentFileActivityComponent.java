/*
 * Gives StudentFileActivity a GrowFragmentPresenter, with the presenter's lifecycle provider and
 * context taken from a parent ActivityComponent. A Builder must receive that parent before
 * build(). Each inject call creates a new presenter, fills both fields from the parent, then
 * stores it as the activity's mPresenter.
 */
package cn.elbenex.litedu.injection.compoent;

import cn.elbenex.baselibrary.injection.component.ActivityComponent;
import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity_MembersInjector;
import cn.elbenex.litedu.presenter.GrowFragmentPresenter;
import cn.elbenex.litedu.presenter.GrowFragmentPresenter_Factory;
import cn.elbenex.litedu.ui.activity.StudentFileActivity;

import dagger.internal.Preconditions;

public final class DaggerStudentFileActivityComponent implements StudentFileActivityComponent {
  private final ActivityComponent activityComponent;

  private DaggerStudentFileActivityComponent(ActivityComponent activityComponentParam) {
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The presenter type here is GrowFragmentPresenter even though the target is an activity; each
   * call makes a new one, so nothing is shared with other injections.
   */
  private GrowFragmentPresenter getGrowFragmentPresenter() {
    return injectGrowFragmentPresenter(GrowFragmentPresenter_Factory.newInstance());
  }

  @Override
  public void inject(StudentFileActivity activity) {
    injectStudentFileActivity(activity);
  }

  private GrowFragmentPresenter injectGrowFragmentPresenter(GrowFragmentPresenter instance) {
    // A null from the parent's lifecycleProvider() or context() throws NullPointerException, so
    // the activity's mPresenter is set only when both fields are present.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private StudentFileActivity injectStudentFileActivity(StudentFileActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getGrowFragmentPresenter());
    return instance;
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * Null is rejected immediately; build() then only has to check that this was called.
     */
    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public StudentFileActivityComponent build() {
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerStudentFileActivityComponent(activityComponent);
    }
  }
}
