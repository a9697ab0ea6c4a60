/*
 * Gives the message-login activity its MsgLoginPresenter. A parent ActivityComponent, set on the
 * Builder, supplies the lifecycle provider and context. Each inject() creates a fresh presenter,
 * injects those two values, then stores it in the activity's mPresenter. The component caches
 * nothing, so every injection yields a new presenter.
 */
package cn.elbenex.litedu.injection.compoent;

import cn.elbenex.baselibrary.injection.component.ActivityComponent;
import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity_MembersInjector;
import cn.elbenex.litedu.presenter.MsgLoginPresenter;
import cn.elbenex.litedu.presenter.MsgLoginPresenter_Factory;
import cn.elbenex.litedu.ui.activity.MsgLoginActivity;

import dagger.internal.Preconditions;

public final class DaggerMsgLoginComponent implements MsgLoginComponent {
  /**
   * The parent that both base dependencies are pulled from at each injection.
   */
  private final ActivityComponent activityComponent;

  private DaggerMsgLoginComponent(ActivityComponent activityComponentParam) {
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates and injects together, returning a complete presenter; each call gives a distinct one.
   */
  private MsgLoginPresenter getMsgLoginPresenter() {
    return injectMsgLoginPresenter(MsgLoginPresenter_Factory.newInstance());
  }

  @Override
  public void inject(MsgLoginActivity activity) {
    injectMsgLoginActivity(activity);
  }

  private MsgLoginPresenter injectMsgLoginPresenter(MsgLoginPresenter instance) {
    // NullPointerException with this message if the parent returns null. The lifecycle provider is
    // injected before the context.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private MsgLoginActivity injectMsgLoginActivity(MsgLoginActivity instance) {
    // The activity's field is set only once the presenter is fully filled.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getMsgLoginPresenter());
    return instance;
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      // Rejects null with NullPointerException at once. A repeat call overwrites the earlier
      // parent.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public MsgLoginComponent build() {
      // build() throws IllegalStateException if activityComponent(...) was never called.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerMsgLoginComponent(activityComponent);
    }
  }
}
