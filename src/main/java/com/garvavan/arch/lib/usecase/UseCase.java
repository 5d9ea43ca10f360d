/*
 * Base for background requests built with RxJava. Subclasses build an Observable from
 * RequestParams; it runs on the io scheduler and delivers on the main thread, passing values to
 * handleResult and failures to handleError. execute tracks each subscription so that release can
 * cancel all pending work.
 */
package com.garvavan.arch.lib.usecase;

import com.garvavan.edu.common.response.Response;

import io.reactivex.Observable;

import java.util.List;

public abstract class UseCase<T> {

    private io.reactivex.disposables.CompositeDisposable compositeDisposable = new io.reactivex.disposables.CompositeDisposable();

    public io.reactivex.disposables.Disposable newRequest(RequestParams params, ResultCallback<T> callback) {
        // Each emission calls onSuccess, so an Observable that emits several items reaches the
        // callback several times. The returned Disposable is not tracked unless execute adds it.
        return this.buildObservable(params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<T>() {
                    @Override
                    public void accept(T response) throws Exception {
                        handleResult(params,callback,response);
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(params,callback,throwable);
                    }
                });
    }


    public void execute(RequestParams params, ResultCallback<T> callback){

        io.reactivex.disposables.Disposable d=newRequest(params,callback);

        // A disposed CompositeDisposable disposes anything added to it at once. Without this swap,
        // every request after release would be cancelled immediately.
        if (compositeDisposable.isDisposed()){
            compositeDisposable=new io.reactivex.disposables.CompositeDisposable();
        }

        compositeDisposable.add(d);
    }

    protected void handleResult(RequestParams params, ResultCallback<T> callback, T response) {
        // With a null callback the result is dropped, but the request still runs.
        if (null!=callback){
            callback.onSuccess(response);
        }
    }

    protected void handleError(RequestParams params,ResultCallback<T> callback,Throwable throwable) {

        // Only the last inner exception is reported; for example, of [A, B], B reaches the
        // callback.
        if (throwable instanceof io.reactivex.exceptions.CompositeException){
            List<Throwable> errors = ((io.reactivex.exceptions.CompositeException) throwable).getExceptions();
            if (errors.size()>0){
                throwable=errors.get(errors.size()-1);
            }
        }
        throwable.printStackTrace();

        if (null!=callback){
            callback.onError(getResponse(throwable));
        }

    }

    /**
     * Subclasses can override this to map a Throwable to their own error Response.
     */
    protected Response<T> getResponse(Throwable throwable){
        return Response.error(throwable);
    }

    public void release(){
        // The check means a second call does nothing.
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    public void destory(){
        // Same as release; execute still works afterwards because of the swap it performs.
        release();
    }

    public abstract Observable<T> buildObservable(RequestParams params);
}
