package com.aspose.ms.System.Reflection;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.System.Type;
import com.aspose.ms.core.reflection.util.SignatureMatcher;
import com.aspose.ms.lang.Operators;

import java.lang.reflect.Constructor;

/**
 * Wraps one Java constructor with the attribute flags computed by TypeMembers; neither changes
 * after construction.
 */
final class RuntimeConstructorInfo extends ConstructorInfo {
    private final Constructor constructor;

    private final int attributes;

    /**
     * Array containing parameter information, stored for cache purposes.
     */
    private ParameterInfo[] parameterInfos;

    /**
     * Construct a constructor with attributes given and associate with wrapper.
     * 
     */
    RuntimeConstructorInfo(Constructor constructor, int attributes) {
        this.constructor = constructor;
        this.attributes = attributes;
    }

    // / Internal methods
    // / <summary>
    // / Method for retrieving attributes (converted method modifiers).
    // / </summary>
    // / <returns>Attributes (converted modifiers)</returns>
    public final int getAttributeFlags() {
        return attributes;
    }

    // / <summary>
    // / Gets the constructor name.
    // / </summary>
    // / <returns>
    // / Type constructor name for static constructors, constructor name otherwise.
    // / </returns>
    @Override
    public final String getName() {
        if (this.isStatic()) {
            return ConstructorInfo.TYPE_CONSTRUCTOR_NAME;
        }

        return ConstructorInfo.CONSTRUCTOR_NAME;
    }

    // / <summary>
    // / Get method for retrieving wrapped object.
    // / </summary>
    // / <returns>JavaConstructor object</returns>
    @Override
    public final Constructor getJavaConstructor() {
        return constructor;
    }

    // / <summary>
    // / Method for retrieving constructor's declaring type.
    // / </summary>
    // / <returns>Constructor's declaring type</returns>
    @Override
    public final Type getDeclaringType() {
        return Operators.typeOf(constructor.getDeclaringClass());
    }

    @Override
    public final Type getReflectedType() {
        return null;
    }

    // / <summary>
    // / Method for dynamic constructor invocation if called on instance
    // / constructor.
    // / </summary>
    // / <param name="obj">Instance object, must be null.</param>
    // / <param name="invokeAttr">Invoke attributes is ignored.</param>
    // / <param name="binder">Binder instance.</param>
    // / <param name="parameters">Parameters (and their types) for
    // / newInstance() call.</param>
    // / <param name="culture">Culture information.</param>
    // / <returns>New instance object.</returns>
    @Override
    public final Object invoke(Object obj, int invokeAttr, Binder binder, Object[] parameters,
            CultureInfo culture) {
        if (obj != null) {
            // constructor's instance object in C# must be null
            throw new TargetException();
        }

        // check first that really all needed parameters are specified
        int initLength = constructor.getParameterTypes().length;
        // A null argument array counts as zero arguments, so null and an empty array behave the
        // same for a parameterless constructor.
        int length = parameters != null ? parameters.length : 0;

        if (initLength != length) {
            throw new TargetParameterCountException("parameters do not match signature");
        }

        if (length <= 0) {
            // Constructor.newInstance accepts null in place of an empty array when the constructor
            // takes no parameters.
            return newInstance(null);
        }

        // check then arguments type matching, but only in case they are specified
        Object[] a = checkArguments(parameters, constructor);

        Object result = newInstance(a);

        System.arraycopy(a, 0, parameters, 0, length);

        return result;
    }

    // / <summary>
    // / Unsupported for this implementation
    // / </summary>
    @Override
    public final Object invokeManual(MethodBase.Invoker invoker, Object obj, int invokeAttr, Binder binder, Object[] parameters, CultureInfo culture) {
        throw new NotImplementedException();
    }

    // / <summary>
    // / Method for dynamic constructor invocation without instance object.
    // / </summary>
    // / <param name="invokeAttr">Invoke attributes. Ignored.</param>
    // / <param name="binder">Binder instance.</param>
    // / <param name="parameters">Parameters (and their types) for
    // / newInstance() call.</param>
    // / <param name="culture">Culture info.</param>
    // / <returns>New instance object.</returns>
    @Override
    public final Object invoke(int invokeAttr, Binder binder, Object[] parameters,
            CultureInfo culture) {
        // check first that really all needed parameters are specified
        int constructorParameterLength = constructor.getParameterTypes().length;
        int length = parameters != null ? parameters.length : 0;

        if (constructorParameterLength != length) {
            throw new TargetParameterCountException("parameters do not match signature");
        }

        if (length <= 0) {
            // parameters goes through unchanged, null or empty; both are accepted for a
            // parameterless constructor.
            return newInstance(parameters);
        }

        // check then arguments type matching, but only in case they are specified
        Object[] a = checkArguments(parameters, constructor);

        Object result = newInstance(a);

        System.arraycopy(a, 0, parameters, 0, length);

        return result;
    }

