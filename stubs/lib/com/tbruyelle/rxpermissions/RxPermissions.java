package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Stand-in for RxPermissions 0.9 (RxJava 1): request emits whether all the permissions are granted,
 * asking for the missing ones through a headless fragment when the context is a FragmentActivity.
 */
public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final Context context;

    public RxPermissions(Activity activity) {
        this.context = activity;
    }

    private RxPermissions(Context context) {
        this.context = context;
    }

    public static RxPermissions getInstance(Context context) {
        return new RxPermissions(context);
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> {
            if (granted(permissions)) {
                return Observable.just(true);
            }
            // When the context is not a FragmentActivity, this stub emits false without showing
            // any prompt, whereas RxPermissions asks the user for the missing permissions in that
            // case too.
            if (!(context instanceof FragmentActivity)) {
                return Observable.just(false);
            }
            PermissionsFragment fragment = new PermissionsFragment();
            ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitNow();
            fragment.requestPermissions(permissions, 42);
            return fragment.result;
        });
    }

    private boolean granted(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Headless fragment that asks for the permissions and emits the answer once. */
    public static class PermissionsFragment extends Fragment {
        final PublishSubject<Boolean> result = PublishSubject.create();

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            boolean all = grantResults.length > 0;
            for (int grant : grantResults) {
                all &= grant == PackageManager.PERMISSION_GRANTED;
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            result.onNext(all);
            result.onCompleted();
        }
    }
}
