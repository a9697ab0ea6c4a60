/*
 * Supplies a presenter to a NoticeListActivity and to a NoticeFragment, taking the presenter's
 * lifecycle provider and context from a parent ActivityComponent. An instance is created through
 * builder().activityComponent(parent).build(). Either inject overload then obtains a
 * NoticeListPresenter, fills its two members from the parent and sets it as the target's
 * presenter.
 */
package cn.elbenex.litedu.injection.compoent;

import cn.elbenex.baselibrary.injection.component.ActivityComponent;
import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity_MembersInjector;
import cn.elbenex.litedu.presenter.NoticeListPresenter;
import cn.elbenex.litedu.presenter.NoticeListPresenter_Factory;
import cn.elbenex.litedu.ui.activity.NoticeListActivity;
import cn.elbenex.litedu.ui.fragment.notice.NoticeFragment;

import com.kotlin.base.ui.fragment.BaseMvpFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerNoticeListComponent implements NoticeListComponent {
  private final ActivityComponent activityComponent;

  private DaggerNoticeListComponent(ActivityComponent activityComponentParam) {
    this.activityComponent = activityComponentParam;


  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Both inject paths share this method. It keeps no instance, so every inject call makes its own
   * factory request; the activity and the fragment do not share a presenter held by this
   * component.
   */
  private NoticeListPresenter getNoticeListPresenter() {
    return injectNoticeListPresenter(NoticeListPresenter_Factory.newInstance());
  }

  @Override
  public void inject(NoticeListActivity activity) {
    injectNoticeListActivity(activity);
  }

  @Override
  public void inject(NoticeFragment fragment) {
    injectNoticeFragment(fragment);
  }

  private NoticeListPresenter injectNoticeListPresenter(NoticeListPresenter instance) {
    // The lifecycle provider is set before the context. A null from either parent method stops
    // injection with a NullPointerException carrying the message below.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private NoticeListActivity injectNoticeListActivity(NoticeListActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getNoticeListPresenter());
    return instance;
  }

  private NoticeFragment injectNoticeFragment(NoticeFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, getNoticeListPresenter());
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

    public NoticeListComponent build() {
      // Throws IllegalStateException if activityComponent(...) was never called, so a built
      // component always has its parent.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerNoticeListComponent(activityComponent);
    }
  }
}
