package com.aspose.ms.System;

import com.aspose.ms.System.Collections.Comparer;
import com.aspose.ms.System.Collections.Generic.EqualityComparer;
import com.aspose.ms.System.Collections.Generic.IGenericEnumerator;
import com.aspose.ms.System.Collections.Generic.IGenericList;
import com.aspose.ms.System.Collections.ICollection;
import com.aspose.ms.System.Collections.IEnumerable;
import com.aspose.ms.System.Collections.IEnumerator;
import com.aspose.ms.System.Collections.IList;
import com.aspose.ms.System.Collections.ObjectModel.ReadOnlyCollection;
import com.aspose.ms.internal.reflection.arrays.ArrayAccessor;
import com.aspose.ms.internal.reflection.types.TypeConversion;
import com.aspose.ms.lang.Operators;
import com.aspose.ms.lang.Struct;

import java.util.Comparator;

/// <summary>
/// Represents class behind of the abstract C# Array class and 
/// provides methods for creation, manipulation, searching, and sorting arrays.
/// </summary>
@SuppressWarnings({"UnusedDeclaration", "unchecked", "rawtypes"})
@SerializableAttribute
public abstract class Array implements ICollection, IEnumerable, IList, ICloneable {
    // Subclasses are the nested wrappers, and msArray, which is this class under its other name.
    Array() {
    }

    // The Java array being wrapped. unboxing hands back this same object, not a copy.
    protected abstract Object getBackingArray();

    // The shape, measured once when the wrapper is built.
    protected abstract ArrayInfo getInfo();

    // The element accessor matching the element type, used for the innermost level.
    protected abstract ArrayAccessor getAccessor();

    // startIndex and count are flat, zero-based positions in row-major order.
    protected abstract ArrayEnumerator createEnumerator(int startIndex, int count);

    /// <summary>
    /// Wraps the object &apos;o&apos; as 1-dimensional C# array
    /// </summary>
    /// <param name="o">Object to wrap as C# array</param>
    /// <returns>Wrapped array</returns>
    public static Array boxing(Object o) {
        // Rank 1 without checking all dimensions, so a nested array takes its innermost component
        // as the element type.
        return wrapArray(o, 1, false);
    }

    /// <summary>
    /// Same as boxing(Object), under the names some of 001's callers use.
    /// </summary>
    public static Array wrap(Object o) {
        return boxing(o);
    }

    public static Array wrap(Object o, int rank) {
        return boxing(o, rank);
    }

    public static Array view(Object o) {
        return boxing(o);
    }

    public static Array box(Object o) {
        return boxing(o);
    }

    public static Array toStream(Object o) {
        return boxing(o);
    }

    public static Array toArray(Object o) {
        return boxing(o);
    }

    public static Array toRef(Object o) {
        return boxing(o);
    }

    public static Array toBytes(Object o) {
        return boxing(o);
    }

    public static Array asArray(Object o) {
        return boxing(o);
    }

    public static Array length(Object o) {
        return boxing(o);
    }

    /// <summary>
    /// Same as unboxing(Array).
    /// </summary>
    public static Object unwrap(Array array) {
        return unboxing(array);
    }

    public static Object getArray(Array array) {
        return unboxing(array);
    }

    /// <summary>
    /// Wraps the object &apos;o&apos; as rank-dimentional C# array
    /// </summary>
    /// <param name="o">Object to wrap as C# array</param>
    /// <param name="rank">rank of the array</param>
    /// <returns>Wrapped array</returns>
    public static Array boxing(Object o, int rank) {
        return wrapArray(o, rank, false);
    }

    /// <summary>
    /// Wraps the object &apos;o&apos; as C#/J# array
    /// </summary>
    /// <param name="o">Object to wrap as C#/J# array</param>
    /// <param name="rank">rank of the array</param>
    /// <param name="checkAllDimnesions">indicates, if all dimensions of the array 
    /// should be checked when requested to be validated</param>
    /// <returns>Wrapped array</returns>
    public static Array boxing(Object o, int rank, boolean checkAllDimnesions) {
        return wrapArray(o, rank, checkAllDimnesions);
    }

    // Null and non-positive ranks are rejected before any shape is measured.
    private static ArrayBase wrapArray(Object o, int rank, boolean checkAllDimnesions) {
        if (o == null) {
            throw new ArgumentNullException("array is null");
        }
        if (rank <= 0) {
            throw new ArgumentException("Incorrect dimension of array", "rank");
        }

        // Rank 1 gets the flat-index wrapper. Every other rank indexes through nested rows.
        switch (rank) {
            case 1:
                return new VectorArray(o, checkAllDimnesions);
            default:
                return new MultiDimArray(o, rank, checkAllDimnesions);
        }
    }

    /// <summary>
    /// Unwraps the array to return underlying platform object
    /// </summary>
    /// <param name="array">Array to unwrap</param>
    /// <returns>Unwrapped object</returns>
    public static Object unboxing(Array array) {
        if (array == null) {
            throw new ArgumentNullException("array is null");
        }

        // The same backing object, with no copy, so changes made through either side are visible
        // to the other.
        return array.getBackingArray();
    }

    /// <summary>
    /// Converts array of T[] to the IGenericList&lt;T&gt;
    /// </summary>
    /// <typeparam name="T">Element type of the array</typeparam>
    /// <param name="a">Array to convert</param>
    /// <returns>List represented by the array</returns>
    public static <T> IGenericList<T> toGenericList(T[] a) {
        return toGenericList(Array.boxing(a));
    }

    public static <T> IGenericList<T> toGenericList(Array a) {
        // Wraps without copying.
        return new FixedSizeList<T>(a);
    }

    /// <summary>
    /// Returns an ReadOnlyCollection&lt;T&gt; that is read-only around an Array of type T[] 
    /// </summary>
    /// <typeparam name="T">Element type of the array</typeparam>
    /// <param name="a">Array to wrap</param>
    /// <returns>Read-only collection wrapped around the array</returns>
    public static <T> ReadOnlyCollection<T> asReadOnly(T[] a) {
        if (a == null) {
            throw new ArgumentNullException("array");
        }

        // A read-only view over the same storage. Later writes to the array show through.
        return new ReadOnlyCollection<T>(Array.toGenericList(a));
    }

