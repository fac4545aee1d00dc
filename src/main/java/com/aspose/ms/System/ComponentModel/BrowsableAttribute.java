package com.aspose.ms.System.ComponentModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Tells whether a property or event is shown in a properties window.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface BrowsableAttribute {
    boolean browsable() default true;
}