    // <exception cref="ArgumentException">Thrown if arguments do not match.</exception>
    /**
     * Checks if arguments are correctly matched.
     * 
     * @param parameters
     *            User input.
     * @return arguments
     */
    private static Object[] checkArguments(Object[] parameters, Constructor constructor) {
        // Mismatching argument types throw before any instance is created.
        if (!SignatureMatcher.matchesArguments(constructor, parameters)) {
            throw new ArgumentException();
        }

        return parameters;
    }

    // <exception cref="TargetInvocationException">If newInstance() call fails for some reasons.</exception>
    /**
     * Actual creation of new instance from the constructor backing the runtime constructor info.
     */
    private Object newInstance(Object[] args) {
        try {
            // Every failure is wrapped, including access and instantiation errors; an exception
            // thrown by the constructor body arrives as InvocationTargetException, which becomes
            // the cause.
            constructor.trySetAccessible();
            return constructor.newInstance(args);
        } catch (Exception e) {
            // any failure of the call is wrapped in TargetInvocationException
            throw new TargetInvocationException(e);
        }
    }

    /**
     * Unsupported for constructor.
     */
    @Override
    public final Module getModule() {
        return null;
    }

    /** @return 0 */
    @Override
    public final int getAttributes() {
        return 0;
    }

    /** @return generic parameter types of the constructor */
    @Override
    final java.lang.reflect.Type[] getJavaParameterTypes() {
        return constructor.getGenericParameterTypes();
    }

    /** @return null */
    @Override
    final java.lang.reflect.Type getJavaReturnType()
    {
        // Constructors have no return type.
        return null;
    }

    /**
     * Method for retrieving custom attributes related to this constructor info.
     * 
     * @return Object[]
     */
    @Override
    public final Object[] getCustomAttributes(boolean inherit) {
        // Asks for Object, so every annotation is returned; inherit has no effect here.
        return TypeMembers.getConstructorAttributes(this,
                Operators.typeOf(Object.class));
    }

    /**
     * Method for retrieving custom attributes related to argument type
     * 
     * @return Object[]
     */
    @Override
    public final Object[] getCustomAttributes(Type attributeType, boolean inherit) {
        if (attributeType == null) {
            throw new ArgumentNullException("attributeType");
        } else {
            // Only types provided by the runtime are accepted; any other underlying system type is
            // rejected.
            RuntimeType requested = Operators.as(
                    attributeType.getUnderlyingSystemType(), RuntimeType.class);

            if (requested == null) {
                throw new ArgumentException("Type must be a type provided by the runtime.",
                        "attributeType");
            }

            return TypeMembers.getConstructorAttributes(this, requested);
        }
    }

    /**
     * Helper function for loading constructors parameter information
     */
    @Override
    final ParameterInfo[] loadParameterInfos() {
        // Built on first use and reused afterwards.
        if (parameterInfos == null) {
            parameterInfos = ParameterInfo.createFor(this);
        }

        return parameterInfos;
    }

    /**
     * Method for retrieving constructor parameter information. Returns a copy of the cached
     * parameter information.
     * 
     * @return ParameterInfo[]
     */
    @Override
    public final ParameterInfo[] getParameters() {
        ParameterInfo[] p = loadParameterInfos();

        // A zero-length array has no slots to alter, so it is shared; otherwise callers get a copy
        // and cannot change the cached array.
        if (p.length == 0) {
            return p;
        } else {
            ParameterInfo[] ret = new ParameterInfo[p.length];

            Array.copy(Array.boxing(p), 0, Array.boxing(ret), 0, p.length);

            return ret;
        }
    }

    /** Method for retrieving annotations specific for this constructor. */
    @Override
    public final java.lang.annotation.Annotation[] getAnnotations() {
        return constructor.getAnnotations();
    }

    /**
     * Really queries the java annotations on this JavaConstructor object and determines if there is
     * any value given annotation type defined.
     * 
     * @return boolean value
     */
    @Override
    public final boolean isDefined(Type attributeType, boolean inherit) {
        Object[] attrs;
        // inherit is not used; only annotations on this constructor are checked.
        return (attrs = TypeMembers.getConstructorAttributes(this, attributeType)).length > 0;
    }

}
