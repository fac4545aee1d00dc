/*
 * Wraps a java.lang.reflect.Constructor and its attribute flags for the z base. It reports the
 * constructor's declaring type, parameters and attributes, and creates instances. Both invocation
 * paths first require the argument count to equal the constructor's parameter count. They then run
 * the arguments through coerceArguments, call newInstance through instantiate, and write the
 * arguments back into the caller's array. Parameter descriptors are built on the first request and
 * cached in parameterInfos, while new_ hands out a copy of that array.
 */
package com.aspose.slides.pa2137a2a.pbdb106a0.p2cbca448;

import com.aspose.ms.System.Type;

import java.lang.reflect.Constructor;

final class bt extends z
{
    private final Constructor constructor;
    private final int attributes;
    private bo[] parameterInfos;
    private int position;

    bt(Constructor constructor, int attributes)
    {
        this.constructor = constructor;
        this.attributes = attributes;
    }

    public int throws_()
    {
        return attributes;
    }

    public String short_()
    {
        return catch_() ? if__2 : do__2;
    }

    public Constructor do__6()
    {
        return constructor;
    }

    public Type float_()
    {
        return com.aspose.ms.lang.Operators.typeOf(constructor.getDeclaringClass());
    }

    public Object do__5(Object obj, int bindingFlags, u binder, Object[] parameterObjects, com.aspose.ms.System.Globalization.CultureInfo culture)
    {
        // Any non-null obj is rejected with cf, because a constructor produces a new instance
        // rather than acting on an existing one.
        if (obj != null)
        {
            throw new cf();
        }

        int numParams = ((constructor.getParameterTypes()).length);
        // A null argument array counts as zero arguments, so a parameterless constructor accepts
        // either null or an empty array. A two-parameter constructor given three arguments throws
        // ch.
        int numArgs = (parameterObjects != null ? (parameterObjects.length) : (0));
        if (numParams != numArgs)
        {
            throw new ch("parameters do not match signature");
        }

        if (numArgs <= 0)
        {
            // Constructor.newInstance accepts a null argument array for a constructor with no
            // formal parameters.
            Object instance = instantiate(null);
            return instance;
        }
        else
        {
            Object[] convertedArgs = coerceArguments(parameterObjects, binder, bindingFlags, culture, constructor);
            Object instance = instantiate(convertedArgs);
            // Copies the first numArgs entries of convertedArgs into the caller's array, starting
            // at index 0.
            java.lang.System.arraycopy(convertedArgs, 0, parameterObjects, 0, numArgs);
            return instance;
        }
    }

    /**
     * Follows the same steps as do__5 but has no target-object check. With zero arguments, the
     * caller's array (null or empty) goes straight to newInstance.
     */
    public Object do__7(int invokeAttr, u binder, Object[] parameterObjects, com.aspose.ms.System.Globalization.CultureInfo culture)
    {
        int numParams = ((constructor.getParameterTypes()).length);
        int numArgs = (parameterObjects != null ? (parameterObjects.length) : (0));
        if (numParams != numArgs)
        {
            throw new ch("parameters do not match signature");
        }

        if (numArgs <= 0)
        {
            Object instance = instantiate(parameterObjects);
            return instance;
        }
        else
        {
            Object[] convertedArgs = coerceArguments(parameterObjects, binder, invokeAttr, culture, constructor);
            Object instance = instantiate(convertedArgs);
            java.lang.System.arraycopy(convertedArgs, 0, parameterObjects, 0, numArgs);
            return instance;
        }
    }

    /**
     * If the a_2.do__5 check on the constructor and arguments fails, this throws
     * ArgumentException. Otherwise it returns the caller's own array, so the copy-back in the
     * callers writes the same references.
     */
    private Object[] coerceArguments(Object[] parameterObjects, u binder, int bindingFlags, com.aspose.ms.System.Globalization.CultureInfo culture, Constructor constructor)
    {
        if (!com.aspose.slides.pa2137a2a.pf4dd765c.pf4dd765c.pbdb106a0.a_2.do__5(constructor, parameterObjects))
        {
            throw new com.aspose.ms.System.ArgumentException();
        }

        return parameterObjects;
    }

