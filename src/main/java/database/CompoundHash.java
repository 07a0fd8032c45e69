/*
 * Pairs n hashes with n-1 post lists and keeps both lists as passed, without copying them.
 */
package database;

import java.util.Collections;
import java.util.List;

public final class CompoundHash {
    public final List<List<String>> posts;
    public final List<String> hashes;

    public CompoundHash(List<List<String>> posts, List<String> hashes) {
        // Three hashes need two posts; an empty hash list would need minus one, so it always
        // throws.
        if (posts.size() != hashes.size() - 1) {
            throw new IllegalArgumentException("Number of posts need to be n-1 for n hashes in CompoundHash");
        } else {
            this.posts = posts;
            this.hashes = hashes;
        }
    }

    public List<String> getHashes() {
        // These are read-only views over the stored lists, so later changes to the caller's lists
        // still show through.
        return Collections.unmodifiableList(this.hashes);
    }

    public List<List<String>> getPosts() {
        return Collections.unmodifiableList(this.posts);
    }
}
