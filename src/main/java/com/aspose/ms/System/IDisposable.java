package com.aspose.ms.System;

/**
 * An object that holds resources to be released by an explicit call.
 */
public interface IDisposable {
    void dispose();
}
