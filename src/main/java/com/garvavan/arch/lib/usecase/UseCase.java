package com.garvavan.arch.lib.usecase;

import com.garvavan.edu.common.response.Response;

import io.reactivex.f_2;

import java.util.List;

public abstract class UseCase<T> {

    private io.reactivex.a.a_2 compositeDisposable = new io.reactivex.a.a_2();

    /**
     * Results go to handleResult and failures to handleError, and subclasses may override both.
     * The callback may be null on either path.
     */
    public io.reactivex.a.b_2 newRequest(RequestParams params, ResultCallback<T> callback) {
        return this.buildObservable(params)
                .b(io.reactivex.g.a_2.b())
                .a(io.reactivex.android.b.a_2.a())
                .a(new io.reactivex.c.d_2<T>() {
                    @Override
                    public void a(T response) throws Exception {
                        handleResult(params,callback,response);
                    }
                }, new io.reactivex.c.d_2<Throwable>() {
                    @Override
                    public void a(Throwable throwable) throws Exception {
                        handleError(params,callback,throwable);
                    }
                });
    }


    public void execute(RequestParams params, ResultCallback<T> callback){

        io.reactivex.a.b_2 d=newRequest(params,callback);

        if (compositeDisposable.b()){
            compositeDisposable=new io.reactivex.a.a_2();
        }

        compositeDisposable.a(d);
    }

    protected void handleResult(RequestParams params, ResultCallback<T> callback, T response) {
        if (null!=callback){
            callback.onSuccess(response);
        }
    }

    protected void handleError(RequestParams params,ResultCallback<T> callback,Throwable throwable) {

        // For this error type only the last listed throwable is kept. With three entries, the
        // third is logged and reported. An empty list keeps the original.
        if (throwable instanceof io.reactivex.b.a_2){
            List<Throwable> errors = ((io.reactivex.b.a_2) throwable).a();
            if (errors.size()>0){
                throwable=errors.get(errors.size()-1);
            }
        }
        com.google.a.a.a.a.a.a_2.a(throwable);

        if (null!=callback){
            callback.onError(getResponse(throwable));
        }

    }

    /**
     * Override to map a throwable to a custom error response. The default passes it to
     * Response.error.
     */
    protected Response<T> getResponse(Throwable throwable){
        return Response.error(throwable);
    }

    public void release(){
        if (!compositeDisposable.b()) {
            compositeDisposable.a();
        }
    }

    /**
     * Same as release. UseCaseGroup.destory calls this for every member.
     */
    public void destory(){
        release();
    }

    public abstract f_2<T> buildObservable(RequestParams params);
}
