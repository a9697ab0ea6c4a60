/*
 * Gives a TaskListActivity its TaskListPresenter through Dagger. Builder takes the parent
 * ActivityComponent and build checks that it was given. inject then makes a presenter, sets its
 * lifecycle provider and context from the parent, and stores it in the activity. The presenter is
 * thus complete before the activity can use it.
 */
package cn.elbenex.litedu.injection.compoent;

import cn.elbenex.baselibrary.injection.component.ActivityComponent;
import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity_MembersInjector;
import cn.elbenex.litedu.presenter.TaskListPresenter;
import cn.elbenex.litedu.presenter.TaskListPresenter_Factory;
import cn.elbenex.litedu.ui.activity.TaskListActivity;

import dagger.internal.Preconditions;

public final class DaggerTaskListComponent implements TaskListComponent {
  /**
   * The one dependency of this component, read anew on each injection rather than copied into
   * fields.
   */
  private final ActivityComponent activityComponent;

  private DaggerTaskListComponent(ActivityComponent activityComponent) {
    this.activityComponent = activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A fresh presenter per call; repeated inject calls replace the activity's presenter with a new
   * one.
   */
  private TaskListPresenter getTaskListPresenter() {
    return injectTaskListPresenter(TaskListPresenter_Factory.newInstance());
  }

  @Override
  public void inject(TaskListActivity targetActivity) {
    injectTaskListActivity(targetActivity);
  }

  private TaskListPresenter injectTaskListPresenter(TaskListPresenter instance) {
    // The lifecycle provider is set before the context; a null from the parent for either one
    // stops with NullPointerException.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private TaskListActivity injectTaskListActivity(TaskListActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getTaskListPresenter());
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

    public TaskListComponent build() {
      // Throws IllegalStateException when activityComponent is still null.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerTaskListComponent(activityComponent);
    }
  }
}
