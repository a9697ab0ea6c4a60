/*
 * Supplies the invite-friend activity with an InviteFriendsPresenter. The Builder must be given a
 * parent ActivityComponent, which is the sole provider of the lifecycle provider and context. Each
 * inject() makes a fresh presenter, injects those two values, then assigns it to the activity's
 * mPresenter. The component stores no presenter, so every injection yields a distinct instance.
 */
package cn.elbenex.litedu.injection.compoent;

import cn.elbenex.baselibrary.injection.component.ActivityComponent;
import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity_MembersInjector;
import cn.elbenex.litedu.presenter.InviteFriendsPresenter;
import cn.elbenex.litedu.presenter.InviteFriendsPresenter_Factory;
import cn.elbenex.litedu.ui.activity.InviteFriendActivity;

import dagger.internal.Preconditions;

public final class DaggerInviteFriendComponent implements InviteFriendComponent {
  /**
   * The parent component, asked again for the lifecycle provider and context each time a presenter
   * is assembled.
   */
  private final ActivityComponent activityComponent;

  private DaggerInviteFriendComponent(ActivityComponent activityComponentParam) {
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates and injects in one call; the caller gets a ready presenter, and two calls give two
   * presenters.
   */
  private InviteFriendsPresenter getInviteFriendsPresenter() {
    return injectInviteFriendsPresenter(InviteFriendsPresenter_Factory.newInstance());
  }

  @Override
  public void inject(InviteFriendActivity activity) {
    injectInviteFriendActivity(activity);
  }

  private InviteFriendsPresenter injectInviteFriendsPresenter(InviteFriendsPresenter instance) {
    // Throws NullPointerException with this message if the parent returns null, so a presenter
    // missing its lifecycle provider or context is never handed out. The provider is set before
    // the context.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private InviteFriendActivity injectInviteFriendActivity(InviteFriendActivity instance) {
    // Assignment happens only after the presenter is fully injected.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getInviteFriendsPresenter());
    return instance;
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      // A null argument throws NullPointerException immediately. Calling again overwrites the
      // stored parent.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public InviteFriendComponent build() {
      // Throws IllegalStateException when the parent was never set.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerInviteFriendComponent(activityComponent);
    }
  }
}
