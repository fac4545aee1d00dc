/*
 * Finds, for one type, the methods that carry each of the four serialization callback attributes,
 * and invokes them on a target object with a streaming context. The search walks the type and its
 * bases. Each result list is stored as null when no method matched, and the has* checks rely on
 * that. forType is the entry point. It reads a shared volatile table without locking, and when a
 * type is first seen it builds its entry under cacheLock into a copy of the table, then swaps the
 * copy in.
 */
package com.aspose.slides.chars.console.runtime.serialization;

import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.Collections.Hashtable;
import com.aspose.ms.System.StringHelper;
import com.aspose.ms.System.Type;
import com.aspose.slides.chars.console.TypeLoadException;
import com.aspose.slides.metadata.MethodBlock;
import com.aspose.ms.lang.Operators;
import com.aspose.slides.util.util.console.console.console.serialization.util.CollectionHelper;

import java.util.Iterator;

final class AttributeCache
{
    /**
     * Null rather than empty when no method carries the attribute, so hasOnSerializing reports
     * presence.
     */
    ArrayList onSerializing;
    public boolean hasOnSerializing()
    {
        return onSerializing != null;
    }
    ArrayList onSerialized;
    public boolean hasOnSerialized()
    {
        return onSerialized != null;
    }
    ArrayList onDeserializing;
    public boolean hasOnDeserializing()
    {
        return onDeserializing != null;
    }
    ArrayList onDeserialized;
    public boolean hasOnDeserialized()
    {
        return onDeserialized != null;
    }

    /**
     * Passed to getMethods to choose which members each level of the hierarchy yields.
     */
    private static final int memberFlags = 54;
    /**
     * Volatile because forType reads it without the lock; a published table is never modified,
     * only replaced whole.
     */
    static volatile Hashtable cache = new Hashtable();
    static Object cacheLock = new Object();

    public AttributeCache(Type type)
    {
        onSerializing = findMethods(type, Operators.of(OnSerializingAttribute.class));
        onSerialized = findMethods(type, Operators.of(OnSerializedAttribute.class));
        onDeserializing = findMethods(type, Operators.of(OnDeserializingAttribute.class));
        onDeserialized = findMethods(type, Operators.of(OnDeserializedAttribute.class));
    }

    static ArrayList findMethods(Type type, Type attrType)
    {
        ArrayList list = new ArrayList();

        // Climbs from the given type through its bases and stops before Object, so methods
        // declared on Object are never examined.
        for (Type walk = type; walk != Operators.of(Object.class); walk = walk.getBaseType())
        {
            // Reset at each level, so only two attributed methods in the same class are rejected;
            // a base and a derived class with one each give a list of two and no error.
            int virtualCount = 0;
            for (MethodBlock method : walk.getMethods(memberFlags))
            {
                if (method.hasAttribute(attrType, false))
                {
                    list.addItem(method);
                    ++virtualCount;
                }
            }
            // The whole list built so far is re-sorted after each level with MethodOrderComparer.
            list.sort(new MethodOrderComparer());

            if (virtualCount > 1)
                throw new TypeLoadException(
                        StringHelper.format(
                            "Type '{0}' has more than one method with the following attribute: '{1}'.",
                            new Object[] { type.getName(), attrType.getFullName() }));
        }

        // An empty result becomes null, which the has* methods and invokeAll treat as "no
        // callbacks".
        return list.size() == 0 ? null : list;
    }

    static void invokeAll(ArrayList list, Object target, StreamingContext ctx)
    {
        if (list == null)
            return;
        Iterator iterator = CollectionHelper.iterator(list);
        while (iterator.hasNext())
        {
            MethodBlock method = (MethodBlock) iterator.next();
            // Makes non-public callback methods callable through reflection.
            if (!method.getMethod().isAccessible())
                method.getMethod().setAccessible(true);
            // Each method gets its own copy of the context.
            method.invoke(target, new Object[] { ctx.copy() });
        }
    }

    public void invokeSerializing(Object target, StreamingContext ctx)
    {
        invokeAll(onSerializing, target, ctx.copy());
    }
    public void invokeSerialized(Object target, StreamingContext ctx)
    {
        invokeAll(onSerialized, target, ctx.copy());
    }
    public void invokeDeserializing(Object target, StreamingContext ctx)
    {
        invokeAll(onDeserializing, target, ctx.copy());
    }
    public void invokeDeserialized(Object target, StreamingContext ctx)
    {
        invokeAll(onDeserialized, target, ctx.copy());
    }

    public static AttributeCache forType(Type type)
    {
        // Fast path with no lock; an entry, once published, is returned as is.
        AttributeCache entry = (AttributeCache)cache.get_Item(type);
        if (entry != null)
            return entry;

        // Another thread may have added the type between the unlocked read and taking the lock,
        // hence the second lookup below.
        synchronized (cacheLock)
        {
            // check again
            entry = (AttributeCache)cache.get_Item(type);
            if (entry == null)
            {
                // then make a copy of the table and add
                Hashtable newMap = (Hashtable)cache.deepClone();
                entry = new AttributeCache(type);
                newMap.set_Item(type, entry);
                // Publishing the new table only after the entry is in it means lock-free readers
                // never see a table being filled.
                cache = newMap;
            }
        }

        return entry;
    }
}
