/*
 * Stores key/value pairs in an open-addressing table of Bucket slots, probed by double hashing.
 * computeHash gives each key a start index and a step, and insert, get_Item, containsKey and
 * removeItem all walk that same probe sequence. The top bit of a slot's stored hash marks that
 * some insertion probed past the slot, so lookups keep going past marked slots and stop at an
 * unmarked one. A removed key in a marked slot is replaced by the bucket array itself as a
 * placeholder. Every change bumps a version counter, bracketed by a volatile updating flag;
 * get_Item uses these to re-read slots, and enumerators use them to detect modification.
 */
package com.aspose.ms.System.Collections;

import aspose.pdf.html.HtmlWeb;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.ArrayBase;
import com.aspose.ms.System.ICloneable;
import com.aspose.ms.System.StringUtil;
import com.aspose.ms.System.UnsupportedOperationError;
import com.aspose.ms.System.Collections.Comparers.EqualityComparer;
import com.aspose.ms.System.Runtime.Serialization.SerializationException;
import com.aspose.ms.System.Runtime.Serialization.SerializationInfoEnumerator;
import com.aspose.ms.System.Runtime.Serialization.StreamingContext;
import com.aspose.ms.System.Threading.TimeUtil;
import com.aspose.ms.core.collections.hashing.HashSizeHelper;
import com.aspose.ms.lang.StringSwitchMap;
import com.aspose.ms.lang.Struct;
import com.aspose.ms.lang.StructHandler;
import com.aspose.ms.lang.TagValueCast;
import com.aspose.ms.System.Runtime.Serialization.SerializationInfo;

import java.util.Comparator;
import java.util.Iterator;

/**
 * Keys must be non-null, while values may be null. Without an EqualityComparer, keys are hashed
 * and compared with their own hashCode and equals. Enumeration, copyTo, the key and value views
 * and serialization all list entries in descending bucket index order.
 */
public class HashTable implements ICollection, IDictionary, IEnumerable, ICloneable
{
    static
    {
        // Registers a StructHandler for Bucket with TagValueCast when the class loads, before any
        // constructor builds a Bucket array through TagValueCast.toType.
        TagValueCast.register(Bucket.class, new StructHandler());
    }
    /**
     * A name's position in this list is its case number in onDeserialization's switch, so
     * reordering the names changes which field each case reads. "Version" is not listed; it is
     * read directly after the switch.
     */
    private static final StringSwitchMap SERIAL_FIELD_NAMES =
        new StringSwitchMap("LoadFactor", "HashSize", "KeyComparer", "Comparer", "HashCodeProvider", "Keys", "Values");

    /**
     * One slot of the table. The low 31 bits of hashCode hold the key's hash, and bit 31 is the
     * collision mark. A null key means the slot is free; a key equal to the owning table's bucket
     * array means a removed entry whose slot must stay in probe chains.
     */
    public static class Bucket extends Struct
    {
        public Object key;
        public Object value;
        public int hashCode;

        /**
         * Lookups copy a slot into a local Bucket through this method, so the hash and key they
         * test come from one snapshot rather than from separate reads of the shared slot.
         */
        public final void copyInto(Bucket unManagedBucket)
        {
            unManagedBucket.key = this.key;
            unManagedBucket.value = this.value;
            unManagedBucket.hashCode = this.hashCode;
        }

        public final Bucket copy()
        {
            Bucket unManagedBucket = new Bucket();
            this.copyInto(unManagedBucket);
            return unManagedBucket;
        }

        @Override
        public Object clone()
        {
            return this.copy();
        }

        /**
         * Two buckets are equal when key and value match through HtmlWeb.equals and the stored
         * hashCode matches exactly, collision mark included.
         */
        @Override
        public boolean equals(Object o)
        {
            if (HtmlWeb.referenceEquals(null, o))
            {
                return false;
            }
            if (HtmlWeb.referenceEquals(this, o))
            {
                return true;
            }
            if (!(o instanceof Bucket))
            {
                return false;
            }
            final Bucket other = (Bucket) o;
            final Bucket self = this;
            if (HtmlWeb.equals(other.key, self.key) &&
                HtmlWeb.equals(other.value, self.value) &&
                other.hashCode == self.hashCode)
            {
                return true;
            }
            return false;
        }

        /**
         * Like clone, returns a new Bucket holding the same key, value and hash, not the same
         * instance.
         */
        @Override
        public Object Clone()
        {
            return this.copy();
        }

        /**
         * dst must be a Bucket; any other type fails the cast with ClassCastException.
         */
        @Override
        public void CloneTo(Object dst)
        {
            this.copyInto((Bucket) dst);
        }
    }

    /**
     * Adapts a Comparator plus a separate hash provider to EqualityComparer. It is built by the
     * deprecated constructors and by onDeserialization, and getObjectData splits it back into its
     * Comparer and HashCodeProvider parts.
     */
    static class ComparerWrapper implements EqualityComparer
    {
        private Comparator comparer;
        private EqualityComparer hashProvider;

        /*package*/ ComparerWrapper(Comparator comparer, EqualityComparer hashProvider)
        {
            this.comparer = comparer;
            this.hashProvider = hashProvider;
        }

        /*package*/ final Comparator getComparer()
        {
            return this.comparer;
        }

        /*package*/ final EqualityComparer getHashProvider()
        {
            return this.hashProvider;
        }

        /**
         * Keys count as equal when the ordering result is 0. The same reference, including two
         * nulls, is equal. Exactly one null is unequal without consulting the comparator. With no
         * Comparator, only x must be Comparable; otherwise an ArgumentException is thrown.
         */
        @Override
        public final boolean equals(Object x, Object y)
        {
            final Object value = y;
            final Object key = x;
            final ComparerWrapper self = this;
            final int result;

            if (key == value)
            {
                result = 0;
            }
            else if (key == null)
            {
                result = -1;
            }
            else if (value == null)
            {
                result = 1;
            }
            else if (self.comparer != null)
            {
                result = self.comparer.compare(key, value);
            }
            else
            {
                @SuppressWarnings("unchecked") final Comparable<Object> comparableObject =
                    TagValueCast.castAs(key, Comparable.class);
                if (comparableObject == null)
                {
                    throw new ArgumentException("At least one object must implement java.lang.Comparable");
                }
                result = comparableObject.compareTo(value);
            }
            if (result == 0)
            {
                return true;
            }
            return false;
        }

        /**
         * Uses the hash provider when present, else the object's own hashCode. The table never
         * passes null here, because insert and every lookup reject null keys first.
         */
        @Override
        public final int getHashCode(Object obj)
        {
            if (obj == null)
            {
                throw new ArgumentNullException("obj");
            }
            if (this.hashProvider != null)
            {
                return this.hashProvider.getHashCode(obj);
            }
            return obj.hashCode();
        }
    }

    static final class HashEntry
    {
        public HashEntry(Object key, Object value)
        {
        }
    }

