/*
 * Builds XML elements by picking a registered constructor from a sorted map keyed by namespace and
 * element name. The register methods look up each type's declared constructor taking three strings
 * and an XmlDocument, and store it under its key. create then calls that constructor reflectively
 * with the same four arguments. registerDefault uses the namespace given to this object's
 * constructor. The static block fills ctorParamTypes before any registration can run, since every
 * lookup uses it.
 */
package com.aspose.slides;

/**
 * Maps element keys to reflective constructors that take (String, String, String, ma). Unmatched
 * elements fall back to OdfElement.
 */
class atp
{
    /**
     * Keys are namespace#name or the bare namespace. Storing under a key already present replaces
     * the earlier constructor.
     */
    private com.aspose.ms.System.Collections.SortedList constructors;
    
    private String prefix;
    
    static Class stringClass;
    
    static Class maClass;
    
    private static Class ctorParamTypes[];
    
    public void register(String namespace, String[] elementNames, com.aspose.ms.System.Type eh)
    {
        for (String elName : elementNames)
            registerOne(namespace, elName, eh);
    }
    
    public void registerDefault(String elementName, com.aspose.ms.System.Type eh)
    {
        registerOne(prefix, elementName, eh);
    }
    
    public void registerOne(String namespace, String elementName, com.aspose.ms.System.Type eh)
    {
        java.lang.reflect.Constructor constructor = null;
        try
        {
            // getDeclaredConstructor also finds non-public constructors. A type without the
            // four-argument constructor fails here with NoSuchMethodException, rethrown wrapped in
            // RuntimeException.
            constructor = eh.void_().getDeclaredConstructor(ctorParamTypes);
        }
        catch (SecurityException ex)
        {
            throw new RuntimeException(ex);
        }
        catch (NoSuchMethodException ex)
        {
            throw new RuntimeException(ex);
        }
        if (constructor == null)
            throw new OdpException(
                com.aspose.ms.System.StringExtensions.format("Internal error: class {0} haven't required constructor.", new Object[] { eh.short_() }));
        // For example, namespace "ns" with element "p" gives the key "ns#p", while a null or empty
        // element name leaves just "ns".
        String key = namespace;
        if (elementName != null && elementName.length() != 0)
            key = com.aspose.ms.System.StringExtensions.concat(key, com.aspose.ms.System.StringExtensions.concat(new Object[] { Character.valueOf('#'), elementName }));
        constructors.set_Item(key, constructor);
    }
    
    public com.aspose.ms.System.Xml.XmlElement create(String namespace, String localName, String fullName,
                                                                   com.aspose.ms.System.Xml.XmlDocument ma)
    {
        // Lookup tries three keys in turn: fullName, '#' and localName first, then fullName alone,
        // then the dx.do__2 key. Only if all three miss is a plain OdfElement created.
        int index = constructors.indexOfKey(
            com.aspose.ms.System.StringExtensions.concat(new Object[] { fullName, Character.valueOf('#'), localName }));
        // The first probe joins fullName, not the namespace, with localName, so a namespace#name
        // key matches only when fullName equals the registered namespace.
        if (index < 0)
            index = constructors.indexOfKey(fullName);
        // The empty key is hit only by a type registered with an empty namespace and no element
        // name, which then serves every element the first two probes miss.
        if (index < 0)
            index = constructors.indexOfKey(com.aspose.ms.System.StringExtensions.Empty);
        if (index >= 0)
        {
            java.lang.reflect.Constructor ctor = (java.lang.reflect.Constructor)constructors.getByIndex(index);
            try
            {
                // Any exception thrown by the constructor itself arrives as
                // InvocationTargetException and is rethrown wrapped, like the other reflection
                // failures.
                return (com.aspose.ms.System.Xml.XmlElement)ctor.newInstance(namespace, localName, fullName,
                                                                                       ma);
            }
            catch (IllegalArgumentException ex)
            {
                throw new RuntimeException(ex);
            }
            catch (InstantiationException ex)
            {
                throw new RuntimeException(ex);
            }
            catch (IllegalAccessException ex)
            {
                throw new RuntimeException(ex);
            }
            catch (java.lang.reflect.InvocationTargetException ex)
            {
                throw new RuntimeException(ex);
            }
        }
        else
            return new OdfElement(namespace, localName, fullName, ma);
    }
    
    public atp(String odpNamespace)
    {
        constructors = new com.aspose.ms.System.Collections.SortedList();
        prefix = "";
        prefix = odpNamespace;
    }
    
    static
    {
        ctorParamTypes = new Class[] { stringClass != null ? stringClass : (stringClass = new String[0].getClass().getComponentType()),
        stringClass != null ? stringClass : (stringClass = new String[0].getClass().getComponentType()),
        stringClass != null ? stringClass : (stringClass = new String[0].getClass().getComponentType()),
        maClass != null ? maClass : (maClass = new com.aspose.ms.System.Xml.XmlDocument[0].getClass().getComponentType()) };
    }
    
}
