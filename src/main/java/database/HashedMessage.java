package database;

/**
 * Declares access to a string hash, a CompoundHash and a boolean shouldIncludeCompoundHash flag.
 */
public interface HashedMessage {
    boolean shouldIncludeCompoundHash();

    CompoundHash getCompoundHash();

    String getSimpleHash();
}
