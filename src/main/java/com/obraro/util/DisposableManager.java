package com.obraro.util;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableCompletableObserver;

/**
 * Holds the subscriptions and posted runnables of one screen, so that they can all be disposed
 * when the screen goes away. A runnable can be posted more than once; dispose(Runnable) cancels
 * every pending post of it.
 */
public class DisposableManager {

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final Map<Runnable, CompositeDisposable> runnables = new HashMap<>();

    public boolean add(Disposable disposable) {
        return compositeDisposable.add(disposable);
    }

    /**
     * Runs the runnable on the scheduler after the delay in milliseconds. Returns false once this
     * manager has been disposed.
     */
    public boolean add(Runnable runnable, int millis, Scheduler scheduler) {
        final CompositeDisposable posts;
        synchronized (runnables) {
            if (compositeDisposable.isDisposed()) return false;
            CompositeDisposable existing = runnables.get(runnable);
            if (existing == null) {
                existing = new CompositeDisposable();
                runnables.put(runnable, existing);
            }
            posts = existing;
        }
        DisposableCompletableObserver post = new DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                synchronized (runnables) {
                    posts.delete(this);
                }
                runnable.run();
            }

            @Override
            public void onError(Throwable e) {
            }
        };
        posts.add(post);
        Completable.timer(Math.max(millis, 0), TimeUnit.MILLISECONDS, scheduler).subscribe(post);
        return true;
    }

    /**
     * Cancels the pending posts of the runnable. Returns false when none was pending.
     */
    public boolean dispose(Runnable runnable) {
        CompositeDisposable posts;
        synchronized (runnables) {
            posts = runnables.remove(runnable);
        }
        if (posts == null) return false;
        boolean pending = posts.size() > 0;
        posts.dispose();
        return pending;
    }

    /**
     * Disposes every subscription and pending runnable. Returns true when all are disposed.
     */
    public boolean dispose() {
        synchronized (runnables) {
            for (CompositeDisposable posts : runnables.values()) posts.dispose();
            runnables.clear();
            compositeDisposable.dispose();
        }
        return compositeDisposable.isDisposed();
    }
}
