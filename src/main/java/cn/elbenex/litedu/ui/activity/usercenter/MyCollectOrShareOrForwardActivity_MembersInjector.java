/*
 * Injects a MyCollectOrShareOrForwardPresenter into the matching activity in the usercenter
 * package through Dagger. The provider is captured once at construction. Every injectMembers call
 * fetches a presenter from it and delegates the assignment to the shared base activity injector,
 * which is imported across packages.
 */
package cn.elbenex.litedu.ui.activity.usercenter;

import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity_MembersInjector;
import cn.elbenex.litedu.presenter.MyCollectOrShareOrForwardPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCollectOrShareOrForwardActivity_MembersInjector implements MembersInjector<MyCollectOrShareOrForwardActivity> {
    private final Provider<MyCollectOrShareOrForwardPresenter> mPresenterProvider;

    public MyCollectOrShareOrForwardActivity_MembersInjector(
            Provider<MyCollectOrShareOrForwardPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<MyCollectOrShareOrForwardActivity> create(
            Provider<MyCollectOrShareOrForwardPresenter> mPresenterProvider) {
        return new MyCollectOrShareOrForwardActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(MyCollectOrShareOrForwardActivity instance) {
        // The activity receives whatever get returns; no other member is touched.
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
