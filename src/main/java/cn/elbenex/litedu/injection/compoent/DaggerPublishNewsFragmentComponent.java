/*
 * Injects a PublishNewsFragment with a PublishNewsFragmentPresenter built against a parent
 * ActivityComponent. Even though the target is a fragment, the dependencies still come from the
 * activity-level component passed to the builder. The flow runs
 * builder().activityComponent(parent).build() and then inject(fragment), which prepares the
 * presenter and assigns it through the fragment-side members injector.
 */
package cn.elbenex.litedu.injection.compoent;

import cn.elbenex.baselibrary.injection.component.ActivityComponent;
import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;
import cn.elbenex.litedu.presenter.PublishNewsFragmentPresenter;
import cn.elbenex.litedu.presenter.PublishNewsFragmentPresenter_Factory;
import cn.elbenex.litedu.ui.fragment.course.PublishNewsFragment;

import com.kotlin.base.ui.fragment.BaseMvpFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerPublishNewsFragmentComponent implements PublishNewsFragmentComponent {
  private final ActivityComponent activityComponent;

  private DaggerPublishNewsFragmentComponent(ActivityComponent activityComponentParam) {
    this.activityComponent = activityComponentParam;


  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every call asks the factory for a presenter and injects it. Nothing is reused across calls on
   * this component.
   */
  private PublishNewsFragmentPresenter getPublishNewsFragmentPresenter() {
    return injectPublishNewsFragmentPresenter(PublishNewsFragmentPresenter_Factory.newInstance());
  }

  @Override
  public void inject(PublishNewsFragment fragment) {
    injectPublishNewsFragment(fragment);
  }

  private PublishNewsFragmentPresenter injectPublishNewsFragmentPresenter(PublishNewsFragmentPresenter instance) {
    // The lifecycle provider and context are taken from the parent. A null from either throws
    // NullPointerException, so the fragment never receives a half-filled presenter.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private PublishNewsFragment injectPublishNewsFragment(PublishNewsFragment instance) {
    // The presenter is set only after its own members are complete, because the getter injects it
    // first.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, getPublishNewsFragmentPresenter());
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
     * Throws IllegalStateException when no parent was supplied through activityComponent(...).
     */
    public PublishNewsFragmentComponent build() {
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerPublishNewsFragmentComponent(activityComponent);
    }
  }
}
