/*
 * Gives HomeFragment its HomeFragmentPresenter through the fragment member injector. A parent
 * ActivityComponent, set once on the Builder, provides the lifecycle provider and context. On each
 * inject() a new presenter receives those two values and is stored in the fragment's mPresenter.
 * Re-injecting the fragment replaces its presenter with another new one.
 */
package cn.elbenex.litedu.injection.compoent;

import cn.elbenex.baselibrary.injection.component.ActivityComponent;
import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;
import cn.elbenex.litedu.presenter.HomeFragmentPresenter;
import cn.elbenex.litedu.presenter.HomeFragmentPresenter_Factory;
import cn.elbenex.litedu.ui.fragment.main.HomeFragment;

import com.kotlin.base.ui.fragment.BaseMvpFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerHomeFragmentComponent implements HomeFragmentComponent {
  /**
   * Held for the component's lifetime and queried anew whenever a presenter is built.
   */
  private final ActivityComponent activityComponent;

  private DaggerHomeFragmentComponent(ActivityComponent activityComponentParam) {
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call makes and fills a separate presenter; none is shared between fragments.
   */
  private HomeFragmentPresenter getHomeFragmentPresenter() {
    return injectHomeFragmentPresenter(HomeFragmentPresenter_Factory.newInstance());
  }

  @Override
  public void inject(HomeFragment fragment) {
    injectHomeFragment(fragment);
  }

  private HomeFragmentPresenter injectHomeFragmentPresenter(HomeFragmentPresenter instance) {
    // NullPointerException with this message if the parent returns null. The lifecycle provider
    // goes in first, then the context.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private HomeFragment injectHomeFragment(HomeFragment instance) {
    // Uses the fragment injector, not the activity one, because HomeFragment sits under
    // BaseMvpFragment. The field only ever gets a filled presenter.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, getHomeFragmentPresenter());
    return instance;
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      // Rejects null with NullPointerException here rather than at build().
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public HomeFragmentComponent build() {
      // build() throws IllegalStateException unless activityComponent(...) was called first.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerHomeFragmentComponent(activityComponent);
    }
  }
}
