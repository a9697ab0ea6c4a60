/*
 * Prepares a StudentMsgActivity by giving it a StudentMsgPresenter through Dagger. The component
 * is created with Builder, which needs the parent ActivityComponent, and then inject is called on
 * the activity. inject builds a new presenter and sets its lifecycle provider and context from the
 * parent. It then places the presenter in the activity's presenter field.
 */
package cn.elbenex.litedu.injection.compoent;

import cn.elbenex.baselibrary.injection.component.ActivityComponent;
import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity_MembersInjector;
import cn.elbenex.litedu.presenter.StudentMsgPresenter;
import cn.elbenex.litedu.presenter.StudentMsgPresenter_Factory;
import cn.elbenex.litedu.ui.activity.StudentMsgActivity;

import dagger.internal.Preconditions;

public final class DaggerStudentMsgComponent implements StudentMsgComponent {
  /**
   * Shared by all inject calls on this component, as the source of each presenter's lifecycle
   * provider and context.
   */
  private final ActivityComponent activityComponent;

  private DaggerStudentMsgComponent(ActivityComponent activityComponent) {
    this.activityComponent = activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates and fills a new presenter on each call; nothing is kept between calls.
   */
  private StudentMsgPresenter getStudentMsgPresenter() {
    return injectStudentMsgPresenter(StudentMsgPresenter_Factory.newInstance());
  }

  @Override
  public void inject(StudentMsgActivity targetActivity) {
    injectStudentMsgActivity(targetActivity);
  }

  private StudentMsgPresenter injectStudentMsgPresenter(StudentMsgPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private StudentMsgActivity injectStudentMsgActivity(StudentMsgActivity instance) {
    // The presenter is fully set up before this assignment, so the activity sees it with both
    // dependencies in place.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getStudentMsgPresenter());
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

    public StudentMsgComponent build() {
      // Fails with IllegalStateException when activityComponent was not supplied.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerStudentMsgComponent(activityComponent);
    }
  }
}