    /**
     * Works in the style of "move, then read": hasNext advances to the next live slot and caches
     * its key and value, while next, getKey, getValue and getEntry return the cached pair without
     * advancing. Each read must therefore follow a hasNext that returned true. Mode 1 yields keys,
     * mode 2 values, and mode 3 (from getEnumerator) entries.
     */
    static final class HashEnumerator implements IDictionaryEnumerator, IEnumerator
    {
        private int mode;
        private HashTable table;
        /**
         * Snapshot of the table's version. Any add, overwrite, removal, non-empty clear or resize
         * changes version, after which hasNext and reset throw.
         */
        private int expectedVersion;
        /**
         * Count of slots not yet inspected; the next slot examined is index remaining - 1.
         */
        private int remaining;
        /**
         * True only after a hasNext that returned true, until the next hasNext or reset.
         */
        private boolean valid;
        private Object currentKey;
        private Object currentValue;

        /*package*/ HashEnumerator(HashTable hashtable, int mode)
        {
            super();

            this.table = hashtable;
            // Starting at the array length makes the first hasNext inspect the last slot.
            this.remaining = ArrayBase.wrap(hashtable.buckets).getLength();
            this.expectedVersion = hashtable.version;
            this.valid = false;
            this.mode = mode;
        }

        @Override
        public final boolean hasNext()
        {
            // The version is checked here rather than in next, so a change made after the last
            // hasNext is detected on the following hasNext call.
            if (this.expectedVersion != this.table.version)
            {
                throw new UnsupportedOperationError(
                    "Collection was modified; enumeration operation may not execute");
            }

            while (this.remaining > 0)
            {
                // Decrementing first means that for 11 buckets the reads go from index 10 down to
                // index 0, then the loop ends with remaining at 0.
                --this.remaining;
                final Object key = this.table.buckets[this.remaining].key;
                // Skips free slots (null key) and removed slots, whose key is the table's bucket
                // array.
                if (key != null && key != this.table.buckets)
                {
                    this.currentKey = key;
                    this.currentValue = this.table.buckets[this.remaining].value;
                    this.valid = true;
                    return true;
                }
            }
            // Once exhausted, later calls keep returning false, because remaining stays 0; the
            // version check still runs first.
            this.valid = false;
            return false;
        }

        @Override
        public final void reset()
        {
            if (this.expectedVersion != this.table.version)
            {
                throw new UnsupportedOperationError(
                    "Collection was modified; enumeration operation may not execute");
            }
            this.valid = false;
            // expectedVersion is not refreshed, so an enumerator that has seen a modification
            // still throws after reset.
            this.remaining = ArrayBase.wrap(this.table.buckets).getLength();
            this.currentKey = null;
            this.currentValue = null;
        }

        @Override
        public final Object next()
        {
            if (!this.valid)
            {
                throw new UnsupportedOperationError(
                    "Enumeration has either not started or has already finished");
            }

            // Mode 1 yields keys, mode 2 values, anything else whole entries.
            if (this.mode == 1)
            {
                return this.currentKey;
            }
            if (this.mode == 2)
            {
                return this.currentValue;
            }
            // A new DictionaryEntry is built on every call in entry mode.
            return new DictionaryEntry(this.currentKey, this.currentValue);
        }

        @Override
        public final DictionaryEntry getEntry()
        {
            if (!this.valid)
            {
                throw new UnsupportedOperationError(
                    "Enumeration has either not started or has already finished");
            }
            return new DictionaryEntry(this.currentKey, this.currentValue);
        }

        @Override
        public final Object getKey()
        {
            if (!this.valid)
            {
                throw new UnsupportedOperationError("Enumeration has not started. Call HasNext");
            }
            return this.currentKey;
        }

        @Override
        public final Object getValue()
        {
            if (!this.valid)
            {
                throw new UnsupportedOperationError(
                    "Enumeration has either not started or has already finished");
            }
            return this.currentValue;
        }

        @Override
        public final void remove()
        {
            throw new java.lang.UnsupportedOperationException();
        }
    }

    /**
     * A live view of the owner's keys rather than a copy: its size and contents follow the owner.
     * getKeys creates it once and caches it.
     */
    static final class KeysCollection implements ICollection, IEnumerable
    {
        private HashTable owner;

        /*package*/ KeysCollection(HashTable owner)
        {
            super();
            this.owner = owner;
        }

        @Override
        public final void copyTo(com.aspose.ms.System.Array array, int index)
        {
            // A null Array stays null, so the ArrayBase overload throws ArgumentNullException
            // instead of the unwrapping step failing.
            this.copyTo(array == null ? null : ArrayBase.wrap(com.aspose.ms.System.Array.unboxing(array)), index);
        }

        @Override
        public final boolean isSynchronized()
        {
            return this.owner.isSynchronized();
        }

        public final void copyTo(ArrayBase array, int index)
        {
            if (array == null)
            {
                throw new ArgumentNullException("array", "Array cannot be null");
            }
            if (array.getRank() != 1)
            {
                throw new ArgumentException(
                    "Only single dimensional arrays are supported for the requested action");
            }
            if (index < 0)
            {
                throw new ArgumentOutOfRangeException("arrayIndex", "Non-negative number required");
            }
            // Room is checked against the owner's current size. For example, length 10, index 7
            // and 4 keys gives 3 < 4, which throws.
            if ((array.getLength() - index) < this.owner.size())
            {
                throw new ArgumentException(
                    "Destination array is not long enough to copy all the items in the collection. Check array index and length");
            }
            // Keys are written in descending bucket order, matching enumeration order.
            this.owner.copyKeys(array, index);
        }

        public final IEnumerator getEnumerator()
        {
            return new HashTable.HashEnumerator(this.owner, 1);
        }

        @Override
        public final int size()
        {
            return this.owner.size();
        }

        @Override
        public final Object getSyncRoot()
        {
            return this.owner.getSyncRoot();
        }

        @Override
        public final IEnumerator iterator()
        {
            return this.getEnumerator();
        }
    }
    /**
     * Values counterpart of KeysCollection. getValues creates it once and caches it, and it
     * enumerates with mode 2.
     */
    static final class ValuesCollection implements ICollection, IEnumerable
    {
        private HashTable owner;

        /*package*/ ValuesCollection(HashTable owner)
        {
            super();
            this.owner = owner;
        }

        @Override
        public final void copyTo(com.aspose.ms.System.Array array, int index)
        {
            this.copyTo(array == null ? null : ArrayBase.wrap(com.aspose.ms.System.Array.unboxing(array)), index);
        }

        @Override
        public final boolean isSynchronized()
        {
            return this.owner.isSynchronized();
        }

        public final void copyTo(ArrayBase array, int index)
        {
            if (array == null)
            {
                throw new ArgumentNullException("array", "Array cannot be null");
            }
            if (array.getRank() != 1)
            {
                throw new ArgumentException(
                    "Only single dimensional arrays are supported for the requested action");
            }
            if (index < 0)
            {
                throw new ArgumentOutOfRangeException("arrayIndex", "Non-negative number required");
            }
            if ((array.getLength() - index) < this.owner.size())
            {
                throw new ArgumentException(
                    "Destination array is not long enough to copy all the items in the collection. Check array index and length");
            }
            // copyValues visits slots in the same order as copyKeys, so keys and values copied at
            // the same index pair up, provided the table is not changed between the two copies.
            this.owner.copyValues(array, index);
        }

