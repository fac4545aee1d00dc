package com.aspose.ms.System;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a class whose instances may be serialized.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface SerializableAttribute {
}
