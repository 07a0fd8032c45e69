package app.resource;

import tb.j_2;

import ya.u_2;

/**
 * Holds one value. Its size is always 1, recycle does nothing, and the reported class is the
 * value's runtime class.
 */
public class SimpleResource<T> implements u_2<T> {
    public final T data;

    public SimpleResource(T data) {
        this.data = j_2.checkNotNull(data);
    }

    @Override // ya.u_2
    public final T get() {
        return this.data;
    }

    @Override // ya.u_2
    public Class<T> getResourceClass() {
        return (Class<T>) this.data.getClass();
    }

    @Override // ya.u_2
    public final int getSize() {
        return 1;
    }

    @Override // ya.u_2
    public void recycle() {
    }
}
