package com.aspose.ms.System;

import com.aspose.ms.lang.Struct;

/**
 * Base of the .NET value types written as classes: copied on assignment through Clone and CloneTo.
 */
public abstract class ValueType<T> extends Struct<T> {
}
