/*
 * Connects the forgotten-password activity to a ForgetPwdPrestener. The Builder takes a parent
 * ActivityComponent, and inject() turns it into a presenter: a fresh instance gets the parent's
 * lifecycle provider and context, then lands in the activity's mPresenter field. Each call creates
 * its own presenter; none is kept by the component.
 */
package cn.elbenex.litedu.injection.compoent;

import cn.elbenex.baselibrary.injection.component.ActivityComponent;
import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity_MembersInjector;
import cn.elbenex.litedu.presenter.ForgetPwdPrestener;
import cn.elbenex.litedu.presenter.ForgetPwdPrestener_Factory;
import cn.elbenex.litedu.ui.activity.ForgetPwdActivity;

import dagger.internal.Preconditions;

public final class DaggerForgetPwdComponent implements ForgetPwdComponent {
  /**
   * Kept for the component's lifetime. Both base dependencies are fetched from it anew whenever a
   * presenter is built.
   */
  private final ActivityComponent activityComponent;

  private DaggerForgetPwdComponent(ActivityComponent activityComponentParam) {
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every call yields a distinct, already-injected presenter. Two inject calls give two instances.
   */
  private ForgetPwdPrestener getForgetPwdPrestener() {
    return injectForgetPwdPrestener(ForgetPwdPrestener_Factory.newInstance());
  }

  @Override
  public void inject(ForgetPwdActivity activity) {
    injectForgetPwdActivity(activity);
  }

  private ForgetPwdPrestener injectForgetPwdPrestener(ForgetPwdPrestener instance) {
    // Fails fast with NullPointerException if the parent returns null, instead of handing the
    // activity a presenter missing its lifecycle provider or context.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ForgetPwdActivity injectForgetPwdActivity(ForgetPwdActivity instance) {
    // Only a presenter whose base members are already filled is assigned to mPresenter.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getForgetPwdPrestener());
    return instance;
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      // Null is rejected here with NullPointerException. The builder returns itself so the setter
      // can be chained before build().
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public ForgetPwdComponent build() {
      // build() without a prior activityComponent(...) call throws IllegalStateException.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerForgetPwdComponent(activityComponent);
    }
  }
}
