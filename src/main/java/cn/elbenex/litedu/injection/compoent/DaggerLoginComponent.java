/*
 * Gives the login activity its LoginPresenter. The Builder takes a parent ActivityComponent. Each
 * inject() creates a new presenter, sets its lifecycle provider and context from that parent, and
 * then assigns it to the activity's mPresenter. No presenter outlives the call that made it inside
 * the component.
 */
package cn.elbenex.litedu.injection.compoent;

import cn.elbenex.baselibrary.injection.component.ActivityComponent;
import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity_MembersInjector;
import cn.elbenex.litedu.presenter.LoginPresenter;
import cn.elbenex.litedu.presenter.LoginPresenter_Factory;
import cn.elbenex.litedu.ui.activity.LoginActivity;

import dagger.internal.Preconditions;

public final class DaggerLoginComponent implements LoginComponent {
  /**
   * The parent, queried for both base dependencies on every injection.
   */
  private final ActivityComponent activityComponent;

  private DaggerLoginComponent(ActivityComponent activityComponentParam) {
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns a separate, already-injected presenter each time it is called.
   */
  private LoginPresenter getLoginPresenter() {
    return injectLoginPresenter(LoginPresenter_Factory.newInstance());
  }

  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  private LoginPresenter injectLoginPresenter(LoginPresenter instance) {
    // A null from the parent raises NullPointerException with this message. The lifecycle provider
    // is set before the context.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private LoginActivity injectLoginActivity(LoginActivity instance) {
    // Only a fully populated presenter is stored in the activity.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getLoginPresenter());
    return instance;
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      // Null throws NullPointerException here, before build() is ever reached.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public LoginComponent build() {
      // Throws IllegalStateException when activityComponent(...) was not called first.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerLoginComponent(activityComponent);
    }
  }
}
