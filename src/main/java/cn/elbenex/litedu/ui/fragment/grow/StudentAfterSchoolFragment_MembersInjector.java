/*
 * Sets a StudentAfterSchoolFragment's presenter. injectMembers gets an AfterSchoolPresenter from
 * the provider and passes it, with the fragment, to
 * BaseMvpFragment_MembersInjector.injectMPresenter.
 */
package cn.elbenex.litedu.ui.fragment.grow;

import cn.elbenex.litedu.presenter.AfterSchoolPresenter;

import com.kotlin.base.ui.fragment.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudentAfterSchoolFragment_MembersInjector implements MembersInjector<StudentAfterSchoolFragment> {
  private final Provider<AfterSchoolPresenter> mPresenterProvider;

  public StudentAfterSchoolFragment_MembersInjector(
      Provider<AfterSchoolPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory, the same as the constructor.
   */
  public static MembersInjector<StudentAfterSchoolFragment> create(
      Provider<AfterSchoolPresenter> mPresenterProvider) {
    return new StudentAfterSchoolFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudentAfterSchoolFragment instance) {
    // The provider is queried for every fragment injected, so sharing follows the provider's
    // scope.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
