/*
 * Supplies the environment-or-food comment activity with its presenter, using a parent
 * ActivityComponent that the Builder must receive before build(). On each inject call, a new
 * EnvironmentOrFoodCommentPresenter is made and given the parent's lifecycle provider and context.
 * The presenter is then stored in the activity's mPresenter field. Nothing is cached, so injecting
 * the same activity twice replaces its presenter with a second, separate instance.
 */
package cn.elbenex.litedu.injection.compoent;

import cn.elbenex.baselibrary.injection.component.ActivityComponent;
import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity_MembersInjector;
import cn.elbenex.litedu.presenter.EnvironmentOrFoodCommentPresenter;
import cn.elbenex.litedu.presenter.EnvironmentOrFoodCommentPresenter_Factory;
import cn.elbenex.litedu.ui.activity.EnvironmentOrFoodCommentActivity;

import dagger.internal.Preconditions;

public final class DaggerEnvironmentOrFootCommentActivityComponent implements EnvironmentOrFootCommentActivityComponent {
  /**
   * The only source of dependencies. lifecycleProvider() and context() are called on it again at
   * every injection, not read once at build time.
   */
  private final ActivityComponent activityComponent;

  private DaggerEnvironmentOrFootCommentActivityComponent(ActivityComponent activityComponentParam) {
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds and fills a presenter in one step, so callers never hold an instance whose base members
   * are still unset.
   */
  private EnvironmentOrFoodCommentPresenter getEnvironmentOrFoodCommentPresenter() {
    return injectEnvironmentOrFoodCommentPresenter(EnvironmentOrFoodCommentPresenter_Factory.newInstance());
  }

  @Override
  public void inject(EnvironmentOrFoodCommentActivity activity) {
    injectEnvironmentOrFoodCommentActivity(activity);
  }

  private EnvironmentOrFoodCommentPresenter injectEnvironmentOrFoodCommentPresenter(EnvironmentOrFoodCommentPresenter instance) {
    // A null from the parent throws NullPointerException with this message at this point. The
    // lifecycle provider is set first, then the context.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private EnvironmentOrFoodCommentActivity injectEnvironmentOrFoodCommentActivity(EnvironmentOrFoodCommentActivity instance) {
    // The presenter is fully injected before this assignment, so the activity's field only ever
    // receives a populated presenter.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getEnvironmentOrFoodCommentPresenter());
    return instance;
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      // A null argument throws NullPointerException at once rather than at build(). Calling this
      // again overwrites the earlier value.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public EnvironmentOrFootCommentActivityComponent build() {
      // Throws IllegalStateException when activityComponent(...) was never called, so no component
      // can exist without a parent.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerEnvironmentOrFootCommentActivityComponent(activityComponent);
    }
  }
}
