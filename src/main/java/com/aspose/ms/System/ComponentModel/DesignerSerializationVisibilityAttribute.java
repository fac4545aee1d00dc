package com.aspose.ms.System.ComponentModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Tells how a designer serializes a property: a DesignerSerializationVisibility value, 0 Hidden,
 * 1 Visible, 2 Content.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface DesignerSerializationVisibilityAttribute {
    int visibility() default 1;
}
