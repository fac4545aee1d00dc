package com.aspose.ms.System.Reflection;

import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.NotSupportedException;
import com.aspose.ms.System.Type;

import java.lang.reflect.Method;

/**
 * Base of methods and constructors. The flag tests read getAttributes, which holds
 * MethodAttributes bits: the access value in the low three bits (1 private, 4 family, 6 public),
 * 0x10 static, 0x20 final, 0x40 virtual, 0x400 abstract, 0x800 special name.
 */
public abstract class MethodBase extends MemberInfo {
    /**
     * Makes the actual call for invokeManual, so a caller can route it (for example through an
     * access-checked path).
     */
    public interface Invoker {
        Object invoke(Method method, Object target, Object[] args) throws Exception;
    }

    protected MethodBase() {
    }

    public abstract int getAttributes();

    public abstract ParameterInfo[] getParameters();

    /**
     * The cached parameter infos without copying; used by the binders and RuntimeType.
     */
    final ParameterInfo[] getParametersInternal() {
        return loadParameterInfos();
    }

    abstract ParameterInfo[] loadParameterInfos();

    abstract java.lang.reflect.Type[] getJavaParameterTypes();

    abstract java.lang.reflect.Type getJavaReturnType();

    public Object invoke(Object obj, Object[] parameters) {
        return invoke(obj, 0, null, parameters, null);
    }

    public abstract Object invoke(Object obj, int invokeAttr, Binder binder, Object[] parameters, CultureInfo culture);

    public abstract Object invokeManual(Invoker invoker, Object obj, int invokeAttr, Binder binder, Object[] parameters, CultureInfo culture);

    /**
     * CallingConventions.Standard.
     */
    public int getCallingConvention() {
        return 1;
    }

    public boolean isPublic() {
        return (getAttributes() & 7) == 6;
    }

    public boolean isPrivate() {
        return (getAttributes() & 7) == 1;
    }

    public boolean isFamily() {
        return (getAttributes() & 7) == 4;
    }

    public boolean isAssembly() {
        return (getAttributes() & 7) == 3;
    }

    public boolean isStatic() {
        return (getAttributes() & 0x10) != 0;
    }

    public boolean isFinal() {
        return (getAttributes() & 0x20) != 0;
    }

    public boolean isVirtual() {
        return (getAttributes() & 0x40) != 0;
    }

    public boolean isAbstract() {
        return (getAttributes() & 0x400) != 0;
    }

    public boolean isSpecialName() {
        return (getAttributes() & 0x800) != 0;
    }

    public boolean isConstructor() {
        return false;
    }

    public boolean isGenericMethod() {
        return false;
    }

    public boolean isGenericMethodDefinition() {
        return false;
    }

    public boolean containsGenericParameters() {
        return false;
    }

    public Type[] getGenericArguments() {
        throw new NotSupportedException();
    }
}
