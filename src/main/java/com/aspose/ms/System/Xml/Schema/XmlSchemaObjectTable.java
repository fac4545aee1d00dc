/*
 * Ordered map from qualified names to schema objects. A Dictionary answers lookups by name, while
 * a parallel List of XmlSchemaObjectEntry records insertion order, and every mutator updates both.
 * Enumeration, names and values read the entries list, so items come out in insertion order rather
 * than hash order. The names collection, values collection and enumerators share the live entries
 * list but fix the count when they are created, so they read that many leading entries.
 */
package com.aspose.ms.System.Xml.Schema;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.Collections.DictionaryEntry;
import com.aspose.ms.System.Collections.Generic.Dictionary;
import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.Collections.ICollection;
import com.aspose.ms.System.Collections.IDictionaryEnumerator;
import com.aspose.ms.System.Collections.IEnumerator;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Xml.Utils.Res;
import com.aspose.ms.System.Xml.XmlQualifiedName;
import com.aspose.ms.lang.Struct;

public class XmlSchemaObjectTable {
    /**
     * Holds each name once; getCount and contains are answered from here.
     */
    private Dictionary<XmlQualifiedName, XmlSchemaObject> dictionary = new Dictionary<XmlQualifiedName, XmlSchemaObject>();
    /**
     * Mirrors the dictionary in insertion order.
     */
    private List<XmlSchemaObjectEntry> entries = new List<XmlSchemaObjectEntry>();

    public final void add(XmlQualifiedName name, XmlSchemaObject value) {
        // The dictionary is updated first, so if addItem fails for a name already present, entries
        // is left untouched.
        dictionary.addItem(name, value);
        entries.addItem(new XmlSchemaObjectEntry(name, value));
    }

    /**
     * Insert-or-update. An existing name keeps its place in entries. For example, with [a->X,
     * b->Y], insert(a, Z) gives [a->Z, b->Y], and inserting a new name c appends [c->...].
     */
    public final void insert(XmlQualifiedName name, XmlSchemaObject value) {
        XmlSchemaObject[] found = {null};
        boolean exists = dictionary.tryGetValue(name, found);
        XmlSchemaObject existing = found[0];
        if (exists) {
            dictionary.set_Item(name, value);
            // The entry is located by the old value object, not by name, through indexOfEntry's
            // identity search.
            int i = indexOfEntry(existing);
            entries.set_Item(i, new XmlSchemaObjectEntry(name, value));
        } else
            add(name, value);
    }

    /**
     * Unlike insert, this does nothing when the name is absent.
     */
    public final void replace(XmlQualifiedName name, XmlSchemaObject value) {
        XmlSchemaObject[] found = {null};
        boolean exists = dictionary.tryGetValue(name, found);
        XmlSchemaObject existing = found[0];
        if (exists) {
            dictionary.set_Item(name, value);
            int i = indexOfEntry(existing);
            entries.set_Item(i, new XmlSchemaObjectEntry(name, value));
        }
    }

    public final void clear() {
        dictionary.clear();
        entries.clear();
    }

    /**
     * No-op for an unknown name; removeAt shifts later entries down, so the remaining order is
     * kept.
     */
    public final void remove(XmlQualifiedName name) {
        XmlSchemaObject[] found = {null};
        boolean exists = dictionary.tryGetValue(name, found);
        XmlSchemaObject existing = found[0];
        if (exists) {
            dictionary.removeItemByKey(name);
            int i = indexOfEntry(existing);
            entries.removeAt(i);
        }
    }

