// A stand-in for RxPermissions, because it isn't served: asks the platform for the permissions through a
// headless fragment and emits once whether all of them are granted.
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class RxPermissions {
    private final FragmentActivity mActivity;

    public RxPermissions(FragmentActivity activity) {
        mActivity = activity;
    }

    /**
     * With no permissions, this stub emits true at once, because allGranted finds nothing
     * ungranted; RxPermissions itself rejects an empty list with an IllegalArgumentException.
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(emitter -> {
            if (allGranted(mActivity, permissions, null)) {
                emitter.onNext(true);
                emitter.onComplete();
                return;
            }
            AskFragment fragment = new AskFragment();
            fragment.mEmitter = emitter;
            mActivity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitNowAllowingStateLoss();
            fragment.requestPermissions(permissions, 1);
        });
    }

    private static boolean allGranted(Context context, String[] permissions, int[] results) {
        for (int i = 0; i < permissions.length; i++) {
            int result = results != null ? results[i] : ContextCompat.checkSelfPermission(context, permissions[i]);
            if (result != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public static class AskFragment extends Fragment {
        ObservableEmitter<Boolean> mEmitter;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (mEmitter == null) return;
            mEmitter.onNext(permissions.length > 0 && allGranted(getActivity(), permissions, grantResults));
            mEmitter.onComplete();
        }
    }
}