        public final IEnumerator getEnumerator()
        {
            return new HashTable.HashEnumerator(this.owner, 2);
        }

        @Override
        public final int size()
        {
            return this.owner.size();
        }

        @Override
        public final Object getSyncRoot()
        {
            return this.owner.getSyncRoot();
        }

        @Override
        public final IEnumerator iterator()
        {
            return this.getEnumerator();
        }
    }

    /**
     * All state lives in the wrapped table. super(false) allocates no buckets for the wrapper
     * itself. Writers and containsValue, copyTo, getKeys, getValues and deepClone lock on
     * wrapped.getSyncRoot(). contains, containsKey, get_Item, size, enumeration and the flag
     * getters forward without locking. Changes made through either object are visible through the
     * other.
     */
    static final class SynchronizedHashTable extends HashTable
    {
        private HashTable wrapped;

        SynchronizedHashTable(HashTable wrapped)
        {
            super(false);
            this.wrapped = wrapped;
        }

        @Override
        public final void addItem(Object key, Object value)
        {
            synchronized (this.wrapped.getSyncRoot())
            {
                this.wrapped.addItem(key, value);
            }
        }

        @Override
        public final void clear()
        {
            synchronized (this.wrapped.getSyncRoot())
            {
                this.wrapped.clear();
            }
        }

        @Override
        public final Object deepClone()
        {
            synchronized (this.wrapped.getSyncRoot())
            {
                // The wrapped table is copied under the lock and the copy is wrapped again. The
                // copy has its own syncRoot, so it does not share the original's lock.
                return HashTable.sync((HashTable) this.wrapped.deepClone());
            }
        }

        @Override
        public final boolean contains(Object key)
        {
            return this.wrapped.contains(key);
        }

        @Override
        public final boolean containsKey(Object key)
        {
            return this.wrapped.containsKey(key);
        }

        @Override
        public final boolean containsValue(Object value)
        {
            synchronized (this.wrapped.getSyncRoot())
            {
                return this.wrapped.containsValue(value);
            }
        }

        @Override
        public final void copyTo(ArrayBase array, int arrayIndex)
        {
            synchronized (this.wrapped.getSyncRoot())
            {
                this.wrapped.copyTo(array, arrayIndex);
            }
        }

        @Override
        public final IDictionaryEnumerator getEnumerator()
        {
            // Not locked. The enumerator runs over the wrapped table's buckets, so writes made
            // through either object make it throw on the next hasNext.
            return this.wrapped.getEnumerator();
        }

        @Override
        public final void getObjectData(SerializationInfo info, StreamingContext context)
        {
            if (info == null)
            {
                throw new ArgumentNullException("info");
            }
            // Only the wrapped table is written, under "ParentTable". None of the names that
            // HashTable.onDeserialization reads are written.
            info.addObject("ParentTable", this.wrapped, TagValueCast.toType(HashTable.class));
        }

        @Override
        public final void onDeserialization(Object deserialization)
        {
        }

        @Override
        public final void removeItem(Object key)
        {
            synchronized (this.wrapped.getSyncRoot())
            {
                this.wrapped.removeItem(key);
            }
        }

        @Override
        final HashTable.HashEntry[] toEntryArray()
        {
            return this.wrapped.toEntryArray();
        }

        @Override
        public final int size()
        {
            return this.wrapped.size();
        }

        @Override
        public final boolean isFixedSize()
        {
            return this.wrapped.isFixedSize();
        }

        @Override
        public final boolean isReadOnly()
        {
            return this.wrapped.isReadOnly();
        }

        @Override
        public final boolean isSynchronized()
        {
            return true;
        }

        @Override
        public final Object get_Item(Object key)
        {
            return this.wrapped.get_Item(key);
        }

        @Override
        public final void set_Item(Object key, Object value)
        {
            synchronized (this.wrapped.getSyncRoot())
            {
                this.wrapped.set_Item(key, value);
            }
        }

        @Override
        public final ICollection getKeys()
        {
            synchronized (this.wrapped.getSyncRoot())
            {
                // Only creating the view is locked. The returned view reads the wrapped table
                // directly afterwards, outside the lock.
                return this.wrapped.getKeys();
            }
        }

        @Override
        public final Object getSyncRoot()
        {
            return this.wrapped.getSyncRoot();
        }

        @Override
        public final ICollection getValues()
        {
            synchronized (this.wrapped.getSyncRoot())
            {
                return this.wrapped.getValues();
            }
        }

        @Override
        public final IDictionaryEnumerator iterator()
        {
            return this.getEnumerator();
        }
    }

    /**
     * When null, keys use their own hashCode and equals.
     */
    private EqualityComparer equalityComparer;
    /**
     * Per-instance lock object handed out by getSyncRoot. The table's own methods never lock it;
     * only SynchronizedHashTable does.
     */
    private Object syncRoot = new Object();
    // A removed slot keeps the bucket array itself as its key.
    private HashTable.Bucket[] buckets;
    /**
     * Number of live entries, excluding removed placeholders.
     */
    private int count;
    /**
     * True while a writer is changing slots. Together with version, it lets get_Item re-read a
     * slot that it may have copied mid-write.
     */
    private volatile boolean updating;
    private ICollection keysView;
    /**
     * Stored already multiplied by 0.72, so a requested factor of 1.0 is kept as 0.72.
     * Serialization writes and reads this scaled value.
     */
    private float loadFactor;
    /**
     * Once count reaches this value, the next insert grows the table first. It equals
     * (int)(loadFactor * bucket length); for example, 11 buckets at 0.72 give 7.
     */
    private int threshold;
    /**
     * Set only by the serialization constructor, then consumed and cleared by onDeserialization.
     */
    private SerializationInfo serializationInfo;
    /**
     * Counts collision marks set by insert and insertRaw, not removals. resize resets it, and
     * insert rebuilds the table once it exceeds threshold while count is above 100.
     */
    private int deletedCount;
    private ICollection valuesView;
    /**
     * Bumped once per insert, overwrite, removal, non-empty clear and resize. Enumerators and
     * get_Item compare it only for equality.
     */
    private volatile int version;

    /**
     * Capacity 0 at factor 1.0 gives 11 buckets and a threshold of 7.
     */
    public HashTable()
    {
        this(0, 1.0f);
    }

    /*package*/ HashTable(boolean canonicalInit)
    {
        // Allocates nothing, so buckets stays null and threshold and loadFactor stay 0. Only
        // SynchronizedHashTable calls this, and its overrides forward to another table.
        super();
    }

    public HashTable(IDictionary d)
    {
        this(d, 1.0f);
    }

    public HashTable(EqualityComparer equalityComparer)
    {
        this(0, 1.0f, equalityComparer);
    }

    public HashTable(int capacity)
    {
        this(capacity, 1.0f);
    }

    public HashTable(IDictionary d, EqualityComparer equalityComparer)
    {
        this(d, 1.0f, equalityComparer);
    }

