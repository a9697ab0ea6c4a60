/*
 * Provides MyPublishActivity with a MyPublishPresenter. Builder supplies an ActivityComponent and
 * build returns this component. Each inject call then constructs a presenter through its factory,
 * gives it the lifecycle provider and context obtained from that ActivityComponent, and sets it on
 * the activity.
 */
package cn.elbenex.litedu.injection.compoent;

import cn.elbenex.baselibrary.injection.component.ActivityComponent;
import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity_MembersInjector;
import cn.elbenex.litedu.presenter.MyPublishPresenter;
import cn.elbenex.litedu.presenter.MyPublishPresenter_Factory;
import cn.elbenex.litedu.ui.activity.usercenter.MyPublishActivity;

import dagger.internal.Preconditions;

public final class DaggerMyPublishComponent implements MyPublishComponent {
  /**
   * Final and set only in the constructor, so the parent component cannot change after build.
   */
  private final ActivityComponent activityComponent;

  private DaggerMyPublishComponent(ActivityComponent activityComponentParam) {
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private MyPublishPresenter getMyPublishPresenter() {
    return injectMyPublishPresenter(MyPublishPresenter_Factory.newInstance());
  }

  @Override
  public void inject(MyPublishActivity activity) {
    injectMyPublishActivity(activity);
  }

  private MyPublishPresenter injectMyPublishPresenter(MyPublishPresenter instance) {
    // These calls go to the parent on every injection; a null result throws NullPointerException
    // carrying this message.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private MyPublishActivity injectMyPublishActivity(MyPublishActivity instance) {
    // The presenter is populated before it is assigned, so the activity never receives one without
    // its lifecycle provider or context.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getMyPublishPresenter());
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

    public MyPublishComponent build() {
      // Without a prior activityComponent call this throws IllegalStateException.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerMyPublishComponent(activityComponent);
    }
  }
}