    public static int binarySearch(Array array, Object value) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }
        // A null value returns -1 before the array's rank and contents are checked.
        if (value == null) {
            return -1;
        }
        if (array.getRank() > 1) {
            throw new RankException("Only single dimension arrays are supported.");
        }
        if (array.getLength() == 0) {
            return -1;
        }
        // Without a comparer, a non-Comparable value cannot be ordered against the elements.
        if (value instanceof Comparable == false) {
            throw new InvalidOperationException("Failed to compare two elements in the array.");
        }

        // Zero-based: the lower bound is always 0.
        return binarySearchRange(array, array.getLowerBound(0), array.getLength(0), value, null);
    }

    public static int binarySearch(Array array, Object value, Comparator comparer) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }
        if (array.getRank() > 1) {
            throw new RankException("Only single dimension arrays are supported.");
        }
        if (array.getLength() == 0) {
            return -1;
        }
        // A null value is allowed here and is left for the comparer to order.
        if (comparer == null && value != null && value instanceof Comparable == false) {
            throw new ArgumentException("comparer is null and value does not support IComparable.");
        }

        return binarySearchRange(array, array.getLowerBound(0), array.getLength(0), value, comparer);
    }

    public static int binarySearch(Array array, int index, int length, Object value) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }
        if (array.getRank() > 1) {
            throw new RankException("Only single dimension arrays are supported.");
        }
        if (index < array.getLowerBound(0)) {
            throw new ArgumentOutOfRangeException("index", "index is less than the lower bound of array.");
        }
        if (length < 0) {
            throw new ArgumentOutOfRangeException("length", "Non-negative number required.");
        }
        // Range check written as a subtraction so index + length cannot overflow. With lower bound
        // 0, array length 10, length 3 and index 8, the check 8 > 7 throws.
        if (index > array.getLowerBound(0) + array.getLength(0) - length) {
            throw new ArgumentException("index and length do not specify a valid range in array.");
        }

        // An empty array is answered after the range checks, so a bad range still throws.
        if (array.getLength() == 0) {
            return -1;
        }
        if (value != null && value instanceof Comparable == false) {
            throw new ArgumentException("value does not support IComparable");
        }

        return binarySearchRange(array, index, length, value, null);
    }

    public static int binarySearch(Array array, int index, int length, Object value, Comparator comparer) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }
        if (array.getRank() > 1) {
            throw new RankException("Only single dimension arrays are supported.");
        }
        if (index < array.getLowerBound(0)) {
            throw new ArgumentOutOfRangeException("index", "index is less than the lower bound of array.");
        }
        if (length < 0) {
            throw new ArgumentOutOfRangeException("length", "Non-negative number required.");
        }
        if (index > array.getLowerBound(0) + array.getLength(0) - length) {
            throw new ArgumentException("index and length do not specify a valid range in array.");
        }
        if (array.getLength() == 0) {
            return -1;
        }
        if (comparer == null && value != null && value instanceof Comparable == false) {
            throw new ArgumentException("comparer is null and value does not support IComparable.");
        }

        return binarySearchRange(array, index, length, value, comparer);
    }

    // Shared loop for the non-generic overloads. It assumes the caller has validated the range and
    // that the range is sorted by the same comparer.
    private static int binarySearchRange(Array array, int index, int length, Object value, Comparator comparer) {
        if (comparer == null) {
            comparer = Comparer.Default;
        }

        int lo = index;
        int hi = index + length - 1;
        int result;
        while (lo <= hi) {
            // lo + (hi - lo) / 2 cannot overflow int, unlike (lo + hi) / 2 on large indexes.
            int median = lo + ((hi - lo) / 2);
            Object element = array.getElement(median);
            try {
                // The element is the left operand here. A positive result means the element sorts
                // after value, so the search continues to the left.
                result = comparer.compare(element, value);
            } catch (java.lang.Exception e) {
                throw new ArgumentException("value is not of the same type", e);
            }

            if (result == 0) {
                return median;
            }

            if (result > 0) {
                hi = median - 1;
            } else {
                lo = median + 1;
            }
        }

        // The bitwise complement of the insertion point is always negative. For {1,3,5}, searching
        // 4 ends with lo = 2 and returns ~2 = -3. The caller recovers the insertion point as
        // ~result.
        return ~lo;
    }

    /// <summary>
    /// Searches an entire one-dimensional sorted <see cref="Array&lt;T&gt;"/> 
    /// for a specific element, using the <see cref="IComparable"/> interface 
    /// implemented by the elements of the <see cref="Array&lt;T&gt;"/> 
    /// and by the specified object. 
    /// </summary>
    /// <typeparam name="T">Type of the element</typeparam>
    /// <param name="array">Array to search for element</param>
    /// <param name="value">Element to search for</param>
    /// <returns>Index of the located element or negative index if not found</returns>
    /// <remarks>
    /// This method is an O(log n) operation, where n is the number of elements in the range.
    /// </remarks>
    public static <T> int binarySearch(T[] array, T value) {
        // check array on null
        if (array == null) {
            throw new ArgumentNullException("array");
        }

        // Boxing also rejects a non-array argument before the search.
        return binarySearch(array, 0, Array.boxing(array).getLength(), value, null);
    }

    /// <summary>
    /// Searches an entire one-dimensional sorted <see cref="Array&lt;T&gt;"/> 
    /// for a specific element, using the <see cref="IComparer"/> interface 
    /// implemented by the elements of the <see cref="Array&lt;T&gt;"/> 
    /// and by the specified object. 
    /// </summary>
    /// <typeparam name="T">Type of the element</typeparam>
    /// <param name="array">Array to search for element</param>
    /// <param name="value">Element to search for</param>
    /// <param name="comparer">The IComparer implementation to use when comparing 
    /// elements, or null to use the IComparable implementation of each element.</param>
    /// <returns>Index of the located element or negative index if not found</returns>
    /// <remarks>
    /// This method is an O(log n) operation, where n is the number of elements in the range.
    /// </remarks>
    public static <T> int binarySearch(T[] array, T value, Comparator<T> comparer) {
        // check array on null
        if (array == null) {
            throw new ArgumentNullException("array");
        }

        return binarySearch(array, 0, Array.boxing(array).getLength(), value, comparer);
    }

    /// <summary>
    /// Searches a range of elements in a one-dimensional sorted <see cref="Array&lt;T&gt;"/> 
    /// for a value, using the <see cref="IComparable"/> interface 
    /// implemented by the elements of the <see cref="Array&lt;T&gt;"/> 
    /// and by the specified object. 
    /// </summary>
    /// <typeparam name="T">Type of the element</typeparam>
    /// <param name="array">Array to search for element</param>
    /// <param name="index">The starting index of the range to search.</param>
    /// <param name="length">The length of the range to search.</param>
    /// <param name="value">Element to search for</param>
    /// <returns>Index of the located element or negative index if not found</returns>
    /// <remarks>
    /// This method is an O(log n) operation, where n is the number of elements in the range.
    /// </remarks>
    public static <T> int binarySearch(T[] array, int index, int length, T value) {
        return binarySearch(array, index, length, value, null);
    }

    /// <summary>
    /// Searches a range of elements in a one-dimensional sorted <see cref="Array&lt;T&gt;"/> 
    /// for a value, using the <see cref="IComparer&lt;T&gt;"/> interface 
    /// implemented by the elements of the <see cref="Array&lt;T&gt;"/> 
    /// and by the specified object. 
    /// </summary>
    /// <typeparam name="T">Type of the element</typeparam>
    /// <param name="array">Array to search for element</param>
    /// <param name="index">The starting index of the range to search.</param>
    /// <param name="length">The length of the range to search.</param>
    /// <param name="value">Element to search for</param>
    /// <returns>Index of the located element or negative index if not found</returns>
    /// <remarks>
    /// This method is an O(log n) operation, where n is the number of elements in the range.
    /// </remarks>
    public static <T> int binarySearch(T[] array, int index, int length, T value, Comparator<T> comparer) {
        // check array on null
        if (array == null) {
            throw new ArgumentNullException("array");
        }

        // check index on the negative
        if (index < 0) {
            throw new ArgumentOutOfRangeException("index", "Non-negative number required.");
        }
        // check length on the negative
        if (length < 0) {
            throw new ArgumentOutOfRangeException("length", "Non-negative number required.");
        }
        // check if range is beyond the array bounds
        if (index > Array.boxing(array).getLength() - length) {
            // Written as a subtraction to avoid int overflow of index + length.
            throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
        }

        // if the comparer isn't initialzied
        if (comparer == null) {
            // get default comparer
            comparer = com.aspose.ms.System.Collections.Generic.Comparer.getDefault();
        }

        // find the lower and upper by index bounds 
        int lo = index;
        int hi = index + length - 1;

        // lo <= hi
        while (lo <= hi) {
            // median
            try {
                // The value is the left operand, so the signs are the reverse of
                // binarySearchRange. A negative order means the value sorts before array[i].
                int i = lo + ((hi - lo) / 2);

                // compare value and i'th element
                int order = comparer.compare(value, array[i]);

                if (order == 0) {
                    return i;
                }

                if (order < 0) {
                    hi = i - 1;
                } else {
                    lo = i + 1;
                }
            } catch (Exception e) {
                // Any comparer failure, including a ClassCastException, surfaces as
                // InvalidOperationException. The non-generic overloads use ArgumentException for
                // the same case.
                throw new InvalidOperationException("Comparer threw an exception.", e);
            }
        }

        // bitwise complement of the insertion point
        return ~lo;
    }

    // Index is given in lower-bound terms. Each slot in the range is set to the element type's
    // default value.
    public static void clear(Array array, int index, int length) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }
        if (length < 0) {
            throw new IndexOutOfRangeException("Non-negative number required.");
        }
        int lowerBound = array.getLowerBound(0);
        if (index < lowerBound) {
            throw new IndexOutOfRangeException("index < lower bound");
        }
        // The enumerator works in zero-based positions, so the lower bound is removed first.
        index -= lowerBound;
        // Written as a subtraction to avoid overflow of index + length.
        if (index > array.getLength() - length) {
            throw new IndexOutOfRangeException("index + length > size");
        }
        ArrayEnumerator enumerator = array.createEnumerator(index, length);
        Class elementType = array.getInfo().elementType;
        while (enumerator.hasNext()) {
            // setCurrent writes at the position hasNext just moved to, so every slot in the range
            // is visited exactly once.
            enumerator.setCurrent(Operators.defaultValue(elementType));
        }

    }

    @Override
    public Object deepClone() {
        // Only rank-1 arrays are supported.
        if (getRank() > 1) {
            throw new NotImplementedException();
        }

        ArrayInfo info = getInfo();

        // A fresh array of the same element type and length, with its null slots already replaced
        // by defaults.
        Array a = Array.createInstance(Operators.typeOf(info.elementType), (int) info.length);
        // Copying clones Struct elements. Other element references are shared with the source.
        copyTo(a, 0);
        return a;
    }

    public static void constrainedCopy(Array sourceArray, int sourceIndex, Array destinationArray, int destinationIndex, int length) {
        // Delegates with no extra guarantee. If an element fails, a partly written destination is
        // left in place.
        Array.copy(sourceArray, sourceIndex, destinationArray, destinationIndex, length);
    }


    public static void copy(Array sourceArray, Array destinationArray, int length) {

        if (sourceArray == null) {
            throw new ArgumentNullException("sourceArray");
        }
        if (destinationArray == null) {
            throw new ArgumentNullException("destinationArray");
        }
        // Both copies start at the arrays' lower bounds, which are always 0.
        Array.copy(sourceArray, sourceArray.getLowerBound(0), destinationArray, destinationArray.getLowerBound(0), length);
    }

    // Indexes here are zero-based positions. Null arrays, negative values and ranges past either
    // end are rejected before anything is written.
    public static void copy(Array sourceArray, int sourceIndex, Array destinationArray, int destinationIndex, int length) {
        if (sourceArray == null) {
            throw new ArgumentNullException("sourceArray");
        }
        if (destinationArray == null) {
            throw new ArgumentNullException("destinationArray");
        }
        if (length < 0) {
            throw new ArgumentOutOfRangeException("length", "Non-negative number required.");
        }
        if (sourceIndex < 0) {
            throw new ArgumentOutOfRangeException("sourceIndex", "Non-negative number required.");
        }
        if (destinationIndex < 0) {
            throw new ArgumentOutOfRangeException("destinationIndex", "Non-negative number required.");
        }
        // Written as a subtraction so that sourceIndex + length cannot overflow int. With a source
        // length of 10, index 8 and length 3, the check 8 > 7 throws.
        if (sourceIndex > sourceArray.getLength() - length) {
            throw new ArgumentException("length");
        }
        if (destinationIndex > destinationArray.getLength() - length) {
            throw new ArgumentException("Destination array was not long enough. Check " +
                    "destIndex and length, and the array's lower bounds", StringExtensions.Empty);
        }

        // Ranks are compared only after the range checks, so a bad range is reported first.
        if (sourceArray.getRank() != destinationArray.getRank()) {
            throw new RankException("Arrays must be of same size.");
        }

        Class sourceElementType = sourceArray.getInfo().elementType;
        Class destinationElementType = destinationArray.getInfo().elementType;

        boolean isValueType;

        // System.arraycopy is tried only for rank-1 arrays whose elements are not Struct. Struct
        // elements must be copied through Clone so the destination does not share instances with
        // the source.
        if (!(isValueType = Struct.class.isAssignableFrom(sourceElementType)) && sourceArray.getRank() == 1) {
            // System.arraycopy already handles overlapping ranges in the same array as if through
            // a temporary copy. For that reason the overlap handling below is only reached when
            // the fast path declines.
            if (Array.tryFastCopy(sourceArray, sourceIndex, destinationArray, destinationIndex, length)) {
                return;
            }
        }

        // check if both arrays point to the same place 
        if (ObjectExtensions.referenceEquals(Array.unboxing(sourceArray), Array.unboxing(destinationArray))) {
            // if overlap
            if (Array.overlaps(sourceIndex, destinationIndex, length)) {
                // create temporary array
                Type elementType = Operators.typeOf(sourceElementType);
                // Inside one backing array, a forward element-by-element copy over an overlapping
                // range would read slots it has already overwritten. Copying 0..2 to 1..3 would
                // spread element 0 across the range. Staging through a temporary avoids that.
                Array tmp = Array.createInstance(elementType, length);

                // copy source into temporary
                Array.copyElements(sourceArray, sourceIndex, tmp, 0, length, isValueType);
                // copy from temporary
                Array.copyElements(tmp, 0, destinationArray, destinationIndex, length, false);

                // Struct elements were cloned on the way into the temporary. The second pass
                // copies those fresh clones without cloning again.
                return;
            }
        }

        // Non-overlapping or separate arrays are copied directly, one element at a time.
        Array.copyElements(sourceArray, sourceIndex, destinationArray, destinationIndex, length, isValueType);
    }

    // Same checks and order as copy. The only difference is that the temporary for an overlapping
    // copy is filled through the initializer before it is used.
    public static <T> void copyInternal(Array sourceArray, int sourceIndex, Array destinationArray, int destinationIndex, int length, Array.ElementInitializer<T> initializer) {
        if (sourceArray == null) {
            throw new ArgumentNullException("sourceArray");
        }
        if (destinationArray == null) {
            throw new ArgumentNullException("destinationArray");
        }
        if (length < 0) {
            throw new ArgumentOutOfRangeException("length", "Non-negative number required.");
        }
        if (sourceIndex < 0) {
            throw new ArgumentOutOfRangeException("sourceIndex", "Non-negative number required.");
        }
        if (destinationIndex < 0) {
            throw new ArgumentOutOfRangeException("destinationIndex", "Non-negative number required.");
        }
        if (sourceIndex > sourceArray.getLength() - length) {
            throw new ArgumentException("length");
        }
        if (destinationIndex > destinationArray.getLength() - length) {
            throw new ArgumentException("Destination array was not long enough. Check " +
                    "destIndex and length, and the array's lower bounds", StringExtensions.Empty);
        }

        if (sourceArray.getRank() != destinationArray.getRank()) {
            throw new RankException("Arrays must be of same size.");
        }

        Class sourceElementType = sourceArray.getInfo().elementType;
        Class destinationElementType = destinationArray.getInfo().elementType;

        boolean isValueType;

        if (!(isValueType = Struct.class.isAssignableFrom(sourceElementType)) && sourceArray.getRank() == 1) {
            if (Array.tryFastCopy(sourceArray, sourceIndex, destinationArray, destinationIndex, length)) {
                return;
            }
        }

        // check if both arrays point to the same place 
        if (ObjectExtensions.referenceEquals(Array.unboxing(sourceArray), Array.unboxing(destinationArray))) {
            // if overlap
            if (Array.overlaps(sourceIndex, destinationIndex, length)) {
                // create temporary array
                Type elementType = Operators.typeOf(sourceElementType);
                // The initializer fills null slots of the temporary before the copy writes them.
                Array tmp = Array.createInstanceInternal(elementType.getJavaClass(), length, initializer);

                // copy source into temporary
                Array.copyElements(sourceArray, sourceIndex, tmp, 0, length, isValueType);
                // copy from temporary
                Array.copyElements(tmp, 0, destinationArray, destinationIndex, length, false);

                return;
            }
        }

        Array.copyElements(sourceArray, sourceIndex, destinationArray, destinationIndex, length, isValueType);
    }

    // The comparisons are strict. Equal start indexes count as no overlap, because copying a range
    // onto itself needs no temporary. Example: source 2, destination 4, length 3 gives 2 < 4 and 5
    // > 4, so the ranges overlap.
    private static boolean overlaps(int sourceIndex, int destinationIndex, int length) {
        if ((sourceIndex < destinationIndex) && (sourceIndex + length) > destinationIndex ||
                (destinationIndex < sourceIndex) && (destinationIndex + length) > sourceIndex) {
            return true;
        }
        return false;
    }

    // Copies one element at a time through the enumerators' setCurrent, so element conversion and
    // type checks apply per element. If an element fails, the elements already written stay in the
    // destination.
    private static void copyElements(Array sourceArray, int sourceIndex, Array destinationArray, int destinationIndex, int length, boolean isValueType) {
        try {
            ArrayEnumerator source = sourceArray.createEnumerator(sourceIndex, length);
            ArrayEnumerator destination = destinationArray.createEnumerator(destinationIndex, length);
            if (!isValueType) 
            {
                // copy the elements one by one
                while (source.hasNext() && destination.hasNext()) {
                    destination.setCurrent(source.next());
                }
            }
            else 
            {
                while (source.hasNext() && destination.hasNext()) {
                    // Each Struct element is cloned so the destination gets its own instance.
                    destination.setCurrent(((Struct) source.next()).Clone());
                }
            }

        } catch (Throwable ex) {
            Class sourceElementType = sourceArray.getInfo().elementType;
            Class destinationElementType = destinationArray.getInfo().elementType;
            // Any failure is reported by element types. An Object-typed source means one element
            // had the wrong runtime type, which gives InvalidCastException. Other combinations are
            // reported as mismatched array types.
            if (sourceElementType.equals(Object.class)) {
                throw new InvalidCastException();
            } else {
                Type sourceType = Operators.typeOf(sourceElementType);
                Type destinationType = Operators.typeOf(destinationElementType);
                throw new ArrayTypeMismatchException(StringExtensions.format("sourceArray and destinationArray are of incompatible types (Types: source={0};  target={1})", sourceType.getFullName(), destinationType.getFullName()));
            }
        }
    }

    public static void copy(Array sourceArray, long sourceIndex, Array destinationArray, long destinationIndex, long length) {
        if (sourceArray == null) {
            throw new ArgumentNullException("sourceArray");
        }
        if (destinationArray == null) {
            throw new ArgumentNullException("destinationArray");
        }
        // Range checks come before the narrowing casts below. Without them, (int) would silently
        // wrap, for example 4294967297L becomes 1.
        if (sourceIndex < Integer.MIN_VALUE || sourceIndex > Integer.MAX_VALUE) {
            throw new ArgumentOutOfRangeException("sourceIndex", "Must be in the Int32 range.");
        }
        if (destinationIndex < Integer.MIN_VALUE || destinationIndex > Integer.MAX_VALUE) {
            throw new ArgumentOutOfRangeException("destinationIndex", "Must be in the Int32 range.");
        }
        if (length < 0 || length > Integer.MAX_VALUE) {
            throw new ArgumentOutOfRangeException("length", "Value must be >= 0 and <= Int32.MaxValue.");
        }
        // All three values were checked to fit in int, so the casts are exact.
        Array.copy(sourceArray, (int) sourceIndex, destinationArray, (int) destinationIndex, (int) length);
    }

    // length is checked before narrowing. Null arrays are reported by the int overload.
    public static void copy(Array sourceArray, Array destinationArray, long length) {
        if (length < 0 || length > Integer.MAX_VALUE) {
            throw new ArgumentOutOfRangeException("length", "Value must be >= 0 and <= Int32.MaxValue.");
        }
        Array.copy(sourceArray, destinationArray, (int) length);
    }

    // Returns false, without copying, when the element types need a per-element conversion. The
    // caller then falls back to copyElements.
    private static boolean tryFastCopy(Array sourceArray, int sourceIndex, Array destinationArray, int destinationIndex, int length) {
        Class sourceElementType = sourceArray.getInfo().elementType;
        Class destinationElementType = destinationArray.getInfo().elementType;
        // use System.arraycopy when the element types allow a direct copy
        if (TypeConversion.isDirectlyCopyable(sourceElementType, destinationElementType)) {
            // This is the raw backing storage, addressed by zero-based Java indexes.
            System.arraycopy(Array.unboxing(sourceArray), sourceIndex, Array.unboxing(destinationArray), destinationIndex, length);
            return true;
        }
        return false;
    }

    @Override
    public void copyTo(Array array, int index) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }

        // is the rank too high?
        if (getRank() > 1) {
            throw new RankException("Only single dimension arrays are supported.");
        }

        // does the destination have room for all elements?
        int lo = index + getLength(0);
        // This name holds the destination lower bound, not an upper bound.
        int ub = array.getLowerBound(0);
        int length = array.getLength(0);
        // The room check runs before the destination rank and index checks. With own length 5,
        // destination length 8 and index 4, the check 9 > 8 throws.
        if (lo > ub + length) {
            throw new ArgumentException("Destination array was not long " +
                    "enough. Check destIndex and length, and the array's " +
                    "lower bounds.");
        }

        // is the rank too high?
        if (array.getRank() > 1) {
            throw new RankException("Only single dimension arrays are supported.");
        }

        // index too small?
        if (index < 0) {
            throw new ArgumentOutOfRangeException("index", "Non-negative number required.");
        }

        // Copy enforces the same range rules again and handles Struct cloning.
        Array.copy(this, getLowerBound(0), array, index, getLength(0));
    }

    // index is checked before narrowing so the cast cannot wrap.
    public void copyTo(Array array, long index) {
        if (index < 0 || index > Integer.MAX_VALUE) {
            throw new ArgumentOutOfRangeException("index", "Value must be >= 0 and <= Int32.MaxValue.");
        }

        copyTo(array, (int) index);
    }

    /*
    * Array methods
    */

    /// <summary>
    /// Searches for the specified object and returns the non-negative index of the first occurrence within the entire one-dimensional <see cref="Array"/>. 
    /// </summary>
    /// <param name="array">Array to search for element</param>
    /// <param name="value">Element to search for</param>
    /// <returns>Index of the located element or negative index if not found</returns>
    /// <remarks>
    /// This method performs a linear search; therefore, this method is an O(n) operation, where n is the number of elements in Array.
    /// </remarks>
    public static int indexOf(Array array, Object value) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }

        // The whole array is searched from index 0.
        return Array.indexOf(array, value, 0, array.getLength());
    }

    /// <summary>
    /// Searches for the specified object and returns the non-negative index of the first occurrence within the range of element in the <see cref="Array"/>. 
    /// </summary>
    /// <param name="array">Array to search for element</param>
    /// <param name="value">Element to search for</param>
    /// <param name="startIndex">Index to start the search</param>
    /// <returns>Index of the located element or negative index if not found</returns>
    /// <remarks>
    /// This method performs a linear search; therefore, this method is an O(n) operation, where n is the number of elements in Array.
    /// </remarks>
    public static int indexOf(Array array, Object value, int startIndex) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }

        // A startIndex past the end yields a negative count, which is then reported as a bad
        // count.
        return Array.indexOf(array, value, startIndex, array.getLength() - startIndex);
    }

    /// <summary>
    /// Searches a range of elements in a one-dimensional <see cref="Array"/>
    /// for a value.  The range starts at a specified index 
    /// for a given number of elements.
    /// </summary>
    /// <param name="array">Array to search for element</param>
    /// <param name="value">Element to search for</param>
    /// <param name="startIndex">Index to start the search</param>
    /// <param name="count">The number of elements to search</param>
    /// <returns>The index of the value item if found, otherwise, lowerBound - 1.</returns>
    /// <remarks>
    /// This method performs a linear search; therefore, this method is an O(n) operation, where n is the number of elements in Array.
    /// </remarks>
    public static int indexOf(Array array, Object value, int startIndex, int count) {
        // check array on null
        if (array == null) {
            throw new ArgumentNullException("array");
        }

        // check if the array is one-dimensional
        if (array.getRank() > 1) {
            throw new RankException("Only single dimension arrays are supported.");
        }

        // check startindex and count
        if (count < 0 || startIndex < array.getLowerBound(0) ||
                startIndex - 1 > array.getUpperBound(0) - count) {
            // The condition startIndex - 1 > upperBound - count is startIndex + count > length
            // without the overflow. For length 5: start 2 with count 3 passes and searches 2..4,
            // while start 3 with count 3 throws.
            throw new ArgumentOutOfRangeException(count < 0 ? "count" : "startIndex",
                    count < 0 ? "Count must be positive and count must refer to a location within the string/array/collection." :
                            "Index was out of range. Must be non-negative and less than the size of the collection.");
        }

        int last = startIndex + count;
        for (int i = startIndex; i < last; ++i) {
            // Compares with ObjectExtensions.equals, in ascending order. The first match wins.
            if (ObjectExtensions.equals(array.getElement(i), value)) {
                return i;
            }
        }

        // not found
        return array.getLowerBound(0) - 1;
    }

    /// <summary>
    /// Searches for the specified object and returns the non-negative index of the first occurrence within the entire one-dimensional <see cref="Array"/>. 
    /// </summary>
    /// <typeparam name="T">Type of the element</typeparam>
    /// <param name="array">Array to search for element</param>
    /// <param name="value">Element to search for</param>
    /// <returns>Index of the located element or negative index if not found</returns>
    /// <remarks>
    /// This method performs a linear search; therefore, this method is an O(n) operation, where n is the number of elements in Array.
    /// </remarks>
    public static <T> int indexOf(T[] array, T value) {
        // check array on null
        if (array == null) {
            throw new ArgumentNullException("array");
        }

        // Boxing rejects a non-array argument before the search.
        return indexOf(array, value, 0, Array.boxing(array).getLength());
    }

    /// <summary>
    /// Searches for the specified object and returns the non-negative index of the first occurrence within the range of element in the <see cref="Array"/>. 
    /// </summary>
    /// <typeparam name="T">Type of the element</typeparam>
    /// <param name="array">Array to search for element</param>
    /// <param name="value">Element to search for</param>
    /// <param name="startIndex">Index to start the search</param>
    /// <returns>Index of the located element or negative index if not found</returns>
    /// <remarks>
    /// This method performs a linear search; therefore, this method is an O(n) operation, where n is the number of elements in Array.
    /// </remarks>
    public static <T> int indexOf(T[] array, T value, int startIndex) {
        // check array on null
        if (array == null) {
            throw new ArgumentNullException("array");
        }

        // check startindex
        return indexOf(array, value, startIndex, Array.boxing(array).getLength() - startIndex);
    }

    /// <summary>
    /// Searches a range of elements in a one-dimensional <see cref="Array"/>
    /// for a value.  The range starts at a specified index 
    /// for a given number of elements.
    /// </summary>
    /// <typeparam name="T">Type of the element</typeparam>
    /// <param name="array">Array to search for element</param>
    /// <param name="value">Element to search for</param>
    /// <param name="startIndex">Index to start the search</param>
    /// <param name="count">The number of elements to search</param>
    /// <returns>The index of the value item if found, otherwise, lowerBound - 1.</returns>
    /// <remarks>
    /// This method performs a linear search; therefore, this method is an O(n) operation, where n is the number of elements in Array.
    /// </remarks>
    public static <T> int indexOf(T[] array, T value, int startIndex, int count) {
        // check array on null
        if (array == null) {
            throw new ArgumentNullException("array");
        }

        // check startindex and count
        if (count < 0 || startIndex < Array.boxing(array).getLowerBound(0) ||
                startIndex - 1 > Array.boxing(array).getUpperBound(0) - count) {
            throw new ArgumentOutOfRangeException(count < 0 ? "count" : "startIndex",
                    count < 0 ? "Count must be positive and count must refer to a location within the string/array/collection." :
                            "Index was out of range. Must be non-negative and less than the size of the collection.");
        }

        // look for item
        int last = startIndex + count;
        // The generic overloads use the default equality comparer. On a miss they return -1 rather
        // than lowerBound - 1, which is the same value here because the lower bound is always 0.
        EqualityComparer<T> comparer = new EqualityComparer.DefaultComparer<T>();
        for (int i = startIndex; i < last; ++i) {
            if (comparer.equals(array[i], value)) {
                return i;
            }
        }

        // not found
        return -1;
    }

    /// <summary>
    /// Searches for the specified object and returns the non-negative index of the last occurrence within the entire one-dimensional <see cref="Array"/>. 
    /// </summary>
    /// <param name="array">Array to search for element</param>
    /// <param name="value">Element to search for</param>
    /// <returns>Index of the located element or negative index if not found</returns>
    /// <remarks>
    /// This method performs a linear search; therefore, this method is an O(n) operation, where n is the number of elements in Array.
    /// </remarks>
    public static int lastIndexOf(Array array, Object value) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }

        // if the length is equal to 0 - then return lowerBound - 1
        if (array.getLength() == 0) {
            // An empty array returns before any index is computed. Otherwise length - 1 would be
            // -1.
            return array.getLowerBound(0) - 1;
        } else {
            return Array.lastIndexOf(array, value, array.getLength() - 1);
        }
    }

    /// <summary>
    /// Searches for the specified object and returns the non-negative index of the last occurrence within the range of element in the <see cref="Array"/>. 
    /// </summary>
    /// <param name="array">Array to search for element</param>
    /// <param name="value">Element to search for</param>
    /// <param name="startIndex">Index to start the search</param>
    /// <returns>Index of the located element or negative index if not found</returns>
    /// <remarks>
    /// This method performs a linear search; therefore, this method is an O(n) operation, where n is the number of elements in Array.
    /// </remarks>
    public static int lastIndexOf(Array array, Object value, int startIndex) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }

        // count reaches from startIndex back down to the lower bound. startIndex 3 gives count 4,
        // which searches 3, 2, 1, 0.
        return Array.lastIndexOf(array, value, startIndex, startIndex - array.getLowerBound(0) + 1);
    }

    /// <summary>
    /// Searches a range of elements in a one-dimensional <see cref="Array"/>
    /// for a value.  The range starts at a specified index 
    /// for a given number of elements.
    /// </summary>
    /// <param name="array">Array to search for element</param>
    /// <param name="value">Element to search for</param>
    /// <param name="startIndex">Index to start the search</param>
    /// <param name="count">The number of elements to search</param>
    /// <returns>The index of the value item if found, otherwise, lowerBound - 1.</returns>
    /// <remarks>
    /// This method performs a linear search; therefore, this method is an O(n) operation, where n is the number of elements in Array.
    /// </remarks>
    public static int lastIndexOf(Array array, Object value, int startIndex, int count) {
        // check array on null
        if (array == null) {
            throw new ArgumentNullException("array");
        }

        // check if the array is one-dimensional
        if (array.getRank() > 1) {
            throw new RankException("Only single dimension arrays are supported.");
        }

        // Empty array
        int lb = array.getLowerBound(0);
        // On an empty array any startIndex is accepted and the result is the not-found value.
        if (array.getLength() == 0) {
            return lb - 1;
        }

        // check startindex and count
        if (startIndex < lb || startIndex > array.getUpperBound(0)) {
            throw new ArgumentOutOfRangeException("startIndex",
                    "Index was out of range. Must be non-negative and less than the size of the collection.");
        }
        // With startIndex 2 and count 4, the range would start at -1, so it throws.
        if (count < 0 || startIndex - count + 1 < lb) {
            throw new ArgumentOutOfRangeException("count",
                    "Count must be positive and count must refer to a location within the string/array/collection.");
        }

        // look for item
        for (int i = startIndex; i >= startIndex - count + 1; --i) {
            // Walks downward so the last occurrence in the range is found first.
            if (ObjectExtensions.equals(array.getElement(i), value)) {
                return i;
            }
        }

        // not found
        return lb - 1;
    }

    /// <summary>
    /// Searches for the specified object and returns the non-negative index of the last occurrence within the entire one-dimensional <see cref="Array"/>. 
    /// </summary>
    /// <typeparam name="T">Type of the element</typeparam>
    /// <param name="array">Array to search for element</param>
    /// <param name="value">Element to search for</param>
    /// <returns>Index of the located element or negative index if not found</returns>
    /// <remarks>
    /// This method performs a linear search; therefore, this method is an O(n) operation, where n is the number of elements in Array.
    /// </remarks>
    public static <T> int lastIndexOf(T[] array, T value) {
        // check array on null
        if (array == null) {
            throw new ArgumentNullException("array");
        }

        // if the length is equal to 0 - then return -1
        if (Array.boxing(array).getLength() == 0) {
            // An empty generic array returns -1 before the range checks in the four-argument
            // overload.
            return -1;
        } else {
            return lastIndexOf(array, value, Array.boxing(array).getLength() - 1);
        }
    }

    /// <summary>
    /// Searches for the specified object and returns the non-negative index of the last occurrence within the range of element in the <see cref="Array"/>. 
    /// </summary>
    /// <typeparam name="T">Type of the element</typeparam>
    /// <param name="array">Array to search for element</param>
    /// <param name="value">Element to search for</param>
    /// <param name="startIndex">Index to start the search</param>
    /// <returns>Index of the located element or negative index if not found</returns>
    /// <remarks>
    /// This method performs a linear search; therefore, this method is an O(n) operation, where n is the number of elements in Array.
    /// </remarks>
    public static <T> int lastIndexOf(T[] array, T value, int startIndex) {
        // check array on null
        if (array == null) {
            throw new ArgumentNullException("array");
        }

        // Same range as the non-generic overload, assuming lower bound 0.
        return lastIndexOf(array, value, startIndex, startIndex + 1);
    }

    /// <summary>
    /// Searches a range of elements in a one-dimensional <see cref="Array"/>
    /// for a value.  The range starts at a specified index 
    /// for a given number of elements.
    /// </summary>
    /// <typeparam name="T">Type of the element</typeparam>
    /// <param name="array">Array to search for element</param>
    /// <param name="value">Element to search for</param>
    /// <param name="startIndex">Index to start the search</param>
    /// <param name="count">The number of elements to search</param>
    /// <returns>The index of the value item if found, otherwise, lowerBound - 1.</returns>
    /// <remarks>
    /// This method performs a linear search; therefore, this method is an O(n) operation, where n is the number of elements in Array.
    /// </remarks>
    public static <T> int lastIndexOf(T[] array, T value, int startIndex, int count) {
        // check array on null
        if (array == null) {
            throw new ArgumentNullException("array");
        }

        // check startindex
        if (startIndex < Array.boxing(array).getLowerBound(0) || startIndex > Array.boxing(array).getUpperBound(0)) {
            throw new ArgumentOutOfRangeException("startIndex",
                    "Index was out of range. Must be non-negative and less than the size of the collection.");
        }

        // check and count
        if (count < 0 || startIndex - count + 1 < Array.boxing(array).getLowerBound(0)) {
            throw new ArgumentOutOfRangeException("count",
                    "Count must be positive and count must refer to a location within the string/array/collection.");
        }

        // look for item
        EqualityComparer<T> comparer = new EqualityComparer.DefaultComparer<T>();
        for (int i = startIndex; i >= startIndex - count + 1; --i) {
            if (comparer.equals(array[i], value)) {
                return i;
            }
        }

        // not found
        return -1;
    }

    /// <summary>
    /// Reverses the sequence of the elements in the entire one-dimensional <see cref="Array"/>.
    /// </summary>
    /// <param name="array">Array to reverse the order of elements in.</param>
    public static void reverse(Array array) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }

        // Reverses the whole first dimension.
        Array.reverse(array, array.getLowerBound(0), array.getLength(0));
    }

    /// <summary>
    /// Reverses the sequence of the elements in the specified range in the one-dimensional <see cref="Array"/>.
    /// </summary>
    /// <param name="array">Array to reverse the order of elements in.</param>
    /// <param name="start">Index to start reversing the elements</param>
    /// <param name="length">The number of elements to reverse</param>
    public static void reverse(Array array, int start, int length) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }

        if (array.getRank() > 1) {
            throw new RankException("Only single dimension arrays are supported.");
        }

        if (start < array.getLowerBound(0) || length < 0) {
            // The parameter name is chosen from the sign of start. A negative start is reported as
            // "index", and everything else as "length".
            throw new ArgumentOutOfRangeException(start >= 0 ? "length" : "index", "Non-negative number required.");
        }

        // Same as start + length > length + lowerBound, written without overflow.
        if (start > array.getUpperBound(0) + 1 - length) {
            throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
        }

        // Two pointers move inward from both ends. For start 0 and length 5 the swaps are (0,4)
        // and (1,3), and element 2 stays where it is.
        int i = start + length - 1, j = start;
        Object tmp;
        // Object[] storage is swapped directly. Primitive storage goes through the boxed element
        // accessors below.
        Object[] ta = Array.unboxing(array) instanceof Object[] ? (Object[]) Array.unboxing(array) : null;
        if (ta != null) {
            while (j < i) {
                tmp = ta[j];
                ta[j++] = ta[i];
                ta[i--] = tmp;
            }
        } else {
            final Array target = array;
            Swapper swapper = Array.unboxing(array) instanceof Object[]
                    ? new Swapper() {
                        @Override
                        public void swap(int indexA, int indexB) {
                            Object[] oa = (Object[]) Array.unboxing(target);
                            Object t = oa[indexA];
                            oa[indexA] = oa[indexB];
                            oa[indexB] = t;
                        }
                    }
                    : new Swapper() {
                        @Override
                        public void swap(int indexA, int indexB) {
                            // Reading through getValue validates indexB against the bounds. Writes
                            // go through setElement and its element conversion.
                            Object t = target.getElement(indexA);
                            target.setElement(target.getValue(indexB), indexA);
                            target.setElement(t, indexB);
                        }
                    };
            while (j < i) {
                swapper.swap(j++, i--);
            }
        }
    }

    // Replaces only null elements with the element type's default value and keeps non-null ones.
    // Primitive arrays never yield null, so they are unchanged.
    public void initialize() {
        ArrayEnumerator enumerator = createEnumerator(0, getLength());
        Class elementType = getInfo().elementType;
        while (enumerator.hasNext()) {
            if (enumerator.next() == null) {
                enumerator.setCurrent(Operators.defaultValue(elementType));
            }
        }
    }

    /*
    * IList members
    */

    /// <summary>
    /// Gets a value indicating whether an Array is a fixed sized collection.
    /// </summary>
    @Override
    public boolean isFixedSize() {
        // The size is fixed for the life of the wrapper, which is why add, insert and remove all
        // throw.
        return true;
    }

    /// <summary>
    /// Obtains a value indicating whether IList is read-only
    /// </summary>
    /// <value>false. Underlying array represents writable collection.</value>
    @Override
    public boolean isReadOnly() {
        // Elements can still be written in place through set_Item and setValue.
        return false;
    }

    /// <summary>
    /// Gets and sets an item of the Array.
    /// </summary>
    /// <param name="index">index of the item.</param>
    /// <returns>item at index.</returns>
    @Override
    public Object get_Item(int index) {
        // Zero-based against the total length. The bounds check runs before the rank check.
        if (index >= getLength() || index < 0) {
            throw new ArgumentOutOfRangeException("index");
        }

        if (getRank() > 1) {
            throw new ArgumentException("Only single dimension arrays are supported.");
        } else {
            // Only rank-1 arrays reach this.
            return getElement(index);
        }
    }

    /// <summary>
    /// Gets and sets an item of the Array.
    /// </summary>
    /// <param name="index">index of the item.</param>
    /// <param name="value">value to set</param>
    @Override
    public void set_Item(int index, Object value) {
        if (index >= getLength() || index < 0) {
            throw new ArgumentOutOfRangeException("index");
        }

        if (getRank() > 1) {
            throw new ArgumentException("Only single dimension arrays are supported.");
        } else {
            setElement(value, index);
        }
    }

    /// <summary>
    /// Adds an item to the Array.
    /// </summary>
    /// <param name="value">The object to add to the Array.</param>
    /// <returns>Not supported.</returns>
    @Override
    public int addItem(Object value) {
        throw new NotSupportedException("Collection was of a fixed size.");
    }

    /// <summary>
    /// Removes an item from the Array.
    /// </summary>
    /// <param name="value">The object to remove from the Array.</param>
    @Override
    public void removeItem(Object value) {
        throw new NotSupportedException("Collection was of a fixed size.");
    }

    /// <summary>
    /// Inserts an item into the Array. Not supported.
    /// </summary>
    /// <param name="index">index to insert at</param>
    /// <param name="value">object value to insert into the Array</param>
    @Override
    public void insertItem(int index, Object value) {
        throw new NotSupportedException("Collection was of a fixed size.");
    }

    /// <summary>
    /// Removes an item at the specified index
    /// </summary>
    /// <param name="index">index to remove at 
    /// Not supported.</param>
    @Override
    public void removeAt(int index) {
        throw new NotSupportedException("Collection was of a fixed size.");
    }

    /// <summary>
    /// Clears the array by setting all elements to their default values.
    /// </summary>
    @Override
    public void clear() {
        // Resets every element to its default value. The array length does not change.
        Array.clear(this, getLowerBound(0), getLength());
    }

    /// <summary>
    /// The Contains method determines whether a value is in the Array.
    /// </summary>
    /// <param name="value">value to check for in the Array</param>
    /// <returns>true if value exists; otherwise, false</returns>
    @Override
    public boolean contains(Object value) {
        if (getRank() > 1) {
            throw new RankException("Only single dimension arrays are supported.");
        }
        int l = getLength();
        for (int i = 0; i < l; ++i) {
            if (ObjectExtensions.equals(getElement(i), value)) {
                return true;
            }
        }

        return false;
    }

    /// <summary>
    /// Determines the index of the value within the Array.
    /// </summary>
    /// <param name="value">value on which IndexOf determines its location in the Array.</param>
    /// <returns>Index of value in list.</returns>
    @Override
    public int indexOf(Object value) {
        if (getRank() > 1) {
            throw new RankException("Only single dimension arrays are supported.");
        }
        int l = getLength();
        for (int i = 0; i < l; ++i) {
            if (ObjectExtensions.equals(getElement(i), value)) {
                // The result is reported in lower-bound terms. The loop itself uses zero-based
                // positions.
                return i + getLowerBound(0);
            }
        }
        // lowerBound - 1 signals "not found", which is -1 here.
        return getLowerBound(0) - 1;
    }


    /*
  * ICollection members
  */


    /// <summary>
    /// Gets the number of elements contained in the ICollection.
    /// </summary>
    @Override
    public int size() {
        return getLength(); // return the length of the array
    }

    /// <summary>
    /// Gets a value indicating whether access to the ICollection is synchronized (thread-safe).
    /// </summary>
    @Override
    public boolean isSynchronized() {
        return false;
    }

    /// <summary>
    /// Gets an object that can be used to synchronize access to the ICollection.
    /// </summary>
    @Override
    public Object getSyncRoot() {
        // The wrapper itself is the lock object, not the backing Java array.
        return this;
    }

    /*
    * IEnumerable members
    */

    /// <summary>
    /// Returns an IEnumerator for this array.
    /// </summary>
    /// <returns>An IEnumerator for this array.</returns>
    @Override
    public IEnumerator iterator() {
        // Each call yields a fresh enumerator over all elements. It must be advanced with hasNext
        // before the first read.
        return createEnumerator(0, getLength());
    }

    // Maps Java array failures onto the C#-style exceptions: an out-of-range index gives
    // ArgumentOutOfRangeException, and an incompatible reference gives InvalidCastException.
    private static void storeElement(ArrayAccessor accessor, Object array, int index, Object value) {
        try {
            accessor.set(array, index, value);
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new ArgumentOutOfRangeException("index is outside the range of valid indexes for the current Array", e);
        } catch (ArrayStoreException e) {
            throw new InvalidCastException(e.getMessage());
        }
    }

    // On reads, an out-of-range index surfaces as IndexOutOfRangeException, unlike the argument
    // exception used for writes.
    private static Object loadElement(ArrayAccessor accessor, Object array, int index) {
        try {
            return accessor.get(array, index);
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new IndexOutOfRangeException("index is outside the range of valid indexes for the current Array", e);
        }
    }

    // Reads the backing array directly by zero-based position through the element accessor.
    protected Object getElement(int index) {
        return loadElement(getAccessor(), getBackingArray(), index);
    }

    // Only the rank-1 subclass supports writes by flat position. Multi-dimensional arrays are
    // written through setElementAt.
    protected void setElement(Object value, int index) {
        throw new InvalidOperationException("Array was not a one-dimensional array.");
    }


    /// <summary>
    /// Gets the value at the specified position in the multi-dimensional Array.
    /// </summary>
    /// <param name="indices">The indices of the position of the element to get.</param>
    /// <returns></returns>
    protected Object getElementAt(int... indices) {
        // Walks the outer dimensions as Object[] rows and reads the last one through the element
        // accessor. For indices {1,2} this reads data[1][2].
        Object backingArray = getBackingArray();
        int dimensionIndex = indices.length - 1;
        for (int i = 0; i < dimensionIndex; ++i) {
            backingArray = loadElement(ArrayAccessor.forObjectArray(), backingArray, indices[i]);
        }
        return loadElement(getAccessor(), backingArray, indices[dimensionIndex]);
    }

    /// <summary>
    /// Sets a value to the element at the specified position in the multi-dimensional Array.
    /// </summary>
    /// <param name="value">The new value for the specified element. </param>
    /// <param name="indices">The indices of the position of the element to set.</param>
    protected void setElementAt(Object value, int... indices) {
        Class elementType = getInfo().elementType;

        // A null stored into a primitive array becomes that type's default value.
        if (value == null && elementType.isPrimitive()) {
            value = Operators.defaultValue(elementType);
        }

        // The widening check is enforced only for primitive or wrapper element types. Reference
        // types rely on the array's own store check.
        if (value != null && !TypeConversion.canWiden(value.getClass(), elementType)
                && (elementType.isPrimitive() || TypeConversion.getPrimitiveType(elementType) != null)) {
            throw new ArgumentException("Cannot widen from source type to target type either because the source type is a not a primitive type or the conversion cannot be accomplished");
        }

        Object backingArray = getBackingArray();
        int dimensionIndex = indices.length - 1;
        for (int i = 0; i < dimensionIndex; ++i) {
            backingArray = loadElement(ArrayAccessor.forObjectArray(), backingArray, indices[i]);
        }

        // Outer-row lookups above throw before this try is reached. Inside it, only an index
        // failure keeps its type and every other failure becomes InvalidCastException.
        try {
            storeElement(getAccessor(), backingArray, indices[dimensionIndex], value);
        } catch (ArgumentOutOfRangeException ex) {
            throw ex;
        } catch (Throwable x) {
            throw new InvalidCastException("Cannot save value in this array");
        }
    }


    /// <summary>
    /// Gets a Array value at the specified position in the multi-dimensional Array
    /// </summary>
    /// <param name="indices">The indices of the position of the array to </param>
    /// <returns>The value at the specified position in the multi-dimensional Array</returns>
    public Object getValue(int... indices) {
        if (indices == null) {
            throw new ArgumentNullException("indices");
        }

        // Exactly one index is required per dimension.
        if (getRank() != indices.length) {
            throw new ArgumentException("The number of dimensions in the current Array is not equal to the number of elements in indices");
        }

        return getElementAt(indices);
    }

    /// <summary>
    /// Sets a value to the element at the specified position in the multi-dimensional Array.
    /// </summary>
    /// <param name="value">The new value for the specified element.</param>
    /// <param name="indices">indices An array of 32-bit integers that represent the indices specifying the position of the element to set.</param>
    public void setValue(Object value, int... indices) {
        if (indices == null) {
            throw new ArgumentNullException("indices");
        }

        if (getRank() != indices.length) {
            throw new ArgumentException("The number of dimensions in the current Array is not equal to the number of elements in indices");
        }

        setElementAt(value, indices);
    }

    /**
     * Rank of the array
     *
     * @return Rank of the array
     */
    public int getRank() {
        // Rank is fixed when the wrapper is built.
        return getInfo().rank;
    }

    /**
     * Get lower bound of the &apos;dimension&apos; index
     *
     * @param demension Index of the demension
     * @return Lower bound of the &apos;dimension&apos; index
     */
    public int getLowerBound(int demension) {
        if (demension < 0) {
            throw new IndexOutOfRangeException("dimension is less than zero");
        }
        if (demension >= getRank()) {
            throw new IndexOutOfRangeException("dimension is equal to or greater than Rank");
        }
        // Always 0 once the dimension is validated, so lower-bound arithmetic elsewhere reduces to
        // zero-based indexing.
        return 0;
    }

    /*
    * Array.CreateInstance Methods
    */

    /// <summary>
    /// Initializes a new instance of the <see cref="Array&lt;T&gt;"/> class of the specified type 
    /// and the specified length for each dimensions of the <see cref="Array"/>, using zero-based indexing. 
    /// </summary>
    /// <param name="elementType">Target type. Cannot be null.</param>
    /// <param name="length">Lengths of the dimension.</param>
    /// <param name="initializer">Element initializer.</param>
    /// <returns>A new instance of the <see cref="Array"/> containing
    /// elements of type <paramref name="elementType"/></returns>
    public static <T> Array createInstanceInternal(Class<T> elementType, int length, Array.ElementInitializer<T> initializer) {
        // create instance and initialize empty elements
        Object newInstance = java.lang.reflect.Array.newInstance(elementType, length);
        // Reflection rejects a negative length with NegativeArraySizeException before any
        // initializer runs.
        Array arrayInstance = boxing(newInstance);
        ArrayEnumerator e = arrayInstance.createEnumerator(0, length);
        while (e.hasNext()) {
            // Only null slots get a new instance. Primitive arrays have no null slots, so the
            // initializer is never called for them.
            if (e.next() == null) {
                e.setCurrent(initializer.createInstance());
            }
        }
        return (arrayInstance);
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="Array&lt;T&gt;"/> class of the specified type 
    /// and the specified length for each dimensions of the <see cref="Array"/>, using zero-based indexing. 
    /// </summary>
    /// <param name="elementType">Target type. Cannot be null.</param>
    /// <param name="length">Lengths of the dimension.</param>
    /// <returns>A new instance of the <see cref="Array&lt;T&gt;"/> containing
    /// elements of type <paramref name="elementType"/></returns>
    public static Array createInstance(Type elementType, int length) {
        // check elementType and create instance
        return Array.createInstance(elementType, new int[]{length});
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="Array&lt;T&gt;"/> class of the specified type 
    /// and the specified length for each dimensions of the <see cref="Array"/>, using zero-based indexing. 
    /// </summary>
    /// <param name="elementType">Target type. Cannot be null.</param>
    /// <param name="length1">Length of the first dimension.</param>
    /// <param name="length2">Length of the second dimension.</param>
    /// <returns>A new instance of the <see cref="Array&lt;T&gt;"/> containing
    /// elements of type <paramref name="elementType"/></returns>
    public static Array createInstance(Type elementType, int length1, int length2) {
        // check elementType and create instance
        return Array.createInstance(elementType, new int[]{length1, length2});
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="Array&lt;T&gt;"/> class of the specified type 
    /// and the specified length for each dimensions of the <see cref="Array"/>, using zero-based indexing. 
    /// </summary>
    /// <param name="elementType">Target type. Cannot be null.</param>
    /// <param name="length1">Length of the first dimension.</param>
    /// <param name="length2">Length of the second dimension.</param>
    /// <param name="length3">Length of the third dimension.</param>
    /// <returns>A new instance of the <see cref="Array&lt;T&gt;"/> containing
    /// elements of type <paramref name="elementType"/></returns>
    public static Array createInstance(Type elementType, int length1, int length2, int length3) {
        // check elementType and create instance
        return Array.createInstance(elementType, new int[]{length1, length2, length3});
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="Array&lt;T&gt;"/> class of the specified type 
    /// and the specified length for each dimensions of the <see cref="Array"/>, using zero-based indexing. 
    /// </summary>
    /// <param name="elementType">Target type. Cannot be null.</param>
    /// <param name="lengths">Lengths of the dimension.</param>
    /// <returns>A new instance of the <see cref="Array&lt;T&gt;"/> containing
    /// elements of type <paramref name="elementType"/></returns>
    public static Array createInstance(Type elementType, int... lengths) {
        // check elementType and create instance
        if (elementType == null) {
            throw new ArgumentNullException("elementType");
        }
        if (lengths == null) {
            throw new ArgumentNullException("lengths");
        }
        // Arrays are limited to 32 dimensions.
        if (lengths.length > 32) {
            throw new TypeLoadException("Array has too many dimensions.");
        }
        if (elementType.equals(Operators.typeOf(void.class))) {
            throw new NotSupportedException("Array type can not be void");
        }

        return Array.createArray(elementType, lengths, null);
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="Array&lt;T&gt;"/> class of the specified type 
    /// and the specified length and lower bound for each dimensions of the <see cref="Array"/>. 
    /// </summary>
    /// <param name="elementType">Target type. Cannot be null.</param>
    /// <param name="lengths">The array which contains the size of each dimensions of the new <see cref="Array"/>.</param>
    /// <param name="lowerBounds">The array which contains the lower bound of each dimensions of the new <see cref="Array"/>.</param>
    /// <returns>A new instance of the <see cref="Array&lt;T&gt;"/> containing
    /// elements of type <paramref name="elementType"/></returns>
    public static Array createInstance(Type elementType, int[] lengths, int[] lowerBounds) {
        // check elementType and create instance
        if (elementType == null) {
            throw new ArgumentNullException("elementType");
        }
        if (lengths == null) {
            throw new ArgumentNullException("lengths");
        }
        if (lowerBounds == null) {
            throw new ArgumentNullException("lowerBounds");
        }
        if (elementType.equals(Operators.typeOf(void.class))) {
            throw new NotSupportedException("Array type can not be void");
        }
        // check lengths on zero dimensionality arrays
        if (lengths.length <= 0) {
            throw new ArgumentException("Must provide at least one rank.");
        }

        if (lengths.length != lowerBounds.length) {
            throw new ArgumentException("Number of lengths and lowerBounds must match.");
        }

        // iterate over lengths and make sure that they are
        // non-negative
        for (int i = 0; i < lowerBounds.length; i++) {
            // index
            if (lengths[i] < 0) {
                throw new ArgumentOutOfRangeException("lengths[" + i + "]", "Non-negative number required.");
            }

            // Summed as long so that bound + length can exceed Integer.MAX_VALUE without wrapping.
            // A bound of Integer.MAX_VALUE - 1 with length 5 is rejected.
            long equivalent = (long) lowerBounds[i] + lengths[i];

            // overflow
            if (equivalent > Integer.MAX_VALUE) {
                throw new ArgumentOutOfRangeException("lengths",
                        "Length + bound must not exceed Int32.MaxValue.");
            }
        }
        if (lengths.length > 32) {
            throw new TypeLoadException("Array has too many dimensions.");
        }

        return Array.createArray(elementType, lengths, lowerBounds);
    }

    private static Array createArray(Type elementType, int[] lengths, int[] lowerBounds) {
        if (lowerBounds != null) {
            throw new NotImplementedException("Not implemented yet");
        }

        if (lengths == null) {
            throw new ArgumentNullException("lengths");
        }
        if (lengths.length <= 0) {
            throw new ArgumentException("Arrays must contain >= 1 elements.");
        }
        // check to see if there are NO more than 32 dimensions
        if (lengths.length > 32) {
            throw new TypeLoadException("Array has too many dimensions.");
        }

        // validate all the lengths are positive
        for (int i = 0; i < lengths.length; ++i) {
            if (lengths[i] < 0) {
                throw new ArgumentOutOfRangeException("lengths[" + i +
                        ']', "Non-negative number required.");
            }
        }

        int nestingDepth = 0;
        // Counts how many array levels the element type itself has. A non-zero count means
        // elements are arrays, which makes the result a jagged array.
        Class clazz = elementType.getJavaClass().getComponentType();
        for (; clazz != null; clazz = clazz.getComponentType()) {
            ++nestingDepth;
        }

        // For rank > 1, reflection builds a fully populated rectangular nesting, one row object
        // per outer index.
        Object array = lengths.length > 1
                ? java.lang.reflect.Array.newInstance(elementType.getJavaClass(), lengths)
                : java.lang.reflect.Array.newInstance(elementType.getJavaClass(), lengths[0]);
        // When elements are themselves arrays, all dimensions must be checked. Otherwise ArrayInfo
        // would descend into the element arrays and report the wrong element type.
        Array createdArray = boxing(array, lengths.length, nestingDepth > 0);
        // Replaces null elements with the element type's default value. Primitive arrays are
        // already filled by reflection and are left as they are.
        createdArray.initialize();

        return createdArray;
    }

    // The array is passed as a one-slot holder: array[0] is read and replaced, acting as a
    // by-reference argument.
    public static <T> void resize(T[][] array, int newSize) {
        // check bounds
        if (newSize < 0) {
            throw new ArgumentOutOfRangeException("Non-negative number required.");
        }

        // A null slot gets a new array of newSize built from the holder's element type.
        if (array[0] == null) {
            // create the array of newsize in length
            array[0] = (T[]) Array.unboxing(Array.createInstance(Operators.typeOf(array.getClass().getComponentType().getComponentType()), newSize));
        } else {
            // get current size
            int size = array[0].length;

            // if they are the same--simply return
            if (size == newSize) {
                // The same size keeps the existing instance untouched.
                return;
            }

            // Counts the array levels of the element type so boxing below checks all dimensions
            // for jagged arrays.
            int nestingDepth = 0;
            Class clazz = array[0].getClass().getComponentType();
            for (; clazz != null; clazz = clazz.getComponentType()) {
                ++nestingDepth;
            }

            // create new array
            Array newArray = Array.createInstance(Operators.typeOf(array[0].getClass().getComponentType()), newSize);

            // copy values from old array to new array
            if (size != 0) {
                // Copies the shorter of the two lengths. Going from 5 to 3 keeps elements 0..2,
                // and going from 3 to 5 leaves elements 3..4 as defaults.
                Array.tryFastCopy(Array.boxing(array[0], 1, nestingDepth > 0), 0, newArray, 0, msMath.min(newSize, size));
            }

            // set array 0 to new array
            array[0] = (T[]) Array.unboxing(newArray);
        }
    }

    public int getLength() {
        // The total element count is stored as long and narrowed here.
        return (int) getInfo().length;
    }

    /// <summary>
    /// Same as getLength(), under the name 002's callers use.
    /// </summary>
    public int new__2() {
        return getLength();
    }

    /// <summary>
    /// Same as getLength().
    /// </summary>
    public int length() {
        return getLength();
    }

    public int getSize() {
        return getLength();
    }

    public long getLongLength() {
        return getInfo().length;
    }

    public Object getValue(int index) {
        if (getRank() != 1) {
            throw new ArgumentException("Array was not a one-dimensional array.");
        }
        // Valid indexes run from the lower bound to the upper bound, both inclusive.
        if (index < getLowerBound(0) || index > getUpperBound(0)) {
            throw new IndexOutOfRangeException("index is outside the range of valid indexes for the current Array");
        }
        return getElement(index);
    }

    public Object getValue(int index1, int index2) {
        if (getRank() != 2) {
            throw new ArgumentException("The current Array does not have exactly two dimensions.");
        }
        if (index1 < getLowerBound(0) || index1 > getUpperBound(0)) {
            throw new IndexOutOfRangeException("Index1 is outside the range of valid indexes for the corresponding dimension of the current Array");
        }
        if (index2 < getLowerBound(1) || index2 > getUpperBound(1)) {
            throw new IndexOutOfRangeException("Index2 is outside the range of valid indexes for the corresponding dimension of the current Array");
        }
        return getElementAt(index1, index2);
    }

    public Object getValue(int index1, int index2, int index3) {
        if (getRank() != 3) {
            throw new ArgumentException("The current Array does not have exactly three dimensions.");
        }
        if (index1 < getLowerBound(0) || index1 > getUpperBound(0)) {
            throw new IndexOutOfRangeException("Index1 is outside the range of valid indexes for the corresponding dimension of the current Array");
        }
        if (index2 < getLowerBound(1) || index2 > getUpperBound(1)) {
            throw new IndexOutOfRangeException("Index2 is outside the range of valid indexes for the corresponding dimension of the current Array");
        }
        if (index3 < getLowerBound(2) || index3 > getUpperBound(2)) {
            throw new IndexOutOfRangeException("Index3 is outside the range of valid indexes for the corresponding dimension of the current Array");
        }
        return getElementAt(index1, index2, index3);
    }

    public Object getValue(long index) {
        // Checked before narrowing so the cast cannot wrap.
        if (index < 0 || index > Integer.MAX_VALUE) {
            throw new ArgumentOutOfRangeException("index", "Value must be >= 0 and <= Int32.MaxValue.");
        }
        return getValue((int) index);
    }

    public Object getValue(long index1, long index2) {
        if (index1 < 0 || index1 > Integer.MAX_VALUE) {
            throw new ArgumentOutOfRangeException("index1", "Value must be >= 0 and <= Int32.MaxValue.");
        }
        if (index2 < 0 || index2 > Integer.MAX_VALUE) {
            throw new ArgumentOutOfRangeException("index2", "Value must be >= 0 and <= Int32.MaxValue.");
        }
        return getValue((int) index1, (int) index2);
    }

    public Object getValue(long index1, long index2, long index3) {
        if (index1 < 0 || index1 > Integer.MAX_VALUE) {
            throw new ArgumentOutOfRangeException("index1", "Value must be >= 0 and <= Int32.MaxValue.");
        }
        if (index2 < 0 || index2 > Integer.MAX_VALUE) {
            throw new ArgumentOutOfRangeException("index2", "Value must be >= 0 and <= Int32.MaxValue.");
        }
        if (index3 < 0 || index3 > Integer.MAX_VALUE) {
            throw new ArgumentOutOfRangeException("index3", "Value must be >= 0 and <= Int32.MaxValue.");
        }
        return getValue((int) index1, (int) index2, (int) index3);
    }

    public void setValue(Object value, int index) {
        if (getRank() != 1) {
            throw new ArgumentException("Array was not a one-dimensional array.");
        }
        if (index < getLowerBound(0) || index > getUpperBound(0)) {
            throw new IndexOutOfRangeException("index is outside the range of valid indexes for the current Array");
        }
        // setElement takes a zero-based position.
        setElement(value, index - getLowerBound(0));
    }

    public void setValue(Object value, int index1, int index2) {
        if (getRank() != 2) {
            throw new ArgumentException("The current Array does not have exactly two dimensions.");
        }
        if (index1 < getLowerBound(0) || index1 > getUpperBound(0)) {
            throw new IndexOutOfRangeException("Index1 is outside the range of valid indexes for the corresponding dimension of the current Array");
        }
        if (index2 < getLowerBound(1) || index2 > getUpperBound(1)) {
            throw new IndexOutOfRangeException("Index2 is outside the range of valid indexes for the corresponding dimension of the current Array");
        }
        setElementAt(value, index1, index2);
    }

    public void setValue(Object value, int index1, int index2, int index3) {
        if (getRank() != 3) {
            throw new ArgumentException("The current Array does not have exactly three dimensions.");
        }
        if (index1 < getLowerBound(0) || index1 > getUpperBound(0)) {
            throw new IndexOutOfRangeException("Index1 is outside the range of valid indexes for the corresponding dimension of the current Array");
        }
        if (index2 < getLowerBound(1) || index2 > getUpperBound(1)) {
            throw new IndexOutOfRangeException("Index2 is outside the range of valid indexes for the corresponding dimension of the current Array");
        }
        if (index3 < getLowerBound(2) || index3 > getUpperBound(2)) {
            throw new IndexOutOfRangeException("Index3 is outside the range of valid indexes for the corresponding dimension of the current Array");
        }
        setElementAt(value, index1, index2, index3);
    }

    public void setValue(Object value, long index) {
        if (index < 0 || index > Integer.MAX_VALUE) {
            throw new ArgumentOutOfRangeException("index", "Value must be >= 0 and <= Int32.MaxValue.");
        }
        setValue(value, (int) index);
    }

    public void setValue(Object value, long index1, long index2) {
        if (index1 < 0 || index1 > Integer.MAX_VALUE) {
            throw new ArgumentOutOfRangeException("index1", "Value must be >= 0 and <= Int32.MaxValue.");
        }
        if (index2 < 0 || index2 > Integer.MAX_VALUE) {
            throw new ArgumentOutOfRangeException("index2", "Value must be >= 0 and <= Int32.MaxValue.");
        }
        // Passing an int[] selects the varargs overload, which checks the index count against the
        // rank. The per-dimension bound checks happen when the element is stored.
        setValue(value, new int[]{(int) index1, (int) index2});
    }

    public void setValue(Object value, long index1, long index2, long index3) {
        if (index1 < 0 || index1 > Integer.MAX_VALUE) {
            throw new ArgumentOutOfRangeException("index1", "Value must be >= 0 and <= Int32.MaxValue.");
        }
        if (index2 < 0 || index2 > Integer.MAX_VALUE) {
            throw new ArgumentOutOfRangeException("index2", "Value must be >= 0 and <= Int32.MaxValue.");
        }
        if (index3 < 0 || index3 > Integer.MAX_VALUE) {
            throw new ArgumentOutOfRangeException("index3", "Value must be >= 0 and <= Int32.MaxValue.");
        }
        setValue(value, new int[]{(int) index1, (int) index2, (int) index3});
    }

    public int getUpperBound(int demension) {
        if (demension < 0) {
            throw new IndexOutOfRangeException("dimension is less than zero");
        }
        if (demension >= getRank()) {
            throw new IndexOutOfRangeException("dimension is equal to or greater than Rank");
        }
        // Holds -1 for an empty dimension.
        return getInfo().upperBounds[demension];
    }


    public int getLength(int demension) {
        if (demension < 0) {
            throw new IndexOutOfRangeException("dimension is less than zero");
        }
        if (demension >= getRank()) {
            throw new IndexOutOfRangeException("dimension is equal to or greater than Rank");
        }
        // Upper bound + 1. An empty dimension, with upper bound -1, gives 0.
        return getInfo().upperBounds[demension] + 1;
    }


    /*
    * sorting methods
    */
    /// <summary>
    /// Sorts the elements in a one-dimensional Array.
    /// </summary>
    /// <param name="array">The one-dimensional <see cref="Array"/> to sort.</param>
    public static void sort(Array array) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }

        // A null items array means only the keys are reordered.
        Array.sort(array, null, array.getLowerBound(0), array.getLength(), null);
    }

    /// <summary>
    /// Sorts the elements in a one-dimensional array.
    /// </summary>
    /// <param name="array">The one-dimensional <see cref="Array&lt;T&gt;"/> to sort.</param>
    /// <remarks>
    /// The elements of <paramref name="array"/> must be of type <typeparamref name="T"/>. Otherwise use the non-generic form.
    /// The elements are compared using the <see cref="IComparable&lt;T&gt;"/> implementations of the elements.
    /// </remarks>
    public static <T> void sort(T[] array) {
        // check on null
        if (array == null) {
            throw new ArgumentNullException("array");
        }

        // sort the array
        sort(array, Array.boxing(array).getLowerBound(0), array.length, null);
    }

    /// <summary>
    /// Sorts the elements in a one-dimensional array.
    /// </summary>
    /// <param name="array">The one-dimensional <see cref="Array&lt;T&gt;"/> to sort.</param>
    /// <param name="comparer">The <see cref="Comparer&lt;T&gt;"/> implementation of <typeparamref name="T"/>.</param>
    /// <remarks>
    /// The elements of <paramref name="array"/> must be of type <typeparamref name="T"/>. Otherwise use the non-generic form.
    /// </remarks>
    public static <T> void sort(T[] array, Comparator<T> comparer) {
        // check on null
        if (array == null) {
            throw new ArgumentNullException("array");
        }

        // sort the array
        sort(array, 0, array.length, comparer);
    }

    /// <summary>
    /// Sorts the elements in a one-dimensional array.
    /// </summary>
    /// <param name="array">The one-dimensional <see cref="Array&lt;T&gt;"/> to sort.</param>
    /// <param name="comparison">The <see cref="Comparison&lt;T&gt;"/> implementation of <typeparamref name="T"/>.</param>
    /// <remarks>
    /// The elements of <paramref name="array"/> must be of type <typeparamref name="T"/>. Otherwise use the non-generic form.
    /// </remarks>
    public static <T> void sort(T[] array, Comparison<T> comparison) {
        // check on null
        if (array == null) {
            throw new ArgumentNullException("array");
        }

        // check on null
        if (comparison == null) {
            throw new ArgumentNullException("comparison");
        }

        // sort the array
        sort(array, new FunctorComparer<T>(comparison));
    }

    public static void sort(Array array, Array array2) {
        if (array == null) {
            throw new ArgumentNullException("keys");
        }
        sort(array, array2, array.getLowerBound(0), array.getLength(), null);
    }

    public static void sort(Array array, Comparator comparer) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }
        sort(array, null, array.getLowerBound(0), array.getLength(), comparer);
    }

    public static <TKey, TValue> void sort(TKey[] keyArray, TValue[] valueArray) {
        if (keyArray == null) {
            throw new ArgumentNullException("keys");
        }
        sort(keyArray, valueArray, 0, keyArray.length, null);
    }

    public static <T> void sort(T[] array, int index, int length) {
        sort(array, index, length, null);
    }

    public static <TKey, TValue> void sort(TKey[] keyArray, TValue[] valueArray, Comparator<TKey> comparer) {
        if (keyArray == null) {
            throw new ArgumentNullException("keys");
        }
        sort(keyArray, valueArray, 0, keyArray.length, comparer);
    }

    public static void sort(Array keys, Array items, Comparator comparer) {
        if (keys == null) {
            throw new ArgumentNullException("keys");
        }
        sort(keys, items, keys.getLowerBound(0), keys.getLength(), comparer);
    }

    public static void sort(Array array, int index, int length) {
        sort(array, null, index, length, null);
    }

    public static void sort(Array array, int index, int length, Comparator comparer) {
        sort(array, null, index, length, comparer);
    }

    /// <summary>
    /// Sorts a range of elements in a one-dimensional array.
    /// </summary>
    /// <param name="array">The one-dimensional <see cref="Array&lt;T&gt;"/> to sort.</param>
    /// <param name="index">The starting index of the range to sort.</param>
    /// <param name="length">The length of the range to sort.</param>
    /// <param name="comparer">The <see cref="Comparator&lt;T&gt;"/> implementation of <typeparamref name="T"/>.</param>
    /// <remarks>
    /// The elements of <paramref name="array"/> must be of type <typeparamref name="T"/>. Otherwise use the non-generic form.
    /// </remarks>
    public static <T> void sort(T[] array, int index, int length, Comparator<T> comparer) {
        // check on null
        if (array == null) {
            throw new ArgumentNullException("array");
        }

        /**
         * If the index is less then 0 or length is less than 0 - then throw
         * an ArgumentOutOfRangeException exception. length is a 32 bit signed
         * integer so it can be MaxValue at max. The array can't be longer
         * then MaxValue inidicies so its the same with the index. In sum
         * if the index value is more then MaxValue then the exception is always
         * thrown. Therefore - checking indicies on negatives is reasonable.
         */
        if (index < 0 || length < 0) {
            // The parameter name is chosen from whichever value is negative, with length taking
            // priority.
            throw new ArgumentOutOfRangeException(length < 0 ? "length" : "index", "Non-negative number required");
        }

        /**
         * if the array does not expand to the indicated length from the index
         * position to the end - the exception is thrown.
         */
        if (array.length - index < length) {
            throw new ArgumentException("Offset and length were out of bounds "
                    + "for the array or count is greater than the number of "
                    + "elements from index to the end of the source collection.");
        }

        /**
         * Sorting sequences of 0 or 1 element make no sense.
         * Or 1 element is the synonym to the 0 elements - in case of
         * ordering
         */
        if (length > 1) {
            // call sort
            if (comparer == null || comparer == (com.aspose.ms.System.Collections.Generic.Comparer) com.aspose.ms.System.Collections.Generic.Comparer.getDefault()) {
                // Either branch hands the range to the key/item overload with no items array. A
                // null comparer becomes the default one.
                Array.sort(array, null, index, length, com.aspose.ms.System.Collections.Generic.Comparer.getDefault());
            } else {
                Array.sort(array, null, index, length, comparer);
            }
        }
    }

    public static void sort(Array array, Array array2, int index, int length) {
        sort(array, array2, index, length, null);
    }

    public static <TKey, TValue> void sort(TKey[] keyArray, TValue[] valueArray, int index, int length) {
        sort(keyArray, valueArray, index, length, null);
    }

    public static <TKey, TValue> void sort(TKey[] keyArray, TValue[] valueArray, int index, int length, Comparator<TKey> comparer) {
        if (keyArray == null) {
            throw new ArgumentNullException("keys");
        }
        if (index < 0 || length < 0) {
            throw new ArgumentOutOfRangeException(length < 0 ? "length" : "index", "Non-negative number required");
        }
        // The items array, when given, must cover the same range as the keys.
        if (keyArray.length - index < length || valueArray != null && index > valueArray.length - length) {
            throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
        }
        // After this substitution the comparer is never null.
        if (comparer == null) {
            comparer = com.aspose.ms.System.Collections.Generic.Comparer.getDefault();
        }
        if (length > 1) {
            if (comparer == null || comparer == (com.aspose.ms.System.Collections.Generic.Comparer) com.aspose.ms.System.Collections.Generic.Comparer.getDefault()) {
                quickSortPairs(keyArray, valueArray, index, index + length - 1, com.aspose.ms.System.Collections.Generic.Comparer.getDefault());
            } else {
                quickSortPairs(keyArray, valueArray, index, index + length - 1, comparer);
            }
        }
    }

    // Sorts keys[lo..hi] inclusive and moves items in lockstep, so each item stays with its key.
    // The left part is sorted by recursion and the right part by looping.
    private static <TKey, TValue> void quickSortPairs(TKey[] keys, TValue[] items, int lo, int hi, Comparator<TKey> comparer) {
        while (true) {
            int i = lo;
            int j = hi;
            // The pivot value is copied out, because the swaps below can move the slot it came
            // from.
            Object p = keys[(i + j) / 2];
            while (true) {
                // The scans stop at elements equal to the pivot, which keeps i and j inside
                // lo..hi.
                while (comparer.compare(keys[i], (TKey) p) < 0) {
                    i++;
                }
                while (comparer.compare(keys[j], (TKey) p) > 0) {
                    j--;
                }
                // i <= j also swaps when i == j. That swap is harmless and moves both pointers
                // past the meeting point.
                if (i <= j) {
                    TKey key = keys[i];
                    keys[i] = keys[j];
                    keys[j] = key;
                    if (items != null) {
                        TValue value = items[i];
                        items[i] = items[j];
                        items[j] = value;
                    }
                    i++;
                    j--;
                }
                if (i >= j) {
                    break;
                }
            }
            // lo..j holds elements no greater than the pivot, and i..hi holds elements no smaller.
            if (lo < j) {
                quickSortPairs(keys, items, lo, j, comparer);
            }
            // Iterating on the right part instead of recursing saves one stack frame per level.
            if (i < hi) {
                lo = i;
            } else {
                return;
            }
        }
    }

    /// <summary>
    /// Sorts a pair of array elements.
    /// </summary>
    /// <param name="keys">The <see cref="Array&lt;T&gt;"/> to sort.</param>
    /// <param name="items">The <see cref="Array&lt;T&gt;"/> items that match each key in <paramref name="keys"/> or null if not used.</param>
    /// <param name="index">The starting index of the range to sort.</param>
    /// <param name="length">The length of the range to sort.</param>
    /// <param name="comparer">The <see cref="Comparator"/> implementation used to compare the keys.</param>
    public static void sort(Array keys, Array items, int index, int length, Comparator comparer) {
        // check array1 on null
        if (keys == null) {
            throw new ArgumentNullException("keys");
        }

        // both arrays should be 1 dimensional
        if (keys.getRank() != 1 || (items != null && items.getRank() != 1)) {
            // Keys and items must both be rank 1.
            throw new RankException("Only single dimension arrays are supported");
        }

        /**
         * Arrays should have the same lower bound.
         */
        if (items != null && keys.getLowerBound(0) != items.getLowerBound(0)) {
            throw new ArgumentException("Lower bounds must match");
        }

        /**
         * If the index is less then 0 or length is less than 0 - then throw
         * an ArgumentOutOfRangeException exception. length is a 32 bit signed
         * integer so it can be MaxValue at max. The array can't be longer
         * then MaxValue inidicies so its the same with the index. In sum
         * if the index value is more then MaxValue then the exception is always
         * thrown. Therefore - checking indicies on negatives is reasonable.
         */
        if (index < keys.getLowerBound(0) || length < 0) {
            throw new ArgumentOutOfRangeException(length < 0 ? "length" : "index", "Non-negative number required");
        }

        /**
         * if the array does not expand to the indicated length from the index
         * position to the end - the exception is thrown.
         */
        if (keys.getLength() - (index - keys.getLowerBound(0)) < length ||
                ((items != null) && (index - items.getLowerBound(0)) > items.getLength() - length)) {
            // The index is converted to a zero-based offset before the range check. The check is
            // written as a subtraction to avoid overflow.
            throw new ArgumentException("Offset and length were out of bounds "
                    + "for the array or count is greater than the number of "
                    + "elements from index to the end of the source collection.");
        }

        /**
         * Sorting sequences of 0 or 1 element make no sense.
         * Or 1 element is the synonym to the 0 elements - in case of
         * ordering
         */
        if (length > 1) {
            // a missing comparer falls back to the default one
            if (comparer == null) {
                comparer = Comparer.Default;
            }

            // init value and get storage
            Object array = Array.unboxing(keys);
            // The raw storage is used so that Object[] arrays can be sorted without boxing each
            // access.
            Object itemsArray = (items != null)
                    ? Array.unboxing(items)
                    : null;

            // sort the backing Object[] storages directly where possible,
            // otherwise go through the Array accessors
            Object[] objectArray = (array instanceof Object[]) ? (Object[]) array : null;
            // The direct path is used only when the keys and any items are both Object[].
            Object[] itemObjectArray = objectArray != null ? ((itemsArray instanceof Object[]) ? (Object[]) itemsArray : null) : null;

            // Primitive storage, or a mismatched pair, is sorted through getValue and setValue
            // instead.
            if ((objectArray == null) || (items != null && itemObjectArray == null)) {
                // sort the pair of wrapped arrays
                Array.introSortArray(keys, items, comparer, index, index + length - 1);
                return;
            }

            // sort pairs of objects
            Array.introSortObjects(objectArray, itemObjectArray,
                    comparer, index, index + length - 1);
        }
    }

    // Orders one pair in place, moving the items alongside the keys. Equal positions are skipped.
    private static void compareAndSwap(Object[] array, Object[] items, Comparator comparer, int p1, int p2) {
        if (p1 != p2) {
            try {
                // Swaps only when the first element sorts strictly after the second, so equal keys
                // keep their relative order within this pair.
                if (comparer.compare(array[p1], array[p2]) > 0) {
                    Object t = array[p1];
                    array[p1] = array[p2];
                    array[p2] = t;

                    // if the items are initialized --- second array
                    if (items != null) {
                        t = items[p1];
                        items[p1] = items[p2];
                        items[p2] = t;
                    }
                }
            } catch (IndexOutOfRangeException ex) {
                // Comparer failures are wrapped. Index failures become
                // ArgumentOutOfRangeException, and everything else becomes
                // InvalidOperationException.
                throw new ArgumentOutOfRangeException("index is outside the range of valid indexes during the sorting operation", ex);
            } catch (Exception ex) {
                throw new InvalidOperationException("Unexpected exception during the sorting operation", ex);
            }
        }
    }

    private static void compareAndSwapArray(Array array, Array items, Comparator comparer, int p1, int p2) {
        if (p1 != p2) {
            try {
                if (comparer.compare(array.getValue(p1), array.getValue(p2)) > 0) {
                    Object t = array.getValue(p1);
                    array.setValue(array.getValue(p2), p1);
                    array.setValue(t, p2);

                    // if the items are initialized --- second array
                    if (items != null) {
                        t = items.getValue(p1);
                        items.setValue(items.getValue(p2), p1);
                        items.setValue(t, p2);
                    }
                }
            } catch (IndexOutOfRangeException ex) {
                throw new ArgumentOutOfRangeException("index is outside the range of valid indexes during the sorting operation", ex);
            } catch (Exception ex) {
                throw new InvalidOperationException("Unexpected exception during the sorting operation", ex);
            }
        }
    }

    /**
     * Quick sort with a median-of-three pivot over a pair of Object[] storages.
     */
    private static void introSortObjects(Object[] array, Object[] items, Comparator comparer, int lo, int hi) {
        // set lo and hi
        int i = lo;
        int j;

        // Do the middle median
        for (; ; ) {
            i = lo;
            j = hi;
            // The shift form of (lo + hi) / 2 cannot overflow.
            int mid = i + ((j - i) >> 1);

            // Median of three: after these three swaps array[lo] <= array[mid] <= array[hi]. The
            // ends then act as sentinels that stop the scans inside the range.
            compareAndSwap(array, items, comparer, i, mid);
            compareAndSwap(array, items, comparer, i, j);
            compareAndSwap(array, items, comparer, mid, j);

            // The pivot value is fixed before partitioning, although its slot may move.
            Object p = array[mid];

            // Hoare-style partition. When it ends, lo..j is no greater than the pivot and i..hi is
            // no smaller.
            do {
                try {
                    while (comparer.compare(array[i], p) < 0) {
                        i++;
                    }
                    while (comparer.compare(p, array[j]) < 0) {
                        j--;
                    }
                } catch (IndexOutOfRangeException ex) {
                    throw new ArgumentOutOfRangeException("index is outside the range of valid indexes during the sorting operation", ex);
                } catch (Exception ex) {
                    throw new InvalidOperationException("Unexpected exception during the sorting operation", ex);
                }

                // The pointers have crossed, so there is nothing left to swap.
                if (i > j) {
                    break;
                }
                // When i == j the slot already holds a pivot-equal value, so no swap is needed.
                if (i < j) {
                    Object t = array[i];
                    array[i] = array[j];
                    array[j] = t;

                    // if items are initialized - swap
                    if (items != null) {
                        t = items[i];
                        items[i] = items[j];
                        items[j] = t;
                    }
                }
                i++;
                j--;
            } while (i <= j);

            // Recurses into the smaller part and loops over the larger one, which bounds the stack
            // depth to about log2(n). For lo 0, hi 9, j 3 and i 5: 3 <= 4, so 0..3 is recursed and
            // 5..9 is looped.
            if (j - lo <= hi - i) {
                if (lo < j) {
                    introSortObjects(array, items, comparer, lo, j);
                }
                lo = i;
            } else {
                if (i < hi) {
                    introSortObjects(array, items, comparer, i, hi);
                }
                hi = j;
            }
            if (lo >= hi) {
                break;
            }
        }
    }

    // Same algorithm as introSortObjects, but every access goes through getValue and setValue.
    private static <T> void introSortArray(Array array, Array items, Comparator comparer, int lo, int hi) {
        // set lo and hi
        int i = lo;
        int j;

        // Loop
        for (; ; ) {
            i = lo;
            j = hi;
            int mid = i + ((j - i) >> 1);

            // Median-of-three sentinels, as in the Object[] version.
            compareAndSwapArray(array, items, comparer, i, mid);
            compareAndSwapArray(array, items, comparer, i, j);
            compareAndSwapArray(array, items, comparer, mid, j);

            Object p = array.getValue(mid);

            do {
                try {
                    while (comparer.compare(array.getValue(i), p) < 0) {
                        i++;
                    }
                    while (comparer.compare(p, array.getValue(j)) < 0) {
                        j--;
                    }
                } catch (IndexOutOfRangeException ex) {
                    throw new ArgumentOutOfRangeException("index is outside the range of valid indexes during the sorting operation", ex);
                } catch (Exception ex) {
                    throw new InvalidOperationException("Unexpected exception during the sorting operation", ex);
                }

                if (i > j) {
                    break;
                }
                if (i < j) {
                    Object t = array.getValue(i);
                    array.setValue(array.getValue(j), i);
                    array.setValue(t, j);

                    // if items are initialized - swap
                    if (items != null) {
                        t = items.getValue(i);
                        items.setValue(items.getValue(j), i);
                        items.setValue(t, j);
                    }
                }

                // increment i and decrement j if we
                // can
                if (i != Integer.MAX_VALUE) {
                    // These guards keep i and j from wrapping around the int range.
                    i++;
                }
                if (j != Integer.MIN_VALUE) {
                    j--;
                }
            } while (i <= j);

            if (j - lo <= hi - i) {
                if (lo < j) {
                    introSortArray(array, items, comparer, lo, j);
                }
                lo = i;
            } else {
                if (i < hi) {
                    introSortArray(array, items, comparer, i, hi);
                }
                hi = j;
            }

            if (lo >= hi) {
                break;
            }
        }
    }

    // Enumerator that can also write the current element. clear and initialize rely on this.
    interface ArrayEnumerator extends IEnumerator, ICloneable, Cloneable {

        /**
         * Writes at the position the last hasNext moved to. It throws before the first hasNext and
         * after the end.
         */
        void setCurrent(Object value);
    }


    // Exchanges two elements by position.
    interface Swapper {
        void swap(int indexA, int indexB);
    }

    // The same operations on plain Java arrays, as msArray's callers use them.

    public static int getLength(Object array, int dimension) {
        return Array.boxing(array).getLength(dimension);
    }

    public static void clear(Object array, int index, int length) {
        Array.clear(Array.boxing(array), index, length);
    }

    public static void reverse(Object array, int start, int length) {
        Array.reverse(Array.boxing(array), start, length);
    }

    public static void copy(Object sourceArray, int sourceIndex, Object destinationArray, int destinationIndex, int length) {
        Array.copy(Array.boxing(sourceArray), sourceIndex, Array.boxing(destinationArray), destinationIndex, length);
    }

    public static void copy(Object sourceArray, Object destinationArray, int length) {
        Array.copy(Array.boxing(sourceArray), Array.boxing(destinationArray), length);
    }

    public static int indexOf(Object array, Object value, int startIndex, int count) {
        return Array.indexOf(Array.boxing(array), value, startIndex, count);
    }

    public static <T> boolean trueForAll(Array array, Predicate<T> match) {
        return findIndex(array, new Predicate<T>() {
            public boolean invoke(T obj) {
                return !match.invoke(obj);
            }
        }) < 0;
    }

    public static <T> boolean trueForAll(T[] array, Predicate<T> match) {
        return trueForAll(Array.boxing(array), match);
    }

    /// The index of the first element that matches, or -1.
    public static <T> int findIndex(Array array, Predicate<T> match) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }
        if (match == null) {
            throw new ArgumentNullException("match");
        }
        for (int i = 0; i < array.getLength(); i++) {
            if (match.invoke((T) array.get_Item(i))) {
                return i;
            }
        }
        return -1;
    }

    public static <T> int findIndex(T[] array, Predicate<T> match) {
        return findIndex(Array.boxing(array), match);
    }

    /// The matching elements, in order, in a new array of elementType.
    public static <T> T[] findAll(Class<T> elementType, Array array, Predicate<T> match) {
        java.util.ArrayList<T> found = new java.util.ArrayList<T>();
        for (int i = 0; i < array.getLength(); i++) {
            T item = (T) array.get_Item(i);
            if (match.invoke(item)) {
                found.add(item);
            }
        }
        return found.toArray((T[]) java.lang.reflect.Array.newInstance(elementType, found.size()));
    }

    /// Throws as .NET does when index and count do not name a range of the array.
    public static void checkBounds(Object array, int index, int count) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }
        if (index < 0 || count < 0) {
            throw new ArgumentOutOfRangeException(index < 0 ? "index" : "count", "Non-negative number required.");
        }
        if (java.lang.reflect.Array.getLength(array) - index < count) {
            throw new ArgumentOutOfRangeException("count", "Index and count must refer to a location within the buffer.");
        }
    }

    /// The elements index..index+count-1 as "[a, b, c]".
    public static String arrayToString(Object array, int index, int count) {
        checkBounds(array, index, count);
        StringBuilder sb = new StringBuilder("[");
        for (int i = index; i < index + count; i++) {
            if (i > index) {
                sb.append(", ");
            }
            sb.append(java.lang.reflect.Array.get(array, i));
        }
        return sb.append(']').toString();
    }

    /**
     * The functor comparer
     *
     * @param &lt;T&gt;
     */
    public static class FunctorComparer<T> implements Comparator<T> {
        /**
         * Adapts a Comparison delegate to the Comparator interface. No null check is made here, so
         * a null Comparison fails on the first compare.
         */
        private final Comparison<T> comparison;

        public FunctorComparer(Comparison<T> comparison) {
            this.comparison = comparison;
        }

        @Override
        public int compare(T xx, T yy) {
            return comparison.invoke(xx, yy);
        }
    }


    static final class ArrayInfo {
        private final int rank;
        private final Class<?> elementType;
        private final int[] upperBounds;
        private final long length;

        /**
         * Derives rank, element type and per-dimension bounds from the Java array class and its
         * contents. Without checkAllDimntesions the walk goes down to the innermost non-array
         * component, for example int[][] gives element type int. With it, the walk stops at the
         * requested rank, so int[][] wrapped at rank 1 keeps int[] as its element type.
         */
        private ArrayInfo(Object array, int rank, boolean checkAllDimntesions) {
            int actualRank = 0;
            Class<?> actualElementType = null;
            Class<?> clazz = array.getClass().getComponentType();
            while (clazz != null) {
                actualElementType = clazz;
                actualRank++;
                clazz = actualElementType.getComponentType();
                if (checkAllDimntesions && actualRank == rank) {
                    break;
                }
            }
            // A non-array object has no component type and is rejected here.
            if (actualRank == 0) {
                throw new ArgumentException("Array required");
            }
            // A requested rank deeper than the Java nesting cannot be indexed.
            if (rank > actualRank) {
                throw new ArgumentException("Required arrays dimension doesn't match to actual", "rank");
            }

            this.rank = rank;
            this.elementType = actualElementType;
            this.upperBounds = new int[this.rank];
            for (int i = 0; i < rank; i++) {
                // -1 marks a dimension as empty, so getLength(d) = upper bound + 1 gives 0 for any
                // dimension the measuring loop below never reaches.
                upperBounds[i] = -1;
            }

            int dimensionIndex = 0;
            int totalLength = 1;

            Object arr = array;
            ArrayAccessor nestedAccessor = ArrayAccessor.forObjectArray();
            ArrayAccessor baseAccessor = ArrayAccessor.forElementType(elementType);
            for (; ; ) {
                // A null row at an inner level is only accepted when all dimensions are checked,
                // that is, when the rows are themselves elements of a jagged array.
                if (arr == null && !checkAllDimntesions) {
                    throw new ArgumentException("Jagged array not expected", "array");
                }

                // Inner levels are Object[] of rows, read through the object accessor. Only the
                // last level holds elements of the element type.
                boolean isNested = dimensionIndex < rank - 1;
                int length = isNested
                        ? nestedAccessor.getLength(arr)
                        : baseAccessor.getLength(arr);
                // Only element 0 at each level is measured, so the rows are taken to share one
                // length. For int[2][3]: 2 * 3 = 6, upper bounds {1,2}.
                totalLength *= length;
                // Once a dimension is zero the total stays zero. The rest of the dimensions are
                // not measured and keep upper bound -1. For example, int[0][3] reports length 0 in
                // both dimensions.
                if (totalLength == 0) {
                    break;
                }

                upperBounds[dimensionIndex] = length - 1;

                if (!isNested) {
                    break;
                }
                // Descends through row 0 to measure the next dimension.
                arr = loadElement(nestedAccessor, arr, 0);
                ++dimensionIndex;
            }

            this.length = totalLength;
        }
    }

    // Holds the backing Java array, its shape, and an accessor chosen once from the element type.
    // The accessor must match the element type for primitive storage to be read.
    abstract static class ArrayBase extends Array {
        private final Object data;
        private final ArrayInfo info;
        private final ArrayAccessor accessor;

        private ArrayBase(Object data, ArrayInfo info) {
            this.data = data;
            this.info = info;
            // The accessor is fixed here, so reads and writes never look up the element type
            // again.
            this.accessor = ArrayAccessor.forElementType(info.elementType);
        }

        ArrayBase(Object data, int rank, boolean checkAllDimensions) {
            this(data, new ArrayInfo(data, rank, checkAllDimensions));
        }

        @Override
        protected final Object getBackingArray() {
            return data;
        }

        @Override
        protected final ArrayInfo getInfo() {
            return info;
        }

        @Override
        protected final ArrayAccessor getAccessor() {
            return accessor;
        }
    }


    // Rank-1 wrapper. Flat positions map straight onto Java indexes.
    static final class VectorArray extends ArrayBase {
        private VectorArray(Object data, boolean checkAllDimentions) {
            super(data, 1, checkAllDimentions);
        }

        @Override
        protected final ArrayEnumerator createEnumerator(int startIndex, int count) {
            return new VectorEnumerator(this, startIndex, count);
        }

        @Override
        protected final Object getElement(int index) {
            // Routed through getElementAt so that both paths read the same way.
            return getElementAt(index);
        }

        @Override
        protected final Object getElementAt(int... indices) {
            int index = indices[0];
            return loadElement(getAccessor(), getBackingArray(), index);
        }

        @Override
        protected final void setElement(Object value, int index) {
            setElementAt(value, index);
        }

        @Override
        protected final void setElementAt(Object value, int... indices) {
            int index = indices[0];
            Class elementType = getInfo().elementType;

            // The same null and widening rules as the multi-dimensional setter.
            if (value == null && elementType.isPrimitive()) {
                value = Operators.defaultValue(elementType);
            }

            if (value != null && !TypeConversion.canWiden(value.getClass(), elementType)
                    && (elementType.isPrimitive() || TypeConversion.getPrimitiveType(elementType) != null)) {
                throw new ArgumentException("Cannot widen from source type to target type either because the source type is a not a primitive type or the conversion cannot be accomplished");
            }

            try {
                storeElement(getAccessor(), getBackingArray(), index, value);
            } catch (ArgumentOutOfRangeException ex) {
                throw ex;
            } catch (Throwable x) {
                throw new InvalidCastException("Cannot save value in this array");
            }
        }
    }


    // Wrapper for rank above 1. Elements are reached through the nested rows, and the enumerator
    // yields them last index first, that is, in row-major order.
    static final class MultiDimArray extends ArrayBase {
        private MultiDimArray(Object data, int rank, boolean checkAllDimensions) {
            super(data, rank, checkAllDimensions);
        }

        @Override
        protected final ArrayEnumerator createEnumerator(int startIndex, int count) {
            return new MultiDimEnumerator(this, startIndex, count);
        }
    }

    // A list view over the same storage. Writes through set_Item reach the wrapped array, while
    // operations that change the size are refused.
    static final class FixedSizeList<T> implements IGenericList<T> {
        private Array array;

        private FixedSizeList(Array array) {
            // The wrapper is kept, not copied, so later changes to the array show through.
            this.array = array;
        }

        /// <summary>
        /// Determines the index of the value within the List.
        /// </summary>
        /// <param name="value">value on which IndexOf determines its location in the List.</param>
        /// <returns>Index of value in list.</returns>
        @Override
        public final int indexOf(Object value) {
            return array.indexOf(value);
        }

        /// <summary>
        /// Inserts an item at the specified index. Not supported.
        /// </summary>
        /// <param name="index">index to insert at</param>
        /// <param name="value">object value to insert into the list</param>
        @Override
        public final void insertItem(int index, Object value) {
            // raise the NotSupportedException
            throw new NotSupportedException("Collection is of a fixed size");
        }

        /// <summary>
        /// Removes an item at the specified index
        /// </summary>
        /// <param name="index">index to remove at Not supported.</param>
        /// <exception cref="System.NotSupportedException"/>
        @Override
        public final void removeAt(int index) {
            throw new NotSupportedException("Collection is of a fixed size");
        }


        /// <summary>
        /// Gets the value at the index specified
        /// </summary>
        /// <param name="index">index of the item</param>
        /// <value>item at index</value>
        @Override
        public final T get_Item(int index) {
            return (T) array.get_Item(index);
        }

        /// <summary>
        /// Sets the value at the index specified
        /// </summary>
        /// <param name="index">index of the item</param>
        /// <param name="value">value to set</param>
        @Override
        public final void set_Item(int index, Object value) {
            array.set_Item(index, value);
        }


        /// <summary>
        /// size of the array
        /// </summary>
        /// <returns>size of the array</returns>
        @Override
        public final int size() {
            return array.getLength();
        }

        /// <summary>
        /// Obtains a value indicating whether IList is read-only
        /// </summary>
        /// <value>true. Underlying array represents read-only collection.</value>
        @Override
        public final boolean isReadOnly() {
            // Reported as read-only although set_Item still writes through.
            return true;
        }

        /// <summary>
        /// Adds an item to the IList
        /// </summary>
        /// <param name="value">value to add</param>
        @Override
        public final void addItem(Object value) {
            throw new NotSupportedException("Collection is of a fixed size");
        }

        /// <summary>
        /// Not supported.
        /// </summary>
        /// <exception cref="System.NotSupportedException"/>
        @Override
        public final void clear() {
            // raise the NotSupportedException
            throw new NotSupportedException("Collection is read-only");
        }

        /// <summary>
        /// Determines if the array contains a value.
        /// </summary>
        /// <param name="value">value to check for in the array</param>
        /// <returns>true if value exists; otherwise, false</returns>
        @Override
        public final boolean contains(Object value) {
            return array.contains(value);
        }

        /// <summary>
        /// Copies the elements to an array, starting at the specified index.
        /// </summary>
        /// <param name="arr">The array that is the destination of the elements copied from the list.</param>
        /// <param name="index">index of the destination at which copying begins.</param>
        @Override
        public final void copyToTArray(Object[] arr, int index) {
            array.copyTo(Array.boxing(arr), index);
        }

        /// <summary>
        /// Removes the first occurrence of a specific object from the array. Not supported.
        /// </summary>
        /// <param name="value">The <see cref="System.Object"/> to remove from the array.</param>
        /// <exception cref="System.NotSupportedException"/>
        @Override
        public final boolean removeItem(Object value) {
            throw new NotSupportedException("Collection is of a fixed size");
        }

        /// <summary>
        /// Returns an enumerator that iterates through the array.
        /// </summary>
        /// <returns>An <see cref="System.Collections.IEnumerator"/>
        /// that can be used to iterate through the array.</returns>
        @Override
        public final IGenericEnumerator<T> iterator() {
            // Each call wraps a fresh enumerator over the whole array.
            return new FixedSizeEnumerator<T>();
        }

        /**
         * Forwards to the array's enumerator, so the hasNext-then-next protocol applies here as
         * well.
         */
        final class FixedSizeEnumerator<T> implements IGenericEnumerator<T> {
            private IEnumerator enumerator;
            private FixedSizeList owner;

            private FixedSizeEnumerator() {
                owner = FixedSizeList.this;
                enumerator = owner.array.iterator();
            }

            @Override
            public final T next() {
                return (T) enumerator.next();
            }

            @Override
            public final void remove() {
                enumerator.remove();
            }

            @Override
            public final boolean hasNext() {
                return enumerator.hasNext();
            }

            @Override
            public final void reset() {
                enumerator.reset();
            }

            /**
             * There is nothing to release: the wrapped enumerator holds no resources.
             */
            @Override
            public final void dispose() {

            }
        }
    }


    // Factory used to fill null slots of a newly created array, one new instance per slot.
    public abstract static class ElementInitializer<T> {
        public abstract Object createInstance();
    }


    // Walks flat zero-based positions startIndex..endIndex, both inclusive.
    static final class VectorEnumerator implements Array.ArrayEnumerator {
        /// <summary>
        /// The array.
        /// </summary>
        private final Array array;

        /// <summary>
        /// Start index of the array.
        /// </summary>
        private int startIndex;

        /// <summary>
        /// Current position.
        /// </summary>
        private int position;

        /// <summary>
        /// End index of the array.
        /// </summary>
        private int endIndex;

        /// <summary>
        /// Indication of end enumeration.
        /// </summary>
        private boolean ended;

        /**
         * Copy constructor for clone. All state is primitive, so the copy advances independently.
         */
        private VectorEnumerator(VectorEnumerator other) {
            this.array = other.array;
            this.startIndex = other.startIndex;
            this.position = other.position;
            this.endIndex = other.endIndex;
            this.ended = other.ended;
        }

        /// <summary>
        /// Initializes a new instance of <see cref="VectorEnumerator"/> class.
        /// </summary>
        /// <param name="a">The array.</param>
        /// <param name="index">The start index.</param>
        /// <param name="length">The length.</param>
        public VectorEnumerator(Array a, int index, int length) {
            array = a;
            startIndex = index;
            // Inclusive end. A count of 0 makes endIndex fall below startIndex, so the range is
            // empty.
            endIndex = index + length - 1;
            reset();
        }

        private void checkState() {
            // Before the first hasNext, position is startIndex - 1.
            if (position < startIndex) {
                throw new InvalidOperationException("Enumeration has not started.");
            }

            if (ended) {
                throw new InvalidOperationException("Enumeration has already ended");
            }
        }

        /// <summary>
        /// Gets the current element.
        /// </summary>
        /// <returns>The current element.</returns>
        @Override
        public final Object next() {
            // C#-style Current: this returns the element at the position hasNext moved to and does
            // not advance. Two calls in a row return the same element. Calling it before the first
            // hasNext, or after the end, throws.
            checkState();
            return array.getElement(position);
        }

        @Override
        public final void setCurrent(Object value) {
            checkState();
            array.setElement(value, position);
        }

        /// <summary>
        /// Moves to the next element in the array.
        /// </summary>
        /// <returns>true if the enumeration continues; false if the enumeration has reached the end</returns>
        @Override
        public final boolean hasNext() {
            // C#-style MoveNext: hasNext advances the position and next only reads it. Call
            // hasNext exactly once per element. Calling it a second time without reading skips an
            // element. Once it returns false, it keeps returning false until reset.
            if (ended) {
                return false;
            }

            // The end flag is set on the step that moves past endIndex.
            ++position;

            ended = position > endIndex;

            return ended ? false : true;
        }

        /// <summary>
        /// Rewinds the enumeration to the beginning.
        /// </summary>
        @Override
        public final void reset() {
            // One before the start, so the first hasNext lands on startIndex.
            position = startIndex - 1;
            // An empty range is marked finished immediately.
            ended = startIndex > endIndex;
        }

        @Override
        public final Object deepClone() {
            return cloneCopy();
        }

        private Object cloneCopy() {
            try {
                return clone();
            } catch (CloneNotSupportedException ex) {
                throw new IllegalStateException(ex);
            }
        }

        @Override
        protected final Object clone() throws CloneNotSupportedException {
            // Uses the copy constructor rather than Object.clone, so the array reference is shared
            // and the position is copied.
            return new VectorEnumerator(this);
        }

        @Override
        public final void remove() {
            throw new NotSupportedException("Collection was of a fixed size.");
        }
    }

    static final class MultiDimEnumerator implements Array.ArrayEnumerator {
        private final Array array;

        private int endIndex;

        private int position;

        private int startIndex;

        private boolean ended;

        private int[] indices;

        private MultiDimEnumerator(MultiDimEnumerator other) {
            this.array = other.array;
            this.endIndex = other.endIndex;
            this.position = other.position;
            this.startIndex = other.startIndex;
            this.ended = other.ended;
            // The coordinates array is copied so a clone and its source can advance independently.
            // Sharing it would let one enumerator move the other.
            this.indices = other.indices.clone();
        }

        /// <summary>
        /// Initializes a new instance of <see cref="MultiDimEnumerator"/> class.
        /// </summary>
        /// <param name="a">The array.</param>
        /// <param name="index">The start index.</param>
        /// <param name="length">The length.</param>
        MultiDimEnumerator(Array a, int index, int length) {
            this.array = a;
            this.startIndex = index;
            this.endIndex = index + length - 1;
            // One coordinate per dimension.
            this.indices = new int[a.getRank()];
            reset();
        }

        private void checkState() {
            if (position < startIndex) {
                throw new InvalidOperationException("Enumeration has not started");
            }

            if (ended) {
                throw new InvalidOperationException("Enumeration has already ended");
            }
        }

        /// <summary>
        /// Gets the current element.
        /// </summary>
        /// <returns>The current element.</returns>
        @Override
        public final Object next() {
            checkState();
            // Reads through the coordinates, not through the flat position.
            return array.getElementAt(indices);
        }

        @Override
        public final void setCurrent(Object value) {
            checkState();
            array.setElementAt(value, indices);
        }

        /// <summary>
        /// Moves to the next element in the array.
        /// </summary>
        /// <returns>true if the enumeration continues; false if the enumeration has reached the end</returns>
        @Override
        public final boolean hasNext() {
            if (ended) {
                return false;
            }

            // The position counter limits the walk to count elements. The indices array tracks the
            // same element as per-dimension coordinates, so both must move together.
            if (++position > endIndex) {
                ended = true;
            } else {
                int rank = array.getRank();
                // Odometer step: bump the last coordinate, then carry leftwards. For a 2x3 array,
                // {0,2} becomes {0,3}, which exceeds upper bound 2. That coordinate and every one
                // after it reset to the lower bound and the previous coordinate is bumped, giving
                // {1,0}.
                indices[rank - 1] += 1;
                for (int i = rank - 1; i >= 0; --i) {
                    // The loop visits every dimension from last to first, so a carry produced at
                    // one level is checked at the next level in the same pass.
                    if (indices[i] > array.getUpperBound(i)) {
                        if (i == 0) {
                            ended = true;
                            // A carry out of dimension 0 means every element has been visited,
                            // even if position has not yet reached endIndex.
                            indices[0] = array.getLowerBound(0);
                            break;
                        } else {
                            for (int j = i; j < rank; ++j) {
                                indices[j] = array.getLowerBound(j);
                            }
                            indices[i - 1] += 1;
                        }
                    }
                }
            }

            return ended ? false : true;
        }

        /// <summary>
        /// Rewinds the enumeration to the beginning.
        /// </summary>
        @Override
        public final void reset() {
            // Starts one before the first element, so the first hasNext lands on startIndex. For
            // startIndex 0 every coordinate comes out 0, and the last one is then set to -1.
            position = startIndex - 1;

            // divRem stores the remainder of each division back into this holder
            int[] remainder = {startIndex};
            int totalElementCount = 1;
            for (int i = 0; i < array.getRank(); ++i) {
                int l = array.getLength(i);
                int stride = 1;
                for (int j = i + 1; j < array.getRank(); ++j) {
                    stride *= array.getLength(j);
                }
                // The quotient is stored as the coordinate and the remainder is written back into
                // the holder for the next dimension.
                indices[i] = msMath.divRem(remainder[0], stride, remainder);
                totalElementCount *= l;
            }

            int lastIndexLength = array.getLength(indices.length - 1);
            // The last coordinate sits one step back, because hasNext increments it before the
            // first read.
            indices[indices.length - 1] = indices[indices.length - 1] - 1;
            // Any dimension of length zero, or an empty requested range, makes the enumeration
            // finished before the first hasNext.
            ended = ((totalElementCount * lastIndexLength == 0) || (startIndex > endIndex));
        }

        @Override
        public final Object deepClone() {
            return cloneCopy();
        }

        private Object cloneCopy() {
            try {
                return clone();
            } catch (CloneNotSupportedException ex) {
                throw new IllegalStateException(ex);
            }
        }

        @Override
        protected final Object clone() throws CloneNotSupportedException {
            return new MultiDimEnumerator(this);
        }

        @Override
        public final void remove() {
            throw new NotSupportedException("Collection was of a fixed size.");
        }
    }
}
