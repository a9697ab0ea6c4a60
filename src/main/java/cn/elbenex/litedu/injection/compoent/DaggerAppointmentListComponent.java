/*
 * Injects an AppointmentListPresenter into AppointmentListActivity, drawing the presenter's
 * lifecycle provider and context from an ActivityComponent that must be given to the Builder. The
 * order per inject call is: take a presenter from AppointmentListPresenter_Factory.newInstance,
 * set the lifecycle provider, set the context, then assign the presenter to the activity with
 * injectMPresenter. The component keeps only the ActivityComponent, so each call asks the factory
 * again.
 */
package cn.elbenex.litedu.injection.compoent;

import cn.elbenex.baselibrary.injection.component.ActivityComponent;
import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity_MembersInjector;
import cn.elbenex.litedu.presenter.AppointmentListPresenter;
import cn.elbenex.litedu.presenter.AppointmentListPresenter_Factory;
import cn.elbenex.litedu.ui.activity.AppointmentListActivity;

import dagger.internal.Preconditions;

public final class DaggerAppointmentListComponent implements AppointmentListComponent {
  private final ActivityComponent activityComponent;

  private DaggerAppointmentListComponent(ActivityComponent activityComponent) {
    this.activityComponent = activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Called anew on each inject, so injecting two activities makes two factory requests.
   */
  private AppointmentListPresenter getAppointmentListPresenter() {
    return injectAppointmentListPresenter(AppointmentListPresenter_Factory.newInstance());
  }

  @Override
  public void inject(AppointmentListActivity appointmentListActivity) {
    injectAppointmentListActivity(appointmentListActivity);
  }

  private AppointmentListPresenter injectAppointmentListPresenter(
      AppointmentListPresenter instance) {
    // Each dependency goes through checkNotNull, so a null from the ActivityComponent raises
    // NullPointerException with this message and the presenter is never assigned.
    BasePresenter_MembersInjector.injectLifecycleProvider(
        instance,
        Preconditions.checkNotNull(
            activityComponent.lifecycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(
        instance,
        Preconditions.checkNotNull(
            activityComponent.context(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private AppointmentListActivity injectAppointmentListActivity(
      AppointmentListActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getAppointmentListPresenter());
    return instance;
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private Builder() {}

    /**
     * Without a prior activityComponent() call this throws IllegalStateException, because the
     * component cannot satisfy the presenter's dependencies.
     */
    public AppointmentListComponent build() {
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerAppointmentListComponent(activityComponent);
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
