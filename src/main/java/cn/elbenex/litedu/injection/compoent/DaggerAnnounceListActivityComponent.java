/*
 * Gives AnnounceListActivity an AnnouncePresenter whose lifecycle provider and context come from
 * an ActivityComponent set on the Builder. inject asks AnnouncePresenter_Factory.newInstance for a
 * presenter, injects those two values in that order, then passes the result to injectMPresenter.
 * Nothing is cached, so every inject call makes a new factory request.
 */
package cn.elbenex.litedu.injection.compoent;

import cn.elbenex.baselibrary.injection.component.ActivityComponent;
import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity_MembersInjector;
import cn.elbenex.litedu.presenter.AnnouncePresenter;
import cn.elbenex.litedu.presenter.AnnouncePresenter_Factory;
import cn.elbenex.litedu.ui.activity.AnnounceListActivity;

import dagger.internal.Preconditions;

public final class DaggerAnnounceListActivityComponent implements AnnounceListActivityComponent {
  private final ActivityComponent activityComponent;

  private DaggerAnnounceListActivityComponent(ActivityComponent activityComponent) {
    this.activityComponent = activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  private AnnouncePresenter getAnnouncePresenter() {
    return injectAnnouncePresenter(AnnouncePresenter_Factory.newInstance());
  }

  @Override
  public void inject(AnnounceListActivity announceListActivity) {
    injectAnnounceListActivity(announceListActivity);
  }

  /**
   * Both values must be non-null: checkNotNull throws NullPointerException with this message if
   * the ActivityComponent returns null, before the presenter reaches the activity.
   */
  private AnnouncePresenter injectAnnouncePresenter(AnnouncePresenter instance) {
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

  /**
   * The presenter is fully injected before it is assigned, so the activity never receives one that
   * lacks its lifecycle provider or context.
   */
  private AnnounceListActivity injectAnnounceListActivity(AnnounceListActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getAnnouncePresenter());
    return instance;
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private Builder() {}

    /**
     * build() fails with IllegalStateException when activityComponent was never set, while the
     * activityComponent() setter rejects null at once.
     */
    public AnnounceListActivityComponent build() {
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerAnnounceListActivityComponent(activityComponent);
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
