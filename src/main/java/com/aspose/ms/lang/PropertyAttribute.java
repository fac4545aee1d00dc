package com.aspose.ms.lang;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a Java accessor as the getter or setter of the .NET property named by {@link #value()}
 * (reflection reports e.g. {@code getFoo} as {@code get_Foo}).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PropertyAttribute
{
	String value();
}
