package com.aspose.ms.core.reflection.util;

import com.aspose.ms.System.Reflection.MethodBase;
import com.aspose.ms.System.Reflection.ParameterInfo;
import com.aspose.ms.System.Type;
import com.aspose.ms.internal.reflection.lang.PrimitiveClassMap;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * Compares signatures of reflected members with parameter types or argument values.
 */
public final class SignatureMatcher {
    private SignatureMatcher() {
    }

    /**
     * True when the arguments can be passed to the constructor: same count, each non-null
     * argument an instance of its (boxed) parameter class, and null only for reference parameters.
     */
    public static boolean matchesArguments(Constructor constructor, Object[] args) {
        Class[] parameterTypes = constructor.getParameterTypes();
        int length = args != null ? args.length : 0;
        if (parameterTypes.length != length) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            Class p = parameterTypes[i];
            if (args[i] == null) {
                if (p.isPrimitive()) {
                    return false;
                }
            } else {
                Class boxed = p.isPrimitive() ? PrimitiveClassMap.getWrapperClass(p) : p;
                if (!boxed.isInstance(args[i])) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * True when the member's parameter types equal the given types in order.
     */
    public static boolean matchesTypes(MethodBase method, Type[] types) {
        ParameterInfo[] parameters = method.getParameters();
        if (parameters.length != types.length) {
            return false;
        }
        for (int i = 0; i < parameters.length; i++) {
            if (!parameters[i].getParameterType().equals(types[i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when the method's parameter classes equal the given classes in order.
     */
    public static boolean matchesClasses(Method method, Class[] parameterTypes) {
        return Arrays.equals(method.getParameterTypes(), parameterTypes);
    }
}
