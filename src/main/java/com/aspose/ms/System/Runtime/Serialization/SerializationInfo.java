/*
 * Holds the named values for one object type in an ordered list. The add methods append an entry
 * after rejecting a null name or type and a duplicate name. The getters find an entry by exact,
 * case-sensitive name with a linear scan. The numeric getters convert what was stored through
 * toNumber, and entries() hands out an enumerator over a snapshot of the list.
 */
package com.aspose.ms.System.Runtime.Serialization;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.InvalidCastException;
import com.aspose.ms.System.Type;

import java.util.ArrayList;

/**
 * The named values that an object writes when it is serialized and reads back when it is
 * deserialized. Names are unique and kept in the order they were added.
 */
public final class SerializationInfo {
    static final class Entry {
        final String name;
        final Object value;
        final Type type;

        Entry(String name, Object value, Type type) {
            this.name = name;
            this.value = value;
            this.type = type;
        }
    }

    /**
     * Lookups are linear, so each add also scans every existing entry to check for a duplicate
     * name.
     */
    private final ArrayList<Entry> entries = new ArrayList<Entry>();
    private final Type objectType;

    public SerializationInfo(Type type) {
        if (type == null) {
            throw new ArgumentNullException("type");
        }
        this.objectType = type;
    }

    public void addObject(String name, Object value, Type type) {
        if (name == null) {
            throw new ArgumentNullException("name");
        }
        if (type == null) {
            throw new ArgumentNullException("type");
        }
        // A null value is allowed, but the name must be new, so adding "x" twice throws even when
        // both values match.
        if (find(name) != null) {
            throw new SerializationException("Cannot add the same member twice to a SerializationInfo object.");
        }
        entries.add(new Entry(name, value, type));
    }

    public void addInt(String name, int value) {
        addObject(name, value, com.aspose.ms.lang.Operators.typeOf(Integer.class));
    }

    public void addFloat(String name, float value) {
        addObject(name, value, com.aspose.ms.lang.Operators.typeOf(Float.class));
    }

    /**
     * The value stored under the name; the type is the one the caller expects it as.
     */
    public Object getObject(String name, Type type) {
        if (type == null) {
            throw new ArgumentNullException("type");
        }
        // The type argument is only checked for null; the value comes back exactly as it was
        // stored.
        return getEntry(name).value;
    }

    public int getInt(String name) {
        // Any stored number or numeric string works: a stored 2.7f, or the string "2.7", gives 2
        // here, since intValue truncates toward zero.
        return toNumber(getEntry(name)).intValue();
    }

    public float getFloat(String name) {
        return toNumber(getEntry(name)).floatValue();
    }

    /**
     * An enumerator over the entries, positioned before the first one.
     */
    public SerializationInfoEnumerator entries() {
        // Because the list is copied, entries added after this call do not appear in an
        // enumeration that has already begun.
        return new SerializationInfoEnumerator(new ArrayList<Entry>(entries));
    }

    private Entry find(String name) {
        for (Entry entry : entries) {
            if (entry.name.equals(name)) {
                return entry;
            }
        }
        return null;
    }

    private Entry getEntry(String name) {
        if (name == null) {
            throw new ArgumentNullException("name");
        }
        Entry entry = find(name);
        if (entry == null) {
            throw new SerializationException("Member '" + name + "' was not found.");
        }
        return entry;
    }

    private static Number toNumber(Entry entry) {
        Object value = entry.value;
        if (value instanceof Number) {
            return (Number) value;
        }
        if (value instanceof String) {
            try {
                return Double.valueOf((String) value);
            } catch (NumberFormatException e) {
                throw new InvalidCastException("Member '" + entry.name + "' is not a number.");
            }
        }
        // A null value or any non-numeric object ends up here.
        throw new InvalidCastException("Member '" + entry.name + "' is not a number.");
    }
}
