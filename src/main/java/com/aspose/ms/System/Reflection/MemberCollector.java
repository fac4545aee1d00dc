/*
 * Gathers the fields, constructors and methods that a TypeMembers owner exposes for its Java
 * class. collect walks the superclass chain from the top down, leaving out Object, and stores the
 * results in three package-visible arrays, which stay null until collect has run. Superclass
 * members are added first, so an overriding method in a subclass replaces the method it overrides.
 */
package com.aspose.ms.System.Reflection;

import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.internal.reflect.util.ReflectionUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Iterator;

final class MemberCollector {
    final TypeMembers owner;
    Field[] fields;
    Constructor[] constructors;
    Method[] methods;

    private MemberCollector(TypeMembers owner) {
        this.owner = owner;
    }

    MemberCollector(TypeMembers owner, byte b) {
        this(owner);
    }

    final void collect() {
        List<Field> fields = new List<Field>();
        List<Method> methods = new List<Method>();

        this.collectMembers(owner.javaClass, fields, methods);

        this.fields = fields.toArray(new Field[0]);
        // Constructors come only from the owner class itself, not from its superclasses.
        this.constructors = owner.javaClass.getDeclaredConstructors();
        this.methods = methods.toArray(new Method[0]);
    }

    private void collectMembers(java.lang.Class c, List<Field> f, List<Method> m) {
        // Recursing before adding this class's members puts ancestors first; Object and interfaces
        // are not visited.
        if (c.getSuperclass() != null && c.getSuperclass() != Object.class)
            this.collectMembers(c.getSuperclass(), f, m);

        for (Field i : c.getDeclaredFields()) {
            // All fields of the owner class are kept; from superclasses only non-private ones.
            if (c.equals(this.owner.javaClass))
                f.addItem(i);
            else if (!Modifier.isPrivate(i.getModifiers()))
                f.addItem(i);
        }
        for (Method mt : c.getDeclaredMethods()) {
            // private methods are kept only from the class itself
            if (Modifier.isPrivate(mt.getModifiers()) && !c.equals(this.owner.javaClass))
                continue;

            // Bridge methods are skipped, so only methods with their declared signatures are
            // listed.
            if (mt.isBridge())
                continue;

            Method[] toBeRemoved = new Method[1];

            // a method with the same signature from a superclass is replaced by the overriding one
            boolean found = false;
            // Matching is by name and parameter types through ReflectionUtils.parametersMatch; the
            // older entry is removed and the new one appended, so an override moves to the end of
            // the list.
            Iterator iterator = ((Iterable) m).iterator();
            while (iterator.hasNext()) {
                Method existing = (Method) iterator.next();
                if (existing.getName().equals(mt.getName())
                        && ReflectionUtils.parametersMatch(existing, mt.getParameterTypes())) {
                    toBeRemoved[0] = existing;
                    found = true;
                    break;
                }
            }

            if (found) {
                // The entry was just found in this same list, so failing to remove it means the
                // list is inconsistent, and IllegalStateException is thrown.
                if (!m.removeItem(toBeRemoved[0]))
                    throw new IllegalStateException();
            }
            m.addItem(mt);
        }
    }
}
