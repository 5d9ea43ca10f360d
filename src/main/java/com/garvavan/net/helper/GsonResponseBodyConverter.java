/*
 * Decodes a Retrofit response body with the Gson adapter for the declared type. When the result is
 * a BaseResult, a failed envelope carrying either token-expired code becomes a
 * TokenExpiredException. The body is closed on every path.
 */
package com.garvavan.net.helper;

import okhttp3.ResponseBody;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.garvavan.net.bean.BaseResult;
import com.garvavan.net.bean.ErrorCode;
import com.garvavan.net.exception.TokenExpiredException;

import retrofit2.Converter;

import java.io.IOException;

final class GsonResponseBodyConverter<T> implements Converter {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    @Override
    public Object convert(Object value) throws IOException {
        return fromResponseBody((ResponseBody) value);
    }

    GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    public T fromResponseBody(ResponseBody value) throws IOException {
        try {
            JsonReader jsonReader = gson.newJsonReader(value.charStream());
            T t = adapter.read(jsonReader);
            // Only BaseResult results are checked; any other type is returned as decoded. Example:
            // a body whose code equals TOKEN_EXPIRED_USER.code and is not 1 throws instead of
            // returning.
            if (t instanceof BaseResult) {
                BaseResult baseResult = (BaseResult) t;
                if (!baseResult.isSuccess() && (baseResult.getCode() == ErrorCode.TOKEN_EXPIRED.code
                        || baseResult.getCode() == ErrorCode.TOKEN_EXPIRED_USER.code)) {
                    throw new TokenExpiredException();
                }
            }
            return t;
        } finally {
            value.close();
        }
    }
}
