/*
 * Produces TaskListPresenter objects: get() calls the no-argument constructor, then passes a
 * lifecycle provider and a Context from the stored providers to BasePresenter_MembersInjector.
 * newInstance offers the constructor alone, without those two values.
 */
package cn.elbenex.litedu.presenter;

import android.content.Context;

import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskListPresenter_Factory implements Factory<TaskListPresenter> {
  /**
   * Held as a provider rather than a value so that each get() fetches the lifecycle provider at
   * build time.
   */
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  public TaskListPresenter_Factory(Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, Provider<Context> contextProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public TaskListPresenter get() {
      TaskListPresenter instance = new TaskListPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // Every call returns a distinct presenter; any sharing of the injected values comes from the
    // providers.
    return instance;
  }

  public static TaskListPresenter_Factory create(Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, Provider<Context> contextProvider) {
    return new TaskListPresenter_Factory(lifecycleProvider, contextProvider);
  }

  /** Proxies {@link TaskListPresenter#TaskListPresenter()}. */
  public static TaskListPresenter newInstance() {
    return new TaskListPresenter();
  }
}
