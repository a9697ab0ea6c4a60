/*
 * Supplies NewOverseeApplyActivity with a ready NewOverseeApplyPresenter. The component holds only
 * the ActivityComponent given to Builder. inject asks the factory for a new presenter, copies the
 * ActivityComponent's lifecycle provider and context into it, and sets it on the activity. Because
 * the constructor is private, Builder.build must succeed before inject can be reached.
 */
package cn.elbenex.litedu.injection.compoent;

import cn.elbenex.baselibrary.injection.component.ActivityComponent;
import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity_MembersInjector;
import cn.elbenex.litedu.presenter.NewOverseeApplyPresenter;
import cn.elbenex.litedu.presenter.NewOverseeApplyPresenter_Factory;
import cn.elbenex.litedu.ui.activity.NewOverseeApplyActivity;

import dagger.internal.Preconditions;

public final class DaggerNewOverseeApplyComponent implements NewOverseeApplyComponent {
  private final ActivityComponent activityComponent;

  private DaggerNewOverseeApplyComponent(ActivityComponent activityComponentParam) {
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private NewOverseeApplyPresenter getNewOverseeApplyPresenter() {
    // A new presenter per call; nothing here caches it.
    return injectNewOverseeApplyPresenter(NewOverseeApplyPresenter_Factory.newInstance());
  }

  @Override
  public void inject(NewOverseeApplyActivity activity) {
    injectNewOverseeApplyActivity(activity);
  }

  private NewOverseeApplyPresenter injectNewOverseeApplyPresenter(NewOverseeApplyPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    // Both parent values must be non-null; otherwise NullPointerException with this message ends
    // injection.
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private NewOverseeApplyActivity injectNewOverseeApplyActivity(NewOverseeApplyActivity instance) {
    // Presenter construction runs inside this call, so any null-check failure surfaces from
    // inject.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getNewOverseeApplyPresenter());
    return instance;
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      // Rejects null immediately.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public NewOverseeApplyComponent build() {
      // Throws IllegalStateException when the required ActivityComponent is absent.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerNewOverseeApplyComponent(activityComponent);
    }
  }
}
