package com.dorrelix.common.http.core.adapter.call;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Return type of the API methods: wraps a Retrofit call and yields the decoded reply body.
 */
public class DorreLixCall<T> {
    private final Call<T> call;

    public DorreLixCall(Call<T> call) {
        this.call = call;
    }

    /**
     * Runs the request. A reply whose HTTP status is not 2xx throws an HttpException with that status.
     */
    public T execute() throws IOException {
        Response<T> response = call.execute();
        if (!response.isSuccessful()) {
            throw new HttpException(response);
        }
        return response.body();
    }
}
