/*
 * Injects a StudentFileFragment's presenter. injectMembers takes a StudentFilePresenter from the
 * stored provider and hands it to BaseMvpFragment_MembersInjector.injectMPresenter.
 */
package cn.elbenex.litedu.ui.fragment.grow;

import cn.elbenex.litedu.presenter.StudentFilePresenter;

import com.kotlin.base.ui.fragment.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudentFileFragment_MembersInjector implements MembersInjector<StudentFileFragment> {
  private final Provider<StudentFilePresenter> mPresenterProvider;

  public StudentFileFragment_MembersInjector(
      Provider<StudentFilePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * A static factory with the same effect as the constructor.
   */
  public static MembersInjector<StudentFileFragment> create(
      Provider<StudentFilePresenter> mPresenterProvider) {
    return new StudentFileFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudentFileFragment instance) {
    // The provider is called per injection, so its scope decides presenter reuse.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
