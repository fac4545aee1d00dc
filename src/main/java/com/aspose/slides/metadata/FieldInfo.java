/*
 * Wraps one java.lang.reflect.Field as runtime field metadata for the FieldMember model. The
 * constructor derives attribute flags once from the Java modifiers and caches them. Reads and
 * writes go straight to the wrapped Field, and its reflection exceptions are turned into the
 * runtime's exception types. Custom-attribute queries resolve the requested Type to a
 * ClassTypeInfo and pass it to CustomAttributeHelper, while raw attribute data comes from
 * CustomAttributeDataProvider. Two static class caches are shared by every instance and filled
 * lazily on first use.
 */
package com.aspose.slides.metadata;

import com.aspose.ms.System.Type;
import com.aspose.ms.lang.Operators;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/// <summary>
/// Represents the attributes and metadata of a field in a class or struct.
/// </summary>
public class FieldInfo extends FieldMember
{
    private final Field field;

    public FieldInfo(Field field, int slot)
    {
        this.field = field;
        this.slot = slot;
        // This must follow the field assignment because computeModifiers reads field, and the
        // flags then stay fixed for the life of the object.
        this.cachedModifiers = computeModifiers();
    }

    //#region implementation.

    /// <summary>
    /// Returns the metadata slot of this field.
    /// </summary>
    private final int slot;

    /**
     * Returns the slot passed to the constructor unchanged, with no range check.
     */
    public int getSlot()
    {
        return slot;
    }

    public Field getField()
    {
        return field;
    }

    private int cachedModifiers;

    @Override
    public int getAttributes()
    {
        return this.cachedModifiers;
    }

    // Translates the Java modifiers of the field into field attribute flags.
    private int computeModifiers()
    {
        // Each Java modifier ORs in its own value: public adds 6, private 1, protected 4 and
        // static 0x10. A public static field gives 6 | 0x10 = 0x16, and a package-private instance
        // field matches none of these and gives 0.
        int javaModifiers = field.getModifiers();
        int netModifiers = 0;
        if (Modifier.isPublic(javaModifiers))
            netModifiers |= 6;
        if (Modifier.isPrivate(javaModifiers))
            netModifiers |= 1;
        if (Modifier.isProtected(javaModifiers))
            netModifiers |= 4;
        if (Modifier.isStatic(javaModifiers))
            netModifiers |= 0x10;
        return netModifiers;
    }

    //#endregion

    //#region Public_Properties

    /// <summary>
    /// Gets the type of this field object.
    /// </summary>
    public com.aspose.ms.System.Type getFieldType()
    {
        return Operators.getRuntimeType(field.getType());
    }

    //#endregion

    //#region Public_Methods

    /// <summary>
    /// Returns the value of a field supported by a given object.
    /// </summary>
    /// <param name="obj">The object whose field value will be returned.</param>
    /// <returns>An object containing the value of the field reflected by this instance.</returns>
    public Object getValue(Object obj)
    {
        // A null target is accepted only when isStatic reports a static field, and otherwise the
        // call fails before reflection is touched.
        if (!isStatic() && obj == null)
            throw new com.aspose.slides.chars.console.metadata.TargetException("The field is non-static and obj is null");
        try
        {
            return field.get(obj);
        }
        catch (IllegalArgumentException e)
        {
            // Field.get raises this when obj is not an instance of the field's declaring class.
            throw new com.aspose.ms.System.ArgumentException("The method is neither declared nor inherited by the class of obj");
        }
        catch (IllegalAccessException e)
        {
            throw new com.aspose.slides.chars.console.MemberAccessException("The caller does not have permission to access this field");
        }
    }

    public void setValueInternal(Object obj, Object value, int invokeAttr, Binder
            binder, com.aspose.ms.System.Globalization.CultureInfo culture)
    {
        // Writes through Field.set and, as in getValue, turns the two reflection failures into
        // ArgumentException and MemberAccessException.
        try
        {
            field.set(obj, value);
        }
        catch (IllegalArgumentException e)
        {
            throw new com.aspose.ms.System.ArgumentException("");
        }
        catch (IllegalAccessException e)
        {
            throw new com.aspose.slides.chars.console.MemberAccessException("The caller does not have permission to access this field");
        }
    }

