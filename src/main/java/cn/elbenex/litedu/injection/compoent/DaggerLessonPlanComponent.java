/*
 * Wires the lesson-plan activity to a LessonPlanPresenter. A parent ActivityComponent, passed
 * through the Builder, supplies the lifecycle provider and context. Each inject() creates a new
 * presenter, fills those two members, and stores it in the activity's mPresenter. Since nothing is
 * cached, repeated injection produces a new presenter every time.
 */
package cn.elbenex.litedu.injection.compoent;

import cn.elbenex.baselibrary.injection.component.ActivityComponent;
import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity_MembersInjector;
import cn.elbenex.litedu.presenter.LessonPlanPresenter;
import cn.elbenex.litedu.presenter.LessonPlanPresenter_Factory;
import cn.elbenex.litedu.ui.activity.LessonPlanActivity;

import dagger.internal.Preconditions;

public final class DaggerLessonPlanComponent implements LessonPlanComponent {
  /**
   * Source of the lifecycle provider and context. It is read at every injection rather than
   * captured when the component is built.
   */
  private final ActivityComponent activityComponent;

  private DaggerLessonPlanComponent(ActivityComponent activityComponentParam) {
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * One new, fully injected presenter per call.
   */
  private LessonPlanPresenter getLessonPlanPresenter() {
    return injectLessonPlanPresenter(LessonPlanPresenter_Factory.newInstance());
  }

  @Override
  public void inject(LessonPlanActivity activity) {
    injectLessonPlanActivity(activity);
  }

  private LessonPlanPresenter injectLessonPlanPresenter(LessonPlanPresenter instance) {
    // NullPointerException with this message if the parent returns null. The lifecycle provider is
    // set ahead of the context.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private LessonPlanActivity injectLessonPlanActivity(LessonPlanActivity instance) {
    // The activity's field receives the presenter only after both base members are in place.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getLessonPlanPresenter());
    return instance;
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      // Rejects null with NullPointerException immediately. The builder is returned for chaining.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public LessonPlanComponent build() {
      // IllegalStateException if no parent was supplied before build().
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerLessonPlanComponent(activityComponent);
    }
  }
}
