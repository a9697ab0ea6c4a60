/*
 * Supplies StudentFilePresenter instances. get constructs one and fills in the lifecycle provider
 * and Context from two stored Providers. newInstance returns a bare instance with no injection.
 */
package cn.elbenex.litedu.presenter;

import android.content.Context;

import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudentFilePresenter_Factory implements Factory<StudentFilePresenter> {
  /**
   * Asked for its value on each get call, not once at construction.
   */
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  public StudentFilePresenter_Factory(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public StudentFilePresenter get() {
    // Both values are set before the presenter is returned, in the order lifecycle provider, then
    // Context.
    StudentFilePresenter instance = new StudentFilePresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static StudentFilePresenter_Factory create(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    // Stores the Providers as they are. Nothing is resolved until get is called.
    return new StudentFilePresenter_Factory(lifecycleProvider, contextProvider);
  }

  /**
   * Skips injection. The presenter lacks its lifecycle provider and Context until something such
   * as StudentFilePresenter_MembersInjector sets them.
   */
  public static StudentFilePresenter newInstance() {
    return new StudentFilePresenter();
  }
}
