package com.nortafen.m2m.internal.actions;

/**
 * Thrown when an action handler can't be built from its JSON.
 */
public class ActionHandlerFactoryException extends Exception {

    public ActionHandlerFactoryException(String message) {
        super(message);
    }

    public ActionHandlerFactoryException(Throwable cause) {
        super(cause);
    }
}
