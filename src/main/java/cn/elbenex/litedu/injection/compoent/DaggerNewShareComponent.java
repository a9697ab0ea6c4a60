/*
 * Gives NewShareActivity a new NewSharePresenter on each inject call. Builder collects the
 * ActivityComponent and build creates the component. inject constructs the presenter, fills in the
 * lifecycle provider and context from the ActivityComponent, and assigns it to the activity.
 */
package cn.elbenex.litedu.injection.compoent;

import cn.elbenex.baselibrary.injection.component.ActivityComponent;
import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity_MembersInjector;
import cn.elbenex.litedu.presenter.NewSharePresenter;
import cn.elbenex.litedu.presenter.NewSharePresenter_Factory;
import cn.elbenex.litedu.ui.activity.NewShareActivity;

import dagger.internal.Preconditions;

public final class DaggerNewShareComponent implements NewShareComponent {
  /**
   * Held for the component's lifetime and asked for values on every injection.
   */
  private final ActivityComponent activityComponent;

  private DaggerNewShareComponent(ActivityComponent activityComponentParam) {
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private NewSharePresenter getNewSharePresenter() {
    // Construction and injection are chained: the factory makes the presenter and the injector
    // method fills it before returning it.
    return injectNewSharePresenter(NewSharePresenter_Factory.newInstance());
  }

  @Override
  public void inject(NewShareActivity activity) {
    injectNewShareActivity(activity);
  }

  private NewSharePresenter injectNewSharePresenter(NewSharePresenter instance) {
    // Both parent results are null-checked; a null aborts with NullPointerException and this
    // message.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private NewShareActivity injectNewShareActivity(NewShareActivity instance) {
    // The activity gets the presenter only after it is fully populated.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getNewSharePresenter());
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

    public NewShareComponent build() {
      // Throws IllegalStateException if activityComponent was never supplied.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerNewShareComponent(activityComponent);
    }
  }
}
