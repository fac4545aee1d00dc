/*
 * Checks the reflection layer: Type lookup by Java class name and by a name such as System.Int32,
 * and the method, field, property and constructor objects a Type returns, with and without
 * BindingFlags. Sample supplies an overloaded method, a static method, a private field and a
 * property made from an annotated getter and setter. Derived adds one method, so declared-only
 * lookups can be told apart from inherited ones.
 */
package com.aspose.ms.System;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.ms.System.Reflection.AmbiguousMatchException;
import com.aspose.ms.System.Reflection.BindingFlags;
import com.aspose.ms.System.Reflection.ConstructorInfo;
import com.aspose.ms.System.Reflection.FieldInfo;
import com.aspose.ms.System.Reflection.MethodInfo;
import com.aspose.ms.System.Reflection.PropertyInfo;
import com.aspose.ms.System.Reflection.TargetParameterCountException;
import com.aspose.ms.lang.Operators;
import com.aspose.ms.lang.PropertyAttribute;
import org.junit.jupiter.api.Test;

/** Type.getType and RuntimeType's members. */
class ReflectionTest {
    public static class Sample {
        public int x;
        private String secret = "s";
        public Sample() { }
        public Sample(int x) { this.x = x; }
        public int add(int a, int b) { return a + b; }
        /**
         * The extra 1000 makes the long overload's result differ from the int one, so a test can
         * tell which overload was bound.
         */
        public long add(long a, long b) { return a + b + 1000; }
        public static String twice(String s) { return s + s; }
        /**
         * Getter and setter carry the same property name, and getProperty("Value") finds them as
         * one property.
         */
        @PropertyAttribute("Value") public int getValue() { return x; }
        @PropertyAttribute("Value") public void setValue(int v) { x = v; }
    }

    @Test
    void typeMembersByNameAndBindingFlags() {
        Type t = Type.getType(Sample.class.getName());
        // getType by class name returns the very instance Operators.typeOf gives, so Types can be
        // compared by identity.
        assertSame(Operators.typeOf(Sample.class), t);
        assertSame(Operators.typeOf(Integer.class), Type.getType("System.Int32"));
        // twice has no overload, so the name alone finds it; the target is null because the method
        // is static.
        assertEquals("abab", t.getMethod("twice").invoke(null, new Object[] {"ab"}));
        Sample s = new Sample(5);
        MethodInfo addLong = t.getMethod("add", new Type[] {Operators.typeOf(long.class), Operators.typeOf(long.class)});
        // With 2L and 3L the long overload returns 2 + 3 + 1000 = 1005, which shows the parameter
        // types selected it.
        assertEquals(1005L, addLong.invoke(s, new Object[] {2L, 3L}));
        assertNotNull(t.getMethod("TWICE", BindingFlags.Public | BindingFlags.Static | BindingFlags.IgnoreCase));
        // Asking for instance members leaves out the static twice, and the result is null rather
        // than an exception.
        assertNull(t.getMethod("twice", BindingFlags.Public | BindingFlags.Instance));
        // The name-only getField sees public fields only, so the private secret needs NonPublic.
        assertNull(t.getField("secret"));
        FieldInfo secret = t.getField("secret", BindingFlags.NonPublic | BindingFlags.Instance);
        assertEquals("s", secret.getValue(s));
        PropertyInfo p = t.getProperty("Value");
        p.setValue(s, 42, null);
        assertEquals(42, p.getValue(s, null));
        ConstructorInfo c1 = t.getConstructor(new Type[] {Operators.typeOf(int.class)});
        assertEquals(11, ((Sample) c1.invoke(new Object[] {11})).x);
    }

    public static class Derived extends Sample {
        public int sub() { return 0; }
    }

    @Test
    void declaredOnlyLeavesOutInheritedMethods() {
        Type t = Operators.typeOf(Derived.class);
        MethodInfo[] own = t.getMethods(BindingFlags.Public | BindingFlags.Instance | BindingFlags.DeclaredOnly);
        assertEquals(1, own.length);
        assertEquals("sub", own[0].getName());
        // Without DeclaredOnly the lookup also returns getValue, which is inherited from Sample.
        assertNotNull(t.getMethod("getValue", BindingFlags.Public | BindingFlags.Instance));
    }

    @Test
    void ambiguousAndWrongCallsAreRefused() {
        Type t = Operators.typeOf(Sample.class);
        // add has two overloads, so a lookup by name alone cannot pick one.
        assertThrows(AmbiguousMatchException.class, () -> t.getMethod("add"));
        MethodInfo add = t.getMethod("add", new Type[] {Operators.typeOf(int.class), Operators.typeOf(int.class)});
        // One argument for the two-parameter add is refused before any call is made.
        assertThrows(TargetParameterCountException.class, () -> add.invoke(new Sample(), new Object[] {1}));
    }
}
