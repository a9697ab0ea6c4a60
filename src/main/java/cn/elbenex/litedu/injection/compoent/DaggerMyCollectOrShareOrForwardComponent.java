/*
 * Supplies MyCollectOrShareOrForwardActivity with a new presenter whose lifecycle provider and
 * context come from a parent ActivityComponent. Callers go through Builder, set the
 * ActivityComponent, call build, then call inject. inject creates the presenter, fills it, and
 * writes it into the activity.
 */
package cn.elbenex.litedu.injection.compoent;

import cn.elbenex.baselibrary.injection.component.ActivityComponent;
import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity_MembersInjector;
import cn.elbenex.litedu.presenter.MyCollectOrShareOrForwardPresenter;
import cn.elbenex.litedu.presenter.MyCollectOrShareOrForwardPresenter_Factory;
import cn.elbenex.litedu.ui.activity.usercenter.MyCollectOrShareOrForwardActivity;

import dagger.internal.Preconditions;

public final class DaggerMyCollectOrShareOrForwardComponent
    implements MyCollectOrShareOrForwardComponent {
  /**
   * Only state the component keeps; it is queried afresh for each presenter built.
   */
  private final ActivityComponent activityComponent;

  private DaggerMyCollectOrShareOrForwardComponent(ActivityComponent activityComponentParam) {
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private MyCollectOrShareOrForwardPresenter getMyCollectOrShareOrForwardPresenter() {
    // Returns a new presenter on every call, so two inject calls never share one.
    return injectMyCollectOrShareOrForwardPresenter(MyCollectOrShareOrForwardPresenter_Factory.newInstance());
  }

  @Override
  public void inject(MyCollectOrShareOrForwardActivity activity) {
    injectMyCollectOrShareOrForwardActivity(activity);
  }

  private MyCollectOrShareOrForwardPresenter injectMyCollectOrShareOrForwardPresenter(MyCollectOrShareOrForwardPresenter instance) {
    // A null lifecycle provider or context from the parent throws NullPointerException with this
    // message before the activity is touched.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private MyCollectOrShareOrForwardActivity injectMyCollectOrShareOrForwardActivity(MyCollectOrShareOrForwardActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getMyCollectOrShareOrForwardPresenter());
    return instance;
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      // Null is refused here, at the setter, rather than deferred to build.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public MyCollectOrShareOrForwardComponent build() {
      // Throws IllegalStateException when activityComponent was never set.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerMyCollectOrShareOrForwardComponent(activityComponent);
    }
  }
}
