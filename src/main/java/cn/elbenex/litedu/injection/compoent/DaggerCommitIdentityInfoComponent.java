/*
 * Links a CommitIdentityInfoActivity to a CommitIdentityInfoPresenter whose lifecycle provider and
 * context come from the ActivityComponent held by this class. Obtain a Builder, set the
 * ActivityComponent, build, then call inject. Each inject makes a new presenter, fills both
 * members, and stores it in the activity's mPresenter.
 */
package cn.elbenex.litedu.injection.compoent;

import cn.elbenex.baselibrary.injection.component.ActivityComponent;
import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity_MembersInjector;
import cn.elbenex.litedu.presenter.CommitIdentityInfoPresenter;
import cn.elbenex.litedu.presenter.CommitIdentityInfoPresenter_Factory;
import cn.elbenex.litedu.ui.activity.CommitIdentityInfoActivity;

import dagger.internal.Preconditions;

public final class DaggerCommitIdentityInfoComponent implements CommitIdentityInfoComponent {
  /**
   * Set once by the private constructor, from a Builder that has checked it is non-null.
   */
  private final ActivityComponent activityComponent;

  private DaggerCommitIdentityInfoComponent(ActivityComponent activityComponentParam) {
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * New presenter per call, created by the factory and then passed through
   * injectCommitIdentityInfoPresenter.
   */
  private CommitIdentityInfoPresenter getCommitIdentityInfoPresenter() {
    return injectCommitIdentityInfoPresenter(CommitIdentityInfoPresenter_Factory.newInstance());
  }

  @Override
  public void inject(CommitIdentityInfoActivity activity) {
    injectCommitIdentityInfoActivity(activity);
  }

  private CommitIdentityInfoPresenter injectCommitIdentityInfoPresenter(
      CommitIdentityInfoPresenter instance) {
    // The presenter must carry both lifecycle provider and context before reaching the activity; a
    // null from either source throws NullPointerException here.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private CommitIdentityInfoActivity injectCommitIdentityInfoActivity(
      CommitIdentityInfoActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getCommitIdentityInfoPresenter());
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

    public CommitIdentityInfoComponent build() {
      // Without activityComponent(...) this throws IllegalStateException rather than returning a
      // component.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerCommitIdentityInfoComponent(activityComponent);
    }
  }
}