    public HashTable(IDictionary d, float loadFactor)
    {
        this(d, loadFactor, (EqualityComparer) null);
    }

    @Deprecated
    public HashTable(EqualityComparer hcp, Comparator comparer)
    {
        this(0, 1.0f, hcp, comparer);
    }

    public HashTable(int capacity, EqualityComparer equalityComparer)
    {
        this(capacity, 1.0f, equalityComparer);
    }

    public HashTable(int capacity, float loadFactor)
    {
        super();

        if (capacity < 0)
        {
            throw new ArgumentOutOfRangeException("capacity", "Non-negative number required");
        }
        // Values in [0.1, 1.0] are accepted. NaN is rejected explicitly, because every ordered
        // comparison with NaN is false and NaN would otherwise pass both range tests.
        if ((loadFactor < 0.1f || loadFactor > 1.0f) || Float.isNaN(loadFactor))
        {
            throw new ArgumentOutOfRangeException("loadFactor",
                StringUtil.format("Load factor needs to be between {0} and {1}",
                    new Object[] { Double.valueOf(0.1), Double.valueOf(1.0) }));
        }

        this.loadFactor = 0.72f * loadFactor;

        final double sizeD;
        // The float division result is checked before any int cast. For example, capacity
        // 2,000,000,000 / 0.72 is about 2.78e9, which exceeds Integer.MAX_VALUE and throws.
        if ((sizeD = capacity / this.loadFactor) > (double) Integer.MAX_VALUE)
        {
            throw new ArgumentException(
                "Hashtable's capacity overflowed and went negative. Check load factor, capacity and the current size of the table");
        }

        // The requested entries must fit under the scaled factor. Capacity 5 gives 6.9, so the
        // minimum of 11 buckets is used; capacity 100 gives 138.9, so the size is
        // HashSizeHelper.nextSize(138).
        final int size = sizeD > 11.0d ? HashSizeHelper.nextSize((int) sizeD) : 11;
        this.buckets =
            (Bucket[]) ArrayBase.unwrap(ArrayBase.createInstance(TagValueCast.toType(Bucket.class), size));
        // Example: 11 buckets * 0.72 = 7.92, truncated to a threshold of 7.
        this.threshold = (int) (this.loadFactor * size);
        this.updating = false;
    }

    protected HashTable(SerializationInfo info, StreamingContext context)
    {
        super();
        // buckets stays null until onDeserialization rebuilds the table, so onDeserialization must
        // run before any other method.
        this.serializationInfo = info;
    }

    @Deprecated
    public HashTable(IDictionary d, EqualityComparer hcp, Comparator comparer)
    {
        this(d, 1.0f, hcp, comparer);
    }

    public HashTable(IDictionary d, float loadFactor, EqualityComparer equalityComparer)
    {
        // d.size() is evaluated inside the this(...) call, which Java requires to come first. A
        // null d therefore still allocates an empty table before the null check below throws.
        this((d != null ? d.size() : 0), loadFactor, equalityComparer);

        if (d == null)
        {
            throw new ArgumentNullException("d", "Dictionary cannot be null");
        }

        // Entries are copied through addItem, so two source keys that this table's comparer treats
        // as equal throw ArgumentException.
        final IDictionaryEnumerator enumerator = d.iterator();
        while (enumerator.hasNext())
        {
            this.addItem(enumerator.getKey(), enumerator.getValue());
        }
    }

    @Deprecated
    public HashTable(int capacity, EqualityComparer hcp, Comparator comparer)
    {
        this(capacity, 1f, hcp, comparer);
    }

    public HashTable(int capacity, float loadFactor, EqualityComparer equalityComparer)
    {
        this(capacity, loadFactor);
        // The comparer is set after allocation but before any entry exists, so no rehashing is
        // needed.
        this.equalityComparer = equalityComparer;
    }

    @Deprecated
    public HashTable(IDictionary d, float loadFactor, EqualityComparer hcp, Comparator comparer)
    {
        this((d != null ? d.size() : 0), loadFactor, hcp, comparer);

        if (d == null)
        {
            throw new ArgumentNullException("d", "Dictionary cannot be null");
        }

        final IDictionaryEnumerator enumerator = d.iterator();
        while (enumerator.hasNext())
        {
            this.addItem(enumerator.getKey(), enumerator.getValue());
        }
    }

    @Deprecated
    public HashTable(int capacity, float loadFactor, EqualityComparer hcp, Comparator comparer)
    {
        this(capacity, loadFactor);

        // With both null, keys use their own hashCode and equals. Otherwise, a null comparer falls
        // back to Comparable and a null hcp falls back to hashCode inside ComparerWrapper.
        if (hcp == null && comparer == null)
        {
            this.equalityComparer = null;
            return;
        }
        this.equalityComparer = new ComparerWrapper(comparer, hcp);
    }

    @Override
    public void addItem(Object key, Object value)
    {
        // Add semantics: an existing equal key throws, whereas set_Item overwrites the value.
        this.insert(key, value, true);
    }

    public void clear()
    {
        // Clearing an empty table leaves version unchanged, so open enumerators stay usable.
        if (this.count == 0)
        {
            return;
        }
        this.updating = true;

        // Every slot is reset, including removed placeholders and collision marks, which is why
        // deletedCount can return to 0. The bucket array keeps its length.
        for (int i = 0; i < ArrayBase.wrap(this.buckets).getLength(); i++)
        {
            this.buckets[i].hashCode = 0; // Use 0 for 'clean' element.

            this.buckets[i].key = null;
            this.buckets[i].value = null;
        }

        this.count = 0;
        this.deletedCount = 0;
        this.incrementCollectionVersion();
        this.updating = false;
    }

    @Override
    public Object deepClone()
    {
        // Produces a new table holding the same key and value references; the keys and values
        // themselves are not copied.
        final Bucket[] oldBuckets = this.buckets;

        // Sized for the current entry count and sharing the same comparer instance.
        final HashTable scratch = new HashTable(this.count, this.equalityComparer);

        // Copy the version.
        scratch.version = this.version;

        // The scaled loadFactor is copied after construction, so the clone keeps the threshold its
        // constructor computed with 0.72 until a resize recomputes it. Each set_Item below also
        // bumps the clone's version past the copied value.
        scratch.loadFactor = this.loadFactor;
        scratch.count = 0;

        // Walks from the last slot down, skipping free slots and removed placeholders.
        for (int i = ArrayBase.wrap(oldBuckets).getLength(); i > 0;)
        {
            final Object key = oldBuckets[--i].key;
            if (key != null && key != oldBuckets)
            {
                scratch.set_Item(key, oldBuckets[i].value);
            }
        }

        return scratch;
    }

    @Override
    public boolean contains(Object key)
    {
        return this.containsKey(key);
    }

