/*
 * submit turns the form fields and image paths into multipart parts and sends them on RxJava's io
 * scheduler. It then delivers success or failure to the view on the Android main thread, as a flag
 * plus a message.
 */
package com.garvavan.edu.presenter.other;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.edu.data.api.EduApi;
import com.garvavan.edu.data.repositoryimp.AccountRepositoryImpl;
import com.garvavan.edu.utils.ErrorHandler;
import com.garvavan.net.ApiService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Sends the feedback form to EduApi.feedback; also holds an injected account repository.
 */
public class FeedbackPresenter extends BasePresenter<FeedbackView> {
    @Inject
    AccountRepositoryImpl repository;

    /**
     * Posts the fields and the picked images as one multipart request; the view hears the answer.
     */
    public void submit(String userId, String token, String phone, String content, List<String> imagePaths) {
        // Parts go in a fixed order: userId, token, phone, content, then one "images" part per
        // path. Two paths therefore give six parts. imagePaths must not be null; an empty list
        // sends only the four text fields.
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBody.Part.createFormData("userId", userId));
        parts.add(MultipartBody.Part.createFormData("token", token));
        parts.add(MultipartBody.Part.createFormData("phone", phone));
        parts.add(MultipartBody.Part.createFormData("content", content));
        for (String path : imagePaths) {
            File file = new File(path);
            parts.add(MultipartBody.Part.createFormData("images", file.getName(), RequestBody.create(MediaType.parse("image/*"), file)));
        }
        // Both outcomes end in onFeedbackSent on the main thread; errors map to false with
        // ErrorHandler's message.
        ApiService.create(EduApi.class).feedback(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> view.onFeedbackSent(result.isSuccess(), result.getMsg()),
                        e -> view.onFeedbackSent(false, ErrorHandler.getErrorMessage(e)));
    }
}
