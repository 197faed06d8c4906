package android.arch.lifecycle;

import android.support.annotation.NonNull;

/**
 * Stand-in for DefaultLifecycleObserver of android.arch.lifecycle:common-java8, which no registry
 * here serves: the Java 8 default-method observer over lifecycle-common's FullLifecycleObserver, so
 * that Lifecycling delivers every event to it.
 */
@SuppressWarnings("unused")
public interface DefaultLifecycleObserver extends FullLifecycleObserver {

    @Override
    default void onCreate(@NonNull LifecycleOwner owner) {
    }

    @Override
    default void onStart(@NonNull LifecycleOwner owner) {
    }

    @Override
    default void onResume(@NonNull LifecycleOwner owner) {
    }

    @Override
    default void onPause(@NonNull LifecycleOwner owner) {
    }

    @Override
    default void onStop(@NonNull LifecycleOwner owner) {
    }

    @Override
    default void onDestroy(@NonNull LifecycleOwner owner) {
    }
}
