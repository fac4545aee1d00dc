package com.aspose.ms.System.ComponentModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Tells whether a member is shown in an editor: an EditorBrowsableState value, 0 Always, 1 Never,
 * 2 Advanced.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface EditorBrowsableAttribute {
    int state() default 0;
}
