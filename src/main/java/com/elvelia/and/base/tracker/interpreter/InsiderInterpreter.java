package com.elvelia.and.base.tracker.interpreter;

/**
 * Insider takes the plain action form of each model.
 */
public class InsiderInterpreter extends SimpleTrackerInterpreter {
}