    /**
     * Linear search comparing the stored object by reference, not by equals; returns -1 when no
     * entry holds that object.
     */
    private int indexOfEntry(XmlSchemaObject object) {
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get_Item(i).xso == object) // ReferenceEquals
                return i;
        }

        return -1;
    }

    public final int getCount() {
        return dictionary.size();
    }

    public final boolean contains(XmlQualifiedName name) {
        return dictionary.containsKey(name);
    }

    /**
     * Returns null for an unknown name instead of throwing, so null can mean absent or a stored
     * null.
     */
    public final XmlSchemaObject get_Item(XmlQualifiedName name) {
        XmlSchemaObject[] found = {null};
        boolean exists = dictionary.tryGetValue(name, found);
        XmlSchemaObject value = found[0];
        if (exists) {
            return value;
        } else {
            return null;
        }
    }

    public final ICollection getNames() {
        // The view shares the entries list and freezes the count at this moment; entries appended
        // later fall outside it.
        return new NamesCollection(entries, dictionary.size());
    }

    public final ICollection getValues() {
        return new ValuesCollection(entries, dictionary.size());
    }

    public final IDictionaryEnumerator iterator() {
        // Passing DictionaryEntry as the mode makes next() yield DictionaryEntry pairs as well as
        // enabling getKey and getValue.
        return new XSODictionaryEnumerator(entries, dictionary.size(), EnumeratorType.DictionaryEntry);
    }

    /**
     * Int constants that select what an XSOEnumerator returns from next(). The static block
     * registers their names with the Enum helper.
     */
    public static final class EnumeratorType extends com.aspose.ms.System.Enum {
        public static final int Keys = 0;
        public static final int Values = 1;
        public static final int DictionaryEntry = 2;

        private EnumeratorType() {
        }

        static {
            com.aspose.ms.System.Enum.register(new com.aspose.ms.System.Enum.SimpleEnum(EnumeratorType.class, Integer.class) {
                {
                    addConstant("Keys", 0L);
                    addConstant("Values", 1L);
                    addConstant("DictionaryEntry", 2L);
                }
            });
        }
    }

    /**
     * Value-style pair of a qualified name and its schema object; equality compares both fields.
     */
    public static class XmlSchemaObjectEntry extends Struct<XmlSchemaObjectEntry> {
        public XmlQualifiedName qname;
        public XmlSchemaObject xso;

        public XmlSchemaObjectEntry() {
        }

        public XmlSchemaObjectEntry(XmlQualifiedName name, XmlSchemaObject value) {
            qname = name;
            xso = value;
        }

        /**
         * Returns the object only when both the local name and the namespace equal this entry's
         * name, otherwise null; for example, ("a", "urn:x") matches only the qname a in urn:x.
         */
        public final XmlSchemaObject isMatch(String localName, String ns) {
            if (StringExtensions.equals(localName, qname.getName()) && StringExtensions.equals(ns, qname.getNamespace()))
                return xso;
            else
                return null;
        }

        public final void reset() {
            qname = null;
            xso = null;
        }

        /**
         * Copies both references into the target, so the name and the schema object are shared,
         * not duplicated.
         */
        public void CloneTo(XmlSchemaObjectEntry that) {
            that = (that == null) ? new XmlSchemaObjectEntry() : that;
            that.qname = qname;
            that.xso = xso;
        }

        public XmlSchemaObjectEntry Clone() {
            XmlSchemaObjectEntry that = new XmlSchemaObjectEntry();
            CloneTo(that);
            return that;
        }

        public Object clone() {
            return Clone();
        }

        private boolean matches(XmlSchemaObjectEntry entry) {
            return ObjectExtensions.equals(entry.qname, qname) && ObjectExtensions.equals(entry.xso, xso);
        }

        /**
         * Null gives false and the same reference gives true; otherwise the other object must be
         * an entry whose qname and xso are both equal under ObjectExtensions.equals.
         */
        public boolean equals(Object obj) {
            if (ObjectExtensions.referenceEquals(null, obj)) {
                return false;
            }
            if (ObjectExtensions.referenceEquals(this, obj))
                return true;
            if (!(obj instanceof XmlSchemaObjectEntry))
                return false;

            return matches((XmlSchemaObjectEntry) obj);
        }

        /**
         * Delegates to obj1.equals, so obj1 must be non-null.
         */
        public static boolean equals(XmlSchemaObjectEntry obj1, XmlSchemaObjectEntry obj2) {
            return obj1.equals(obj2);
        }
    }

    /**
     * Position-based enumerator over the first size entries. hasNext advances the position and
     * loads the current key and value, and next only returns what hasNext loaded. Calling hasNext
     * twice without next therefore skips an entry.
     */
    public static class XSOEnumerator implements IEnumerator {
        private List<XmlSchemaObjectEntry> entries;
        private int enumType;
        protected int currentIndex;
        protected int size;
        protected XmlQualifiedName currentKey;
        protected XmlSchemaObject currentValue;

        public XSOEnumerator(List<XmlSchemaObjectEntry> entries, int size, int enumType) {
            this.entries = entries;
            this.size = size;
            this.enumType = enumType;
            // -1 marks "not started", which next and the dictionary getters reject.
            currentIndex = -1;
        }

        public final Object next() {
            // Before any hasNext call the index is -1, so next throws instead of returning stale
            // data.
            if (currentIndex == -1)
                throw new InvalidOperationException(Res.getString("Enumeration has not started. Call MoveNext.", StringExtensions.Empty));
            else if (currentIndex >= size)
                throw new InvalidOperationException(Res.getString("Enumeration has already finished.", StringExtensions.Empty));

            // Which part of the current entry is returned depends on the mode; an unrecognised
            // mode yields null.
            switch (enumType) {
                case EnumeratorType.Keys:
                    return currentKey;

                case EnumeratorType.Values:
                    return currentValue;

                case EnumeratorType.DictionaryEntry:
                    return new DictionaryEntry(currentKey, currentValue);

                default:
                    return null;
            }
        }

        public final boolean hasNext() {
            // For size 3, the index moves -1→0→1→2, and the fourth call finds 2 >= 2 and returns
            // false. For size 0 the first call returns false immediately. A false result also
            // clears the current key and value.
            if (currentIndex >= size - 1) {
                currentValue = null;
                currentKey = null;
                return false;
            }
            currentIndex++;

            currentValue = entries.get_Item(currentIndex).xso;
            currentKey = entries.get_Item(currentIndex).qname;

            return true;
        }

        /**
         * Returns to the not-started state; the next hasNext starts again at entry 0.
         */
        public final void reset() {
            currentIndex = -1;
            currentValue = null;
            currentKey = null;
        }

        public void remove() {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Read-only view of the values held in the first count entries; it shares the table's entries
     * list.
     */
    public static class ValuesCollection implements ICollection {
        private List<XmlSchemaObjectEntry> entries;
        private int count;

        public ValuesCollection(List<XmlSchemaObjectEntry> entries, int size) {
            this.entries = entries;
            count = size;
        }

        public final int size() {
            return count;
        }

        public final Object getSyncRoot() {
            return entries.getSyncRoot();
        }

        public final boolean isSynchronized() {
            return entries.isSynchronized();
        }

        /**
         * Writes count values starting at arrayIndex; for count 3 and arrayIndex 2, slots 2, 3 and
         * 4 are filled. Only null and negative indexes are checked here, and the array's own
         * setValue handles writes past its end.
         */
        public final void copyTo(Array array, int arrayIndex) {
            if (array == null)
                throw new ArgumentNullException("array");
            if (arrayIndex < 0)
                throw new ArgumentOutOfRangeException("arrayIndex");

            for (int i = 0; i < count; i++) {
                array.setValue(entries.get_Item(i).xso, arrayIndex++);
            }
        }

        @Override
        public final IEnumerator iterator() {
            return new XSOEnumerator(entries, count, EnumeratorType.Values);
        }
    }

    /**
     * Read-only view of the qualified names in the first count entries, mirroring
     * ValuesCollection.
     */
    public static class NamesCollection implements ICollection {
        private List<XmlSchemaObjectEntry> entries;
        private int count;

        public NamesCollection(List<XmlSchemaObjectEntry> entries, int size) {
            this.entries = entries;
            count = size;
        }

        public final int size() {
            return count;
        }

        public final Object getSyncRoot() {
            return entries.getSyncRoot();
        }

        public final boolean isSynchronized() {
            return entries.isSynchronized();
        }

        /**
         * Same copying rule as ValuesCollection.copyTo, but writes each entry's qname.
         */
        public final void copyTo(Array array, int arrayIndex) {
            if (array == null)
                throw new ArgumentNullException("array");
            if (arrayIndex < 0)
                throw new ArgumentOutOfRangeException("arrayIndex");

            for (int i = 0; i < count; i++) {
                array.setValue(entries.get_Item(i).qname, arrayIndex++);
            }
        }

        @Override
        public final IEnumerator iterator() {
            return new XSOEnumerator(entries, count, EnumeratorType.Keys);
        }
    }

    /**
     * Adds dictionary-style access to the entry loaded by the last hasNext call. Each getter
     * applies the same not-started and finished checks as next.
     */
    public static class XSODictionaryEnumerator extends XSOEnumerator implements IDictionaryEnumerator {
        public XSODictionaryEnumerator(List<XmlSchemaObjectEntry> entries, int size, int enumType) {
            super(entries, size, enumType);
        }

        /**
         * Builds a new DictionaryEntry on every call from the key and value cached by hasNext.
         */
        public final DictionaryEntry getEntry() {
            if (currentIndex == -1)
                throw new InvalidOperationException(Res.getString("Enumeration has not started. Call MoveNext.", StringExtensions.Empty));
            else if (currentIndex >= size)
                throw new InvalidOperationException(Res.getString("Enumeration has already finished.", StringExtensions.Empty));

            return new DictionaryEntry(this.currentKey, this.currentValue);
        }

        public final Object getKey() {
            if (currentIndex == -1)
                throw new InvalidOperationException(Res.getString("Enumeration has not started. Call MoveNext.", StringExtensions.Empty));
            else if (currentIndex >= size)
                throw new InvalidOperationException(Res.getString("Enumeration has already finished.", StringExtensions.Empty));

            return this.currentKey;
        }

        public final Object getValue() {
            if (currentIndex == -1)
                throw new InvalidOperationException(Res.getString("Enumeration has not started. Call MoveNext.", StringExtensions.Empty));
            else if (currentIndex >= size)
                throw new InvalidOperationException(Res.getString("Enumeration has already finished.", StringExtensions.Empty));

            return this.currentValue;
        }
    }
}
