/*
 * Keeps key-value pairs in two parallel arrays ordered by a comparator, so lookups, inserts and
 * removals find a position by binary search over the first _size slots and then shift the tail
 * with Array.copy. Every change increments a shared version counter. Each nested enumerator
 * captures that counter when created and throws InvalidOperationException if it has changed.
 * KeyList and ValueList are read-only views created on first use; they read the same arrays
 * through their _dict reference, so they follow later changes. The Enumerator family advances in
 * hasNext and returns the cached item from next, while the ...Java family advances in next and
 * only tests in hasNext.
 */
package com.aspose.ms.System.Collections.Generic;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.Collections.DictionaryEntry;
import com.aspose.ms.System.Collections.ICollection;
import com.aspose.ms.System.Collections.IDictionaryEnumerator;
import com.aspose.ms.System.Collections.IEnumerator;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.NotSupportedException;
import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.System.SerializableAttribute;
import com.aspose.ms.lang.Operators;
import com.aspose.ms.lang.Struct;

import java.util.Comparator;
import java.util.Iterator;

/**
  <summary>
 The SortedList provides a sorted view of a list.  A SortedList is sorted
 by the keys, and the client can access the list linearly by key.  If you do
 not know how many elements will be in the collection, use 0 as the capacity.

 This class maintains two arrays - one of keys, and one of values.  These
 arrays will be dynamically grown as needed by a resizing factor of 2.

 A binary search is performed every time a key is added or accessed through
 the indexer.
 </summary>
     */
public class SortedList<TKey, TValue> implements IGenericDictionary<TKey, TValue>, IGenericCollection<KeyValuePair<TKey, TValue>>, IGenericEnumerable<KeyValuePair<TKey, TValue>> {
    /**
     * Zero-length arrays shared by every instance with capacity 0. They are never written through,
     * because insert grows the arrays whenever _size equals keys.length, and that is always true
     * for a zero-length array.
     */
    private static Object[] emptyKeys;
    private static Object[] emptyValues;

    static {
        emptyKeys = new Object[0];
        emptyValues = new Object[0];
    }

    /**
     * keys and values are parallel: slot i of each belongs to the same entry. Slots [0, _size)
     * hold live entries in ascending comparer order. removeAt and clear set slots from _size
     * upward back to null.
     */
    private Object[] keys;
    private Object[] values;

    /**
     * Count of live entries; it stays between 0 and keys.length, and insert and removeAt change it
     * by exactly one.
     */
    private int _size;

    /**
     * Incremented by set_Item, insert, removeAt and clear. Enumerators copy it at creation and
     * compare it later to detect a change made during iteration.
     */
    private int version;
    /**
     * Used by every binary search in this class and its views. Constructors install
     * Comparer.getDefault() first and replace it only when a non-null comparator is given.
     */
    private Comparator<TKey> comparer;
    /**
     * Created on first use by getKeyListHelper and getValueListHelper, then reused, so repeated
     * getKeys or getValues calls return the same view object.
     */
    private KeyList<TKey, TValue> keyList;
    private ValueList<TKey, TValue> valueList;
    /**
     * Lock object handed out by getSyncRoot; no method of this class synchronizes on it.
     */
    private final Object _syncRoot = new Object();

    /**
     * keys and values always have the same length, because setCapacity replaces both together, so
     * keys.length gives the capacity of both.
     */
    public final int getCapacity() {
        return keys.length;
    }

    /**
     * Reallocates both arrays to exactly value slots and keeps the first _size entries. For
     * example, with _size 3 and capacity 4, setCapacity(8) allocates two arrays of 8 and copies
     * slots 0 to 2. A value equal to the current length returns early without allocating.
     */
    public final void setCapacity(int value) {
        if (value == keys.length) {
            return;
        }
        // A negative value also fails here, because _size is never below zero.
        if (value < _size) {
            ThrowHelper.throwArgumentOutOfRangeException("value", "Capacity is set to a value that is less than Count");
        }
        // After the check above, the else branch is reached only for value 0, and it reverts to
        // the shared empty arrays rather than allocating new ones.
        if (value > 0) {
            Object[] newKeys = new Object[value];
            Object[] newValues = new Object[value];
            if (_size > 0) {
                // Only the live prefix is copied; slots from _size to value-1 of the new arrays
                // start as null.
                Array.copy(Operators.cast(keys, Array.class), 0, Operators.cast(newKeys, Array.class), 0, _size);
                Array.copy(Operators.cast(values, Array.class), 0, Operators.cast(newValues, Array.class), 0, _size);
            }
            keys = newKeys;
            values = newValues;
        } else {
            keys = emptyKeys;
            values = emptyValues;
        }
    }

    /**
      <summary>
     Returns the IComparer used to order this SortedList.
     </summary>
     */
    public final Comparator<TKey> getComparer() {
        return comparer;
    }

    /**
      <summary>
     Returns the number of Key-Value pairs contained in this SortedList.
     </summary>
     */
    public final int size() {
        return _size;
    }

    /**
      <summary>
     Returns a collection representing the keys of this SortedList.
     The collection is live, in that it will be updated after
     modifications to the SortedList.
     </summary>
     */
    public final IGenericList<TKey> getKeys() {
        // Returns the cached KeyList. It reads the list's arrays directly, so its contents follow
        // every later insert or removal.
        return getKeyListHelper();
    }

    /**
      <summary>
     Returns a collection representing the values of this SortedList.
     The order of the values corresponds to the order of the keys
     in the SortedList.  The collection is live, in that it will be updated
     after modifications to the SortedList.
     </summary>
     */
    public final IGenericList<TValue> getValues() {
        // Returns the cached ValueList; value i matches key i of getKeys because both views index
        // the same positions.
        return getValueListHelper();
    }

    /**
      <summary>
     Returns whether this SortedList is read-only.
     </summary>
     */
    public final boolean isReadOnly() {
        return false;
    }

    /**
      <summary>
     Returns whether this SortedList has a fixed size.
     </summary>
     */
    public final boolean isFixedSize() {
        return false;
    }

    public final boolean isSynchronized() {
        return false;
    }

    /**
      <summary>
     Returns the object used for synchronization purposes.
     </summary>
     */
    public final Object getSyncRoot() {
        // The same object is returned on every call for the lifetime of this list.
        return _syncRoot;
    }

