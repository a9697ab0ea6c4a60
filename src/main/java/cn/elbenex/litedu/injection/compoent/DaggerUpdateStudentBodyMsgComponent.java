/*
 * Equips an UpdateStudentBodyMsgActivity with an UpdateStudentBodyMsgPresenter through Dagger.
 * Builder collects the parent ActivityComponent, and build refuses to proceed without it. inject
 * creates the presenter and fills its lifecycle provider and context from the parent. It then
 * stores the presenter in the activity's presenter field, so that order keeps the activity from
 * seeing a partly set presenter.
 */
package cn.elbenex.litedu.injection.compoent;

import cn.elbenex.baselibrary.injection.component.ActivityComponent;
import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity_MembersInjector;
import cn.elbenex.litedu.presenter.UpdateStudentBodyMsgPresenter;
import cn.elbenex.litedu.presenter.UpdateStudentBodyMsgPresenter_Factory;
import cn.elbenex.litedu.ui.activity.UpdateStudentBodyMsgActivity;

import dagger.internal.Preconditions;

public final class DaggerUpdateStudentBodyMsgComponent implements UpdateStudentBodyMsgComponent {
  /**
   * Only dependency of this component; each presenter takes its lifecycle provider and context
   * from it at injection time.
   */
  private final ActivityComponent activityComponent;

  private DaggerUpdateStudentBodyMsgComponent(ActivityComponent activityComponent) {
    this.activityComponent = activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new presenter per call, so each injected activity has its own instance.
   */
  private UpdateStudentBodyMsgPresenter getUpdateStudentBodyMsgPresenter() {
    return injectUpdateStudentBodyMsgPresenter(UpdateStudentBodyMsgPresenter_Factory.newInstance());
  }

  @Override
  public void inject(UpdateStudentBodyMsgActivity targetActivity) {
    injectUpdateStudentBodyMsgActivity(targetActivity);
  }

  private UpdateStudentBodyMsgPresenter injectUpdateStudentBodyMsgPresenter(
      UpdateStudentBodyMsgPresenter instance) {
    // Fails with NullPointerException and the given message when the parent returns null, which
    // stops the whole inject call.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private UpdateStudentBodyMsgActivity injectUpdateStudentBodyMsgActivity(
      UpdateStudentBodyMsgActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getUpdateStudentBodyMsgPresenter());
    return instance;
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      // A null argument fails here with NullPointerException rather than passing silently to
      // build.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public UpdateStudentBodyMsgComponent build() {
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerUpdateStudentBodyMsgComponent(activityComponent);
    }
  }
}
