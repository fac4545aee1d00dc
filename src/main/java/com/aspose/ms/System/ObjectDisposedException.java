package com.aspose.ms.System;

/**
 * Thrown on a call to an object that has been disposed. The object's name, when given, is added
 * to the message.
 */
public class ObjectDisposedException extends InvalidOperationException {
    private final String objectName;

    public ObjectDisposedException(String objectName) {
        this(objectName, "Cannot access a disposed object.");
    }

    public ObjectDisposedException(String objectName, String message) {
        super(message);
        this.objectName = objectName;
    }

    @Override
    public String getMessage() {
        String message = super.getMessage();
        if (objectName == null || objectName.length() == 0) {
            return message;
        }
        return message + System.lineSeparator() + "Object name: '" + objectName + "'.";
    }
}
