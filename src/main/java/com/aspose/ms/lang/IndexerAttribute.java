package com.aspose.ms.lang;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a Java accessor as the getter or setter of the .NET indexer named by {@link #value()}
 * (reflection reports e.g. {@code get_Value} as {@code get_Item}).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface IndexerAttribute
{
	String value() default "Item";
}
