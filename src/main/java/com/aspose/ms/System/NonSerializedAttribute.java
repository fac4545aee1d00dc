package com.aspose.ms.System;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a field of a serializable class that is not serialized.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface NonSerializedAttribute {
}