    public TypeInfoBase getDefaultValue()
    {
        return null;
    }

    //#endregion

    public com.aspose.ms.System.Type getDeclaringType()
    {
        return Operators.getRuntimeType(field.getDeclaringClass());
    }

    public String getName()
    {
        return field.getName();
    }

    public com.aspose.ms.System.Type getReflectedType()
    {
        return null;
    }

    /**
     * These are lazily filled with Object.class and ClassTypeInfo.class, and they are static and
     * shared across instances. They are set without locking, and every writer stores the same
     * class object.
     */
    static Class objectClassCache;
    static Class attributeClassCache;

    public boolean isDefined(com.aspose.ms.System.Type
            attributeType, boolean inherit)
    {
        if (attributeType == null)
            throw new com.aspose.ms.System.ArgumentNullException("attributeType");

        // Unwraps the requested type, then asks Operators for its runtime type viewed as
        // ClassTypeInfo. A null result means the argument is not such a type, so it is rejected
        // before the helper is asked.
        Type defaultAttributeType = attributeType.getUnderlyingType();
        Class classObj = attributeClassCache;
        if (classObj == null)
        {
            // The component type of a ClassTypeInfo array is ClassTypeInfo.class itself.
            Class componentType2 = new ClassTypeInfo[0].getClass().getComponentType();
            attributeClassCache = componentType2;
            classObj = attributeClassCache;
        }
        Type netType = Operators.getRuntimeTypeOf(defaultAttributeType, classObj);
        ClassTypeInfo attributeTypeClassInfo = (ClassTypeInfo) netType;
        if (attributeTypeClassInfo == null)
        {
            throw new com.aspose.ms.System.ArgumentException("Argument must be a Type", "attributeType");
        }
        return CustomAttributeHelper.containsAttribute(this, attributeTypeClassInfo);
    }

    public Object[] getCustomAttributes(boolean inherit)
    {
        Class classType = objectClassCache;
        if (classType == null)
        {
            Class componentType = new Object[0].getClass().getComponentType();
            objectClassCache = componentType;
            classType = objectClassCache;
        }

        // Filters against the runtime Type for Object rather than against a specific attribute
        // type.
        Type argTypeInfo = Operators.getRuntimeType(classType);
        return CustomAttributeHelper.filterAttributes(this, argTypeInfo);
    }

    public Object[] getCustomAttributesOfType(Type attributeType, boolean inherit)
    {
        if (attributeType == null)
            throw new com.aspose.ms.System.ArgumentNullException("attributeType");

        Type abstractCustomAttribute = attributeType.getUnderlyingType();

        Class classType = attributeClassCache;

        if (classType == null)
        {
            Class componentType = new ClassTypeInfo[0].getClass().getComponentType();
            attributeClassCache = componentType;
            classType = attributeClassCache;
        }

        // Uses the same resolution as isDefined, but returns the matching attributes instead of a
        // yes or no answer.
        Type netType = Operators.getRuntimeTypeOf(abstractCustomAttribute, classType);

        ClassTypeInfo attributeTypeClassInfo = (ClassTypeInfo) netType;

        if (attributeTypeClassInfo == null)
            throw new com.aspose.ms.System.ArgumentException("Type must be a type provided by the runtime.", "attributeType");

        return CustomAttributeHelper.filterAttributes(this, attributeTypeClassInfo);
    }

    @Override
    public com.aspose.slides.core.core.console.console.console.util.core.console.CustomAttributeData[] getCustomAttributesData()
    {
        // Attribute data is read from the Java field itself, not through the cached class lookups
        // above.
        return com.aspose.slides.core.core.console.console.console.util.core.core.CustomAttributeDataProvider.fromField(field);
    }
}
