/*
 * Dagger member injector for MyPublishActivity. The provider of MyPublishPresenter given to create
 * or the constructor is kept final, and injectMembers obtains a presenter and hands it to
 * BaseMvpActivity_MembersInjector.injectMPresenter.
 */
package cn.elbenex.litedu.ui.activity.usercenter;

import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity_MembersInjector;
import cn.elbenex.litedu.presenter.MyPublishPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyPublishActivity_MembersInjector implements MembersInjector<MyPublishActivity> {
    private final Provider<MyPublishPresenter> mPresenterProvider;

    public MyPublishActivity_MembersInjector(
            Provider<MyPublishPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<MyPublishActivity> create(
            Provider<MyPublishPresenter> mPresenterProvider) {
        return new MyPublishActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(MyPublishActivity instance) {
        // Called once per activity instance, with get invoked each time.
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
