package app.concurrent;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Objects;

/**
 *  Google Guava의 SettableFuture 와 동작원리는 동일
 */
public final class SettableFuture<V> extends AbstractFuture<V> {

    /** Creates a new {@code SettableFuture} in the default state. */
    public static <V> SettableFuture<V> create() {
        return new SettableFuture<V>();
    }

    /**
     * Sets the result of this {@code Future} unless this {@code Future} has already been cancelled or
     * set (including {@linkplain #setFuture set asynchronously}). When a call to this method returns,
     * the {@code Future} is guaranteed to be {@linkplain #isDone done} <b>only if</b> the call was
     * accepted (in which case it returns {@code true}). If it returns {@code false}, the {@code
     * Future} may have previously been set asynchronously, in which case its result may not be known
     * yet. That result, though not yet known, cannot be overridden by a call to a {@code set*}
     * method, only by a call to {@link #cancel}.
     *
     * @param value the value to be used as the result
     * @return true if the attempt was accepted, completing the {@code Future}
     */
    public boolean set(V value) {
        // A null value field marks the future as pending, so null results are stored as the NULL
        // sentinel. Storing null here would leave the future unset, and a later set would then
        // win.
        Object valueToSet = value == null ? AbstractFuture.NULL : value;
        // Only a compare-and-set from null succeeds, so the first of set, setException or
        // setFuture wins. A losing call changes nothing and returns false.
        if (AbstractFuture.helper.casValue(this, null, valueToSet)) {
            AbstractFuture.complete(this);
            return true;
        }
        return false;
    }

    /**
     * Sets the failed result of this {@code Future} unless this {@code Future} has already been
     * cancelled or set (including {@linkplain #setFuture set asynchronously}). When a call to this
     * method returns, the {@code Future} is guaranteed to be {@linkplain #isDone done} <b>only
     * if</b> the call was accepted (in which case it returns {@code true}). If it returns {@code
     * false}, the {@code Future} may have previously been set asynchronously, in which case its
     * result may not be known yet. That result, though not yet known, cannot be overridden by a call
     * to a {@code set*} method, only by a call to {@link #cancel}.
     *
     * @param throwable the exception to be used as the failed result
     * @return true if the attempt was accepted, completing the {@code Future}
     */
    public boolean setException(Throwable throwable) {
        // A null throwable throws NullPointerException before any state changes.
        AbstractFuture.Failure failure = new AbstractFuture.Failure(Objects.requireNonNull(throwable));
        if (AbstractFuture.helper.casValue(this, null, failure)) {
            AbstractFuture.complete(this);
            return true;
        }
        return false;
    }

    /**
     * Sets the result of this {@code Future} to match the supplied input {@code Future} once the
     * supplied {@code Future} is done, unless this {@code Future} has already been cancelled or set
     * (including "setFuture" methods).
     *
     * <p>If the supplied future is {@linkplain #isDone done} when this method is called and the call
     * is accepted, then this future is guaranteed to have been completed with the supplied future by
     * the time this method returns. If the supplied future is not done and the call is accepted, then
     * the future will be <i>eventually</i> completed with the supplied future. Either way, the call
     * has been accepted iff it returns {@code true}.
     *
     * <p>Beware of completing a future while holding a lock. Its listeners may do slow work or
     * acquire other locks, risking deadlocks.
     *
     * @param future the future to delegate to
     * @return true if the attempt was accepted, indicating that the {@code Future} was not previously
     * cancelled or set.
     */
    
    public boolean setFuture(ListenableFuture<? extends V> future) {
        // Throws NullPointerException on a null future before this future's state is touched.
        future.getClass();
        Object localValue = this.value;
        if (localValue == null) {
            // An input that is already done has its result copied in directly, with no listener
            // registered.
            if (future.isDone()) {
                Object doneValue = AbstractFuture.getDoneValue(future);
                if (AbstractFuture.helper.casValue(this, null, doneValue)) {
                    AbstractFuture.complete(this);
                    return true;
                }
                return false;
            }
            // The SetFuture placeholder is published before the listener is added. From then on,
            // value is non-null, so every other set* call fails while the input is still pending.
            localValue = new AbstractFuture.SetFuture(this, future);
            if (AbstractFuture.helper.casValue(this, null, localValue)) {
                try {
                    future.addListener((Runnable) localValue, DirectExecutor.INSTANCE);
                } catch (Throwable throwable) {
                    // addListener threw, so the accepted placeholder is replaced with a failure.
                    // If building a Failure also throws, the shared FALLBACK is used instead.
                    Object failure;
                    try {
                        failure = new AbstractFuture.Failure(throwable);
                    } catch (Throwable ignored) {
                        failure = AbstractFuture.Failure.FALLBACK;
                    }
                    // This succeeds only if the placeholder is still there. If a cancel has
                    // already replaced it, the cancel's result stands. The call was accepted
                    // either way, so it still returns true.
                    AbstractFuture.helper.casValue(this, localValue, failure);
                }
                return true;
            }
            // The compare-and-set was lost, so the winning value is re-read for the cancellation
            // check below.
            localValue = this.value;
        }
        // If this future was cancelled, the input is cancelled too, with the same interrupt flag.
        if ((localValue instanceof AbstractFuture.Cancellation)) {
            future.cancel(((AbstractFuture.Cancellation) localValue).wasInterrupted);
        }
        return false;
    }
}
