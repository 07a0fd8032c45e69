/*
 * Wraps one non-null object as a Glide resource with a fixed size of 1 and a recycle step that
 * frees nothing.
 */
package app.resource;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.engine.Resource;

public class SimpleResource<T> implements Resource<T> {
    public final T data;

    public SimpleResource(T data) {
        // A null object fails here at construction, so get never returns null.
        this.data = Preconditions.checkNotNull(data);
    }

    @Override // com.bumptech.glide.load.engine.Resource
    public final T get() {
        return this.data;
    }

    @Override // com.bumptech.glide.load.engine.Resource
    public Class<T> getResourceClass() {
        // Reports the runtime class of the stored object, so a subclass instance reports the
        // subclass; the cast to Class<T> is unchecked.
        return (Class<T>) this.data.getClass();
    }

    @Override // com.bumptech.glide.load.engine.Resource
    public final int getSize() {
        return 1;
    }

    @Override // com.bumptech.glide.load.engine.Resource
    public void recycle() {
    }
}
