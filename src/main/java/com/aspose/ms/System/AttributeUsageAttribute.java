package com.aspose.ms.System;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Describes where an attribute class may be applied and whether subclasses inherit it.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface AttributeUsageAttribute {
    /**
     * A combination of AttributeTargets flags; All by default.
     */
    int validOn() default 32767;

    boolean allowMultiple() default false;

    boolean inherited() default true;
}
