package com.aspose.ms.System;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Tells whether an element is compliant with the Common Language Specification.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface CLSCompliantAttribute {
    boolean isCompliant() default true;
}
