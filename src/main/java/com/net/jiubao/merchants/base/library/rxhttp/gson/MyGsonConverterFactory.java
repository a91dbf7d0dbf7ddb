/*
 * Retrofit converter factory sharing one Gson between both directions: replies of any type go to
 * MyGsonResponseBodyConverter, while request bodies are delegated to a GsonConverterFactory built
 * on the same Gson.
 */
package com.net.jiubao.merchants.base.library.rxhttp.gson;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Replies go through {@link MyGsonResponseBodyConverter} (envelope codes checked); request bodies through
 * plain Gson.
 */
public class MyGsonConverterFactory extends Converter.Factory {

    private final Gson gson;
    private final GsonConverterFactory requestFactory;

    private MyGsonConverterFactory(Gson gson) {
        this.gson = gson;
        this.requestFactory = GsonConverterFactory.create(gson);
    }

    public static MyGsonConverterFactory create() {
        return new MyGsonConverterFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Never returns null, so it claims every reply type. Retrofit's built-in converters are
        // consulted first, which is why a service returning a raw ResponseBody still gets the body
        // untouched.
        return new MyGsonResponseBodyConverter<>(gson, type);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return requestFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
