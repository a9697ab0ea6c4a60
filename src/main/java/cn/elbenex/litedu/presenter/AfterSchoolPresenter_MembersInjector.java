/*
 * Sets the lifecycle provider and Context members on an AfterSchoolPresenter that already exists,
 * passing both writes to BasePresenter_MembersInjector. The two Provider fields are resolved on
 * each injectMembers call, so one injector can serve many instances.
 */
package cn.elbenex.litedu.presenter;

import android.content.Context;

import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AfterSchoolPresenter_MembersInjector implements MembersInjector<AfterSchoolPresenter> {
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  public AfterSchoolPresenter_MembersInjector(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, Provider<Context> contextProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<AfterSchoolPresenter> create(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, Provider<Context> contextProvider) {
    return new AfterSchoolPresenter_MembersInjector(lifecycleProvider, contextProvider);
  }

  @Override
  public void injectMembers(AfterSchoolPresenter instance) {
    // Both providers are read here, when members are injected, not when the injector is created; a
    // null provider fails only at this point.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
  }
}
