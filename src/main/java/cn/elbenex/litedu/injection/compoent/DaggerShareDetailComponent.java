/*
 * Gives ShareDetailActivity a ShareDetailPresenter whose lifecycle provider and context are taken
 * from a parent ActivityComponent. The parent is fixed when build() runs and stays for the
 * component's life. Each inject call makes a fresh presenter, fills its two fields, and assigns it
 * to the activity's mPresenter.
 */
package cn.elbenex.litedu.injection.compoent;

import cn.elbenex.baselibrary.injection.component.ActivityComponent;
import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity_MembersInjector;
import cn.elbenex.litedu.presenter.ShareDetailPresenter;
import cn.elbenex.litedu.presenter.ShareDetailPresenter_Factory;
import cn.elbenex.litedu.ui.activity.ShareDetailActivity;

import dagger.internal.Preconditions;

public final class DaggerShareDetailComponent implements ShareDetailComponent {
  /**
   * Only source of the presenter's dependencies; read at each injection rather than captured at
   * build time.
   */
  private final ActivityComponent activityComponent;

  private DaggerShareDetailComponent(ActivityComponent activityComponentParam) {
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private ShareDetailPresenter getShareDetailPresenter() {
    return injectShareDetailPresenter(ShareDetailPresenter_Factory.newInstance());
  }

  @Override
  public void inject(ShareDetailActivity activity) {
    injectShareDetailActivity(activity);
  }

  private ShareDetailPresenter injectShareDetailPresenter(ShareDetailPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ShareDetailActivity injectShareDetailActivity(ShareDetailActivity instance) {
    // The presenter is fully injected before this assignment, so the activity never holds a
    // half-filled one; a NullPointerException from the parent leaves mPresenter unchanged.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getShareDetailPresenter());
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

    public ShareDetailComponent build() {
      // Throws IllegalStateException when no ActivityComponent was set.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerShareDetailComponent(activityComponent);
    }
  }
}
