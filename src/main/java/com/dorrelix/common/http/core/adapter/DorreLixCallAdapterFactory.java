/*
 * Lets Retrofit build interface methods whose return type is DorreLixCall. get matches on that raw
 * type and passes its type argument to the converter as the body type. adapt wraps each Retrofit
 * Call in a DorreLixCall.
 */
package com.dorrelix.common.http.core.adapter;

import com.dorrelix.common.http.core.adapter.call.DorreLixCall;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * Makes the DorreLixCall that the API methods return; register it with Retrofit.Builder.
 */
public final class DorreLixCallAdapterFactory extends CallAdapter.Factory {
    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != DorreLixCall.class) {
            // Null tells Retrofit to ask the next registered factory, so other return types are
            // left alone.
            return null;
        }
        // For DorreLixCall<CreateFamilyResp> this yields CreateFamilyResp, the type Gson decodes
        // the body into.
        Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        return new CallAdapter<Object, DorreLixCall<Object>>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public DorreLixCall<Object> adapt(Call<Object> call) {
                return new DorreLixCall<>(call);
            }
        };
    }
}
