/*
 * Gives MyFriendsActivity its presenter. inject asks MyFriendPresenter_Factory for a new
 * MyFriendPresenter, sets its lifecycle provider and context from the ActivityComponent passed to
 * Builder, and stores it on the activity. The component must be created through Builder with a
 * non-null ActivityComponent before inject can be called.
 */
package cn.elbenex.litedu.injection.compoent;

import cn.elbenex.baselibrary.injection.component.ActivityComponent;
import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity_MembersInjector;
import cn.elbenex.litedu.presenter.MyFriendPresenter;
import cn.elbenex.litedu.presenter.MyFriendPresenter_Factory;
import cn.elbenex.litedu.ui.activity.MyFriendsActivity;

import dagger.internal.Preconditions;

public final class DaggerMyFriendsRelationComponent implements MyFriendsRelationComponent {
  /**
   * Shared by every inject call on this component; the presenters themselves are not kept.
   */
  private final ActivityComponent activityComponent;

  private DaggerMyFriendsRelationComponent(ActivityComponent activityComponentParam) {
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private MyFriendPresenter getMyFriendPresenter() {
    return injectMyFriendPresenter(MyFriendPresenter_Factory.newInstance());
  }

  @Override
  public void inject(MyFriendsActivity activity) {
    // Each call builds a fresh presenter, so injecting the same activity again hands it a new
    // instance.
    injectMyFriendsActivity(activity);
  }

  private MyFriendPresenter injectMyFriendPresenter(MyFriendPresenter instance) {
    // Both values are fetched and null-checked before the presenter is returned; a null from the
    // parent throws NullPointerException.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private MyFriendsActivity injectMyFriendsActivity(MyFriendsActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getMyFriendPresenter());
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

    public MyFriendsRelationComponent build() {
      // Fails with IllegalStateException if the activityComponent setter was skipped.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerMyFriendsRelationComponent(activityComponent);
    }
  }
}
