package co.ab180.airbridge;

/** Stand-in (see Airbridge): the result of an Airbridge request. */
public interface AirbridgeCallback<T> {
    void onSuccess(T result);

    void onFailure(Throwable throwable);

    void onComplete();
}
