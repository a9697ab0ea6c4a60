/*
 * Gives the friend-info activity its FriendInfoPresenter. The Builder must first receive a parent
 * ActivityComponent. Each inject() then creates a new presenter, sets its lifecycle provider and
 * context from that parent, and assigns it to the activity's mPresenter. Because no presenter is
 * cached, repeated injection swaps in a new instance each time.
 */
package cn.elbenex.litedu.injection.compoent;

import cn.elbenex.baselibrary.injection.component.ActivityComponent;
import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity_MembersInjector;
import cn.elbenex.litedu.presenter.FriendInfoPresenter;
import cn.elbenex.litedu.presenter.FriendInfoPresenter_Factory;
import cn.elbenex.litedu.ui.activity.FriendsInfoActivity;

import dagger.internal.Preconditions;

public final class DaggerFriendInfoComponent implements FriendInfoComponent {
  /**
   * The parent consulted for the lifecycle provider and context. It is queried on every injection,
   * so changes it makes between calls are picked up.
   */
  private final ActivityComponent activityComponent;

  private DaggerFriendInfoComponent(ActivityComponent activityComponentParam) {
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private FriendInfoPresenter getFriendInfoPresenter() {
    // Wraps creation and member injection together, so the returned presenter is always complete.
    return injectFriendInfoPresenter(FriendInfoPresenter_Factory.newInstance());
  }

  @Override
  public void inject(FriendsInfoActivity activity) {
    injectFriendsInfoActivity(activity);
  }

  private FriendInfoPresenter injectFriendInfoPresenter(FriendInfoPresenter instance) {
    // NullPointerException with this message if either parent method returns null. The lifecycle
    // provider is injected before the context.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private FriendsInfoActivity injectFriendsInfoActivity(FriendsInfoActivity instance) {
    // The presenter arrives here fully set up, so the activity's field never points at a
    // half-filled one.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getFriendInfoPresenter());
    return instance;
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      // Throws NullPointerException immediately for a null parent. A later call replaces the
      // stored value.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public FriendInfoComponent build() {
      // Throws IllegalStateException when no parent was supplied, so build() cannot return a
      // component lacking one.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerFriendInfoComponent(activityComponent);
    }
  }
}
