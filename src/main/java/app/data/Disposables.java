/*
 * Keeps one process-wide CompositeDisposable so RxJava subscriptions from anywhere in the app can
 * be cancelled together; add and remove ignore null.
 */
package app.data;

public final class Disposables
{
    // ----------------------------------------------------------------------------------
    public static final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    // ----------------------------------------------------------------------------------

    public static void add(io.reactivex.disposables.Disposable disposable)
    {
        if (disposable != null)
            disposables.add(disposable);
    }

    public static void remove(io.reactivex.disposables.Disposable disposable)
    {
        if (disposable != null)
            disposables.remove(disposable);
    }

    /**
     * clear disposes the current members but leaves the container usable, while dispose below is
     * final: by RxJava's contract, anything added after it is disposed at once.
     */
    public static void clear()
    {
        disposables.clear();
    }

    public static void dispose()
    {
        disposables.dispose();
    }

    public static boolean isDisposed()
    {
        return disposables.isDisposed();
    }
    // ----------------------------------------------------------------------------------

}
