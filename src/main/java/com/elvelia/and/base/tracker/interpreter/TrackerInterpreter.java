package com.elvelia.and.base.tracker.interpreter;

import com.elvelia.and.base.tracker.model.GADataModel;

/**
 * Turns one tracked model into what a provider's SDK takes (S); null when the provider has nothing
 * to send for it.
 */
public interface TrackerInterpreter<S> {
    S doAction(GADataModel model);
}