    public boolean containsKey(Object key)
    {
        // Receives a snapshot of each probed slot.
        final Bucket unManagedBucket = new Bucket();

        if (key == null)
        {
            throw new ArgumentNullException("key", "Key cannot be null");
        }

        // A local reference keeps the whole probe on one array, even if a resize swaps buckets
        // meanwhile.
        final Bucket[] unManagedBuckets = this.buckets;

        final long[] hashCodeHolder = new long[] { 0 };
        final long[] incrementHolder = new long[] { 0 };
        // computeHash stores the 31-bit hash and the probe step in the holders and also returns
        // the hash.
        final long hashCode = this.computeHash(key,
            ArrayBase.wrap(unManagedBuckets).getLength(), hashCodeHolder, incrementHolder);

        final long unManagedHash = hashCodeHolder[0];
        final long unManagedIncrementor = incrementHolder[0];

        // Example: hash 100 in 11 buckets starts at index 1 and steps by 5, visiting 1, 6, 0, 5,
        // 10, 4, and so on.
        int currentHash = (int) ((unManagedHash & 0xFFFFFFFFL) %
            ArrayBase.wrap(unManagedBuckets).getLength());
        int count = 0;
        do
        {
            unManagedBuckets[currentHash].copyInto(unManagedBucket);

            // A free slot ends every chain, because inserts never place a key past a free slot on
            // its sequence.
            if (unManagedBucket.key == null)
            {
                return false;
            }

            // The stored hash is compared first as a cheap filter. keyEquals still rejects removed
            // placeholders, whose low 31 bits are 0 after removal and would match a key hashing to
            // 0.
            if (((unManagedBucket.hashCode & 0x7FFFFFFF) == (hashCode & 0xFFFFFFFFL)) &&
                this.keyEquals(unManagedBucket.key, key))
            {
                return true;
            }

            // Next probe.
            currentHash = (int) ((currentHash + (unManagedIncrementor & 0xFFFFFFFFL)) %
                ArrayBase.wrap(unManagedBuckets).getLength());

            // Without a collision mark the probe chain ends here.
            if (unManagedBucket.hashCode >= 0)
            {
                return false;
            }
        }
        while (++count < ArrayBase.wrap(unManagedBuckets).getLength());

        // Reached only after probing as many slots as the array holds, with every slot on the way
        // carrying a collision mark.
        return false;
    }