    /**
     * Catching Exception covers IllegalAccessException, InstantiationException,
     * IllegalArgumentException and the InvocationTargetException that wraps an exception thrown by
     * the constructor body. All of them are rethrown inside cg.
     */
    private Object instantiate(Object[] args)
    {
        try
        {
            return constructor.newInstance(args);
        }
        catch (Exception e)
        {
            throw new cg(e);
        }

    }

    public bl final_()
    {
        return null;
    }

    public int case_()
    {
        return position;
    }

    Object[] try_()
    {
        return com.aspose.slides.pf4dd765c.pf4dd765c.pbdb106a0.pbdb106a0.pbdb106a0.p6a2feef8.pf4dd765c.pf4dd765c.h.int_(constructor);
    }

    Object byte_()
    {
        return null;
    }

    /**
     * Passes the Object type to aa.do__6. new Object[0].getClass().getComponentType() yields
     * Object.class, which is cached in objectClass on first use.
     */
    public Object[] do__2(boolean inherit)
    {
        Class objectType = objectClass;
        if (objectType == null)
        {
            objectType = (objectClass = new Object[0].getClass().getComponentType());
        }
        return aa.do__6(this, com.aspose.ms.lang.Operators.typeOf(objectType));
    }

    /**
     * attributeType is resolved through do__3 and must come out as a by instance. A null argument
     * throws ArgumentNullException and any other kind of Type throws ArgumentException, so
     * aa.do__6 only ever receives a by.
     */
    public Object[] do__9(Type attributeType, boolean inherit)
    {
        if (attributeType == null)
        {
            throw new com.aspose.ms.System.ArgumentNullException("attributeType");
        }

        Type actualType = attributeType.do__3();
        Class typeClass = runtimeTypeClass;
        if (typeClass == null)
        {
            typeClass = (runtimeTypeClass = new by[0].getClass().getComponentType());
        }
        by runtimeType = ((by) (com.aspose.ms.lang.Operators.as(actualType, typeClass)));
        if (runtimeType == null)
        {
            throw new com.aspose.ms.System.ArgumentException("Type must be a type provided by the runtime.", "attributeType");
        }
        return aa.do__6(this, runtimeType);
    }

    /**
     * Builds the descriptors with bo.do__5 on the first call only. Later calls return the very
     * same cached array.
     */
    bo[] int_()
    {
        if (parameterInfos == null)
        {
            parameterInfos = bo.do__5(this, this);
        }
        return parameterInfos;
    }

    /**
     * Non-empty results are copied element by element into a new array, so a caller replacing
     * entries does not alter the cache. An empty array has no slots to change and is returned as
     * is.
     */
    public bo[] new_()
    {
        bo[] params = int_();
        if ((params.length) == 0)
        {
            return params;
        }
        else
        {
            bo[] ret = new bo[params.length];
            com.aspose.ms.System.Array.copy(com.aspose.ms.System.Array.boxing(params), 0,
                    com.aspose.ms.System.Array.boxing(ret), 0, params.length);
            return ret;
        }

    }

    public com.aspose.slides.pf4dd765c.pf4dd765c.pbdb106a0.pbdb106a0.pbdb106a0.p6a2feef8.pf4dd765c.pbdb106a0.b[] super_()
    {
        return com.aspose.slides.pf4dd765c.pf4dd765c.pbdb106a0.pbdb106a0.pbdb106a0.p6a2feef8.pf4dd765c.pf4dd765c.h.do__3(constructor);
    }

    static Class objectClass;
    static Class runtimeTypeClass;

    @Override
    public boolean if__2(Type attributeType, boolean inherit)
    {
        return aa.if__4(this, attributeType);
    }
}
