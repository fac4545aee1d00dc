package com.aspose.ms.System;

/**
 * Converts an object to another type.
 */
public abstract class Converter<TInput, TOutput> extends MulticastDelegate {
    public abstract TOutput invoke(TInput input);
}
