/*
 * Fills the lifecycle provider and context of a NewOverseeApplyPresenter that was constructed
 * elsewhere. The instance is handed to injectMembers, which takes one value from each stored
 * provider and passes that value, with the instance, to BasePresenter_MembersInjector.
 */
package cn.elbenex.litedu.presenter;

import android.content.Context;

import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewOverseeApplyPresenter_MembersInjector
    implements MembersInjector<NewOverseeApplyPresenter> {
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  /**
   * Both providers are stored as given. A null here fails only later, with a NullPointerException,
   * when injectMembers calls get on it.
   */
  public NewOverseeApplyPresenter_MembersInjector(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<NewOverseeApplyPresenter> create(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    return new NewOverseeApplyPresenter_MembersInjector(lifecycleProvider, contextProvider);
  }

  /**
   * Takes a fresh value from each provider per call, so injecting the same instance twice can
   * leave it with different values than the first pass.
   */
  @Override
  public void injectMembers(NewOverseeApplyPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
  }
}
