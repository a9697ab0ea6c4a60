/*
 * Serves two screens, DraftBoxActivity and DraftBoxPreviewActivity, giving each a
 * DraftBoxPresenter whose lifecycle provider and context come from the ActivityComponent given to
 * the Builder. Both inject overloads go through getDraftBoxPresenter. Each call therefore builds
 * and fills its own presenter before storing it in that activity's mPresenter. The component must
 * be built with an ActivityComponent before either inject is used.
 */
package cn.elbenex.litedu.injection.compoent;

import cn.elbenex.baselibrary.injection.component.ActivityComponent;
import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity_MembersInjector;
import cn.elbenex.litedu.presenter.DraftBoxPresenter;
import cn.elbenex.litedu.presenter.DraftBoxPresenter_Factory;
import cn.elbenex.litedu.ui.activity.DraftBoxActivity;
import cn.elbenex.litedu.ui.activity.DraftBoxPreviewActivity;

import dagger.internal.Preconditions;

public final class DaggerDraftBoxComponent implements DraftBoxComponent {
  private final ActivityComponent activityComponent;

  private DaggerDraftBoxComponent(ActivityComponent activityComponentParam) {
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Shared by both inject paths but returns a new instance each time; the two activities never
   * share a presenter through this component.
   */
  private DraftBoxPresenter getDraftBoxPresenter() {
    return injectDraftBoxPresenter(DraftBoxPresenter_Factory.newInstance());
  }

  @Override
  public void inject(DraftBoxActivity activity) {
    injectDraftBoxActivity(activity);
  }

  @Override
  public void inject(DraftBoxPreviewActivity activity) {
    injectDraftBoxPreviewActivity(activity);
  }

  private DraftBoxPresenter injectDraftBoxPresenter(DraftBoxPresenter instance) {
    // A null lifecycle provider or context throws NullPointerException here, before either
    // activity receives the presenter.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private DraftBoxActivity injectDraftBoxActivity(DraftBoxActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getDraftBoxPresenter());
    return instance;
  }

  private DraftBoxPreviewActivity injectDraftBoxPreviewActivity(DraftBoxPreviewActivity instance) {
    // Same presenter type and wiring as for DraftBoxActivity; only the target class differs.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getDraftBoxPresenter());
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

    public DraftBoxComponent build() {
      // Throws IllegalStateException if activityComponent was never set.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerDraftBoxComponent(activityComponent);
    }
  }
}
