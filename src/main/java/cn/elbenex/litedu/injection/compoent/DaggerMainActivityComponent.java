/*
 * Serves three activities from one parent ActivityComponent given to the Builder. MainActivity and
 * UploadMediaByCameraActivity each receive a MainPresenter whose lifecycle provider and context
 * come from that parent. UploadMediaByAlbumActivity is accepted but left untouched. Every
 * presenter-bearing inject() builds its own instance, so the two activities never share a
 * presenter, and re-injecting either one replaces its presenter.
 */
package cn.elbenex.litedu.injection.compoent;

import cn.elbenex.baselibrary.injection.component.ActivityComponent;
import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity_MembersInjector;
import cn.elbenex.litedu.presenter.MainPresenter;
import cn.elbenex.litedu.presenter.MainPresenter_Factory;
import cn.elbenex.litedu.ui.activity.MainActivity;
import cn.elbenex.litedu.ui.activity.UploadMediaByAlbumActivity;
import cn.elbenex.litedu.ui.activity.UploadMediaByCameraActivity;

import dagger.internal.Preconditions;

public final class DaggerMainActivityComponent implements MainActivityComponent {
  /**
   * Shared by both presenter-producing injections. lifecycleProvider() and context() are called
   * again each time.
   */
  private final ActivityComponent activityComponent;

  private DaggerMainActivityComponent(ActivityComponent activityComponentParam) {
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Used for both MainActivity and the camera activity. Each call yields a new, fully injected
   * MainPresenter.
   */
  private MainPresenter getMainPresenter() {
    return injectMainPresenter(MainPresenter_Factory.newInstance());
  }

  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  @Override
  public void inject(UploadMediaByCameraActivity activity) {
    injectUploadMediaByCameraActivity(activity);
  }

  @Override
  public void inject(UploadMediaByAlbumActivity activity) {
    // Nothing is injected into this activity.
  }

  private MainPresenter injectMainPresenter(MainPresenter instance) {
    // Throws NullPointerException with this message if the parent returns null. The lifecycle
    // provider is set before the context.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    // MainActivity receives its own presenter, distinct from any given to the camera activity.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getMainPresenter());
    return instance;
  }

  private UploadMediaByCameraActivity injectUploadMediaByCameraActivity(UploadMediaByCameraActivity instance) {
    // Same presenter type as MainActivity, but a separate instance from a separate
    // getMainPresenter() call. State held in one presenter is not visible to the other activity.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getMainPresenter());
    return instance;
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      // A null argument throws NullPointerException immediately.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public MainActivityComponent build() {
      // IllegalStateException unless the parent was set; all three inject overloads depend on it.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerMainActivityComponent(activityComponent);
    }
  }
}
