package com.obraro.baseclass;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the presenters. V is the view the presenter talks to; it is attached when the screen
 * creates the presenter and detached when the screen is destroyed, which also disposes every
 * request the presenter registered.
 */
public abstract class AbsPresenter<V> {

    private V view;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        compositeDisposable.dispose();
        compositeDisposable = new CompositeDisposable();
    }

    public V getView() {
        return view;
    }

    public void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }
}
