package com.aspose.ms.System.Runtime.InteropServices;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a parameter whose data is passed back to the caller.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface OutAttribute {
}
