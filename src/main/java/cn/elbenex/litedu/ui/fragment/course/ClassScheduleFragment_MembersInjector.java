/*
 * Supplies a ClassScheduleFragment with its presenter. Each injectMembers call takes a
 * ClassScheduleFragmentPresenter from the provider and hands it to
 * BaseMvpFragment_MembersInjector.injectMPresenter.
 */
package cn.elbenex.litedu.ui.fragment.course;

import cn.elbenex.litedu.presenter.ClassScheduleFragmentPresenter;

import com.kotlin.base.ui.fragment.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassScheduleFragment_MembersInjector implements MembersInjector<ClassScheduleFragment> {
  private final Provider<ClassScheduleFragmentPresenter> mPresenterProvider;

  public ClassScheduleFragment_MembersInjector(
      Provider<ClassScheduleFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Does the same as the constructor.
   */
  public static MembersInjector<ClassScheduleFragment> create(
      Provider<ClassScheduleFragmentPresenter> mPresenterProvider) {
    return new ClassScheduleFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ClassScheduleFragment instance) {
    // get is called on every injection, so whether fragments share a presenter depends on the
    // provider.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
