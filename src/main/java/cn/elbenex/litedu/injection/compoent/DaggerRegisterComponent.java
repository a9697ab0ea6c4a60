/*
 * Gives a RegisterActivity a RegisterPrestener whose lifecycle provider and context come from a
 * parent ActivityComponent. Callers go through builder(), activityComponent(parent) and build(),
 * then call inject(activity). That obtains the presenter from its factory, fills its two members,
 * and assigns it to the activity.
 */
package cn.elbenex.litedu.injection.compoent;

import cn.elbenex.baselibrary.injection.component.ActivityComponent;
import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity_MembersInjector;
import cn.elbenex.litedu.presenter.RegisterPrestener;
import cn.elbenex.litedu.presenter.RegisterPrestener_Factory;
import cn.elbenex.litedu.ui.activity.RegisterActivity;

import dagger.internal.Preconditions;

public final class DaggerRegisterComponent implements RegisterComponent {
  /**
   * Parent component, fixed once and consulted on every injection for the presenter's
   * dependencies.
   */
  private final ActivityComponent activityComponent;

  private DaggerRegisterComponent(ActivityComponent activityComponentParam) {
    this.activityComponent = activityComponentParam;


  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * No caching: each call goes through the factory and member injection again.
   */
  private RegisterPrestener getRegisterPrestener() {
    return injectRegisterPrestener(RegisterPrestener_Factory.newInstance());
  }

  @Override
  public void inject(RegisterActivity activity) {
    injectRegisterActivity(activity);
  }

  private RegisterPrestener injectRegisterPrestener(RegisterPrestener instance) {
    // A null lifecycle provider or context from the parent throws NullPointerException with this
    // message, so injection stops before the activity is touched.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getRegisterPrestener());
    return instance;
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      // Null is refused immediately, and the builder returns itself so calls can be chained.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public RegisterComponent build() {
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerRegisterComponent(activityComponent);
    }
  }
}
