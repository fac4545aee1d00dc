package com.aspose.ms.System.Runtime.ConstrainedExecution;

/**
 * Base of the classes whose cleanup must run; in Java it adds nothing to Object.
 */
public abstract class CriticalFinalizerObject {
    protected CriticalFinalizerObject() {
    }
}
