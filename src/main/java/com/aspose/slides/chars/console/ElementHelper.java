/*
 * Static helpers that look up custom attribute values on four kinds of metadata element:
 * RuntimeAssembly, ElementList, TypeInfoBase and ElementTable. Every static method first rejects a
 * null element with ArgumentNullException. It then hands the work to the element's own
 * getCustomAttributes, getCustomAttributesByType or isAttributeDefined, passing true for inherit
 * whenever the caller leaves it out. The getValues overloads return the element's array as is. The
 * getSingleValue overloads pass that array through singleResult, so they yield one object or null.
 */
package com.aspose.slides.chars.console;
import com.aspose.ms.System.ArgumentNullException;

import com.aspose.ms.System.Type;

import com.aspose.slides.metadata.ElementList;
import com.aspose.slides.metadata.ElementTable;
import com.aspose.slides.chars.console.metadata.MultipleResultsException;
import com.aspose.slides.metadata.RuntimeAssembly;
import com.aspose.slides.metadata.TypeInfoBase;

/**
 * Abstract with a protected constructor, so it is never instantiated directly. Its static methods
 * are called through the class name.
 */
public abstract class ElementHelper
{
    protected ElementHelper()
    {
    }

    // Returns the only value, null when there is none; more than one is an error.
    private static Object singleResult(Object[] values)
    {
        // A null array is handled like an empty one, so getSingleValue returns null rather than
        // failing when the lookup yields nothing.
        if (values == null || values.length == 0)
            return null;
        
        // For example, an array of length 2 throws here, while length 1 falls through and returns
        // its only element.
        if (values.length != 1)
            throw new MultipleResultsException();

        return values[0];
    }

    /**
     * Uses inherit = true. The null check runs before any lookup, and attributeType is passed on
     * unchecked.
     */
    public static Object getSingleValue(RuntimeAssembly element, Type attributeType)
    {
        if (element == null)
            throw new ArgumentNullException("element");
        // The true here is the inherit flag fixed by this overload. The three-argument overloads
        // let the caller choose it instead.
        Object[] attributes = element.getCustomAttributesByType(attributeType, true);
        
        return singleResult(attributes);
    }

    public static Object getSingleValue(ElementList element, Type attributeType)
    {
        if (element == null)
            throw new ArgumentNullException("element");
        Object[] attributes = element.getCustomAttributesByType(attributeType, true);
        
        return singleResult(attributes);
    }

    public static Object getSingleValue(TypeInfoBase element, Type attributeType)
    {
        if (element == null)
            throw new ArgumentNullException("element");
        Object[] attributes = element.getCustomAttributesByType(attributeType, true);
        
        return singleResult(attributes);
    }

    public static Object getSingleValue(ElementTable element, Type attributeType)
    {
        if (element == null)
            throw new ArgumentNullException("element");
        Object[] attributes = element.getCustomAttributesByType(attributeType, true);
        
        return singleResult(attributes);
    }

    /**
     * Same as the two-argument form, except that the caller's inherit value replaces the fixed
     * true.
     */
    public static Object getSingleValue(RuntimeAssembly element, Type attributeType, boolean inherit)
    {
        if (element == null)
            throw new ArgumentNullException("element");
        Object[] attributes = element.getCustomAttributesByType(attributeType, inherit);
        
        return singleResult(attributes);
    }

    public static Object getSingleValue(ElementList element, Type attributeType, boolean inherit)
    {
        if (element == null)
            throw new ArgumentNullException("element");
        Object[] attributes = element.getCustomAttributesByType(attributeType, inherit);
        
        return singleResult(attributes);
    }

    public static Object getSingleValue(TypeInfoBase element, Type attributeType, boolean inherit)
    {
        if (element == null)
            throw new ArgumentNullException("element");
        Object[] attributes = element.getCustomAttributesByType(attributeType, inherit);
        
        return singleResult(attributes);
    }

    public static Object getSingleValue(ElementTable element, Type attributeType, boolean inherit)
    {
        if (element == null)
            throw new ArgumentNullException("element");
        Object[] attributes = element.getCustomAttributesByType(attributeType, inherit);
        
        return singleResult(attributes);
    }

    /**
     * Returns every custom attribute with inherit = true, without going through singleResult, so
     * any count, including zero, comes back unchanged.
     */
    public static Object[] getValues(RuntimeAssembly element)
    {
        if (element == null)
            throw new ArgumentNullException("element");
        return element.getCustomAttributes(true);
    }

    public static Object[] getValues(ElementList element)
    {
        if (element == null)
            throw new ArgumentNullException("element");
        return element.getCustomAttributes(true);
    }

    public static Object[] getValues(TypeInfoBase element)
    {
        if (element == null)
            throw new ArgumentNullException("element");
        return element.getCustomAttributes(true);
    }

    public static Object[] getValues(ElementTable element)
    {
        if (element == null)
            throw new ArgumentNullException("element");
        return element.getCustomAttributes(true);
    }

