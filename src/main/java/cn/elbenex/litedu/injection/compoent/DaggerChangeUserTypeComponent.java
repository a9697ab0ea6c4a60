/*
 * Gives a ChangeUserTypeActivity a ChangeUserTypePresenter whose lifecycle provider and context
 * come from a parent ActivityComponent. Calls must go builder, activityComponent, build, inject.
 * Inject runs injectChangeUserTypeActivity, which pulls a newly built and filled presenter through
 * getChangeUserTypePresenter.
 */
package cn.elbenex.litedu.injection.compoent;

import cn.elbenex.baselibrary.injection.component.ActivityComponent;
import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity_MembersInjector;
import cn.elbenex.litedu.presenter.ChangeUserTypePresenter;
import cn.elbenex.litedu.presenter.ChangeUserTypePresenter_Factory;
import cn.elbenex.litedu.ui.activity.ChangeUserTypeActivity;

import dagger.internal.Preconditions;

public final class DaggerChangeUserTypeComponent implements ChangeUserTypeComponent {
  private final ActivityComponent activityComponent;

  private DaggerChangeUserTypeComponent(ActivityComponent activityComponentParam) {
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates and fills a new presenter per call; repeated inject calls on the same activity replace
   * mPresenter with another instance.
   */
  private ChangeUserTypePresenter getChangeUserTypePresenter() {
    return injectChangeUserTypePresenter(ChangeUserTypePresenter_Factory.newInstance());
  }

  @Override
  public void inject(ChangeUserTypeActivity activity) {
    injectChangeUserTypeActivity(activity);
  }

  private ChangeUserTypePresenter injectChangeUserTypePresenter(ChangeUserTypePresenter instance) {
    // Lifecycle provider is set first, then context; a null from either ActivityComponent method
    // stops injection with NullPointerException.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ChangeUserTypeActivity injectChangeUserTypeActivity(ChangeUserTypeActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getChangeUserTypePresenter());
    return instance;
  }

  public static final class Builder {
    /**
     * Stays null until activityComponent(...) is called; build checks it before constructing
     * anything.
     */
    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public ChangeUserTypeComponent build() {
      // A missing activityComponent makes this throw IllegalStateException naming the
      // ActivityComponent class.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerChangeUserTypeComponent(activityComponent);
    }
  }
}
