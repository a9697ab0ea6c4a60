/*
 * Supplies the lifecycle provider and Context to a TeacherOrStaffCommentPresenter that already
 * exists, drawing both from providers fixed when the injector is made through its constructor or
 * create.
 */
package cn.elbenex.litedu.presenter;

import android.content.Context;

import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherOrStaffCommentPresenter_MembersInjector implements MembersInjector<TeacherOrStaffCommentPresenter> {
  /**
   * Stored unresolved so each injectMembers call fetches the current value from the provider.
   */
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  public TeacherOrStaffCommentPresenter_MembersInjector(Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, Provider<Context> contextProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<TeacherOrStaffCommentPresenter> create(Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, Provider<Context> contextProvider) {
      return new TeacherOrStaffCommentPresenter_MembersInjector(lifecycleProvider, contextProvider);
  }

  @Override
  public void injectMembers(TeacherOrStaffCommentPresenter instance) {
    // Both injections run on every call, each with a value newly requested from its provider.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
  }
}
