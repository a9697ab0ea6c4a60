/*
 * Wires a NewsDetailActivity to its presenter, drawing every dependency from a parent
 * ActivityComponent. Callers go through builder(), pass the parent to activityComponent(), then
 * call build(). After that, inject(activity) obtains a NewsDetailPresenter, fills in its lifecycle
 * provider and context from the parent, and stores it in the activity's presenter field.
 */
package cn.elbenex.litedu.injection.compoent;

import cn.elbenex.baselibrary.injection.component.ActivityComponent;
import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity_MembersInjector;
import cn.elbenex.litedu.presenter.NewsDetailPresenter;
import cn.elbenex.litedu.presenter.NewsDetailPresenter_Factory;
import cn.elbenex.litedu.ui.activity.NewsDetailActivity;

import dagger.internal.Preconditions;

public final class DaggerNewsDetailActivityComponent implements NewsDetailActivityComponent {
  /**
   * Parent component, fixed at construction; every presenter built here reads its lifecycle
   * provider and context from it.
   */
  private final ActivityComponent activityComponent;

  private DaggerNewsDetailActivityComponent(ActivityComponent activityComponentParam) {
    this.activityComponent = activityComponentParam;


  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Nothing is cached in this component, so each call asks the factory again and then fills the
   * result's members.
   */
  private NewsDetailPresenter getNewsDetailPresenter() {
    return injectNewsDetailPresenter(NewsDetailPresenter_Factory.newInstance());
  }

  @Override
  public void inject(NewsDetailActivity activity) {
    injectNewsDetailActivity(activity);
  }

  private NewsDetailPresenter injectNewsDetailPresenter(NewsDetailPresenter instance) {
    // Both values must be non-null: a null from the parent throws NullPointerException with the
    // message below, before the presenter ever reaches the activity.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private NewsDetailActivity injectNewsDetailActivity(NewsDetailActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getNewsDetailPresenter());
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

    public NewsDetailActivityComponent build() {
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerNewsDetailActivityComponent(activityComponent);
    }
  }
}
