/*
 * Gives a PublishNewsFragment its presenter. injectMembers pulls a PublishNewsFragmentPresenter
 * from the stored provider and passes it, with the fragment, to
 * BaseMvpFragment_MembersInjector.injectMPresenter.
 */
package cn.elbenex.litedu.ui.fragment.course;

import cn.elbenex.litedu.presenter.PublishNewsFragmentPresenter;

import com.kotlin.base.ui.fragment.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublishNewsFragment_MembersInjector implements MembersInjector<PublishNewsFragment> {
  private final Provider<PublishNewsFragmentPresenter> mPresenterProvider;

  public PublishNewsFragment_MembersInjector(
      Provider<PublishNewsFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * A static factory that only wraps the constructor.
   */
  public static MembersInjector<PublishNewsFragment> create(
      Provider<PublishNewsFragmentPresenter> mPresenterProvider) {
    return new PublishNewsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PublishNewsFragment instance) {
    // The provider is asked again at each call, so reuse depends on how the provider is scoped.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
