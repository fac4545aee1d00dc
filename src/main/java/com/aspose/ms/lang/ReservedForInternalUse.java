package com.aspose.ms.lang;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a member that is public only for the library's own use.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ReservedForInternalUse
{
}
