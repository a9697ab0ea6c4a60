/*
 * Supplies a ChangePhoneActivity with its ChangePhonePrestener, built from the ActivityComponent
 * passed to the Builder. Callers must set that component and call build before inject. Each inject
 * makes a fresh presenter, sets its lifecycle provider and context, and then assigns it to the
 * activity's mPresenter field.
 */
package cn.elbenex.litedu.injection.compoent;

import cn.elbenex.baselibrary.injection.component.ActivityComponent;
import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity_MembersInjector;
import cn.elbenex.litedu.presenter.ChangePhonePrestener;
import cn.elbenex.litedu.presenter.ChangePhonePrestener_Factory;
import cn.elbenex.litedu.ui.activity.ChangePhoneActivity;

import dagger.internal.Preconditions;

public final class DaggerChangePhoneActivityComponent implements ChangePhoneActivityComponent {
  /**
   * The only dependency; it is queried again on every inject, so lifecycleProvider() and context()
   * are read per call rather than cached.
   */
  private final ActivityComponent activityComponent;

  private DaggerChangePhoneActivityComponent(ActivityComponent activityComponentParam) {
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private ChangePhonePrestener getChangePhonePrestener() {
    return injectChangePhonePrestener(ChangePhonePrestener_Factory.newInstance());
  }

  @Override
  public void inject(ChangePhoneActivity activity) {
    injectChangePhoneActivity(activity);
  }

  /**
   * Fills both base-presenter members before returning, so the activity never receives a half-set
   * presenter; either getter returning null throws NullPointerException here.
   */
  private ChangePhonePrestener injectChangePhonePrestener(ChangePhonePrestener instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ChangePhoneActivity injectChangePhoneActivity(ChangePhoneActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getChangePhonePrestener());
    return instance;
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      // Rejects null at once with NullPointerException, instead of leaving the failure until
      // build.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public ChangePhoneActivityComponent build() {
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerChangePhoneActivityComponent(activityComponent);
    }
  }
}