    /**
     * A linear scan over all slots that ignores the table's comparer; the stored value's own
     * equals decides matches.
     */
    public boolean containsValue(Object value)
    {
        if (value == null)
        {
            // The key test is needed because free and removed slots also hold null values.
            for (int i = ArrayBase.wrap(this.buckets).getLength(); --i >= 0;)
            {
                if ((this.buckets[i].key != null) && (this.buckets[i].key != this.buckets) &&
                    this.buckets[i].value == null)
                {
                    return true;
                }
            }
        }
        else
        {
            for (int i = ArrayBase.wrap(this.buckets).getLength(); --i >= 0;)
            {
                final Object etyValue;
                // Free and removed slots hold null values, so the non-null test skips them.
                if ((etyValue = this.buckets[i].value) != null && etyValue.equals(value))
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The caller copyTo has already checked rank, index and room.
     */
    private void copyEntries(ArrayBase array, int index)
    {
        final Bucket[] bucketsLocal = this.buckets;

        for (int i = ArrayBase.wrap(bucketsLocal).getLength(); --i >= 0;)
        {
            final Object key;
            if ((key = bucketsLocal[i].key) != null && key != this.buckets)
            {
                array.setAtChecked(new DictionaryEntry(key, bucketsLocal[i].value).box(), index++);
            }
        }
    }

    /**
     * No argument checks of its own: KeysCollection.copyTo and getObjectData validate or size the
     * target first.
     */
    void copyKeys(ArrayBase array, int index)
    {
        final Bucket[] bucketsLocal;
        for (int i = ArrayBase.wrap((bucketsLocal = this.buckets)).getLength(); --i >= 0;)
        {
            final Object key;
            if ((key = bucketsLocal[i].key) != null && key != this.buckets)
            {
                array.setAtChecked(key, index++);
            }
        }
    }

    /**
     * A null Array stays null, so the ArrayBase overload throws ArgumentNullException.
     */
    @Override
    public void copyTo(com.aspose.ms.System.Array array, int arrayIndex)
    {
        this.copyTo(array == null ? null : ArrayBase.wrap(com.aspose.ms.System.Array.unboxing(array)), arrayIndex);
    }

    public void copyTo(com.aspose.ms.System.ArrayBase array, int arrayIndex)
    {
        if (array == null)
        {
            throw new ArgumentNullException("array", "Array cannot be null");
        }
        if (array.getRank() != 1)
        {
            throw new ArgumentException(
                "Only single dimensional arrays are supported for the requested action");
        }
        if (arrayIndex < 0)
        {
            throw new ArgumentOutOfRangeException("arrayIndex", "Non-negative number required");
        }
        // Example: length 10, index 8 and 3 entries gives 2 < 3, which throws before anything is
        // written.
        if (array.getLength() - arrayIndex < this.count)
        {
            throw new ArgumentException(
                "Destination array is not long enough to copy all the items in the collection. Check array index and length");
        }
        this.copyEntries(array, arrayIndex);
    }

    /**
     * No argument checks of its own; ValuesCollection.copyTo and getObjectData size the target.
     */
    void copyValues(com.aspose.ms.System.ArrayBase array, int index)
    {
        final Bucket[] bucketsLocal;
        for (int i = ArrayBase.wrap(bucketsLocal = this.buckets).getLength(); --i >= 0;)
        {
            final Object key;
            if ((key = bucketsLocal[i].key) != null && key != this.buckets)
            {
                array.setAtChecked(bucketsLocal[i].value, index++);
            }
        }
    }

    private void grow()
    {
        // Roughly doubles the table: 11 buckets become HashSizeHelper.nextSize(22). resize also
        // recomputes threshold.
        final int newSize = HashSizeHelper.nextSize(ArrayBase.wrap(this.buckets).getLength() << 1);
        this.resize(newSize);
    }

    public IDictionaryEnumerator getEnumerator()
    {
        // Mode 3 yields DictionaryEntry objects.
        return new HashTable.HashEnumerator(this, 3);
    }

    /**
     * Overriding this changes hashing for all operations. Keys that keyEquals treats as equal must
     * hash alike, because lookups compare stored hashes before calling keyEquals.
     */
    protected int getHash(Object key)
    {
        if (this.equalityComparer != null)
        {
            return this.equalityComparer.getHashCode(key);
        }
        return key.hashCode();
    }

    public void getObjectData(SerializationInfo info, StreamingContext context)
    {
        if (info == null)
        {
            throw new ArgumentNullException("info");
        }
        // This is the scaled internal factor, and onDeserialization assigns it back unchanged.
        info.addFloat("LoadFactor", this.loadFactor);
        info.addInt("Version", this.version);
        // A null comparer is written as null Comparer and HashCodeProvider. A ComparerWrapper is
        // split into those two parts. Any other comparer is written whole as KeyComparer.
        if (this.equalityComparer == null)
        {
            info.addObject("Comparer", null, TagValueCast.toType(Comparator.class));
            info.addObject("HashCodeProvider", null, TagValueCast.toType(EqualityComparer.class));
        }
        else if (this.equalityComparer instanceof ComparerWrapper)
        {
            final ComparerWrapper cw =
                TagValueCast.castAs(this.equalityComparer, ComparerWrapper.class);

            info.addObject("Comparer", cw.getComparer(), TagValueCast.toType(Comparator.class));
            info.addObject("HashCodeProvider", cw.getHashProvider(), TagValueCast.toType(EqualityComparer.class));
        }
        else
        {
            info.addObject("KeyComparer", this.equalityComparer, TagValueCast.toType(EqualityComparer.class));
        }
        // Recording the bucket count lets onDeserialization recreate an array of the same length.
        info.addInt("HashSize", ArrayBase.wrap(this.buckets).getLength());
        // Allocate arrays.
        final Object[] keys = new Object[this.count];
        final Object[] values = new Object[this.count];
        // Copy keys and values.
        this.copyKeys(ArrayBase.wrap(keys), 0);
        // copyKeys and copyValues visit slots in the same order, so keys[i] and values[i] form one
        // entry.
        this.copyValues(ArrayBase.wrap(values), 0);
        // Serialize.
        info.addObject("Keys", keys, TagValueCast.toType(Object[].class));
        info.addObject("Values", values, TagValueCast.toType(Object[].class));
    }

    /**
     * The step is 1 + ((hash >> 5) + 1) % (length - 1), which always falls between 1 and length -
     * 1. Example: hash 100 with 11 buckets gives 1 + (4 % 10) = 5.
     */
    private long computeHash(Object key, int length, long[] unsefulHashCodeHolder,
        long[] unsefulIncrementHolder)
    {
        // Masking bit 31 keeps the stored hash from ever looking like a collision mark.
        final long hashCode = this.getHash(key) & 0x7FFFFFFF;

        unsefulHashCodeHolder[0] = hashCode;

        // Generate a second hash code to get increment for probing.
        unsefulIncrementHolder[0] = 1 +
            (((unsefulHashCodeHolder[0] & 0xFFFFFFFFL) >> 5) + 1) % (length - 1);

        return hashCode;
    }

    private void insert(Object key, Object value, boolean inAdd)
    {
        if (key == null)
        {
            throw new ArgumentNullException("key", "Key cannot be null");
        }

        // Check to see if we need to grow.
        if (this.count >= this.threshold)
        {
            this.grow();
        }
        else
        // Rebuild when many slots carry collision marks.
        {
            // When marks pile up, the table is rebuilt at the same size to drop marks and
            // placeholders. For example, threshold 151, count 120 and 160 marks trigger a rehash.
            if (this.deletedCount > this.threshold && this.count > 100)
            {
                this.rehash();
            }
        }

        // Generate a new hashcode and a second hashcode used as an increment.
        final long[] hashIndexHashCode = new long[] { 0 };
        final long[] incrementHolder = new long[] { 0 };
        // Computed after any grow or rehash, so the index and step match the current array length.
        final long hashCode = this.computeHash(key, ArrayBase.wrap(this.buckets).getLength(),
            hashIndexHashCode, incrementHolder);

        final long unManagedHash = hashIndexHashCode[0];
        final long unManagedIncrementor = incrementHolder[0];

        int count = 0;
        // Index of the first removed slot still in a chain. The new key goes there rather than
        // further along the sequence.
        int emptySlotNumber = -1;

        int currentHashIndex = (int) ((unManagedHash & 0xFFFFFFFFL) %
            ArrayBase.wrap(this.buckets).getLength());
        while (true)
        {
            // Remember the first removed slot that still carries a collision mark.
            if (emptySlotNumber == -1 && this.buckets[currentHashIndex].key == this.buckets &&
                this.buckets[currentHashIndex].hashCode < 0)
            {
                emptySlotNumber = currentHashIndex;
            }

            // Stop at a free slot or at a removed slot without a collision mark.
            if (this.buckets[currentHashIndex].key == null ||
                this.buckets[currentHashIndex].key == this.buckets &&
                (this.buckets[currentHashIndex].hashCode & 0x80000000) == 0)
            {
                break;
            }

            // A live slot holding an equal key.
            if (((this.buckets[currentHashIndex].hashCode & 0x7FFFFFFF) == (hashCode & 0xFFFFFFFFL)) &&
                this.keyEquals(this.buckets[currentHashIndex].key, key))
            {
                // Both the stored key and the incoming key appear in the message.
                if (inAdd)
                {
                    throw new ArgumentException(StringUtil.format(
                        "Item has already been added. Key in dictionary: '{0}'  Key being added: '{1}'",
                        new Object[] { this.buckets[currentHashIndex].key, key }));
                }
                // An overwrite leaves count unchanged but bumps version, so open enumerators fail.
                this.updating = true;

                this.buckets[currentHashIndex].value = value;

                this.incrementCollectionVersion();
                this.updating = false;

                return;
            }

            // Mark occupied slots as collided until a reusable slot is found.
            if (emptySlotNumber == -1 && this.buckets[currentHashIndex].hashCode >= 0)
            {
                // Marking stops once a reusable slot has been found, because the new key will land
                // before the slots probed afterwards.
                this.buckets[currentHashIndex].hashCode |= 0x80000000;
                // Counts each mark set, which drives the rehash check at the top of insert.
                this.deletedCount++;
            }

            currentHashIndex = (int) ((currentHashIndex + (unManagedIncrementor & 0xFFFFFFFFL)) %
                ArrayBase.wrap(this.buckets).getLength());
            count++;

            // After probing as many slots as the array holds without meeting a free slot, the
            // remembered removed slot is used; if there is none, the insert fails.
            if (count >= ArrayBase.wrap(this.buckets).getLength())
            {
                if (emptySlotNumber == -1)
                {
                    throw new UnsupportedOperationError("Hashtable insert failed. Load factor too high.");
                }

                this.updating = true;

                this.buckets[emptySlotNumber].value = value;
                this.buckets[emptySlotNumber].key = key;
                // OR keeps the slot's collision mark. The slot's low 31 bits are already 0,
                // because removal clears them.
                this.buckets[emptySlotNumber].hashCode |= (int) hashCode;
                this.count++;

                this.incrementCollectionVersion();
                this.updating = false;

                return;
            }
        }

        // An earlier removed slot is preferred over the free slot found later, which keeps the
        // key's chain shorter.
        if (emptySlotNumber != -1)
        {
            currentHashIndex = emptySlotNumber;
        }

        // updating and the version bump bracket the slot writes, so get_Item re-reads a slot it
        // may have copied mid-write.
        this.updating = true;

        this.buckets[currentHashIndex].value = value;
        this.buckets[currentHashIndex].key = key;
        // OR keeps any collision mark; free slots hold 0 and removed slots keep only the mark, so
        // the low bits were 0.
        this.buckets[currentHashIndex].hashCode |= (int) hashCode;
        this.count++;

        this.incrementCollectionVersion();
        this.updating = false;
    }

    /**
     * The first argument is the stored slot key. A removed placeholder never matches and is never
     * passed to the comparer.
     */
    protected boolean keyEquals(Object buckets, Object key)
    {
        if (HtmlWeb.referenceEquals(this.buckets, buckets))
        {
            return false;
        }

        if (this.equalityComparer != null)
        {
            return this.equalityComparer.equals(buckets, key);
        }

        if ((buckets != null) && buckets.equals(key))
        {
            return true;
        }

        return false;
    }

    /**
     * Does nothing once buckets exists, so a second call, or a call on a normally built table,
     * changes nothing.
     */
    public void onDeserialization(Object sender)
    {
        if (this.buckets == null)
        {
            if (this.serializationInfo == null)
            {
                throw new SerializationException(
                    "OnDeserialization method was called while the object was not being deserialized.");
            }

            // Stays 0 if the data holds no HashSize.
            int length = 0;

            Comparator comparer = null;
            EqualityComparer provider = null;

            Object[] keys = null;
            Object[] values = null;

            for (final SerializationInfoEnumerator e = this.serializationInfo.entries(); e.hasNext();)
            {
                final String name = e.getName();

                // Maps the entry name to its list position; any other index matches no case and is
                // ignored.
                switch (SERIAL_FIELD_NAMES.indexOf(name))
                {
                    case 0:
                        // LoadFactor
                        this.loadFactor = this.serializationInfo.getFloat("LoadFactor");
                        break;

                    case 1:
                        // HashSize
                        length = this.serializationInfo.getInt("HashSize");
                        break;

                    case 2:
                        // KeyComparer
                        this.equalityComparer =
                            (EqualityComparer) this.serializationInfo.getObject("KeyComparer",
                                TagValueCast.toType(EqualityComparer.class));
                        break;

                    case 3:
                        // Comparer
                        comparer =
                            (Comparator) this.serializationInfo.getObject("Comparer",
                                TagValueCast.toType(Comparator.class));
                        break;

                    case 4:
                        // HashCodeProvider
                        provider =
                            (EqualityComparer) this.serializationInfo.getObject("HashCodeProvider",
                                TagValueCast.toType(EqualityComparer.class));
                        break;

                    case 5:
                        // Keys
                        keys =
                            (Object[]) this.serializationInfo.getObject("Keys", TagValueCast.toType(Object[].class));
                        break;

                    case 6:
                        // Values
                        values =
                            (Object[]) this.serializationInfo.getObject("Values",
                                TagValueCast.toType(Object[].class));
                        break;
                }
            }

            // Uses the scaled factor exactly as it was saved.
            this.threshold = (int) (this.loadFactor * length);

            // Compatibility code: Make keyComparer from Comparer/HashCodeProvider.
            {
                // The legacy Comparer/HashCodeProvider pair is used only when no KeyComparer was
                // present.
                if (this.equalityComparer == null && (comparer != null || provider != null))
                {
                    this.equalityComparer = new ComparerWrapper(comparer, provider);
                }
            }

            // Recreated at the saved length, so the saved entries fit below the threshold again.
            this.buckets =
                (Bucket[]) ArrayBase.unwrap(ArrayBase.createInstance(TagValueCast.toType(Bucket.class),
                    length));

            // Copy the deserialized data to local HashTable.

            if (keys == null)
            {
                throw new SerializationException("The Keys for this dictionary are missing");
            }
            if (values == null)
            {
                throw new SerializationException("The Values for this dictionary are missing");
            }
            if (ArrayBase.wrap(keys).getLength() != ArrayBase.wrap(values).getLength())
            {
                throw new SerializationException("The keys and values arrays have different sizes");
            }

            for (int i = 0; i < ArrayBase.wrap(keys).getLength(); i++)
            {
                if (keys[i] == null)
                {
                    throw new SerializationException("One of the serialized keys is null");
                }
                // Add semantics: two saved keys equal under the restored comparer throw
                // ArgumentException.
                this.insert(keys[i], values[i], true);
            }

            // Restored after the inserts, whose own version bumps are overwritten, so the table
            // ends at the saved version.
            this.version = this.serializationInfo.getInt("Version");

            // No reason to stay in deserialization mode.
            this.serializationInfo = null;
        }
    }

    /**
     * Used only by resize to fill a fresh array. It checks no duplicates and changes neither count
     * nor version, and the step is derived from the new array's length.
     */
    private void insertRaw(Bucket[] unManagedBucketPool, Object key, Object value,
        int unManagedHashCode)
    {
        final long unManagedHash = unManagedHashCode;

        final long unManagedIncrementor = 1 +
            (((unManagedHash & 0xFFFFFFFFL) >> 5) + 1) % (ArrayBase.wrap(unManagedBucketPool).getLength() -
                1);

        int currentHashPointer = (int) ((unManagedHash & 0xFFFFFFFFL) %
            ArrayBase.wrap(unManagedBucketPool).getLength());
        // this.buckets is still the old array here, and the new pool holds no placeholders, so the
        // loop stops at the first free slot.
        while ((unManagedBucketPool[currentHashPointer].key != null) &&
            (unManagedBucketPool[currentHashPointer].key != this.buckets))
        {
            if (unManagedBucketPool[currentHashPointer].hashCode >= 0)
            {
                // Mark the occupied slot as collided.
                unManagedBucketPool[currentHashPointer].hashCode |= 0x80000000;
                // These marks rebuild deletedCount, which resize zeroed beforehand.
                this.deletedCount++;
            }
            currentHashPointer =
                (int) ((currentHashPointer + (unManagedIncrementor & 0xFFFFFFFFL)) %
                    ArrayBase.wrap(unManagedBucketPool).getLength());
        }

        unManagedBucketPool[currentHashPointer].value = value;
        unManagedBucketPool[currentHashPointer].key = key;
        // The hash arrives without a mark, and the fresh slot's hashCode was 0 before the OR.
        unManagedBucketPool[currentHashPointer].hashCode |= unManagedHashCode;
    }

    private void rehash()
    {
        // Rebuilding at the same size drops removed placeholders and stale collision marks.
        this.resize(ArrayBase.wrap(this.buckets).getLength());
    }

    private void resize(int unManagedSizeSuggestion)
    {
        this.deletedCount = 0;

        // Move all buckets over.
        final Bucket[] unManagedBucketPool =
            (Bucket[]) ArrayBase.unwrap(ArrayBase.createInstance(TagValueCast.toType(Bucket.class),
                unManagedSizeSuggestion));

        for (int i = 0; i < ArrayBase.wrap(this.buckets).getLength(); i++)
        {
            // A copy is taken so reading the old slot is not affected by later writes.
            final Bucket unManagedNode = this.buckets[i].copy();
            if ((unManagedNode.key != null) && (unManagedNode.key != this.buckets))
            {
                // The old mark is stripped because chains differ in the new array; insertRaw sets
                // new marks as it goes.
                this.insertRaw(unManagedBucketPool, unManagedNode.key, unManagedNode.value,
                    unManagedNode.hashCode & 0x7FFFFFFF);
            }
        }

        // Only the swap is bracketed by updating. A reader that captured the old array keeps
        // probing that old array.
        this.updating = true;

        // Move buckets over.
        this.buckets = unManagedBucketPool;

        // Move thresholds over.
        this.threshold = (int) (this.loadFactor * unManagedSizeSuggestion);

        // Increment version.
        this.incrementCollectionVersion();
        this.updating = false;
    }

    /**
     * A missing key leaves the table and its version unchanged.
     */
    public void removeItem(Object key)
    {
        final Bucket unManagedBucket = new Bucket();

        if (key == null)
        {
            throw new ArgumentNullException("key", "Key cannot be null");
        }

        final long[] hashCodeHolder = new long[] { 0 };
        final long[] incrementHolder = new long[] { 0 };
        final long hashCode = this.computeHash(key,
            ArrayBase.wrap(this.buckets).getLength(), hashCodeHolder, incrementHolder);

        final long unManagedHash = hashCodeHolder[0];
        final long unManagedIncrementor = incrementHolder[0];

        int currentHash = (int) ((unManagedHash & 0xFFFFFFFFL) %
            ArrayBase.wrap(this.buckets).getLength());
        int count = 0;
        do
        {
            this.buckets[currentHash].copyInto(unManagedBucket);

            // Free and removed slots never match, because keyEquals rejects null and placeholder
            // keys.
            if (((unManagedBucket.hashCode & 0x7FFFFFFF) == (hashCode & 0xFFFFFFFFL)) &&
                this.keyEquals(unManagedBucket.key, key))
            {
                this.updating = true;

                // Keep only the collision mark.
                this.buckets[currentHash].hashCode &= ~0x7FFFFFFF;

                // A slot with a collision mark stays in the probe chain as removed.
                if (this.buckets[currentHash].hashCode != 0)
                {
                    // Example: a stored 0x80000064 becomes 0x80000000, which is non-zero, so the
                    // slot becomes a placeholder that keeps the chain intact. A stored 0x00000064
                    // becomes 0 and the slot is freed with a null key.
                    this.buckets[currentHash].key = this.buckets;
                }
                else
                {
                    this.buckets[currentHash].key = null;
                }

                this.buckets[currentHash].value = null;
                this.count--;

                this.incrementCollectionVersion();
                this.updating = false;

                return;
            }

            currentHash = (int) ((currentHash + (unManagedIncrementor & 0xFFFFFFFFL)) %
                ArrayBase.wrap(this.buckets).getLength());

            // An unmarked slot ends the chain, so the key cannot lie further along it.
            if (unManagedBucket.hashCode >= 0)
            {
                return;
            }
        }
        while (++count < ArrayBase.wrap(this.buckets).getLength());
    }

    public static HashTable sync(HashTable table)
    {
        if (table == null)
        {
            throw new ArgumentNullException("table");
        }
        // The wrapper shares the table, so changes through either object are seen by both.
        return new SynchronizedHashTable(table);
    }

    /*package*/ HashTable.HashEntry[] toEntryArray()
    {
        final HashTable.HashEntry[] entEntries = new HashEntry[this.count];
        int unManagedItemPointer = 0;
        final Bucket[] bucketsLocal;
        for (int i = ArrayBase.wrap((bucketsLocal = this.buckets)).getLength(); --i >= 0;)
        {
            final Object key;
            if ((key = bucketsLocal[i].key) != null && (key != this.buckets))
            {
                // ++unManagedItemPointer - 1 writes at the pointer's old value and then advances,
                // so the first live slot found fills index 0.
                entEntries[++unManagedItemPointer - 1] =
                    new HashEntry(key, bucketsLocal[i].value);
            }
        }

        return entEntries;
    }

    private void incrementCollectionVersion()
    {
        // Overflow wraps from Integer.MAX_VALUE to Integer.MIN_VALUE, and readers only test for
        // inequality.
        this.version++;
    }

    @Override
    public int size()
    {
        return this.count;
    }

    protected EqualityComparer getEqualityComparer()
    {
        return this.equalityComparer;
    }

    public boolean isFixedSize()
    {
        return false;
    }

    public boolean isReadOnly()
    {
        return false;
    }

    public boolean isSynchronized()
    {
        return false;
    }

    /**
     * Returns null both for a missing key and for a key stored with a null value; containsKey
     * tells the two apart.
     */
    @Override
    public Object get_Item(Object key)
    {
        final Bucket unManagedBucket = new Bucket();

        if (key == null)
        {
            throw new ArgumentNullException("key", "Key cannot be null");
        }

        // A local reference keeps the probe on one array across a concurrent resize.
        final Bucket[] unManagedBuckets = this.buckets;

        final long[] hashCodeHolder = new long[] { 0 };
        final long[] incrementHolder = new long[] { 0 };
        final long hashCode = this.computeHash(key,
            ArrayBase.wrap(unManagedBuckets).getLength(), hashCodeHolder, incrementHolder);

        final long unManagedHash = hashCodeHolder[0];
        final long unManagedIncrementor = incrementHolder[0];

        int currentHash = (int) ((unManagedHash & 0xFFFFFFFFL) %
            ArrayBase.wrap(unManagedBuckets).getLength());
        int count = 0;
        do
        {
            // Re-read the bucket until no writer was active and the version did not change.
            int returnAttemptNumber = 0;
            int versionStamp;
            do
            {
                versionStamp = this.version;
                unManagedBuckets[currentHash].copyInto(unManagedBucket);
                returnAttemptNumber++;

                // Every eighth attempt sleeps 1 ms, at attempts 8, 16 and so on, giving an active
                // writer time to finish.
                if ((returnAttemptNumber % 8) == 0)
                {
                    TimeUtil.sleep(1);
                }
            }
            while (this.updating || versionStamp != this.version);

            if (unManagedBucket.key == null)
            {
                return null;
            }

            if (((unManagedBucket.hashCode & 0x7FFFFFFF) == (hashCode & 0xFFFFFFFFL)) &&
                this.keyEquals(unManagedBucket.key, key))
            {
                return unManagedBucket.value;
            }

            // Next probe.
            currentHash = (int) ((currentHash + (unManagedIncrementor & 0xFFFFFFFFL)) %
                ArrayBase.wrap(unManagedBuckets).getLength());

            // Without a collision mark the probe chain ends here.
            if (unManagedBucket.hashCode >= 0)
            {
                return null;
            }
        }
        while (++count < ArrayBase.wrap(unManagedBuckets).getLength());

        return null;
    }

    @Override
    public void set_Item(Object key, Object value)
    {
        // Put semantics: adds the key when absent, otherwise replaces its value.
        this.insert(key, value, false);
    }

    @Override
    public ICollection getKeys()
    {
        // Created on first use and reused on later calls.
        if (this.keysView == null)
        {
            this.keysView = new KeysCollection(this);
        }
        return this.keysView;
    }

    @Override
    public Object getSyncRoot()
    {
        return this.syncRoot;
    }

    @Override
    public ICollection getValues()
    {
        if (this.valuesView == null)
        {
            this.valuesView = new ValuesCollection(this);
        }
        return this.valuesView;
    }

    @Override
    public IDictionaryEnumerator iterator()
    {
        // Same as getEnumerator: yields DictionaryEntry items, and each item must be preceded by
        // hasNext.
        return this.getEnumerator();
    }
}