    /**
      <summary>
     Returns the value associated with the given key.  If an entry with
     the given key is not found, a KeyNotFoundException is thrown.
     </summary>
     */
    public final TValue get_Item(TKey key) {
        // indexOfKey throws ArgumentNullException for a null key before any search is made.
        int i = indexOfKey(key);
        if (i >= 0) {
            return (TValue) values[i];
        }
        // ThrowHelper always throws, so the return null below is never reached; it exists only to
        // satisfy the compiler.
        ThrowHelper.throwKeyNotFoundException();
        return null;
    }

    /**
      <summary>
     Sets the value for the given key.  If an entry with the given key
     already exists, its value is replaced; otherwise a new entry is
     inserted at its sorted position.
     </summary>
     */
    public final void set_Item(TKey key, TValue value) {
        // Null keys are rejected here because the comparer is never asked to order null.
        if (key == null) {
            ThrowHelper.throwArgumentNullException("key");
        }

        // A found key gives its index. A missing key gives the bitwise complement of its insertion
        // point. For example, keys [10, 20, 30] and key 25 give insertion point 2, returned as -3,
        // and ~(-3) is 2.
        int i = Array.binarySearch(Array.boxing(keys), 0, _size, key, comparer);
        if (i >= 0) {
            // Replacing a value counts as a change, so version++ makes any open enumerator fail on
            // its next check.
            values[i] = value;
            version++;
            return;
        }
        // ~i turns the negative search result back into the sorted insertion index.
        insert(~i, key, value);
    }

    /**
      <summary>
     Constructs a new, empty SortedList with the default initial capacity
     and using the default IComparer.
     </summary>
     */
    public SortedList() {
        // Capacity starts at 0 with the shared empty arrays; the first insert grows it to 4
        // through ensureCapacity.
        keys = emptyKeys;
        values = emptyValues;
        _size = 0;
        comparer = Comparer.getDefault();
    }

    /**
      <summary>
     Constructs a new, empty SortedList with the given capacity and
     the default IComparer.
     </summary>
     */
    public SortedList(int capacity) {
        // A negative capacity is rejected. Capacity 0 allocates fresh zero-length arrays rather
        // than the shared ones. _size keeps its default of 0.
        if (capacity < 0) {
            ThrowHelper.throwArgumentOutOfRangeException("capacity", "capacity is less than zero");
        }
        keys = new Object[capacity];
        values = new Object[capacity];
        comparer = Comparer.getDefault();
    }

    /**
      <summary>
     Constructs a new, empty SortedList with the default initial capacity
     and using the given IComparer.
     </summary>
     */
    public SortedList(Comparator<TKey> comparer) {
        // this() has already installed the default comparer, so a null argument simply keeps it.
        this();
        if (comparer == null) {
            return;
        }
        this.comparer = comparer;
    }

    /**
      <summary>
     Constructs a new, empty SortedList with the given initial capacity
     using the given IComparer as the sort order.
     </summary>
     */
    public SortedList(int capacity, Comparator<TKey> comparer) {
        // this(comparer) installs the empty arrays first, so capacity 0 returns early in
        // setCapacity. A negative capacity throws there, because it is below _size, which is 0.
        this(comparer);
        setCapacity(capacity);
    }

    /**
      <summary>
     Constructs a new SortedList containing a snapshot of the key-and-value
     pairs found in the given IDictionary.  The elements are sorted
     according to the default comparer.

     @throws ArgumentNullException if the given IDictionary is null.
     </summary>
     */
    public SortedList(IGenericDictionary<TKey, TValue> dictionary) {
        // The null comparer makes the delegated constructor keep the default comparer.
        this(dictionary, (Comparator<TKey>) null);
    }

    /**
      <summary>
     Constructs a new SortedList containing a snapshot of the key-and-value
     pairs found in the given IDictionary.  The elements are sorted
     according to the given IComparer.
     </summary>
     */
    public SortedList(IGenericDictionary<TKey, TValue> dictionary, Comparator<TKey> comparer) {
        // The ternary keeps the delegated constructor from dereferencing null. A null dictionary
        // then reaches the explicit check below and fails with ArgumentNullException.
        this(dictionary != null ? dictionary.size() : 0, comparer);
        if (dictionary == null) {
            ThrowHelper.throwArgumentNullException("dictionary");
        }
        // Keys and values are copied in the dictionary's own iteration order, so slot i of each
        // array belongs together only if both collections enumerate in matching order.
        copyToTArray(dictionary.getKeys(), keys, 0);
        copyToTArray(dictionary.getValues(), values, 0);
        // Sorting keys and values together reorders both arrays by key, so each value moves with
        // its key.
        Array.sort(Array.boxing(keys), Array.boxing(values), comparer);
        // _size is set only after sorting; no duplicate-key check is made on this path.
        _size = dictionary.size();
    }

    /**
     * Writes the elements of c into arr in iteration order, starting at position i. arr needs room
     * for every element past i, otherwise the array store throws ArrayIndexOutOfBoundsException.
     */
    private <T> void copyToTArray(IGenericCollection<T> c, Object[] arr, int i) {
        Iterator<T> tIterator = c.iterator();
        while (tIterator.hasNext()) {
            arr[i] = tIterator.next();
            ++i;
        }
    }

    /**
      <summary>
     Adds a key-value pair to the SortedList by doing a binary search
     to find the proper location.

     @exception ArgumentException if the key already exists in the list.
     </summary>
     */
    public final void addItem(TKey key, TValue value) {
        // Null keys are rejected before searching, the same as in set_Item.
        if (key == null) {
            ThrowHelper.throwArgumentNullException("key");
        }

        int i = Array.binarySearch(Array.boxing(keys), 0, _size, key, comparer);
        // Unlike set_Item, which overwrites, an existing key makes addItem throw ArgumentException
        // and leaves the list unchanged.
        if (i >= 0) {
            ThrowHelper.throwArgumentException("An element with the same key already exists");
        }
        insert(~i, key, value);
    }

    /**
      <summary>
     Adds a key-value pair to this SortedList at its sorted position.
     </summary>
     */
    public final void addItem(KeyValuePair<TKey, TValue> keyValuePair) {
        // The pair is split into its key and value and added through the same duplicate-rejecting
        // path.
        addItem(keyValuePair.getKey(), keyValuePair.getValue());
    }

