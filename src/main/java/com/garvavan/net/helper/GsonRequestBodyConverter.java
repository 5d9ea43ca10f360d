package com.garvavan.net.helper;

import b.ac;
import b.w;

import c.c_2;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import d.d_2;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

/**
 * Writes a value as UTF-8 JSON with the given adapter. The gson instance is used only to create
 * the JsonWriter with its settings.
 */
final class GsonRequestBodyConverter<T> implements d_2 {
    private static final w MEDIA_TYPE =
            w.a("application/json; charset=UTF-8");
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    @Override
    public Object b(Object value) throws IOException {
        return toRequestBody((T) value);
    }

    GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    public ac toRequestBody(T value) throws IOException {
        c_2 buffer = new c_2();
        OutputStreamWriter writer = new OutputStreamWriter(buffer.d(), UTF_8);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        // The writer must be closed before the body is built, because closing flushes the buffered
        // OutputStreamWriter into buffer. Skipping it could drop the trailing JSON.
        jsonWriter.close();
        return ac.a(MEDIA_TYPE, buffer.q());
    }


}
