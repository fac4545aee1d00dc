package com.aspose.ms.System;

/**
 * An object that can make a copy of itself.
 */
public interface ICloneable {
    Object deepClone();
}
