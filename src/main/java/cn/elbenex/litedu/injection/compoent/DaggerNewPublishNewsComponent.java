/*
 * Injects NewPublishNewsActivity with a NewPublishNewsPresenter. The path is
 * Builder.activityComponent, build, then inject. inject builds a presenter from its no-argument
 * factory, sets the lifecycle provider and context supplied by the ActivityComponent, and passes
 * it to the base activity's presenter injector.
 */
package cn.elbenex.litedu.injection.compoent;

import cn.elbenex.baselibrary.injection.component.ActivityComponent;
import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity_MembersInjector;
import cn.elbenex.litedu.presenter.NewPublishNewsPresenter;
import cn.elbenex.litedu.presenter.NewPublishNewsPresenter_Factory;
import cn.elbenex.litedu.ui.activity.NewPublishNewsActivity;

import dagger.internal.Preconditions;

public final class DaggerNewPublishNewsComponent implements NewPublishNewsComponent {
  /**
   * The parent component; every presenter built here pulls its lifecycle provider and context from
   * it.
   */
  private final ActivityComponent activityComponent;

  private DaggerNewPublishNewsComponent(ActivityComponent activityComponentParam) {
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private NewPublishNewsPresenter getNewPublishNewsPresenter() {
    return injectNewPublishNewsPresenter(NewPublishNewsPresenter_Factory.newInstance());
  }

  @Override
  public void inject(NewPublishNewsActivity activity) {
    // Delegates so that the activity receives a newly built presenter on each call.
    injectNewPublishNewsActivity(activity);
  }

  private NewPublishNewsPresenter injectNewPublishNewsPresenter(NewPublishNewsPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    // A null context from the parent throws NullPointerException here, so the partly filled
    // presenter never reaches the activity.
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private NewPublishNewsActivity injectNewPublishNewsActivity(NewPublishNewsActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getNewPublishNewsPresenter());
    return instance;
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      // The null check happens at set time; the builder is returned for chaining.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public NewPublishNewsComponent build() {
      // A missing activityComponent throws IllegalStateException instead of constructing a
      // component.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerNewPublishNewsComponent(activityComponent);
    }
  }
}
