package com.aspose.ms.System;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks an enum whose values are bit flags that may be combined.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface FlagsAttribute {
}
