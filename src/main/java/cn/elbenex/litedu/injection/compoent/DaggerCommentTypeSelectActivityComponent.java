/*
 * Provides a CommentTypeSelectActivity with a CommentTypeSelectPresenter built against the
 * ActivityComponent the Builder received. Control runs from inject through
 * injectCommentTypeSelectActivity to getCommentTypeSelectPresenter. That method creates the
 * presenter and fills its lifecycle provider and context before the activity's mPresenter is set.
 * Build must come first, since inject relies on the stored ActivityComponent.
 */
package cn.elbenex.litedu.injection.compoent;

import cn.elbenex.baselibrary.injection.component.ActivityComponent;
import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity_MembersInjector;
import cn.elbenex.litedu.presenter.CommentTypeSelectPresenter;
import cn.elbenex.litedu.presenter.CommentTypeSelectPresenter_Factory;
import cn.elbenex.litedu.ui.activity.CommentTypeSelectActivity;

import dagger.internal.Preconditions;

public final class DaggerCommentTypeSelectActivityComponent implements CommentTypeSelectActivityComponent {
  private final ActivityComponent activityComponent;

  private DaggerCommentTypeSelectActivityComponent(ActivityComponent activityComponentParam) {
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns a fresh presenter each time; two inject calls never share one.
   */
  private CommentTypeSelectPresenter getCommentTypeSelectPresenter() {
    return injectCommentTypeSelectPresenter(CommentTypeSelectPresenter_Factory.newInstance());
  }

  @Override
  public void inject(CommentTypeSelectActivity activity) {
    injectCommentTypeSelectActivity(activity);
  }

  private CommentTypeSelectPresenter injectCommentTypeSelectPresenter(
      CommentTypeSelectPresenter instance) {
    // A null from lifecycleProvider() or context() throws NullPointerException with the message
    // given, halting injection before the activity is touched.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private CommentTypeSelectActivity injectCommentTypeSelectActivity(
      CommentTypeSelectActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getCommentTypeSelectPresenter());
    return instance;
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      // Throws NullPointerException on null; a later call overwrites an earlier value.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public CommentTypeSelectActivityComponent build() {
      // Throws IllegalStateException when no ActivityComponent was supplied.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerCommentTypeSelectActivityComponent(activityComponent);
    }
  }
}
