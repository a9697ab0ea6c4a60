/*
 * Gives a UserMsgActivity a UserMsgPresenter through Dagger. After Builder receives the parent
 * ActivityComponent and build succeeds, inject may be called. Each inject creates a presenter,
 * sets its lifecycle provider and context from the parent, and then assigns it to the activity.
 */
package cn.elbenex.litedu.injection.compoent;

import cn.elbenex.baselibrary.injection.component.ActivityComponent;
import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity_MembersInjector;
import cn.elbenex.litedu.presenter.UserMsgPresenter;
import cn.elbenex.litedu.presenter.UserMsgPresenter_Factory;
import cn.elbenex.litedu.ui.activity.UserMsgActivity;

import dagger.internal.Preconditions;

public final class DaggerUserMsgActivityComponent implements UserMsgActivityComponent {
  /**
   * Stays fixed after construction; all presenters made here draw their lifecycle provider and
   * context from it.
   */
  private final ActivityComponent activityComponent;

  private DaggerUserMsgActivityComponent(ActivityComponent activityComponent) {
    this.activityComponent = activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Not cached: every inject call constructs and fills a new presenter.
   */
  private UserMsgPresenter getUserMsgPresenter() {
    return injectUserMsgPresenter(UserMsgPresenter_Factory.newInstance());
  }

  @Override
  public void inject(UserMsgActivity targetActivity) {
    injectUserMsgActivity(targetActivity);
  }

  private UserMsgPresenter injectUserMsgPresenter(UserMsgPresenter instance) {
    // Both values must be non-null; a null from the parent throws NullPointerException with this
    // message before the presenter is stored.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private UserMsgActivity injectUserMsgActivity(UserMsgActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getUserMsgPresenter());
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

    public UserMsgActivityComponent build() {
      // Throws IllegalStateException if activityComponent was not set, so a component without a
      // parent can never exist.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerUserMsgActivityComponent(activityComponent);
    }
  }
}
