/*
 * Gives a NoticeListForTeacherActivity and a NoticeForTeacgerFragment their presenter, with a
 * parent ActivityComponent as the only source of dependencies. Construction goes builder(), then
 * activityComponent(parent), then build(). Each inject overload gets a
 * NoticeListForTeacherPresenter from its factory, sets the presenter's lifecycle provider and
 * context from the parent, and assigns it to the target.
 */
package cn.elbenex.litedu.injection.compoent;

import cn.elbenex.baselibrary.injection.component.ActivityComponent;
import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity_MembersInjector;
import cn.elbenex.litedu.presenter.NoticeListForTeacherPresenter;
import cn.elbenex.litedu.presenter.NoticeListForTeacherPresenter_Factory;
import cn.elbenex.litedu.ui.activity.NoticeListForTeacherActivity;
import cn.elbenex.litedu.ui.fragment.notice.NoticeForTeacgerFragment;

import com.kotlin.base.ui.fragment.BaseMvpFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerNoticeListForTeacherComponent implements NoticeListForTeacherComponent {
  /**
   * The single dependency this component holds; it is read again on every injection, not copied
   * out at construction.
   */
  private final ActivityComponent activityComponent;

  private DaggerNoticeListForTeacherComponent(ActivityComponent activityComponentParam) {
    this.activityComponent = activityComponentParam;


  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * This method holds no presenter, so a second inject call, or an activity plus a fragment,
   * triggers another factory request.
   */
  private NoticeListForTeacherPresenter getNoticeListForTeacherPresenter() {
    return injectNoticeListForTeacherPresenter(NoticeListForTeacherPresenter_Factory.newInstance());
  }

  @Override
  public void inject(NoticeListForTeacherActivity activity) {
    injectNoticeListForTeacherActivity(activity);
  }

  @Override
  public void inject(NoticeForTeacgerFragment fragment) {
    injectNoticeForTeacgerFragment(fragment);
  }

  private NoticeListForTeacherPresenter injectNoticeListForTeacherPresenter(NoticeListForTeacherPresenter instance) {
    // The presenter's members are filled before it is handed to the activity or fragment. A null
    // from the parent aborts with NullPointerException and this message.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private NoticeListForTeacherActivity injectNoticeListForTeacherActivity(NoticeListForTeacherActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getNoticeListForTeacherPresenter());
    return instance;
  }

  private NoticeForTeacgerFragment injectNoticeForTeacgerFragment(NoticeForTeacgerFragment instance) {
    // The fragment goes through the fragment-side members injector, yet it receives the same
    // presenter type as the activity.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, getNoticeListForTeacherPresenter());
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

    public NoticeListForTeacherComponent build() {
      // If activityComponent(...) was skipped, this throws IllegalStateException instead of
      // building a component with no parent.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerNoticeListForTeacherComponent(activityComponent);
    }
  }
}
