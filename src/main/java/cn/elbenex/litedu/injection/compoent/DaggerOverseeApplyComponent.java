/*
 * Injects an OverseeApplyActivity with an OverseeApplyPresenter whose lifecycle provider and
 * context come from a parent ActivityComponent. Build it with
 * builder().activityComponent(parent).build(), then call inject(activity). Each inject call
 * obtains a presenter from its factory, fills those two members, and sets the result as the
 * activity's presenter.
 */
package cn.elbenex.litedu.injection.compoent;

import cn.elbenex.baselibrary.injection.component.ActivityComponent;
import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity_MembersInjector;
import cn.elbenex.litedu.presenter.OverseeApplyPresenter;
import cn.elbenex.litedu.presenter.OverseeApplyPresenter_Factory;
import cn.elbenex.litedu.ui.activity.OverseeApplyActivity;

import dagger.internal.Preconditions;

public final class DaggerOverseeApplyComponent implements OverseeApplyComponent {
  private final ActivityComponent activityComponent;

  private DaggerOverseeApplyComponent(ActivityComponent activityComponentParam) {
    this.activityComponent = activityComponentParam;


  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * No presenter is stored on the component. Each call starts a new factory request followed by
   * member injection.
   */
  private OverseeApplyPresenter getOverseeApplyPresenter() {
    return injectOverseeApplyPresenter(OverseeApplyPresenter_Factory.newInstance());
  }

  @Override
  public void inject(OverseeApplyActivity activity) {
    injectOverseeApplyActivity(activity);
  }

  private OverseeApplyPresenter injectOverseeApplyPresenter(OverseeApplyPresenter instance) {
    // The parent must return non-null values here. Otherwise NullPointerException with the message
    // below is thrown and the activity is left without a presenter.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private OverseeApplyActivity injectOverseeApplyActivity(OverseeApplyActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getOverseeApplyPresenter());
    return instance;
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * A null argument is rejected at once with NullPointerException. The later check in build()
     * therefore catches only a setter that was never called.
     */
    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public OverseeApplyComponent build() {
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerOverseeApplyComponent(activityComponent);
    }
  }
}