    /**
     * Needs both parts to match: the key is located with the comparer, and the stored value is
     * compared with the default equality comparer.
     */
    public final boolean contains(KeyValuePair<TKey, TValue> keyValuePair) {
        int index = indexOfKey(keyValuePair.getKey());
        return index >= 0 && EqualityComparer.getDefault().equals(values[index], keyValuePair.getValue());
    }

    /**
     * Removes only when the value also matches. For example, with {1: "a"}, removing (1, "b")
     * returns false and changes nothing, including version.
     */
    public final boolean removeItem(KeyValuePair<TKey, TValue> keyValuePair) {
        int index = indexOfKey(keyValuePair.getKey());
        if (index >= 0 && EqualityComparer.getDefault().equals(values[index], keyValuePair.getValue())) {
            removeAt(index);
            return true;
        }
        return false;
    }

    private KeyList<TKey, TValue> getKeyListHelper() {
        if (keyList == null) {
            keyList = new KeyList<TKey, TValue>(this);
        }
        return keyList;
    }

    private ValueList<TKey, TValue> getValueListHelper() {
        if (valueList == null) {
            valueList = new ValueList<TKey, TValue>(this);
        }
        return valueList;
    }

    /**
      <summary>
     Clears the contents of this SortedList.
     </summary>
     */
    public final void clear() {
        // version is bumped even when the list is already empty. Only the live prefix is nulled,
        // so capacity is kept; call trimExcess afterwards to release the arrays.
        version++;
        Array.clear(Operators.cast(keys, Array.class), 0, _size);
        Array.clear(Operators.cast(values, Array.class), 0, _size);
        _size = 0;
    }

    /**
     * Answered by binary search, so it costs O(log n) and throws for a null key.
     */
    public final boolean containsKey(TKey key) {
        return indexOfKey(key) >= 0;
    }

    /**
     * Answered by a linear scan of the live values, so it costs O(n).
     */
    public final boolean containsValue(TValue value) {
        return indexOfValue(value) >= 0;
    }

    /**
     * Checks run in order: null array, index range, then room. arrayIndex equal to array.length
     * passes the range check and succeeds only for an empty list. Example: length 5, arrayIndex 3,
     * size 2 gives 5 - 3 = 2, which is not below 2, so the copy proceeds.
     */
    public final void copyToTArray(KeyValuePair<TKey, TValue>[] array, int arrayIndex) {
        if (array == null) {
            ThrowHelper.throwArgumentNullException("array");
        }

        if (arrayIndex < 0 || arrayIndex > array.length) {
            ThrowHelper.throwArgumentOutOfRangeException("arrayIndex", "index is less than zero or index is equal to or greater than size of array");
        }

        if (array.length - arrayIndex < size()) {
            ThrowHelper.throwArgumentException("The number of elements in the source collection is greater than the available space from arrayIndex to the end of the destination array");
        }

        for (int i = 0; i < size(); i++) {
            // Each position gets a fresh pair built from the parallel arrays, passed to CloneTo
            // with the destination element at arrayIndex + i.
            KeyValuePair<TKey, TValue> entry = new KeyValuePair<TKey, TValue>((TKey) keys[i], (TValue) values[i]);
            entry.CloneTo(array[arrayIndex + i]);
        }
    }

    /**
     * Accepts only a one-dimensional, zero-based Array with enough room from arrayIndex onward.
     * Checks run in the same order as copyToTArray, after the extra rank and lower-bound checks.
     */
    public final void copyTo(Array array, int arrayIndex) {
        if (array == null) {
            ThrowHelper.throwArgumentNullException("array");
        }

        if (array.getRank() != 1) {
            ThrowHelper.throwArgumentException("array is multidimensional");
        }

        if (array.getLowerBound(0) != 0) {
            ThrowHelper.throwArgumentException("array does not have zero-based indexing");
        }

        if (arrayIndex < 0 || arrayIndex > array.getLength()) {
            ThrowHelper.throwArgumentOutOfRangeException("arrayIndex", "index is less than zero or index is equal to or greater than size of array");
        }

        if (array.getLength() - arrayIndex < size()) {
            ThrowHelper.throwArgumentException("The number of elements in the source collection is greater than the available space from arrayIndex to the end of the destination array");
        }

        // A destination that is a KeyValuePair array is filled directly with new pairs; any other
        // destination falls through to the Object[] path below.
        KeyValuePair<TKey, TValue>[] keyValuePairArray =
                (KeyValuePair<TKey, TValue>[]) Operators.as(Array.unboxing(array), KeyValuePair[].class);
        if (keyValuePairArray != null) {
            for (int i = 0; i < size(); i++) {
                keyValuePairArray[i + arrayIndex] = new KeyValuePair<TKey, TValue>((TKey) keys[i], (TValue) values[i]);
            }
        } else {
            // A primitive array such as int[] is not an Object[], so the cast gives null and the
            // call ends in ArgumentException.
            Object[] objects = Operators.as(Array.unboxing(array), Object[].class);
            if (objects == null) {
                ThrowHelper.throwArgumentException("The type of the source collection cannot be cast automatically to the type of the destination array");
            }

            // An Object[] with a narrower element type, such as String[], passes the cast because
            // Java arrays are covariant. Storing a pair into it then throws ArrayStoreException,
            // which the catch reports as ArgumentException.
            try {
                for (int i = 0; i < size(); i++) {
                    objects[i + arrayIndex] = new KeyValuePair<TKey, TValue>((TKey) keys[i], (TValue) values[i]);
                }
            } catch (Exception e) {
                ThrowHelper.throwArgumentException("The type of the source collection cannot be cast automatically to the type of the destination array");
            }
        }
    }

    /**
      <summary>
     Ensures that the capacity of this sorted list is at least the given
     minimum value. If the currect capacity of the list is less than
     min, the capacity is increased to twice the current capacity or
     to min, whichever is larger.
     </summary>
     */
    private void ensureCapacity(int min) {
        // Growth doubles the capacity, or starts at 4 from empty, and never goes below min. For
        // example, a full length-4 array grows to 8, and a request for 10 slots at length 4 gives
        // 10. If doubling overflows to a negative number, the comparison picks min instead.
        int newCapacity = keys.length == 0 ? 4 : keys.length * 2;
        if (newCapacity < min) {
            newCapacity = min;
        }
        setCapacity(newCapacity);
    }

