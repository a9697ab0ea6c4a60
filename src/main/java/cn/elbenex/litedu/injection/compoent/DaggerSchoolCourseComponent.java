/*
 * Injects a SchoolCourseActivity with a SchoolCoursePresenter that depends on a parent
 * ActivityComponent. Set up the component with builder().activityComponent(parent).build() and
 * then call inject(activity). That obtains the presenter from its factory, sets the presenter's
 * lifecycle provider and context from the parent, and stores it in the activity's presenter field.
 */
package cn.elbenex.litedu.injection.compoent;

import cn.elbenex.baselibrary.injection.component.ActivityComponent;
import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity_MembersInjector;
import cn.elbenex.litedu.presenter.SchoolCoursePresenter;
import cn.elbenex.litedu.presenter.SchoolCoursePresenter_Factory;
import cn.elbenex.litedu.ui.activity.SchoolCourseActivity;

import dagger.internal.Preconditions;

public final class DaggerSchoolCourseComponent implements SchoolCourseComponent {
  private final ActivityComponent activityComponent;

  private DaggerSchoolCourseComponent(ActivityComponent activityComponentParam) {
    this.activityComponent = activityComponentParam;


  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The component holds no presenter, so each call yields a freshly injected result from a new
   * factory request.
   */
  private SchoolCoursePresenter getSchoolCoursePresenter() {
    return injectSchoolCoursePresenter(SchoolCoursePresenter_Factory.newInstance());
  }

  @Override
  public void inject(SchoolCourseActivity activity) {
    injectSchoolCourseActivity(activity);
  }

  private SchoolCoursePresenter injectSchoolCoursePresenter(SchoolCoursePresenter instance) {
    // Order matters for callers: the presenter is complete before the activity sees it. A null
    // from the parent throws NullPointerException here.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SchoolCourseActivity injectSchoolCourseActivity(SchoolCourseActivity instance) {
    // The activity receives a presenter whose members are already set, so it can use the presenter
    // as soon as injection returns.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getSchoolCoursePresenter());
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

    /**
     * Fails with IllegalStateException if activityComponent(...) was never called.
     */
    public SchoolCourseComponent build() {
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerSchoolCourseComponent(activityComponent);
    }
  }
}
