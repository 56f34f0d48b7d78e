/*
 * Wraps the next Retrofit converter in the chain so that empty response bodies become a BaseBean
 * with code "0000" instead of being parsed.
 */
package com.zd.lzqrsdk.net;

import com.zd.lzqrsdk.base.BaseBean;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class NullOnEmptyConverterFactory extends Converter.Factory {
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // nextResponseBodyConverter skips this factory, so delegation cannot loop back here.
        final Converter<ResponseBody, ?> delegate = retrofit.nextResponseBodyConverter(this, type, annotations);
        return (Converter<ResponseBody, Object>) body -> {
            // An unknown length (-1) is not treated as empty and still goes to the delegate.
            if (body.contentLength() == 0) {
                BaseBean<Object> d = new BaseBean<>("0000","","");
                return d;
            }
            return delegate.convert(body);
        };
    }
}
