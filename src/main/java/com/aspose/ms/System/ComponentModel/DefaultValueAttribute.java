package com.aspose.ms.System.ComponentModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The default value of a member. type names the value's type; the element that matches it holds
 * the value (stringValue for String, Decimal and DateTime).
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface DefaultValueAttribute {
    Class<?> type() default Object.class;

    boolean boolValue() default false;

    byte byteValue() default 0;

    char charValue() default '\0';

    double doubleValue() default 0;

    short shortValue() default 0;

    int intValue() default 0;

    long longValue() default 0;

    float floatValue() default 0;

    String stringValue() default "";
}
