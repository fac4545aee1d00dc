package com.aspose.ms.System.Runtime.InteropServices;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a parameter whose data is passed in to the callee.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface InAttribute {
}