    /**
      <summary>
     Returns the value of the entry at the given index.
     </summary>
     */
    private TValue getByIndex(int index) {
        // Bounds are checked against _size, not capacity, so slots past the live entries cannot be
        // read; ValueList.get_Item reaches values through here.
        if (index < 0 || index >= _size) {
            ThrowHelper.throwArgumentOutOfRangeException("index", "index is less than zero or index is equal to or greater than Count");
        }
        return (TValue) values[index];
    }

    /**
      <summary>
     Returns an IEnumerator for this SortedList.
     </summary>
     */
    public final
    IGenericEnumerator<KeyValuePair<TKey, TValue>> iterator() {
        // Returns an enumerator that advances in hasNext and returns KeyValuePair objects from
        // next.
        return new Enumerator<TKey, TValue>(this, Enumerator.KeyValuePair);
    }

    @Deprecated
    public final IGenericEnumerator<KeyValuePair<TKey, TValue>> iteratorJava() {
        // The ...Java enumerator advances inside next instead; hasNext only reports whether
        // entries remain.
        return new EnumeratorJava<TKey, TValue>(this, EnumeratorJava.KeyValuePair);
    }

    @Deprecated
    public final IGenericEnumerator<TKey> iteratorJavaKeys() {
        // The cast holds because getKeys always returns the KeyList built by getKeyListHelper.
        final KeyList<TKey, TValue> keyList = (KeyList<TKey, TValue>) getKeys();
        return keyList.iteratorJava();
    }

    @Deprecated
    public final IGenericEnumerator<TValue> iteratorJavaValues() {
        // The cast holds because getValues always returns the ValueList built by
        // getValueListHelper.
        final ValueList<TKey, TValue> valueList = (ValueList<TKey, TValue>) getValues();
        return valueList.iteratorJava();
    }

    public final IDictionaryEnumerator iterator_IDictionary() {
        // In DictEntry mode, next returns a DictionaryEntry instead of a KeyValuePair.
        return new Enumerator<TKey, TValue>(this, Enumerator.DictEntry);
    }

    @Deprecated
    public final IDictionaryEnumerator iteratorJava_IDictionary() {
        // Enumerator.DictEntry is passed here; it has the value 2, the same as
        // EnumeratorJava.DictEntry, so the mode matches.
        return new EnumeratorJava<TKey, TValue>(this, Enumerator.DictEntry);
    }

    /**
      <summary>
     Returns the key of the entry at the given index.
     </summary>
     */
    private TKey getKey(int index) {
        // Bounds are checked against _size; KeyList.get_Item reaches keys through here.
        if (index < 0 || index >= _size) {
            ThrowHelper.throwArgumentOutOfRangeException("index", "index is less than zero or index is equal to or greater than Count");
        }
        return (TKey) keys[index];
    }

    /**
      <summary>
     Returns the index of the entry with the given key, or -1 if no
     such entry exists.
     </summary>
     */
    public final int indexOfKey(TKey key) {
        // Null is rejected before the search because the comparer is never given null.
        if (key == null) {
            ThrowHelper.throwArgumentNullException("key");
        }
        int ret = Array.binarySearch(Array.boxing(keys), 0, _size, key, comparer);
        // Every miss becomes -1, so the insertion point is lost; set_Item and addItem call
        // binarySearch directly because they need it.
        return ret >= 0 ? ret : -1;
    }

    /**
      <summary>
     Returns the index of the first entry with the given value, or -1 if
     no such entry exists.
     </summary>
     */
    public final int indexOfValue(TValue value) {
        // Linear search of the live prefix only; it returns the first matching index, so duplicate
        // values report their lowest position.
        return Array.indexOf(values, value, 0, _size);
    }

    /**
      <summary>
     Inserts an entry with a given key and value at a given index.
     </summary>
     */
    private void insert(int index, TKey key, TValue value) {
        // Grows only when full, and ensureCapacity(_size + 1) at least doubles the capacity.
        // Callers pass a complemented search result, which keeps index in the range 0 to _size.
        if (_size == keys.length) {
            ensureCapacity(_size + 1);
        }
        // Shifts the tail right by one slot. For example, with _size 3, inserting at 1 moves slots
        // 1 and 2 to 2 and 3. When index equals _size this is an append and nothing moves.
        if (index < _size) {
            Array.copy(Operators.cast(keys, Array.class), index, Operators.cast(keys, Array.class), index + 1, _size - index);
            Array.copy(Operators.cast(values, Array.class), index, Operators.cast(values, Array.class), index + 1, _size - index);
        }
        keys[index] = key;
        values[index] = value;
        // Size and version change only after both arrays hold the new entry.
        _size++;
        version++;
    }

    /**
      <summary>
     Looks up the value for the given key and stores it in value[0].
     Returns false if the key is not found.
     </summary>
     */
    public final boolean tryGetValue(TKey key, Object[] value) {
        // value acts as a one-element out parameter and must have length 1 or more. On a hit, slot
        // 0 receives the stored value.
        int i = indexOfKey(key);
        if (i >= 0) {
            value[0] = values[i];
            return true;
        }

        // On a miss, a non-null slot 0 is replaced by what Operators.defaultValue gives for its
        // runtime class, while a null slot stays null.
        if (value[0] != null) {
            value[0] = Operators.defaultValue(value[0].getClass());
        }
        return false;
    }

    /**
      <summary>
     Removes the element at the given index. The size of the list is
     decreased by one.
     </summary>
     */
    public final void removeAt(int index) {
        // Rejects any index outside the live entries, including every index when the list is
        // empty.
        if (index < 0 || index >= _size) {
            ThrowHelper.throwArgumentOutOfRangeException("index", "index is less than zero or index is equal to or greater than Count");
        }
        // _size is decremented first, so _size - index is the number of entries after the removed
        // one. For example, removing index 1 from 4 entries leaves _size 3 and copies slots 2 and
        // 3 down to 1 and 2.
        _size--;
        if (index < _size) {
            Array.copy(Operators.cast(keys, Array.class), index + 1, Operators.cast(keys, Array.class), index, _size - index);
            Array.copy(Operators.cast(values, Array.class), index + 1, Operators.cast(values, Array.class), index, _size - index);
        }
        // The vacated last slot is nulled so the array drops its reference and slots past _size
        // stay null.
        keys[_size] = null;
        values[_size] = null;
        // version changes only after a successful removal; an index error throws before any state
        // is touched.
        version++;
    }

