/*
 * Supplies presenters to SchoolListActivity and SearchSchoolActivity, both of which take a
 * SchoolListPresenter. A parent ActivityComponent, required by the Builder, provides each
 * presenter's lifecycle provider and context. Every inject call builds its own presenter, injects
 * it from the parent, and assigns it to the activity's mPresenter.
 */
package cn.elbenex.litedu.injection.compoent;

import cn.elbenex.baselibrary.injection.component.ActivityComponent;
import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity_MembersInjector;
import cn.elbenex.litedu.presenter.SchoolListPresenter;
import cn.elbenex.litedu.presenter.SchoolListPresenter_Factory;
import cn.elbenex.litedu.ui.activity.SchoolListActivity;
import cn.elbenex.litedu.ui.activity.SearchSchoolActivity;

import dagger.internal.Preconditions;

public final class DaggerSchoolListComponent implements SchoolListComponent {
  private final ActivityComponent activityComponent;

  private DaggerSchoolListComponent(ActivityComponent activityComponentParam) {
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Shared by both inject paths but returns a fresh instance each time, so a SchoolListActivity
   * and a SearchSchoolActivity never hold the same presenter.
   */
  private SchoolListPresenter getSchoolListPresenter() {
    return injectSchoolListPresenter(SchoolListPresenter_Factory.newInstance());
  }

  @Override
  public void inject(SchoolListActivity activity) {
    injectSchoolListActivity(activity);
  }

  @Override
  public void inject(SearchSchoolActivity activity) {
    injectSearchSchoolActivity(activity);
  }

  private SchoolListPresenter injectSchoolListPresenter(SchoolListPresenter instance) {
    // The parent is queried here at injection time, not at build time; a null from
    // lifecycleProvider() or context() throws NullPointerException before the activity gets the
    // presenter.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SchoolListActivity injectSchoolListActivity(SchoolListActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getSchoolListPresenter());
    return instance;
  }

  private SearchSchoolActivity injectSearchSchoolActivity(SearchSchoolActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getSchoolListPresenter());
    return instance;
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      // A null argument is rejected at once with NullPointerException instead of surfacing later
      // in build().
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public SchoolListComponent build() {
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerSchoolListComponent(activityComponent);
    }
  }
}
