/*
 * Wires ShareCommentActivity to a newly made ShareCommentPresenter whose lifecycle provider and
 * context come from a parent ActivityComponent. The parent must be supplied through the Builder
 * before build(). After that, inject(activity) may run any number of times, each run giving the
 * activity a separate presenter.
 */
package cn.elbenex.litedu.injection.compoent;

import cn.elbenex.baselibrary.injection.component.ActivityComponent;
import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity_MembersInjector;
import cn.elbenex.litedu.presenter.ShareCommentPresenter;
import cn.elbenex.litedu.presenter.ShareCommentPresenter_Factory;
import cn.elbenex.litedu.ui.activity.ShareCommentActivity;

import dagger.internal.Preconditions;

public final class DaggerShareCommentComponent implements ShareCommentComponent {
  private final ActivityComponent activityComponent;

  private DaggerShareCommentComponent(ActivityComponent activityComponentParam) {
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Goes through the factory's newInstance() and then field injection; no instance is kept, so
   * nothing is reused between calls.
   */
  private ShareCommentPresenter getShareCommentPresenter() {
    return injectShareCommentPresenter(ShareCommentPresenter_Factory.newInstance());
  }

  @Override
  public void inject(ShareCommentActivity activity) {
    injectShareCommentActivity(activity);
  }

  private ShareCommentPresenter injectShareCommentPresenter(ShareCommentPresenter instance) {
    // Each parent method is checked for null as it is called; a null throws NullPointerException
    // and leaves the activity's mPresenter untouched, since the assignment happens only after this
    // method returns.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ShareCommentActivity injectShareCommentActivity(ShareCommentActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getShareCommentPresenter());
    return instance;
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      // Fails fast with NullPointerException on null, so build() only ever sees a real parent or
      // an unset one.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public ShareCommentComponent build() {
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerShareCommentComponent(activityComponent);
    }
  }
}
