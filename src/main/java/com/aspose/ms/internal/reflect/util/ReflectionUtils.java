package com.aspose.ms.internal.reflect.util;

import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * Helpers for java.lang.reflect members.
 */
public final class ReflectionUtils {
    private ReflectionUtils() {
    }

    /**
     * True when the method's parameter classes equal the given classes in order.
     */
    public static boolean parametersMatch(Method method, Class[] parameterTypes) {
        return Arrays.equals(method.getParameterTypes(), parameterTypes);
    }
}
