/*
 * Wires an AttendanceActivity to a ready AttendancePresenter, using only the ActivityComponent it
 * was built with. A caller gets a Builder, supplies the ActivityComponent, calls build, then calls
 * inject on the activity. Inject creates a presenter, fills its lifecycle provider and context
 * from the ActivityComponent, and only then stores it in the activity's mPresenter.
 */
package cn.elbenex.litedu.injection.compoent;

import cn.elbenex.baselibrary.injection.component.ActivityComponent;
import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity_MembersInjector;
import cn.elbenex.litedu.presenter.AttendancePresenter;
import cn.elbenex.litedu.presenter.AttendancePresenter_Factory;
import cn.elbenex.litedu.ui.activity.AttendanceActivity;

import dagger.internal.Preconditions;

public final class DaggerAttendanceActivityComponent implements AttendanceActivityComponent {
  private final ActivityComponent activityComponent;

  private DaggerAttendanceActivityComponent(ActivityComponent activityComponentParam) {
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new presenter on every call, so each inject yields a distinct AttendancePresenter
   * rather than a shared one.
   */
  private AttendancePresenter getAttendancePresenter() {
    return injectAttendancePresenter(AttendancePresenter_Factory.newInstance());
  }

  @Override
  public void inject(AttendanceActivity activity) {
    injectAttendanceActivity(activity);
  }

  private AttendancePresenter injectAttendancePresenter(AttendancePresenter instance) {
    // A null from lifecycleProvider() or context() throws NullPointerException with the message
    // below, before the activity gets the presenter.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private AttendanceActivity injectAttendanceActivity(AttendanceActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getAttendancePresenter());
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

    public AttendanceActivityComponent build() {
      // Throws IllegalStateException if activityComponent was never set, so build cannot produce a
      // component with a null parent.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerAttendanceActivityComponent(activityComponent);
    }
  }
}
