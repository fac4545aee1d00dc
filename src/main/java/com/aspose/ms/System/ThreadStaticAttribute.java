package com.aspose.ms.System;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a static field that has a separate value for each thread.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ThreadStaticAttribute {
}
