/*
 * Supplies GrowFragment with a GrowFragmentPresenter, using a fragment-side member injector
 * instead of the activity one. The Builder stores a parent ActivityComponent. Each inject() builds
 * a new presenter, sets its lifecycle provider and context from that parent, and assigns it to the
 * fragment's mPresenter. No instance is kept between calls.
 */
package cn.elbenex.litedu.injection.compoent;

import cn.elbenex.baselibrary.injection.component.ActivityComponent;
import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;
import cn.elbenex.litedu.presenter.GrowFragmentPresenter;
import cn.elbenex.litedu.presenter.GrowFragmentPresenter_Factory;
import cn.elbenex.litedu.ui.fragment.main.GrowFragment;

import com.kotlin.base.ui.fragment.BaseMvpFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerGrowFragmentComponent implements GrowFragmentComponent {
  /**
   * Parent component; its lifecycleProvider() and context() are read again for every fragment
   * injection.
   */
  private final ActivityComponent activityComponent;

  private DaggerGrowFragmentComponent(ActivityComponent activityComponentParam) {
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns a new presenter with base members already injected, one per call.
   */
  private GrowFragmentPresenter getGrowFragmentPresenter() {
    return injectGrowFragmentPresenter(GrowFragmentPresenter_Factory.newInstance());
  }

  @Override
  public void inject(GrowFragment fragment) {
    injectGrowFragment(fragment);
  }

  private GrowFragmentPresenter injectGrowFragmentPresenter(GrowFragmentPresenter instance) {
    // A null from the parent throws NullPointerException here. The lifecycle provider is set
    // before the context.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private GrowFragment injectGrowFragment(GrowFragment instance) {
    // BaseMvpFragment's injector sets the presenter field, since GrowFragment is a fragment rather
    // than an activity. The presenter is complete before assignment.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, getGrowFragmentPresenter());
    return instance;
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      // Null throws NullPointerException at once. Returns the builder for chaining.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public GrowFragmentComponent build() {
      // IllegalStateException if activityComponent(...) was skipped; otherwise wraps the stored
      // parent.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerGrowFragmentComponent(activityComponent);
    }
  }
}
