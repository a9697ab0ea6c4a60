/*
 * Connects a PickUpAppointmentActivity to a PickUpAppointmentPrestener, sourcing the presenter's
 * lifecycle provider and context from a parent ActivityComponent. Callers use builder(), set the
 * parent, and call build(). inject(activity) then produces a presenter via its factory, fills its
 * two members, and assigns it to the activity.
 */
package cn.elbenex.litedu.injection.compoent;

import cn.elbenex.baselibrary.injection.component.ActivityComponent;
import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity_MembersInjector;
import cn.elbenex.litedu.presenter.PickUpAppointmentPrestener;
import cn.elbenex.litedu.presenter.PickUpAppointmentPrestener_Factory;
import cn.elbenex.litedu.ui.activity.PickUpAppointmentActivity;

import dagger.internal.Preconditions;

public final class DaggerPickUpAppointmentComponent implements PickUpAppointmentComponent {
  /**
   * Parent supplying lifecycleProvider() and context(). It is queried anew for each presenter this
   * component prepares.
   */
  private final ActivityComponent activityComponent;

  private DaggerPickUpAppointmentComponent(ActivityComponent activityComponentParam) {
    this.activityComponent = activityComponentParam;


  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The presenter is obtained from the factory and fully injected before the caller receives it.
   * No copy is kept here.
   */
  private PickUpAppointmentPrestener getPickUpAppointmentPrestener() {
    return injectPickUpAppointmentPrestener(PickUpAppointmentPrestener_Factory.newInstance());
  }

  @Override
  public void inject(PickUpAppointmentActivity activity) {
    injectPickUpAppointmentActivity(activity);
  }

  private PickUpAppointmentPrestener injectPickUpAppointmentPrestener(PickUpAppointmentPrestener instance) {
    // Each value is checked for null. A missing lifecycle provider or context surfaces as a
    // NullPointerException during inject, not later inside the presenter.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private PickUpAppointmentActivity injectPickUpAppointmentActivity(PickUpAppointmentActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getPickUpAppointmentPrestener());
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

    /**
     * Requires that activityComponent(...) was called first, or fails with IllegalStateException.
     */
    public PickUpAppointmentComponent build() {
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerPickUpAppointmentComponent(activityComponent);
    }
  }
}