    /**
      <summary>
     Removes the entry with a given key from the sorted list. The size of
     the list is decreased by one.
     </summary>
     */
    public final boolean removeItemByKey(TKey key) {
        // A null key throws through indexOfKey. A missing key returns false without changing
        // version.
        int i = indexOfKey(key);
        if (i >= 0) {
            removeAt(i);
        }
        return i >= 0;
    }

    // Sets the capacity of this list to the size of the list. This method can
    // be used to minimize a list's memory overhead once it is known that no
    // new elements will be added to the list. To completely clear a list and
    // release all memory referenced by the list, execute the following
    // statements:
    //
    // list.clear();
    // list.trimExcess();
    //
    public final void trimExcess() {
        // The threshold is 90 percent of the capacity, converted to int by Operators.castToInt32.
        // For example, capacity 10 gives threshold 9: size 9 or more keeps the arrays, and size 5
        // shrinks them to 5. Size 0 goes back to the shared empty arrays.
        int threshold = Operators.castToInt32(keys.length * 0.9, 14);
        if (_size >= threshold) {
            return;
        }
        setCapacity(_size);
    }

    /**
      <summary>
     Enumerates the entries of the SortedList.  Modifying the SortedList
     during enumeration causes an InvalidOperationException.
     </summary>
     */
    @SerializableAttribute
    private static class Enumerator<TKey, TValue> extends Struct<Enumerator> implements IGenericEnumerator, IDictionaryEnumerator, IDisposable {
        /**
         * index encodes position: 0 is before the first entry, 1 to size is on entry index-1, and
         * size+1 is past the end. hasNext moves forward and caches key and value; next, getKey,
         * getValue and getEntry only read that cache and throw at either end.
         */
        public static final int KeyValuePair = 1;
        public static final int DictEntry = 2;

        private SortedList<TKey, TValue> _sortedList;
        private TKey key;
        private TValue value;
        private int index;
        private int version;
        /**
         * Holds one of the two constants above and selects whether next builds a DictionaryEntry
         * or a KeyValuePair.
         */
        private int getEnumeratorRetType;  // What should next() return?

        public Enumerator() {
        }

        public final Object getKey() {
            if (index == 0 || index == _sortedList.size() + 1) {
                ThrowHelper.throwInvalidOperationException("Enum operation cant happen");
            }
            return key;
        }

        public final DictionaryEntry getEntry() {
            if (index == 0 || index == _sortedList.size() + 1) {
                ThrowHelper.throwInvalidOperationException("Enum operation cant happen");
            }
            return new DictionaryEntry(key, value);
        }

        /**
         * No version check is made here; a change is detected only by the next hasNext or reset
         * call.
         */
        public final Object next() {
            if (index == 0 || index == _sortedList.size() + 1) {
                ThrowHelper.throwInvalidOperationException("Enum operation cant happen");
            }

            if (getEnumeratorRetType == Enumerator.DictEntry) {
                return new DictionaryEntry(key, value);
            } else {
                return new KeyValuePair<TKey, TValue>(key, value);
            }
        }

        public final Object getValue() {
            if (index == 0 || index == _sortedList.size() + 1) {
                ThrowHelper.throwInvalidOperationException("Enum operation cant happen");
            }

            return value;
        }

        public Enumerator(SortedList<TKey, TValue> sortedList, int getEnumeratorRetType) {
            this._sortedList = sortedList;
            index = 0;
            // Snapshot of the list's version at creation, compared on each hasNext and reset.
            this.version = this._sortedList.version;
            this.getEnumeratorRetType = getEnumeratorRetType;
            key = null;
            value = null;
        }

        /**
         * Puts the enumerator back before the first entry without touching the captured version,
         * so a later hasNext starts again from the first entry.
         */
        public final void dispose() {
            index = 0;
            key = null;
            value = null;
        }

        /**
         * Example with two entries: the calls return true (index 1), true (index 2), then false
         * with index set to 3. Any further call stays false, because 3 is not below 2.
         */
        public final boolean hasNext() {
            if (version != _sortedList.version) {
                ThrowHelper.throwInvalidOperationException("failed version");
            }
            if (index < _sortedList.size()) {
                key = (TKey) _sortedList.keys[index];
                value = (TValue) _sortedList.values[index];
                index++;
                return true;
            }

            index = _sortedList.size() + 1;
            key = null;
            value = null;
            return false;
        }

        /**
         * Checks the version too, so this object cannot restart over a list that has changed since
         * it was created.
         */
        public final void reset() {
            if (version != _sortedList.version) {
                ThrowHelper.throwInvalidOperationException("failed version");
            }
            index = 0;
            key = null;
            value = null;
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }

        /**
         * Copies the whole state, including the captured version, so the copy continues from the
         * same position without affecting this one.
         */
        public void CloneTo(Enumerator that) {
            that = that == null ? new Enumerator() : that;
            that._sortedList = _sortedList;
            that.key = key;
            that.value = value;
            that.index = index;
            that.version = version;
            that.getEnumeratorRetType = getEnumeratorRetType;
        }

        public Enumerator Clone() {
            Enumerator that = new Enumerator();
            CloneTo(that);
            return that;
        }

        public Object clone() {
            return Clone();
        }

        /**
         * Two enumerators are equal when they share the list, position, cached pair, version and
         * result mode.
         */
        private boolean EqualsByValue(Enumerator that) {
            return ObjectExtensions.equals(that._sortedList, _sortedList)
                    && ObjectExtensions.equals(that.key, key)
                    && ObjectExtensions.equals(that.value, value)
                    && that.index == index
                    && that.version == version
                    && that.getEnumeratorRetType == getEnumeratorRetType;
        }

        public boolean equals(Object obj) {
            if (ObjectExtensions.referenceEquals((Object) null, obj)) {
                return false;
            }

            if (ObjectExtensions.referenceEquals(this, obj)) {
                return true;
            }

            if (!(obj instanceof Enumerator)) {
                return false;
            }

            return EqualsByValue((Enumerator) obj);
        }

        /**
         * obj1 must not be null, because the call is made on it directly.
         */
        public static boolean equals(Enumerator obj1, Enumerator obj2) {
            return obj1.equals(obj2);
        }
    }

