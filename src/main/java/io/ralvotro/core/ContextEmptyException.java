package io.ralvotro.core;

/**
 * Marks a read of the application context before CoreContext.init gave one.
 */
public class ContextEmptyException extends RuntimeException {
    public ContextEmptyException() {
        super("IMQA context is empty: call IMQAMpmAgent.setContext(...).init() first");
    }
}
