/*
 * Wraps the next response converter, normally Gson, so that a body whose declared content length
 * is zero yields null instead of reaching the parser.
 */
package app.api;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

import okhttp3.ResponseBody;

public final class EmptyBodyConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        Converter<ResponseBody, ?> nextConverter = retrofit.nextResponseBodyConverter(this, type, annotations);

        // body가 비어 있으면 다음 컨버터를 거치지 않고 null 반환
        return value -> {
            // An unknown length (-1) still goes to the next converter.
            if (value.contentLength() == 0) return null;
            return nextConverter.convert(value);
        };
    }
}
