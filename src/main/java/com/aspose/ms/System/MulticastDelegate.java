package com.aspose.ms.System;

/**
 * Base of the delegate classes declared in this library. An asynchronous invoke with out or ref
 * parameters stores their values with pushOutRefParams; endInvoke reads them back with peekOutRefParam.
 */
public abstract class MulticastDelegate extends Delegate {
    private Object[] outRefParams;

    protected final synchronized void pushOutRefParams(Object[] params) {
        outRefParams = params;
    }

    protected final synchronized Object peekOutRefParam(int index) {
        return outRefParams == null ? null : outRefParams[index];
    }
}
