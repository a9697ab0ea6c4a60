/*
 * Fills in a StudentFileListFragment's presenter. injectMembers reads a StudentFileListPresenter
 * from the provider and passes it to BaseMvpFragment_MembersInjector.injectMPresenter for that
 * fragment.
 */
package cn.elbenex.litedu.ui.fragment.course;

import cn.elbenex.litedu.presenter.StudentFileListPresenter;

import com.kotlin.base.ui.fragment.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudentFileListFragment_MembersInjector implements MembersInjector<StudentFileListFragment> {
  private final Provider<StudentFileListPresenter> mPresenterProvider;

  public StudentFileListFragment_MembersInjector(
      Provider<StudentFileListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Equivalent to calling the constructor directly.
   */
  public static MembersInjector<StudentFileListFragment> create(
      Provider<StudentFileListPresenter> mPresenterProvider) {
    return new StudentFileListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudentFileListFragment instance) {
    // Each call asks the provider anew, and its scope decides whether the same presenter is
    // returned.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
