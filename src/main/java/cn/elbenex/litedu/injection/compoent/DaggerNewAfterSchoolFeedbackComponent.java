/*
 * Attaches a NewAfterSchoolFeedbackPresenter to NewAfterSchoolFeedbackActivity. Construction goes
 * through Builder, which requires an ActivityComponent. inject then builds the presenter via its
 * factory, fills in the lifecycle provider and context that the ActivityComponent returns, and
 * writes it into the activity through the base activity's members injector.
 */
package cn.elbenex.litedu.injection.compoent;

import cn.elbenex.baselibrary.injection.component.ActivityComponent;
import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity_MembersInjector;
import cn.elbenex.litedu.presenter.NewAfterSchoolFeedbackPresenter;
import cn.elbenex.litedu.presenter.NewAfterSchoolFeedbackPresenter_Factory;
import cn.elbenex.litedu.ui.activity.NewAfterSchoolFeedbackActivity;

import dagger.internal.Preconditions;

public final class DaggerNewAfterSchoolFeedbackComponent
    implements NewAfterSchoolFeedbackComponent {
  /**
   * The only dependency; presenters are derived from it per call and never stored.
   */
  private final ActivityComponent activityComponent;

  private DaggerNewAfterSchoolFeedbackComponent(ActivityComponent activityComponentParam) {
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private NewAfterSchoolFeedbackPresenter getNewAfterSchoolFeedbackPresenter() {
    // newInstance takes no arguments, so the lifecycle provider and context must be set afterwards
    // by the injector method.
    return injectNewAfterSchoolFeedbackPresenter(NewAfterSchoolFeedbackPresenter_Factory.newInstance());
  }

  @Override
  public void inject(NewAfterSchoolFeedbackActivity activity) {
    // Returns nothing; the activity is changed in place.
    injectNewAfterSchoolFeedbackActivity(activity);
  }

  private NewAfterSchoolFeedbackPresenter injectNewAfterSchoolFeedbackPresenter(NewAfterSchoolFeedbackPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    // When the parent's context is null, this throws NullPointerException with this message after
    // the lifecycle provider has already been set.
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private NewAfterSchoolFeedbackActivity injectNewAfterSchoolFeedbackActivity(NewAfterSchoolFeedbackActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getNewAfterSchoolFeedbackPresenter());
    return instance;
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      // A null argument throws at once.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public NewAfterSchoolFeedbackComponent build() {
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerNewAfterSchoolFeedbackComponent(activityComponent);
    }
  }
}