    /**
     * The same position encoding as Enumerator, but next both advances and returns. Example with
     * one entry: hasNext is true, next gives the entry, hasNext is false, next gives a pair of
     * nulls with index 2, and one more next throws.
     */
    @Deprecated
    @SerializableAttribute
    private static class EnumeratorJava<TKey, TValue> extends Struct<EnumeratorJava> implements IGenericEnumerator, IDictionaryEnumerator, IDisposable {
        public static final int KeyValuePair = 1;
        public static final int DictEntry = 2;

        private SortedList<TKey, TValue> _sortedList;
        private TKey key;
        private TValue value;
        private int index;
        private int version;
        private int getEnumeratorRetType;  // What should next() return?

        public EnumeratorJava() {
        }

        public final Object getKey() {
            if (index == 0 || index == _sortedList.size() + 1) {
                ThrowHelper.throwInvalidOperationException("Enum operation cant happen");
            }
            return key;
        }

        public final DictionaryEntry getEntry() {
            if (index == 0 || index == _sortedList.size() + 1) {
                ThrowHelper.throwInvalidOperationException("Enum operation cant happen");
            }
            return new DictionaryEntry(key, value);
        }

        /**
         * Unlike Enumerator, the version is checked inside next, so a change is reported on the
         * very next call.
         */
        public final Object next() {
            if (version != _sortedList.version) {
                ThrowHelper.throwInvalidOperationException("failed version");
            }

            // Once the enumerator has run past the end, further next calls throw instead of
            // returning more null pairs.
            if (index == _sortedList.size() + 1) {
                ThrowHelper.throwInvalidOperationException("Enum operation cant happen");
            }

            if (index < _sortedList.size()) {
                key = (TKey) _sortedList.keys[index];
                value = (TValue) _sortedList.values[index];
                index++;
            } else {
                index = _sortedList.size() + 1;
                key = null;
                value = null;
            }

            if (getEnumeratorRetType == DictEntry) {
                return new DictionaryEntry(key, value);
            } else {
                return new KeyValuePair<TKey, TValue>(key, value);
            }
        }

        public final Object getValue() {
            if (index == 0 || index == _sortedList.size() + 1) {
                ThrowHelper.throwInvalidOperationException("Enum operation cant happen");
            }

            return value;
        }

        public EnumeratorJava(SortedList<TKey, TValue> sortedList, int getEnumeratorRetType) {
            this._sortedList = sortedList;
            index = 0;
            this.version = this._sortedList.version;
            this.getEnumeratorRetType = getEnumeratorRetType;
            key = null;
            value = null;
        }

        public final void dispose() {
            index = 0;
            key = null;
            value = null;
        }

        /**
         * Only tests for remaining entries and never moves, so calling it repeatedly has no effect
         * on position.
         */
        public final boolean hasNext() {
            if (version != _sortedList.version) {
                ThrowHelper.throwInvalidOperationException("failed version");
            }
            if (index < _sortedList.size()) {
                return true;
            }

            return false;
        }

        public final void reset() {
            if (version != _sortedList.version) {
                ThrowHelper.throwInvalidOperationException("failed version");
            }
            index = 0;
            key = null;
            value = null;
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }

        public void CloneTo(EnumeratorJava that) {
            that = that == null ? new EnumeratorJava() : that;
            that._sortedList = _sortedList;
            that.key = key;
            that.value = value;
            that.index = index;
            that.version = version;
            that.getEnumeratorRetType = getEnumeratorRetType;
        }

        public EnumeratorJava Clone() {
            EnumeratorJava that = new EnumeratorJava();
            CloneTo(that);
            return that;
        }

        public Object clone() {
            return Clone();
        }

        private boolean EqualsByValue(EnumeratorJava that) {
            return ObjectExtensions.equals(that._sortedList, _sortedList)
                    && ObjectExtensions.equals(that.key, key)
                    && ObjectExtensions.equals(that.value, value)
                    && that.index == index
                    && that.version == version
                    && that.getEnumeratorRetType == getEnumeratorRetType;
        }

        public boolean equals(Object obj) {
            if (ObjectExtensions.referenceEquals((Object) null, obj)) {
                return false;
            }

            if (ObjectExtensions.referenceEquals(this, obj)) {
                return true;
            }

            if (!(obj instanceof EnumeratorJava)) {
                return false;
            }

            return EqualsByValue((EnumeratorJava) obj);
        }

        /**
         * Delegates to obj1.equals, so obj1 must not be null.
         */
        public static boolean equals(Enumerator obj1, EnumeratorJava obj2) {
            return obj1.equals(obj2);
        }
    }

    /**
      <summary>
     Enumerates the keys of the SortedList.  Modifying the SortedList
     during enumeration causes an InvalidOperationException.
     </summary>
     */
    @SerializableAttribute
    private static final class SortedListKeyEnumerator<TKey, TValue> implements IGenericEnumerator<TKey>, IDisposable {
        /**
         * Key-only counterpart of Enumerator: hasNext advances and caches currentKey. next returns
         * the cache with no position check, so it gives null before the first hasNext and after
         * the end.
         */
        private SortedList<TKey, TValue> _sortedList;
        private int index;
        private int version;
        private TKey currentKey;

        public final TKey next() {
            return currentKey;
        }

        /**
         * The non-generic accessor does check the position and throws before the first hasNext or
         * after the end.
         */
        public final Object next_IEnumerator() {
            if (index == 0 || index == _sortedList.size() + 1) {
                ThrowHelper.throwInvalidOperationException("Enum operation cant happen");
            }

            return currentKey;
        }

        /**
         * index and currentKey keep their defaults of 0 and null, so enumeration starts before the
         * first key.
         */
        SortedListKeyEnumerator(SortedList<TKey, TValue> sortedList) {
            this._sortedList = sortedList;
            version = sortedList.version;
        }

        public final void dispose() {
            index = 0;
            currentKey = null;
        }

        /**
         * Same stepping as Enumerator.hasNext, reading only from the keys array.
         */
        public final boolean hasNext() {
            if (version != _sortedList.version) {
                ThrowHelper.throwInvalidOperationException("failed version");
            }

            if (index < _sortedList.size()) {
                currentKey = (TKey) _sortedList.keys[index];
                index++;
                return true;
            }

            index = _sortedList.size() + 1;
            currentKey = null;
            return false;
        }

        public final void reset() {
            if (version != _sortedList.version) {
                ThrowHelper.throwInvalidOperationException("failed version");
            }
            index = 0;
            currentKey = null;
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }
    }

