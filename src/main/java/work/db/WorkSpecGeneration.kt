package work.db

/**
 * Get a [GenerationalId] for a [WorkSpec].
 */
fun WorkSpec.generationalId(): GenerationalId {
    // Combines the spec's id with its generation field, in that order.
    return GenerationalId(id, generation)
}
