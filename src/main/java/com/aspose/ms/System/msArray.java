package com.aspose.ms.System;

/**
 * Array under the name some callers give it; every member is Array's.
 */
public abstract class msArray extends Array {
    private msArray() {
    }
}
