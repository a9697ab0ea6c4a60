/*
 * Puts a ShareFragmentPresenter into a ShareFragment, drawing the presenter's lifecycle provider
 * and context from a parent ActivityComponent. A Builder collects that parent, and build() refuses
 * to finish without it. Every inject call makes, injects and assigns a new presenter; none is
 * shared.
 */
package cn.elbenex.litedu.injection.compoent;

import cn.elbenex.baselibrary.injection.component.ActivityComponent;
import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;
import cn.elbenex.litedu.presenter.ShareFragmentPresenter;
import cn.elbenex.litedu.presenter.ShareFragmentPresenter_Factory;
import cn.elbenex.litedu.ui.fragment.main.ShareFragment;

import com.kotlin.base.ui.fragment.BaseMvpFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerShareFragmentComponent implements ShareFragmentComponent {
  private final ActivityComponent activityComponent;

  private DaggerShareFragmentComponent(ActivityComponent activityComponentParam) {
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The factory supplies a bare instance, and the method below fills its fields before it is
   * returned.
   */
  private ShareFragmentPresenter getShareFragmentPresenter() {
    return injectShareFragmentPresenter(ShareFragmentPresenter_Factory.newInstance());
  }

  @Override
  public void inject(ShareFragment fragment) {
    injectShareFragment(fragment);
  }

  private ShareFragmentPresenter injectShareFragmentPresenter(ShareFragmentPresenter instance) {
    // A null from lifecycleProvider() or context() throws NullPointerException with this message,
    // so a fragment never receives a presenter with either field null.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ShareFragment injectShareFragment(ShareFragment instance) {
    // Fragments go through the fragment base class's members injector, not the activity one that
    // the activity components use.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, getShareFragmentPresenter());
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

    public ShareFragmentComponent build() {
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerShareFragmentComponent(activityComponent);
    }
  }
}