    /**
      <summary>
     Enumerates the keys of the SortedList, advancing in next().
     Modifying the SortedList during enumeration causes an
     InvalidOperationException.
     </summary>
     */
    @Deprecated
    @SerializableAttribute
    private static final class SortedListKeyEnumeratorJava<TKey, TValue> implements IGenericEnumerator<TKey>, IDisposable {
        /**
         * Key-only counterpart of EnumeratorJava: next checks the version, then advances and
         * returns the key. At the end it returns null and marks the position as past-the-end.
         */
        private SortedList<TKey, TValue> _sortedList;
        private int index;
        private int version;
        private TKey currentKey;

        public final TKey next() {
            if (version != _sortedList.version) {
                ThrowHelper.throwInvalidOperationException("failed version");
            }

            if (index < _sortedList.size()) {
                currentKey = (TKey) _sortedList.keys[index];
                index++;
            } else {
                index = _sortedList.size() + 1;
                currentKey = null;
            }
            return currentKey;
        }

        public final Object next_IEnumerator() {
            if (index == 0 || index == _sortedList.size() + 1) {
                ThrowHelper.throwInvalidOperationException("Enum operation cant happen");
            }

            return currentKey;
        }

        SortedListKeyEnumeratorJava(SortedList<TKey, TValue> sortedList) {
            this._sortedList = sortedList;
            version = sortedList.version;
        }

        public final void dispose() {
            index = 0;
            currentKey = null;
        }

        /**
         * Only reports whether keys remain; it does not advance.
         */
        public final boolean hasNext() {
            if (version != _sortedList.version) {
                ThrowHelper.throwInvalidOperationException("failed version");
            }

            if (index < _sortedList.size()) {
                return true;
            }

            return false;
        }

        public final void reset() {
            if (version != _sortedList.version) {
                ThrowHelper.throwInvalidOperationException("failed version");
            }
            index = 0;
            currentKey = null;
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }
    }

    /**
      <summary>
     Enumerates the values of the SortedList.  Modifying the SortedList
     during enumeration causes an InvalidOperationException.
     </summary>
     */
    @SerializableAttribute
    private static final class SortedListValueEnumerator<TKey, TValue> implements IGenericEnumerator<TValue>, IDisposable {
        /**
         * Value-only counterpart of Enumerator: hasNext advances and caches currentValue, and next
         * returns that cache without any check.
         */
        private SortedList<TKey, TValue> _sortedList;
        private int index;
        private int version;
        private TValue currentValue;

        public final TValue next() {
            return currentValue;
        }

        public final Object next_IEnumerator() {
            if (index == 0 || index == _sortedList.size() + 1) {
                ThrowHelper.throwInvalidOperationException("Enum operation cant happen");
            }

            return currentValue;
        }

        SortedListValueEnumerator(SortedList<TKey, TValue> sortedList) {
            this._sortedList = sortedList;
            version = sortedList.version;
        }

        public final void dispose() {
            index = 0;
            currentValue = null;
        }

        /**
         * Reads from the values array in key order, so values come out in the same order as keys.
         */
        public final boolean hasNext() {
            if (version != _sortedList.version) {
                ThrowHelper.throwInvalidOperationException("failed version");
            }

            if (index < _sortedList.size()) {
                currentValue = (TValue) _sortedList.values[index];
                index++;
                return true;
            }

            index = _sortedList.size() + 1;
            currentValue = null;
            return false;
        }

        public final void reset() {
            if (version != _sortedList.version) {
                ThrowHelper.throwInvalidOperationException("failed version");
            }
            index = 0;
            currentValue = null;
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }
    }

    /**
      <summary>
     Enumerates the values of the SortedList, advancing in next().
     Modifying the SortedList during enumeration causes an
     InvalidOperationException.
     </summary>
     */
    @Deprecated
    @SerializableAttribute
    private static final class SortedListValueEnumeratorJava<TKey, TValue> implements IGenericEnumerator<TValue>, IDisposable {
        /**
         * Value-only counterpart of EnumeratorJava: next checks the version, then advances and
         * returns the value, or null once past the end.
         */
        private SortedList<TKey, TValue> _sortedList;
        private int index;
        private int version;
        private TValue currentValue;

        public final TValue next() {
            if (version != _sortedList.version) {
                ThrowHelper.throwInvalidOperationException("failed version");
            }
            if (index < _sortedList.size()) {
                currentValue = (TValue) _sortedList.values[index];
                index++;
            } else {
                index = _sortedList.size() + 1;
                currentValue = null;
            }
            return currentValue;
        }

        public final Object next_IEnumerator() {
            if (index == 0 || index == _sortedList.size() + 1) {
                ThrowHelper.throwInvalidOperationException("Enum operation cant happen");
            }

            return currentValue;
        }

        SortedListValueEnumeratorJava(SortedList<TKey, TValue> sortedList) {
            this._sortedList = sortedList;
            version = sortedList.version;
        }

        public final void dispose() {
            index = 0;
            currentValue = null;
        }

        /**
         * Only reports whether values remain; it does not advance.
         */
        public final boolean hasNext() {
            if (version != _sortedList.version) {
                ThrowHelper.throwInvalidOperationException("failed version");
            }

            if (index < _sortedList.size()) {
                return true;
            }

            return false;
        }

