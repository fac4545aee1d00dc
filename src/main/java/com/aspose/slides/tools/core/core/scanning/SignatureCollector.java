/*
 * Collects the formatted signatures of a class's public declared fields, constructors and methods,
 * leaving out inherited members. Each member is rendered by the MemberFormatter passed in, and the
 * strings go into sets sorted without regard to case, so output order is stable across runs.
 */
package com.aspose.slides.tools.core.core.scanning;

import com.aspose.slides.tools.core.core.formatting.MemberFormatter;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

public class SignatureCollector {

    public SignatureCollector() {
    }

    public static Set<String> collectSignatures(Class type, MemberFormatter formatter) {
    	// With a case-insensitive comparator, two signatures that differ only in letter case count
    	// as one entry, and the one added first is kept; fields are added before constructors, and
    	// constructors before methods.
    	SortedSet sigs = new TreeSet(String.CASE_INSENSITIVE_ORDER);
        sigs.addAll(collectFields(type, formatter));
        sigs.addAll(collectConstructors(type, formatter));
        sigs.addAll(collectMethods(type, formatter));
        return sigs;
    }

    public static Set<String> collectConstructors(Class type, MemberFormatter formatter) {
        Constructor constructors[] = type.getDeclaredConstructors();
        SortedSet sigs = new TreeSet(String.CASE_INSENSITIVE_ORDER);
        Constructor arr$[] = constructors;
        int len$ = arr$.length;
        for (int i$ = 0; i$ < len$; i$++) {
            Constructor constructor = arr$[i$];
            // Constructors without parameters are dropped even when public, so a class with only a
            // default constructor adds no constructor signatures.
            if (constructor.getParameterTypes().length == 0)
                continue;
            if (isPublic(constructor.getModifiers()))
                sigs.add(formatter.formatConstructor(constructor));
        }

        return sigs;
    }

    public static Set<String> collectMethods(Class type, MemberFormatter formatter) {
        // getDeclaredMethods returns only this class's own methods, so inherited public methods
        // are not listed unless the class redeclares them.
        Method methods[] = type.getDeclaredMethods();
        SortedSet sigs = new TreeSet(String.CASE_INSENSITIVE_ORDER);
        Method arr$[] = methods;
        int len$ = arr$.length;
        for (int i$ = 0; i$ < len$; i$++) {
            Method method = arr$[i$];
            if (isPublic(method.getModifiers()))
                sigs.add(formatter.formatMethod(method));
        }

        return sigs;
    }

    public static Set<String> collectFields(Class type, MemberFormatter formatter) {
        // As with methods, only fields declared in this class are checked, and non-public ones are
        // skipped.
        Field fields[] = type.getDeclaredFields();
        SortedSet sigs = new TreeSet(String.CASE_INSENSITIVE_ORDER);
        Field arr$[] = fields;
        int len$ = arr$.length;
        for (int i$ = 0; i$ < len$; i$++) {
            Field field = arr$[i$];
            if (isPublic(field.getModifiers()))
                sigs.add(formatter.formatField(field));
        }

        return sigs;
    }

    private static boolean isPublic(int modifiers) {
        return Modifier.isPublic(modifiers);
    }
}
