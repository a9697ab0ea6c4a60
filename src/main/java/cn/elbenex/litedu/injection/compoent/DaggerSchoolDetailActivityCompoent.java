/*
 * Wires a SchoolDetailActivity to a SchoolDetailPresenter, using a parent ActivityComponent for
 * the presenter's lifecycle provider and context. An instance comes from
 * builder().activityComponent(parent).build(). Afterwards inject(activity) gets a presenter from
 * its factory, fills both members, and sets it on the activity.
 */
package cn.elbenex.litedu.injection.compoent;

import cn.elbenex.baselibrary.injection.component.ActivityComponent;
import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity_MembersInjector;
import cn.elbenex.litedu.presenter.SchoolDetailPresenter;
import cn.elbenex.litedu.presenter.SchoolDetailPresenter_Factory;
import cn.elbenex.litedu.ui.activity.SchoolDetailActivity;

import dagger.internal.Preconditions;

public final class DaggerSchoolDetailActivityCompoent implements SchoolDetailActivityCompoent {
  /**
   * The only dependency held. It is read on each injection rather than captured as separate
   * values.
   */
  private final ActivityComponent activityComponent;

  private DaggerSchoolDetailActivityCompoent(ActivityComponent activityComponentParam) {
    this.activityComponent = activityComponentParam;


  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call goes back to the factory and then injects the result. Nothing is cached across
   * inject calls.
   */
  private SchoolDetailPresenter getSchoolDetailPresenter() {
    return injectSchoolDetailPresenter(SchoolDetailPresenter_Factory.newInstance());
  }

  @Override
  public void inject(SchoolDetailActivity activity) {
    injectSchoolDetailActivity(activity);
  }

  private SchoolDetailPresenter injectSchoolDetailPresenter(SchoolDetailPresenter instance) {
    // Both values are required. A null return from the parent throws NullPointerException with
    // this message, so the activity keeps no partly built presenter.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SchoolDetailActivity injectSchoolDetailActivity(SchoolDetailActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getSchoolDetailPresenter());
    return instance;
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * A null parent is rejected with NullPointerException at this call, not deferred to build().
     */
    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public SchoolDetailActivityCompoent build() {
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerSchoolDetailActivityCompoent(activityComponent);
    }
  }
}
