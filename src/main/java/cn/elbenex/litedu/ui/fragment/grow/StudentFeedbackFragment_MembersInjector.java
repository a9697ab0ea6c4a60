/*
 * Hands a StudentFeedbackFragment its presenter. injectMembers obtains a StudentFeedbackPresenter
 * from the provider and passes it to BaseMvpFragment_MembersInjector.injectMPresenter.
 */
package cn.elbenex.litedu.ui.fragment.grow;

import cn.elbenex.litedu.presenter.StudentFeedbackPresenter;

import com.kotlin.base.ui.fragment.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudentFeedbackFragment_MembersInjector implements MembersInjector<StudentFeedbackFragment> {
  private final Provider<StudentFeedbackPresenter> mPresenterProvider;

  public StudentFeedbackFragment_MembersInjector(
      Provider<StudentFeedbackPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Only wraps the constructor.
   */
  public static MembersInjector<StudentFeedbackFragment> create(
      Provider<StudentFeedbackPresenter> mPresenterProvider) {
    return new StudentFeedbackFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudentFeedbackFragment instance) {
    // get runs on each injection, and whether the presenter is shared is up to the provider.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