    /**
     * Caller chooses inherit, and no attribute type filter is applied.
     */
    public static Object[] getValues(RuntimeAssembly element, boolean inherit)
    {
        if (element == null)
            throw new ArgumentNullException("element");
        return element.getCustomAttributes(inherit);
    }

    /**
     * Filters by attributeType with inherit = true. Unlike getSingleValue, it returns several
     * matches without throwing.
     */
    public static Object[] getValues(RuntimeAssembly element, Type attributeType)
    {
        if (element == null)
            throw new ArgumentNullException("element");
        return element.getCustomAttributesByType(attributeType, true);
    }

    public static Object[] getValues(ElementList element, boolean inherit)
    {
        if (element == null)
            throw new ArgumentNullException("element");
        return element.getCustomAttributes(inherit);
    }

    public static Object[] getValues(ElementList element, Type attributeType)
    {
        if (element == null)
            throw new ArgumentNullException("element");
        return element.getCustomAttributesByType(attributeType, true);
    }

    public static Object[] getValues(TypeInfoBase element, boolean inherit)
    {
        if (element == null)
            throw new ArgumentNullException("element");
        return element.getCustomAttributes(inherit);
    }

    public static Object[] getValues(TypeInfoBase element, Type attributeType)
    {
        if (element == null)
            throw new ArgumentNullException("element");
        return element.getCustomAttributesByType(attributeType, true);
    }

    public static Object[] getValues(ElementTable element, boolean inherit)
    {
        if (element == null)
            throw new ArgumentNullException("element");
        return element.getCustomAttributes(inherit);
    }

    public static Object[] getValues(ElementTable element, Type attributeType)
    {
        if (element == null)
            throw new ArgumentNullException("element");
        return element.getCustomAttributesByType(attributeType, true);
    }

    /**
     * Filters by attributeType with the caller's inherit value and returns the whole array.
     */
    public static Object[] getValues(RuntimeAssembly element, Type attributeType, boolean inherit)
    {
        if (element == null)
            throw new ArgumentNullException("element");
        return element.getCustomAttributesByType(attributeType, inherit);
    }

    public static Object[] getValues(ElementList element, Type attributeType, boolean inherit)
    {
        if (element == null)
            throw new ArgumentNullException("element");
        return element.getCustomAttributesByType(attributeType, inherit);
    }

    public static Object[] getValues(TypeInfoBase element, Type attributeType, boolean inherit)
    {
        if (element == null)
            throw new ArgumentNullException("element");
        return element.getCustomAttributesByType(attributeType, inherit);
    }

    public static Object[] getValues(ElementTable element, Type attributeType, boolean inherit)
    {
        if (element == null)
            throw new ArgumentNullException("element");
        return element.getCustomAttributesByType(attributeType, inherit);
    }

    /**
     * Instance method that answers false on this base class. Being public and non-final, it can be
     * overridden by a subclass.
     */
    public boolean isSpecial()
    {
        return false;
    }

    /**
     * Answers through the element's isAttributeDefined with inherit = true, rather than by
     * counting getValues results.
     */
    public static boolean hasValue(RuntimeAssembly element, Type attributeType)
    {
        if (element == null)
            throw new ArgumentNullException("element");
        return element.isAttributeDefined(attributeType, true);
    }

    public static boolean hasValue(ElementList element, Type attributeType)
    {
        if (element == null)
            throw new ArgumentNullException("element");
        return element.isAttributeDefined(attributeType, true);
    }

    public static boolean hasValue(TypeInfoBase element, Type attributeType)
    {
        if (element == null)
            throw new ArgumentNullException("element");
        return element.isAttributeDefined(attributeType, true);
    }

    public static boolean hasValue(ElementTable element, Type attributeType)
    {
        if (element == null)
            throw new ArgumentNullException("element");
        return element.isAttributeDefined(attributeType, true);
    }

    /**
     * Same check as the two-argument form, but with the caller's inherit value.
     */
    public static boolean hasValue(RuntimeAssembly element, Type attributeType, boolean inherit)
    {
        if (element == null)
            throw new ArgumentNullException("element");
        return element.isAttributeDefined(attributeType, inherit);
    }

    public static boolean hasValue(ElementList element, Type attributeType, boolean inherit)
    {
        if (element == null)
            throw new ArgumentNullException("element");
        return element.isAttributeDefined(attributeType, inherit);
    }

    public static boolean hasValue(TypeInfoBase element, Type attributeType, boolean inherit)
    {
        if (element == null)
            throw new ArgumentNullException("element");
        return element.isAttributeDefined(attributeType, inherit);
    }

    public static boolean hasValue(ElementTable element, Type attributeType, boolean inherit)
    {
        if (element == null)
            throw new ArgumentNullException("element");
        return element.isAttributeDefined(attributeType, inherit);
    }

    /**
     * Delegates to equals, so it compares by reference unless a subclass overrides equals.
     */
    public boolean matches(Object obj)
    {
        return equals(obj);
    }
}