        public final void reset() {
            if (version != _sortedList.version) {
                ThrowHelper.throwInvalidOperationException("failed version");
            }
            index = 0;
            currentValue = null;
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Read-only, live view of the keys: every mutator throws NotSupportedException, and reads go
     * straight to the owning list's arrays and size.
     */
    @SerializableAttribute
    private static final class KeyList<TKey, TValue> implements IGenericList<TKey>, IGenericCollection<TKey>, IGenericEnumerable<TKey> {
        private SortedList<TKey, TValue> _dict;

        public final int size() {
            return _dict._size;
        }

        public final boolean isReadOnly() {
            return true;
        }

        public final boolean isSynchronized() {
            return false;
        }

        public final Object getSyncRoot() {
            return ((ICollection) _dict).getSyncRoot();
        }

        public final TKey get_Item(int index) {
            // Bounds are checked by getKey against the live size.
            return _dict.getKey(index);
        }

        public final void set_Item(int index, TKey value) {
            ThrowHelper.throwNotSupportedException("Operation not supported");
        }

        KeyList(SortedList<TKey, TValue> dictionary) {
            _dict = dictionary;
        }

        public final void addItem(TKey key) {
            ThrowHelper.throwNotSupportedException("Operation not supported");
        }

        public final void clear() {
            ThrowHelper.throwNotSupportedException("Operation not supported");
        }

        public final boolean contains(TKey key) {
            return _dict.containsKey(key);
        }

        public final void copyToTArray(TKey[] array, int arrayIndex) {
            // No checks of its own: Array.copy applies bounds and types to the first size keys.
            Array.copy(Operators.cast(_dict.keys, Array.class), 0, Operators.cast(array, Array.class), arrayIndex, _dict.size());
        }

        public final void copyTo(Array array, int arrayIndex) {
            if (array != null && array.getRank() != 1) {
                ThrowHelper.throwArgumentException("array is multidimensional");
            }

            // Any exception from Array.copy, such as an incompatible element type or too little
            // room, is reported as ArgumentException.
            try {
                Array.copy(Operators.cast(_dict.keys, Array.class), 0, array, arrayIndex, _dict.size());
            } catch (Exception e) {
                ThrowHelper.throwArgumentException("The type of the source collection cannot be cast automatically to the type of the destination array");
            }
        }

        public final void insertItem(int index, TKey value) {
            ThrowHelper.throwNotSupportedException("Operation not supported");
        }

        public final IGenericEnumerator<TKey> iterator() {
            return new SortedListKeyEnumerator<TKey, TValue>(_dict);
        }

        @Deprecated
        public final IGenericEnumerator<TKey> iteratorJava() {
            return new SortedListKeyEnumeratorJava<TKey, TValue>(_dict);
        }

        public final IEnumerator iterator_IEnumerable() {
            // Builds the same key enumerator as iterator(), typed only as the non-generic
            // IEnumerator.
            return new SortedListKeyEnumerator(_dict);
        }

        /**
         * Uses the same binary search and comparer as the owning list, returning -1 for a missing
         * key.
         */
        public final int indexOf(TKey key) {
            if (key == null) {
                ThrowHelper.throwArgumentNullException("key");
            }
            int ret = Array.binarySearch(Array.boxing(_dict.keys), 0, _dict.size(), key, _dict.comparer);
            return ret >= 0 ? ret : -1;
        }

        public final boolean removeItem(TKey key) {
            ThrowHelper.throwNotSupportedException("Operation not supported");
            return false;
        }

        public final void removeAt(int index) {
            ThrowHelper.throwNotSupportedException("Operation not supported");
        }
    }

    /**
     * Read-only, live view of the values in key order, built the same way as KeyList; every
     * mutator throws NotSupportedException.
     */
    @SerializableAttribute
    private static final class ValueList<TKey, TValue> implements IGenericList<TValue>, IGenericCollection<TValue>, IGenericEnumerable<TValue> {
        private SortedList<TKey, TValue> _dict;

        public final int size() {
            return _dict._size;
        }

        public final boolean isReadOnly() {
            return true;
        }

        public final boolean isSynchronized() {
            return false;
        }

        public final Object getSyncRoot() {
            return ((ICollection) _dict).getSyncRoot();
        }

        public final TValue get_Item(int index) {
            // getByIndex bounds-checks against the live size.
            return _dict.getByIndex(index);
        }

        public final void set_Item(int index, TValue value) {
            ThrowHelper.throwNotSupportedException("Operation not supported");
        }

        ValueList(SortedList<TKey, TValue> dictionary) {
            _dict = dictionary;
        }

        public final void addItem(TValue key) {
            ThrowHelper.throwNotSupportedException("Operation not supported");
        }

        public final void clear() {
            ThrowHelper.throwNotSupportedException("Operation not supported");
        }

        public final boolean contains(TValue value) {
            // Values are not sorted, so this is a linear scan through containsValue.
            return _dict.containsValue(value);
        }

        public final void copyToTArray(TValue[] array, int arrayIndex) {
            Array.copy(Operators.cast(_dict.values, Array.class), 0, Operators.cast(array, Array.class), arrayIndex, _dict.size());
        }

        public final void copyTo(Array array, int arrayIndex) {
            if (array != null && array.getRank() != 1) {
                ThrowHelper.throwArgumentException("array is multidimensional");
            }

            try {
                // Any exception from Array.copy is reported as ArgumentException.
                Array.copy(Operators.cast(_dict.values, Array.class), 0, array, arrayIndex, _dict.size());
            } catch (Exception e) {
                ThrowHelper.throwArgumentException("The type of the source ICollection cannot be cast automatically to the type of the destination array");
            }
        }

        public final void insertItem(int index, TValue value) {
            ThrowHelper.throwNotSupportedException("Operation not supported");
        }

        public final IGenericEnumerator<TValue> iterator() {
            return new SortedListValueEnumerator<TKey, TValue>(_dict);
        }

        @Deprecated
        public final IGenericEnumerator<TValue> iteratorJava() {
            return new SortedListValueEnumeratorJava<TKey, TValue>(_dict);
        }

        public final IEnumerator iterator_IEnumerable() {
            return new SortedListValueEnumerator<TKey, TValue>(_dict);
        }

        /**
         * Linear search returning the first matching position, or -1 when no value matches.
         */
        public final int indexOf(TValue value) {
            return Array.indexOf(_dict.values, value, 0, _dict.size());
        }

        public final boolean removeItem(TValue value) {
            ThrowHelper.throwNotSupportedException("Operation not supported");
            return false;
        }

        public final void removeAt(int index) {
            ThrowHelper.throwNotSupportedException("Operation not supported");
        }
    }

    /**
     * Each helper always throws, so a caller's code after the call only runs if the helper is
     * changed to stop throwing; some callers add a dummy return after it to satisfy the compiler.
     */
    public static class ThrowHelper {
        public static void throwKeyNotFoundException() {
            throw new KeyNotFoundException();
        }

        public static void throwArgumentException(String message) {
            throw new ArgumentException(message);
        }

        public static void throwArgumentNullException(String param) {
            throw new ArgumentNullException(param);
        }

        public static void throwArgumentOutOfRangeException(String param, String msg) {
            throw new ArgumentOutOfRangeException(param, msg);
        }

        public static void throwInvalidOperationException(String messgage) {
            throw new InvalidOperationException(messgage);
        }

        public static void throwNotSupportedException(String message) {
            throw new NotSupportedException(message);
        }
    }
}
