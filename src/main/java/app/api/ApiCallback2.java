package app.api;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Retrofit callback whose failure ends in onFinalFailure.
 */
public interface ApiCallback2<T> extends Callback<T> {

    void onFinalFailure(Call<T> call, Throwable t);

    @Override
    default void onFailure(Call<T> call, Throwable t) {
        onFinalFailure(call, t);
    }
}
