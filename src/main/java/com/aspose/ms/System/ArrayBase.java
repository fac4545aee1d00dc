/*
 * Wraps plain Java arrays (one-dimensional, rectangular nested, or jagged) behind an Array-style
 * API with rank, bounds, copy, search, reverse, sort, clear and list operations. The static
 * factories all go through createWrapper, which builds a VectorArray for rank 1 or a MultiDimArray
 * otherwise. Each wrapper computes an ArrayInfo (rank, leaf element type, upper bounds, total
 * length) and an ArrayAccessor once, at construction. Element reads and writes then route through
 * getAt/setAt or getAtIndices/setAtIndices, which translate Java array exceptions into the System
 * exception types. Enumerators that can also write (setCurrent) are how clearing, default-filling
 * and factory-filling walk the elements, and every lower bound reported here is zero.
 */
package com.aspose.ms.System;

import com.aspose.ms.System.Collections.Comparer;
import com.aspose.ms.System.Collections.ICollection;
import com.aspose.ms.System.Collections.IEnumerable;
import com.aspose.ms.System.Collections.IEnumerator;
import com.aspose.ms.System.Collections.IList;
import com.aspose.ms.System.Collections.Generic.IGenericEnumerator;
import com.aspose.ms.System.Collections.Generic.IGenericList;
import com.aspose.ms.lang.Struct;
import com.aspose.ms.lang.TagValueCast;
import com.aspose.ms.internal.reflection.arrays.ArrayAccessor;
import com.aspose.ms.internal.reflection.types.TypeConversion;

import java.lang.reflect.Array;
import java.util.Comparator;
import java.util.Iterator;

/**
 Base class for Array implementations.

 It provides common behavior for one dimensional arrays, multi dimensional arrays and list wrappers
 around array objects.
 */
public abstract class ArrayBase implements IList, ICollection, IEnumerable, ICloneable
{
	/**
	 * Two-index exchange strategy that reverseRange picks once per call for its element-by-element
	 * path.
	 */
	interface Swapper
	{
		void swap(int a, int b);
	}

	/**
	 * Supplies one new element for each null slot when createInstance(Class, int, ElementFactory)
	 * fills a freshly allocated array.
	 */
	public static abstract class ElementFactory<T>
	{
		public abstract T create();
	}

	/*
		* private: prevent to make subclassing outside of this class
		*/
	private ArrayBase()
	{
	}

	/**
	 * The raw Java array being wrapped; unwrap returns it and the System.arraycopy fast path works
	 * on it directly.
	 */
	protected abstract Object getArray();

	/**
	 * Shape metadata computed once at construction; getRank, getLength, getUpperBound and
	 * getDimLength all read it rather than re-inspecting the array.
	 */
	protected abstract ArrayInfo getInfo();

	/**
	 * Accessor for the leaf element type recorded in the info, used for the final read or write of
	 * each element.
	 */
	protected abstract ArrayAccessor getAccessor();

	/**
	 * Returns an enumerator over count elements in flat order starting at startIndex; clear2,
	 * initDefaults and createInstance use its setCurrent to write while walking.
	 */
	protected abstract SettableEnumerator createEnumerator(int startIndex, int count);

	/** Same as wrap, under the name 001's font callers use. */
	public static ArrayBase fromArray(Object array)
	{
		return wrap(array);
	}

	/** {@link #wrap} under the name the PDF settings reader calls. */
	public static ArrayBase box(Object array)
	{
		return wrap(array);
	}

	public static ArrayBase wrap(Object array)
	{
		// Fixes rank 1 and jagged=false; without the jagged flag ArrayInfo walks to the innermost
		// component type, so the recorded element type is the leaf type of the array class.
		return createWrapper(array, /*dimension*/1, /*jagged*/false);
	}

	/**
		@param	array Array object to wrap.
	*/
	public static ArrayBase wrapRank(Object array, int rank)
	{
		// wraps with the given rank
		return createWrapper(array, /*dimension*/rank, /*jagged*/false);
	}

	/**
	 * With jagged=true ArrayInfo stops the component-type walk at the requested rank, so deeper
	 * arrays count as elements: wrapJagged(int[][][], 1, true) records element type int[][].
	 */
	public static ArrayBase wrapJagged(Object array, int dimension, boolean jagged)
	{
		return createWrapper(array, dimension, jagged);
	}

	/**
	 * Validates, then chooses the storage: rank 1 gives a VectorArray that indexes the raw array
	 * directly, and any higher rank gives a MultiDimArray that walks nested arrays by index
	 * tuples. An object that is not an array fails later, inside ArrayInfo, with "Array required".
	 */
	private static ArrayStorage createWrapper(Object array, int dimension, boolean jagged)
	{
		if (array == null)
		{
			throw new ArgumentNullException("array is null");
		}
		if (dimension <= 0)
		{
			throw new ArgumentException("Incorrect dimension of array", "rank");
		}

		switch (dimension)
		{
			case 1:
				return new VectorArray(array, jagged);

			default:
				return new MultiDimArray(array, dimension, jagged);
		}
	}

	/** The Java array behind an Array (as ArrayList.toArray(Type) gives). */
	public static Object unwrap(com.aspose.ms.System.Array array)
	{
		// Delegates to Array.unwrap for the Array type.
		return com.aspose.ms.System.Array.unwrap(array);
	}

	public static Object unwrap(ArrayBase array)
	{
		if (array == null)
		{
			throw new ArgumentNullException("array is null");
		}
		// Returns the stored array object itself, so writes through the result are seen through
		// the wrapper and the reverse.
		return array.getArray();
	}

	/**
	 * Wraps as rank 1 and non-jagged, then adapts the result to IGenericList; the list is fixed
	 * size and set_Item writes into the given array.
	 */
	public static <T> IGenericList<T> asList(T[] array)
	{
		Object[] array2 = array;
		return toGenericList(createWrapper(array, /*dimension*/1, /*jagged*/false));
	}

	public static <T> IGenericList<T> toGenericList(ArrayBase list)
	{
		// Any rank is accepted here, but on a wrapper with rank above 1 the item accessors of the
		// resulting list throw.
		return new ListWrapper(list);
	}

	/**
	 * Returns the index of a matching element, or the bitwise complement of the insertion point;
	 * the array must already be in ascending order under Comparer.DEFAULT for the result to mean
	 * anything.
	 */
	public static int binarySearch(ArrayBase array, Object value)
	{
		if (array == null)
		{
			throw new ArgumentNullException("array");
		}
		// A null value returns -1 at once, before the rank and length checks, so a
		// multi-dimensional array does not throw in that case.
		if (value == null)
		{
			return -1;
		}

		if (array.getRank() > 1)
		{
			throw new RankException("Only single dimension arrays are supported.");
		}
		if (array.getLength() == 0)
		{
			return -1;
		}

		// The value must implement Comparable; otherwise an UnsupportedOperationError is thrown
		// before any element is compared.
		if (!(value instanceof Comparable))
		{
			throw new UnsupportedOperationError("Failed to compare two elements in the array.");
		}

		// Searches the whole of dimension 0, starting at its lower bound.
		return binarySearchRange(array, array.getLowerBound(0), array.getDimLength(0), value, /*comparer*/null);
	}

	private static int binarySearchRange(ArrayBase array, int index, int length, Object value, Comparator comparer)
	{
		if (comparer == null)
		{
			comparer = Comparer.DEFAULT;
		}

		int lo = index;
		// hi is inclusive, so a zero length gives hi = lo - 1 and the loop never runs, returning
		// ~index.
		int hi = index + length - 1;
		int c;
		while (lo <= hi)
		{
			// Taking the midpoint as lo + (hi - lo) / 2 keeps the sum from overflowing int for
			// large indices.
			int i = lo + (hi - lo) / 2;
			Object e = array.getAt(i);
			try
			{
				c = comparer.compare(e, value);
			}
			catch (Exception ex)
			{
				// Any comparator failure, such as mixing element types, is reported as an
				// ArgumentException carrying the cause.
				throw new ArgumentException("value is not of the same type", ex);
			}

			if (c == 0)
			{
				return i;
			}
			if (c > 0)
			{
				hi = i - 1;
			}
			else
			{
				lo = i + 1;
			}
		}

		// ~lo equals -(lo + 1), so a miss is always negative. Trace for [1, 3, 5] searching 4: i=1
		// gives 3<4 so lo=2; i=2 gives 5>4 so hi=1; the loop ends and the result is ~2 = -3, and
		// ~(-3) gives back the insertion point 2.
		return ~lo;
	}

	/**
	 * Overwrites length elements with TagValueCast.getDefaultValue of the element type, walking
	 * them with the array's own enumerator.
	 */
	public static void clear2(ArrayBase array, int index, int length)
	{
		if (array == null)
		{
			throw new ArgumentNullException("array");
		}
		if (length < 0)
		{
			throw new IndexOutOfRangeException("Non-negative number required.");
		}
		int lowerBound = array.getLowerBound(0);
		if (index < lowerBound)
		{
			throw new IndexOutOfRangeException("index < lower bound");
		}
		// Written as a subtraction so index + length cannot overflow; for a 5-element array, index
		// 3 and length 3 give 3 > 2 and throw.
		if (index - lowerBound > array.getLength() - length)
		{
			throw new IndexOutOfRangeException("index + length > size");
		}

		// The enumerator starts at lowerBound + index, which equals index because lower bounds are
		// zero; each hasNext moves to the next slot and setCurrent writes it.
		SettableEnumerator e = array.createEnumerator(lowerBound + index, length);
		ArrayInfo arrayInfo = array.getInfo();
		Class componentType = arrayInfo.elementType;
		while (e.hasNext())
		{
			e.setCurrent(TagValueCast.getDefaultValue(componentType));
		}
	}

	@Override
	public Object deepClone()
	{
		// Only one-dimensional arrays can be cloned; any higher rank throws NotSupportedException.
		if (getRank() > 1)
		{
			throw new NotSupportedException();
		}

		ArrayInfo arrayInfo = getInfo();
		Type elementType = TagValueCast.toClrType(arrayInfo.elementType);
		// newArray fills the new slots with defaults before copyTo overwrites them. Element
		// references are shared, except Struct elements, which copyLoop clones one by one.
		ArrayBase target = newArray(elementType, (int)arrayInfo.totalLength);
		copyTo(target, 0);

		return target;
	}
	
	/**
	 * Copies the first length elements of the source to the start of the destination; both start
	 * at lower bound zero.
	 */
	public static void copy(ArrayBase sourceArray, ArrayBase destinationArray, int length)
	{
		if (sourceArray == null)
		{
			throw new ArgumentNullException("sourceArray");
		}
		if (destinationArray == null)
		{
			throw new ArgumentNullException("destinationArray");
		}
		copyElements(sourceArray, sourceArray.getLowerBound(0), destinationArray, destinationArray.getLowerBound(0), length);
	}

	/**
	 * After validation, the copy takes the first path that applies: a single System.arraycopy when
	 * elements are not Struct, rank is 1 and the types are compatible; otherwise a copy through a
	 * temporary array when both wrappers share one backing array and the ranges overlap; otherwise
	 * a direct element loop.
	 */
	public static void copyElements(ArrayBase sourceArray, int sourceIndex, ArrayBase destinationArray, int destinationIndex, int length)
	{
		if (sourceArray == null)
		{
			throw new ArgumentNullException("sourceArray");
		}
		if (destinationArray == null)
		{
			throw new ArgumentNullException("destinationArray");
		}
		// if lengths are less than 0
		if (length < 0)
		{
			throw new ArgumentOutOfRangeException("length", "Non-negative number required.");
		}
		if (sourceIndex < 0)
		{
			throw new ArgumentOutOfRangeException("sourceIndex", "Non-negative number required.");
		}
		if (destinationIndex < 0)
		{
			throw new ArgumentOutOfRangeException("destinationIndex", "Non-negative number required.");
		}
		// Overflow-safe form of sourceIndex + length > sourceLength; a 4-element source with
		// sourceIndex 2 and length 3 gives 2 > 1 and throws.
		if (sourceIndex > sourceArray.getLength() - length)
		{
			throw new ArgumentException("length");
		}
		if (destinationIndex > destinationArray.getLength() - length)
		{
			throw new ArgumentException(StringUtil.concat(new String[] {
				"Destination array was not long enough. Check ",
				"destIndex and length, and the array's lower bounds"}), StringUtil.EMPTY);
		}
		// Ranks are compared only after the bounds checks, so a bounds error is reported first
		// when both problems exist.
		if (sourceArray.getRank() != destinationArray.getRank())
		{
			throw new RankException("Arrays must be of same size.");
		}

		ArrayInfo sourceArrayInfo = sourceArray.getInfo();
		Class sourceType = sourceArrayInfo.elementType;
		ArrayInfo destinationArrayInfo = destinationArray.getInfo();
		Class destinationType = destinationArrayInfo.elementType;

		boolean castRequired;
		// castRequired is true when the source element class is Struct or a subclass; such
		// elements are cloned one by one in copyLoop instead of having their references copied, so
		// the raw arraycopy path is skipped for them.
		if (!(castRequired = Struct.class.isAssignableFrom(sourceType)) && sourceArray.getRank() == 1)
		{			
			// System.arraycopy copies overlapping ranges of one array correctly by itself, so this
			// path needs no temporary array.
			if (copyOverlap(sourceArray, sourceIndex, destinationArray, destinationIndex, length))
			{
				return;
			}
		}

		// Reached for Struct elements, for rank above 1, or when arraycopy was refused. An
		// overlapping copy within one array would otherwise read elements it has already
		// overwritten: with source 0, destination 1 and length 3, a forward loop copies a[0] to
		// a[1] and then reads that new a[1] into a[2].
		if (ObjectExtensions.referenceEquals(unwrap(sourceArray), unwrap(destinationArray)))
		{
			if (sourceIndex < destinationIndex && sourceIndex + length > destinationIndex
				|| destinationIndex < sourceIndex && destinationIndex + length > sourceIndex)
			{
				// The temporary takes the source element type. Only the first pass clones, and the
				// second passes castRequired=false so values are not cloned twice.
				ArrayBase temp = newArray(TagValueCast.toClrType(sourceType), length);
				copyLoop(sourceArray, sourceIndex, /*destArray*/temp, 0, length, castRequired);
				copyLoop(/*sourceArray*/temp, 0, destinationArray, destinationIndex, length, /*castRequired*/false);
				return;
			}
		}

		copyLoop(sourceArray, sourceIndex, destinationArray, destinationIndex, length, castRequired);		
	}

	/**
	 * Copies element by element through getAt/setAt. Any Throwable is turned into a type error:
	 * ClassCastException when the source elements are Object, otherwise ArrayTypeMismatchException
	 * naming both types; elements already copied stay in the destination.
	 */
	private static void copyLoop(ArrayBase sourceArray, int sourceIndex, ArrayBase destinationArray, int destinationIndex, int length, boolean castRequired)
	{
		try
		{			
			if (!castRequired) 
			{
				for (int i = 0; i < length; i++) 
				{					
					destinationArray.setAt(sourceArray.getAt(sourceIndex + i), destinationIndex + i);
				}
			} 
			else
			{
				for (int i = 0; i < length; i++) 
				{										
					// Each Struct is cloned, so the destination holds its own copies and not the
					// source's instances.
					destinationArray.setAt(((Struct)sourceArray.getAt(sourceIndex + i)).Clone(), destinationIndex + i);
				}
			}			
		}
		catch (Throwable ex)
		{
			ArrayInfo sourceArrayInfo = sourceArray.getInfo();
			Class sourceType = sourceArrayInfo.elementType;
			ArrayInfo destinationArrayInfo = destinationArray.getInfo();
			Class destinationType = destinationArrayInfo.elementType;
			if (sourceType.equals(Object.class))
			{
				throw new ClassCastException();
			}

			Type sType = TagValueCast.toClrType(sourceType);
			Type dType = TagValueCast.toClrType(destinationType);
			throw new ArrayTypeMismatchException(StringUtil.format("sourceArray and destinationArray are of incompatible types (Types: source={0};  target={1})", new Object[] {sType.getName(), dType.getName()}));
		}
	}

	/**
	 * Returns true only after performing a single System.arraycopy, which happens when
	 * TypeConversion.isCompatible accepts the two element classes. Returning false tells the
	 * caller to fall back to the element loop. Indices are passed to arraycopy unchanged, which
	 * works because lower bounds are zero.
	 */
	private static boolean copyOverlap(ArrayBase source, int sourceIndex, ArrayBase dest, int destIndex, int length)
	{
		ArrayInfo destinationArrayInfo = dest.getInfo();
		ArrayInfo sourceArrayInfo = source.getInfo();

		if (TypeConversion.isCompatible(sourceArrayInfo.elementType, destinationArrayInfo.elementType))
		{
			System.arraycopy(unwrap(source), sourceIndex, unwrap(dest), destIndex, length);
			return true;
		}

		return false;
	}

	@Override
	public void copyTo(com.aspose.ms.System.Array array, int index)
	{
		// Converts the Array argument with Array.unboxing and wrap, then uses the ArrayBase
		// overload below.
		copyTo(ArrayBase.wrap(com.aspose.ms.System.Array.unboxing(array)), index);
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
	 * Both arrays must be one-dimensional, and all of this array must fit in the destination from
	 * index onwards.
	 */
	public void copyTo(ArrayBase array, int index)
	{
		if (array == null)
		{
			throw new ArgumentNullException("array");
		}
		if (getRank() > 1)
		{
			throw new RankException("Only single dimension arrays are supported.");
		}
		// Fit check: a 3-element source copied into a 4-element destination at index 2 gives 2 + 3
		// > 0 + 4 and throws.
		if (index + getDimLength(0) > array.getLowerBound(0) + array.getDimLength(0))
		{
			throw new ArgumentException(StringUtil.concat(new String[] {
				"Destination array was not long ",
				"enough. Check destIndex and length, and the array's ",
				"lower bounds."}));
		}
		if (array.getRank() > 1)
		{
			throw new RankException("Only single dimension arrays are supported.");
		}
		if (index < 0)
		{
			throw new ArgumentOutOfRangeException("index", "Non-negative number required.");
		}
		// Copies all of dimension 0, starting at this array's lower bound.
		copyElements(this, getLowerBound(0), array, index, getDimLength(0));
	}

	/**
		@param	array The one-dimensional Array to search.
		@param	startIndex The starting index of the search. 0 is valid in an empty array.
	*/
	public static int indexOfFrom(ArrayBase array, Object value, int startIndex)
	{
		if (array == null)
		{
			throw new ArgumentNullException("array");
		}
		// count is the number of elements from startIndex to the end. startIndex equal to the
		// length gives count 0 and simply returns -1; one past that gives count -1 and throws
		// naming "count".
		int count = array.getLength() - startIndex;
		if (array.getRank() > 1)
		{
			throw new RankException("Only single dimension arrays are supported.");
		}
		if (count < 0 || startIndex < array.getLowerBound(0) || startIndex - 1 > array.getUpperBound(0) - count)
		{
			throw new ArgumentOutOfRangeException(count < 0 ? "count" : "startIndex", count < 0 ? "Count must be positive and count must refer to a location within the string/array/collection." : "Index was out of range. Must be non-negative and less than the size of the collection.");
		}

		int endIndex = startIndex + count;
		int lowerBound = array.getLowerBound(0);
		// Matches are compared with ObjectExtensions.equals, and the first matching raw index is
		// returned.
		for (int i = startIndex; i < endIndex; i++)
		{
			if (ObjectExtensions.equals(array.getAt(i), value))
			{
				return i;
			}
		}

		// With lower bounds at zero, not found is reported as -1.
		return lowerBound - 1;		
	}	

	public static void reverse(ArrayBase array)
	{
		if ( array == null )
		{
			throw new ArgumentNullException( "array" );
		}
		// Reverses all of dimension 0.
		reverseRange( array, array.getLowerBound( 0 ), array.getDimLength( 0 ) );
	}
	
	/**
	 * Swaps pairs from both ends toward the middle; index 0 with length 4 swaps (0,3) and then
	 * (1,2), and a length of 0 or 1 leaves the array unchanged because start is not below end.
	 */
	public static void reverseRange(ArrayBase array, int index, int length)
	{
		if (array == null)
		{
			throw new ArgumentNullException("array");
		}
		if (array.getRank() > 1)
		{
			throw new RankException("Only single dimension arrays are supported.");
		}
		if (index < array.getLowerBound(0) || length < 0)
		{
			throw new ArgumentOutOfRangeException(index < 0 ? "index" : "length", "Non-negative number required.");
		}
		// The range must end at or before upperBound + 1; a 5-element array with index 3 and
		// length 3 gives 3 > 2 and throws ArgumentException.
		if (index > array.getUpperBound(0) + 1 - length)
		{
			throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
		}

		int start = index;
		int end = index + length - 1;
		
		final ArrayBase arr = array;
		Swapper swapper;

		Object[] elements;
		// Arrays of references (Object[] and its subtypes) are swapped directly in the raw array.
		// Primitive arrays such as int[] are not Object[], so they take the Swapper branch.
		if ((elements = (Object[])(unwrap(array) instanceof Object[] ? unwrap(array) : null)) != null)
		{			
			while (start < end)
			{
				Object temp = elements[start];
				elements[start] = elements[end];
				elements[end] = temp;
				start++;
				end--;
			}
		}
		else
		{
			Object[] arrayElements;
			swapper = (arrayElements = (Object[])((arr.getArray())instanceof Object[] ? (arr.getArray()) : null)) != null ?
			new Swapper()
			{
				@Override
				public final void swap(int a, int b)
				{
					Object[] swapElements = (Object[])(unwrap(arr) instanceof Object[] ? unwrap(arr) : null);
					Object temp = swapElements[a];
					swapElements[a] = swapElements[b];
					swapElements[b] = temp;
				}
			}
			:
			new Swapper()
			{
				// Swaps through the wrapper's getAt, getAtChecked and setAt, so values pass
				// through the accessor and the store checks of setAtIndices.
				@Override
				public final void swap(int a, int b)
				{
					Object temp = arr.getAt(a);
					arr.setAt(arr.getAtChecked(b), a);
					arr.setAt(temp, b);
				}
			};
			while (start < end)
			{
				swapper.swap(start, end);
				start++;
				end--;
			}
		}
	}

	/**
	 * Replaces each null slot with the element type's default and leaves non-null slots as they
	 * are; newArray calls it right after allocation.
	 */
	private void initDefaults()
	{
		SettableEnumerator e = createEnumerator(0, getLength());
		ArrayInfo arrayInfo = getInfo();
		Class componentType = arrayInfo.elementType;
		while (e.hasNext())
		{
			if (e.next() == null)
			{
				e.setCurrent(TagValueCast.getDefaultValue(componentType));
			}
		}
	}

	@Override
	public boolean isFixedSize()
	{
		// Arrays never change size, so addItem, removeItem, insertItem and removeAt all throw
		// InvalidOperationException.
		return true;
	}

	@Override
	public Object get_Item(int index)
	{
		// The index is checked against the total length before the rank check, so an out-of-range
		// index on a multi-dimensional array reports ArgumentOutOfRangeException, not
		// ArgumentException.
		if (index >= getLength() || index < 0)
		{
			throw new ArgumentOutOfRangeException("index");
		}
		if (getRank() > 1)
		{
			throw new ArgumentException("Only single dimension arrays are supported.");
		}
		return getAt(index);
	}

	@Override
	public void set_Item(int index, Object value)
	{
		// Same validation order as get_Item; the write then goes through setAt, with its
		// null-to-default and type rules.
		if (index >= getLength() || index < 0)
		{
			throw new ArgumentOutOfRangeException("index");
		}
		if (getRank() > 1)
		{
			throw new ArgumentException("Only single dimension arrays are supported.");
		}
		setAt(value, index);
	}

	@Override
	public int addItem(Object value)
	{
		throw new InvalidOperationException("Collection was of a fixed size.");
	}

	@Override
	public void removeItem(Object value)
	{
		throw new InvalidOperationException("Collection was of a fixed size.");
	}

	@Override
	public void insertItem(int index, Object value)
	{
		throw new InvalidOperationException("Collection was of a fixed size.");
	}

	@Override
	public void removeAt(int index)
	{
		throw new InvalidOperationException("Collection was of a fixed size.");
	}

	@Override
	public void clear()
	{
		// Clears from the lower bound over the total length, which is every element for these
		// zero-based wrappers.
		ArrayBase.clear2(this, getLowerBound(0), getLength());
	}

	@Override
	public boolean contains(Object value)
	{
		if (getRank() > 1)
		{
			throw new RankException("Only single dimension arrays are supported.");
		}
		int count = getLength();
		// Linear scan over flat positions 0 to length - 1, comparing with ObjectExtensions.equals.
		for (int i = 0; i < count; i++)
		{
			if (ObjectExtensions.equals(getAt(i), value))
			{
				return true;
			}
		}
		return false;
	}

	@Override
	public int indexOf(Object value)
	{
		if (getRank() > 1)
		{
			throw new RankException("Only single dimension arrays are supported.");
		}
		int count = getLength();
		for (int i = 0; i < count; i++)
		{
			if (ObjectExtensions.equals(getAt(i), value))
			{
				// The result is shifted by the lower bound, so a miss reports lowerBound - 1,
				// which is -1 here.
				return i + getLowerBound(0);
			}
		}
		return getLowerBound(0) - 1;
	}

	@Override
	public int size()
	{
		return getLength();
	}

	@Override
	public Object getSyncRoot()
	{
		// The lock object is the wrapper itself, not the raw array.
		return this;
	}

	public IEnumerator getEnumerator()
	{
		// Each call returns a new enumerator positioned before the first element; MultiDimArray's
		// version walks the indices in row-major order.
		return createEnumerator(0, getLength());
	}

	/**
	 * Translates raw array errors into System exceptions: an out-of-bounds index becomes
	 * ArgumentOutOfRangeException, and ArrayStoreException becomes ClassCastException with the
	 * same message.
	 */
	static void setElement(ArrayAccessor accessor, Object array, int rawIndex, Object value)
	{
		try
		{
			accessor.set(array, rawIndex, value);
		}
		catch (ArrayIndexOutOfBoundsException e)
		{
			throw new ArgumentOutOfRangeException("index is outside the range of valid indexes for the current Array", e);
		}
		catch (ArrayStoreException e)
		{
			throw new ClassCastException(e.getMessage());
		}
	}

	/**
	 * Reads report a bad index as IndexOutOfRangeException, not the ArgumentOutOfRangeException
	 * used for writes.
	 */
	static Object getElement(ArrayAccessor accessor, Object array, int rawIndex)
	{
		try
		{
			return accessor.get(array, rawIndex);
		}
		catch (ArrayIndexOutOfBoundsException e)
		{
			throw new IndexOutOfRangeException("index is outside the range of valid indexes for the current Array", e);
		}
	}

	protected Object getAt(int index)
	{
		// Reads the top-level array through the leaf accessor. VectorArray overrides this method,
		// and MultiDimArray keeps it.
		return ArrayBase.getElement(getAccessor(), getArray(), index);
	}

	protected void setAt(Object value, int index)
	{
		// Flat writes are supported only where a subclass overrides this: VectorArray does, so on
		// a MultiDimArray elements are written through setAtIndices.
		throw new UnsupportedOperationError("Array was not a one-dimensional array.");
	}

	/**
	 * Every index but the last selects a sub-array through the Object accessor, and the last one
	 * reads a leaf: indices {1, 2} on an int[][] read row 1 and then the int at position 2.
	 */
	protected Object getAtIndices(int... indices)
	{
		Object array = getArray();
		int lastIndex = indices.length - 1;
		for (int i = 0; i < lastIndex; i++)
		{
			array = ArrayBase.getElement(ArrayAccessor.forObjects(), array, indices[i]);
		}
		return ArrayBase.getElement(getAccessor(), array, indices[lastIndex]);
	}

	protected void setAtIndices(Object value, int... indices)
	{
		ArrayInfo arrayInfo = getInfo();
		Class componentType = arrayInfo.elementType;

		// A null stored into a primitive array becomes that primitive's default, not an error.
		if (value == null && componentType.isPrimitive())
		{
			value = TagValueCast.getDefaultValue(componentType);
		}

		// A value of a non-assignable class throws here only when the element type is primitive or
		// has a primitive counterpart. Any other mismatch is left to the store below, which
		// reports ClassCastException.
		if (value != null && !TypeConversion.isAssignable(value.getClass(), componentType))
		{
			if (componentType.isPrimitive() || TypeConversion.getPrimitiveType(componentType) != null)
			{
				throw new ArgumentException("Cannot widen from source type to target type either because the source type is a not a primitive type or the conversion cannot be accomplished");
			}
		}

		Object array = getArray();
		int lastIndex = indices.length - 1;		
		for (int i = 0; i < lastIndex; i++)
		{
			array = ArrayBase.getElement(ArrayAccessor.forObjects(), array, indices[i]);
		}
		try
		{
			ArrayBase.setElement(getAccessor(), array, indices[lastIndex], value);
		}
		catch (ArgumentOutOfRangeException outOfRange)
		{
			// Rethrown as it is, so the catch-all clause below does not turn a range error into
			// ClassCastException.
			throw outOfRange;
		}
		catch (Throwable ex)
		{
			throw new ClassCastException("Cannot save value in this array");
		}
	}

	public final int getRank()
	{
		ArrayInfo arrayInfo = getInfo();
		return arrayInfo.rank;
	}

	/**
	 * After validating the dimension, the lower bound is zero for every dimension; every other
	 * method that reads it therefore works with zero-based indices.
	 */
	public final int getLowerBound(int dimension)
	{
		if (dimension < 0)
		{
			throw new IndexOutOfRangeException("dimension is less than zero");
		}
		if (dimension >= getRank())
		{
			throw new IndexOutOfRangeException("dimension is equal to or greater than Rank");
		}
		return 0;
	}

	/**
	 * Allocates the array by reflection, wraps it as rank 1, and calls generator.create() once for
	 * each slot that is still null, so each such slot gets its own result. For a primitive element
	 * type, next() may never return null, leaving the values the allocation gave.
	 */
	public static <T> ArrayBase createInstance(Class<T> elementType, int length, ElementFactory<T> generator)
	{
		Object array = Array.newInstance(elementType, length);
		ArrayBase arrayBase = wrap(array);
		SettableEnumerator e = arrayBase.createEnumerator(0, length);
		while (e.hasNext())
		{
			if (e.next() == null)
			{
				e.setCurrent(generator.create());
			}
		}
		return arrayBase;
	}
	
	/** A one-dimensional array of elementType whose slots hold the element type's default. */
	public static ArrayBase createInstance(Type elementType, int length)
	{
		return newArray(elementType, length);
	}

	public static ArrayBase newArray(Type elementType, int length)
	{
		// Only a single length is supported here, so the result always has rank 1.
		int[] lengths = new int[] { length };
		if (elementType == null)
		{
			throw new ArgumentNullException("elementType");
		}
		if (lengths == null)
		{
			throw new ArgumentNullException("lengths");
		}
		if (lengths.length > 32)
		{
			throw new TooManyDimensionsException("Array has too many dimensions.");
		}
		// A void element type is rejected before allocation.
		if (elementType.isSameType(TagValueCast.toClrType(void.class)))
		{					
			throw new InvalidOperationException("Array type can not be void");			
		}
		if (lengths.length <= 0)
		{
			throw new ArgumentException("Arrays must contain >= 1 elements.");
		}
		
		for (int i = 0; i < lengths.length; i++)
		{
			if (lengths[i] < 0)
			{
				throw new ArgumentOutOfRangeException("lengths[" + i + ']', "Non-negative number required.");
			}
		}
		int jarrayDims = 0;
		// Counts how many array levels the element type itself has: element type int[] gives 1,
		// which makes the wrapper jagged, so the int[] rows count as elements instead of becoming
		// a second dimension.
		Class componentType = elementType.getJavaClass().getComponentType();
		while (componentType != null)
		{
			jarrayDims++;
			componentType = componentType.getComponentType();
		}
		Object array;
		if (lengths.length > 1)
		{
			array = Array.newInstance(elementType.getJavaClass(), lengths);
		}
		else
		{
			array = Array.newInstance(elementType.getJavaClass(), lengths[0]);
		}

		ArrayBase arrayBase = createWrapper(array, lengths.length, jarrayDims > 0);
		// A fresh reference array holds nulls, so initDefaults replaces them with the element
		// type's default value.
		arrayBase.initDefaults();
		return arrayBase;
	}

	/**
	 * The array being resized is read from array[0], and the replacement is stored back there. A
	 * null array[0] gets a new array of newSize defaults, and an equal size returns with nothing
	 * changed. Otherwise the first min(old, new) elements are copied into a new default-filled
	 * array: old length 5 with newSize 3 keeps 3 elements, and with newSize 8 keeps 5 and leaves
	 * slots 5 to 7 at their defaults.
	 */
	public static <T> void resize(T[][] array, int newSize)
	{
		if (newSize < 0)
		{
			throw new ArgumentOutOfRangeException("Non-negative number required.");
		}

		if (array[0] == null)
		{
			// With array[0] null, the element type comes from the holder's static class: the
			// component of the component of T[][].
			Type elementType = TagValueCast.toClrType(array.getClass().getComponentType().getComponentType());
			ArrayBase newArray = ArrayBase.newArray(elementType, newSize);
			array[0] = (T[])unwrap(newArray);
		}
		else
		{
			int oldSize = array[0].length;
			if (oldSize == newSize)
			{
				return;
			}

			int jarrayDims = 0;
			Class componentType = array[0].getClass().getComponentType();
			while (componentType != null)
			{
				jarrayDims++;
				componentType = componentType.getComponentType();
			}
			Type elementType = TagValueCast.toClrType(array[0].getClass().getComponentType());
			ArrayBase target = newArray(elementType, newSize);
			if (oldSize != 0)
			{
				Object[] sourceElements = array[0];
				ArrayBase copySource = createWrapper(sourceElements, /*dimension*/1, jarrayDims > 0);
				// Copied with copyOverlap, which does a single arraycopy when it accepts the
				// element types and copies nothing when it does not.
				copyOverlap(copySource, 0, target, 0, Math.min(newSize, oldSize));
			}
			array[0] = (T[])unwrap(target);
		}
	}

	public final int getLength()
	{
		ArrayInfo arrayInfo = getInfo();
		// The total element count across all dimensions, narrowed to int: a rectangular 3x4 array
		// reports 12.
		return (int)arrayInfo.totalLength;
	}
	
	/**
	 * Requires rank exactly 1 and an index within [lower bound, upper bound]; sorting and
	 * reversing use it for bounds-checked access.
	 */
	public final Object getAtChecked(int index)
	{
		if (getRank() != 1)
		{			
			throw new ArgumentException("Array was not a one-dimensional array.");			
		}
		if (index < getLowerBound(0) || index > getUpperBound(0))
		{
			throw new IndexOutOfRangeException("index is outside the range of valid indexes for the current Array");			
		}

		return getAt(index);
	}
	
	public final void setAtChecked(Object value, int index)
	{
		if (getRank() != 1)
		{
			throw new ArgumentException("Array was not a one-dimensional array.");
		}
		if (index < getLowerBound(0) || index > getUpperBound(0))
		{
			throw new IndexOutOfRangeException("index is outside the range of valid indexes for the current Array");		
		}

		// Converts to a zero-based position before writing; with lower bounds at zero this is the
		// same index.
		setAt(value, index - getLowerBound(0));
	}

	public final int getUpperBound(int dimension)
	{
		if (dimension < 0)
		{
			throw new IndexOutOfRangeException("dimension is less than zero");
		}
		if (dimension >= getRank())
		{
			throw new IndexOutOfRangeException("dimension is equal to or greater than Rank");
		}

		ArrayInfo arrayInfo = getInfo();
		// Taken from ArrayInfo, so a zero-length dimension reports -1.
		return arrayInfo.upperBounds[dimension];
	}

	public final int getDimLength(int dimension)
	{
		if (dimension < 0)
		{
			throw new IndexOutOfRangeException("dimension is less than zero");
		}
		if (dimension >= getRank())
		{
			throw new IndexOutOfRangeException("dimension is equal to or greater than Rank");
		}

		ArrayInfo arrayInfo = getInfo();
		// Upper bound plus one, so an empty dimension reports 0.
		return arrayInfo.upperBounds[dimension] + 1;
	}

	public static void sort(ArrayBase array)
	{
		if (array == null)
		{
			throw new ArgumentNullException("array");
		}
		// Sorts the whole array with Comparer.DEFAULT through sortRange.
		sortRange(array, /*items*/null, array.getLowerBound(0), array.getLength(), /*comparer*/null);
	}

	/**
		<p>Sorts the elements in an entire one-dimensional array using the default comparer.</p>
		@param	array The one-dimensional Array to sort.
	*/
	public static <T> void sortArray(T[] array)
	{
		if (array == null)
		{
			throw new ArgumentNullException("array");
		}
		Object[] array2 = (Object[])array;
		ArrayBase arrayBase = createWrapper(array2, 1, false);
		int index = arrayBase.getLowerBound(0);
		int length = array.length;
		int keysLength = length;
		int keysIndex = index;
		Object[] keys = array2;
		if (array == null)
		{
			throw new ArgumentNullException("array");
		}
		if (keysIndex < 0 || keysLength < 0)
		{
			throw new ArgumentOutOfRangeException(keysLength < 0 ? "length" : "index", "Non-negative number required");
		}
		if ((keys.length - keysIndex < keysLength))
		{
			throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
		}
		if (keysLength > 1)
		{
			// Both branches end up sorting with Comparer.getDefault().
			com.aspose.ms.System.Collections.Generic.Comparer comparer = com.aspose.ms.System.Collections.Generic.Comparer.getDefault();
			if (comparer != null && comparer != com.aspose.ms.System.Collections.Generic.Comparer.getDefault())
			{
				quickSort(keys, /*values*/null, keysIndex, keysIndex + keysLength - 1, comparer);
			}
			else
			{
				quickSort(keys, /*values*/null, keysIndex, keysIndex + keysLength - 1, com.aspose.ms.System.Collections.Generic.Comparer.getDefault());
			}
		}
	}
	
	/**
		<p>Sorts the elements in an entire one-dimensional Array using the specified comparer.</p>
		@param	array The one-dimensional Array to sort.
		@param	comparer The comparer to use when comparing elements.
	*/
	public static void sortWithComparer(ArrayBase array, Comparator comparer)
	{
		if (array == null)
		{
			throw new ArgumentNullException("array");
		}
		sortRange(array, /*items*/null, array.getLowerBound(0), array.getLength(), comparer);
	}

	public static void sortWithItems(ArrayBase keys, ArrayBase items, int index, int length)
	{
		// Sorts keys in the given range and moves each items element whenever its key moves, so
		// every item stays paired with its key.
		sortRange(keys, items, index, length, /*comparer*/null);
	}

	/**
	 * Hoare-style quicksort with the middle element as pivot. It recurses into the left part and
	 * loops on the right part, so only one side of each split uses a stack frame.
	 */
	private static <TKey, TValue> void quickSort(TKey[] keys, TValue[] values, int left, int right, Comparator<TKey> comparer)
	{
		do
		{
			int i = left;
			int j = right;
			// The pivot value is copied out before partitioning, because the swaps below may move
			// the element it came from.
			TKey x = keys[(left + right) / 2];
			do
			{
				while (comparer.compare(keys[i], x) < 0)
				{
					i++;
				}
				while (comparer.compare(keys[j], x) > 0)
				{
					j--;
				}
				// Swapping when i == j as well, then moving both indices, makes i and j cross so
				// the loop can end.
				if (i <= j)
				{
					TKey key = keys[i];
					keys[i] = keys[j];
					keys[j] = key;
					if (values != null)
					{
						TValue value = values[i];
						values[i] = values[j];
						values[j] = value;
					}
					i++;
					j--;
				}
			} while (i < j);
			if (left < j)
			{
				quickSort(keys, values, left, j, comparer);
			}
			if (i < right)
			{
				left = i;
				continue;
			}
			break;
		} while (true);
	}

	/**
	 * Validates both arrays, then picks a sorting path. When keys (and values, if given) are
	 * Object[], introSortObjects works on the raw arrays. Otherwise introSortArrays goes through
	 * getAtChecked/setAtChecked: int[] keys, for example, take that path.
	 */
	private static void sortRange(ArrayBase keys, ArrayBase values, int keysIndex, int keysLength, Comparator comparer)
	{
		if (keys == null)
		{
			throw new ArgumentNullException("keys");
		}
		if (keys.getRank() != 1 || values != null && values.getRank() != 1)
		{
			throw new RankException("Only single dimension arrays are supported");
		}
		if (values != null)
		{
			// Both calls only validate dimension 0, which the rank check above has already
			// ensured; their results are not used.
			keys.getLowerBound(0);
			values.getLowerBound(0);
		}
		if (keysIndex < keys.getLowerBound(0) || keysLength < 0)
		{
			throw new ArgumentOutOfRangeException(keysLength < 0 ? "length" : "index", "Non-negative number required");
		}
		// The keys must hold keysLength elements from keysIndex, and values, when given, must
		// reach at least as far; both checks use subtractions so the sums cannot overflow.
		if ((keys.getLength() - (keysIndex - keys.getLowerBound(0)) < keysLength) || (values != null && keysIndex - values.getLowerBound(0) > values.getLength() - keysLength))
		{
			throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
		}
		if (keysLength > 1)
		{
			if (comparer == null)
			{
				comparer = Comparer.DEFAULT;
			}
			Object keysArray = unwrap(keys);
			Object valuesArray = values != null ? unwrap(values) : null;
			Object[] keyElements;
			Object[] valueElements = null;
			if ((keyElements = keysArray instanceof Object[] ? (Object[]) keysArray : null) != null)
			{
				valueElements = (valuesArray instanceof Object[] ? (Object[]) valuesArray : null);
			}
			if (keyElements != null && (values == null || valueElements != null))
			{
				introSortObjects(keyElements, valueElements, comparer, keysIndex, keysIndex + keysLength - 1);
				return;
			}
			introSortArrays(keys, values, comparer, keysIndex, keysIndex + keysLength - 1);
		}
	}

	/**
	 * Puts keys[a] and keys[b] in order and carries the matching values with them. Index errors
	 * become ArgumentOutOfRangeException, and comparison failures become
	 * UnsupportedOperationError.
	 */
	private static void swapIfGreater(Object[] keys, Object[] values, Comparator comparer, int a, int b)
	{
		if (a != b)
		{
			try
			{
				if (comparer.compare(keys[a], keys[b]) > 0)
				{
					Object temp = keys[a];
					keys[a] = keys[b];
					keys[b] = temp;
					if (values != null)
					{
						Object tv = values[a];
						values[a] = values[b];
						values[b] = tv;
					}
				}
			}
			catch (IndexOutOfRangeException ex)
			{
				throw new ArgumentOutOfRangeException("index is outside the range of valid indexes during the sorting operation", ex);
			}
			catch (ComparisonException ex)
			{
				throw new UnsupportedOperationError("Unexpected exception during the sorting operation", ex);
			}
		}
	}

	private static void swapIfGreaterArray(ArrayBase keys, ArrayBase values, Comparator comparer, int a, int b)
	{
		if (a != b)
		{
			try
			{
				if (comparer.compare(keys.getAtChecked(a), keys.getAtChecked(b)) > 0)
				{
					Object temp = keys.getAtChecked(a);
					keys.setAtChecked(keys.getAtChecked(b), a);
					keys.setAtChecked(temp, b);
					if (values != null)
					{
						Object tv = values.getAtChecked(a);
						values.setAtChecked(values.getAtChecked(b), a);
						values.setAtChecked(tv, b);
					}
				}
			}
			catch (IndexOutOfRangeException ex)
			{
				throw new ArgumentOutOfRangeException("index is outside the range of valid indexes during the sorting operation", ex);
			}
			catch (ComparisonException ex)
			{
				throw new UnsupportedOperationError("Unexpected exception during the sorting operation", ex);
			}
		}		
	}

	/**
	 * Quicksort on raw Object[] with a median-of-three pivot. After the three swapIfGreater calls
	 * keys[left] <= keys[middle] <= keys[right]; for [3, 1, 2] they give [1, 3, 2], then no swap,
	 * then [1, 2, 3], and the pivot is 2. The smaller side is sorted recursively and the larger
	 * one by looping, which keeps recursion depth logarithmic.
	 */
	private static void introSortObjects(Object[] keys, Object[] values, Comparator comparer, int left, int right)
	{
		Object swapValue;
		do
		{
			int i = left;
			int j = right;
			// j - i >> 1 parses as (j - i) >> 1, a halving that cannot overflow the way (i + j) /
			// 2 can.
			int middle = i + (j - i >> 1);
			swapIfGreater(keys, values, comparer, i, middle);
			swapIfGreater(keys, values, comparer, i, j);
			swapIfGreater(keys, values, comparer, middle, j);
			Object x = keys[middle];
			do
			{
				try
				{
					while (comparer.compare(keys[i], x) < 0)
					{
						i++;
					}
					while (comparer.compare(x, keys[j]) < 0)
					{
						j--;
					}
				}
				catch (IndexOutOfRangeException ex)
				{
					throw new ArgumentOutOfRangeException("index is outside the range of valid indexes during the sorting operation", ex);
				}
				catch (ComparisonException ex)
				{
					throw new UnsupportedOperationError("Unexpected exception during the sorting operation", ex);
				}
				if (i > j)
				{
					break;
				}
				// When i == j the element already sits in place, so the swap is skipped but both
				// indices still move.
				if (i < j)
				{
					swapValue = keys[i];
					keys[i] = keys[j];
					keys[j] = swapValue;
					if (values != null)
					{
						swapValue = values[i];
						values[i] = values[j];
						values[j] = swapValue;
					}
				}
				i++;
			} while (i <= --j);
			// Recurses into whichever side is shorter and loops on the other.
			if (j - left <= right - i)
			{
				if (left < j)
				{
					introSortObjects(keys, values, comparer, left, j);
				}
				left = i;
			}
			else
			{
				if (i < right)
				{
					introSortObjects(keys, values, comparer, i, right);
				}
				right = j;
			}
		} while (left < right);
	}

	/**
	 * The same partitioning as introSortObjects, done through getAtChecked/setAtChecked so
	 * primitive arrays can be sorted through their accessor.
	 */
	private static <T> void introSortArrays(ArrayBase keys, ArrayBase values, Comparator comparer, int left, int right)
	{
		Object swapValue;
		do
		{
			int i = left;
			int j = right;
			int middle = i + (j - i >> 1);
			swapIfGreaterArray(keys, values, comparer, i, middle);
			swapIfGreaterArray(keys, values, comparer, i, j);
			swapIfGreaterArray(keys, values, comparer, middle, j);
			Object x = keys.getAtChecked(middle);
			do
			{
				try
				{
					while (comparer.compare(keys.getAtChecked(i), x) < 0)
					{
						i++;
					}
					while (comparer.compare(x, keys.getAtChecked(j)) < 0)
					{
						j--;
					}
				}
				catch (IndexOutOfRangeException ex)
				{
					throw new ArgumentOutOfRangeException("index is outside the range of valid indexes during the sorting operation", ex);
				}
				catch (ComparisonException ex)
				{
					throw new UnsupportedOperationError("Unexpected exception during the sorting operation", ex);
				}
				if (i > j)
				{
					break;
				}
				if (i < j)
				{
					swapValue = keys.getAtChecked(i);
					keys.setAtChecked(keys.getAtChecked(j), i);
					keys.setAtChecked(swapValue, j);

					if (values != null)
					{
						swapValue = values.getAtChecked(i);
						values.setAtChecked(values.getAtChecked(j), i);
						values.setAtChecked(swapValue, j);
					}
				}

				// The increment and decrement are skipped at Integer.MAX_VALUE and
				// Integer.MIN_VALUE, so the indices never wrap around.
				if (i != Integer.MAX_VALUE)
				{
					i++;
				}

				if (j != Integer.MIN_VALUE)
				{
					j--;
				}
			} while (i <= j);
			if (j - left <= right - i)
			{
				if (left < j)
				{
					introSortArrays(keys, values, comparer, left, j);
				}
				left = i;
			}
			else
			{
				if (i < right)
				{
					introSortArrays(keys, values, comparer, i, right);
				}
				right = j;
			}
		} while (left < right);		
	}

	@Override
	public IEnumerator iterator()
	{
		return getEnumerator();
	}
	
	/**
	 * An enumerator whose setCurrent writes the element it is positioned on, using the same
	 * position as next().
	 */
	interface SettableEnumerator extends IEnumerator, ICloneable, Cloneable 
	{
		void setCurrent(Object value);
	}
	
	/**
	 * hasNext both advances and reports whether a current element exists, and next() returns that
	 * element without advancing; callers must call hasNext before each next. With start 2 and
	 * count 3, successive hasNext calls visit positions 2, 3 and 4, and the fourth call returns
	 * false.
	 */
	static final class VectorEnumerator implements SettableEnumerator
	{
		private final ArrayBase array;
		private int start;
		private int position;
		private int end;
		private boolean done;

		/**
		 * The copy shares the array but has its own position, so a clone advances independently.
		 */
		private VectorEnumerator(VectorEnumerator other)
		{
			array = other.array;
			start = other.start;
			position = other.position;
			end = other.end;
			done = other.done;
		}

		public VectorEnumerator(ArrayBase array, int start, int count)
		{
			this.array = array;
			this.start = start;
			// end is inclusive, so a count of 0 gives end = start - 1, and reset then marks the
			// enumerator done.
			this.end = start + count - 1;
			this.reset();
		}

		/**
		 * Reading or writing before the first hasNext, or after it has returned false, throws
		 * UnsupportedOperationError.
		 */
		private void checkState()
		{
			if (position < start)
			{
				throw new UnsupportedOperationError("Enumeration has not started.");
			}
			if (done)
			{
				throw new UnsupportedOperationError("Enumeration has already ended");
			}
		}

		@Override
		public final Object next()
		{
			checkState();
			return array.getAt(position);
		}

		@Override
		public final void setCurrent(Object value)
		{
			checkState();
			array.setAt(value, position);
		}
		
		@Override
		public final boolean hasNext()
		{
			if (this.done)
			{
				return false;
			}
			this.position++;
			this.done = this.position > this.end;
			if (!done)
			{
				return true;	
			}
			else
			{
				return false;
			}				
		}

		@Override
		public final void reset()
		{
			// Positioned one before start, so the first hasNext lands on start.
			position = start - 1;
			done = start > end;
		}

		@Override
		public final Object deepClone()
		{
			return cloneChecked();
		}

		private Object cloneChecked()
		{
			try
			{
				return clone();
			}
			catch (CloneNotSupportedException ex)
			{
				throw new IllegalStateException(ex);
			}
		}

		@Override
		protected final Object clone() throws CloneNotSupportedException
		{
			return new VectorEnumerator(this);
		}
		
		@Override
		public final void remove()
		{					
			throw new InvalidOperationException("Collection was of a fixed size.");		
		}

	}
	
	/**
	 * Keeps an index tuple in step with a flat position. hasNext increments the last index and
	 * carries into earlier dimensions like an odometer: on a 2x3 array, [0, 2] goes to [0, 3],
	 * which exceeds upper bound 2, so it becomes [1, 0].
	 */
	static final class MultiDimEnumerator implements IEnumerator, ICloneable, SettableEnumerator, Cloneable 
	{
		private final ArrayBase array;
		private int end;
		private int position;
		private int start;
		private boolean done;
		private int[] indices;

		private MultiDimEnumerator(MultiDimEnumerator other)
		{
			array = other.array;
			end = other.end;
			position = other.position;
			start = other.start;
			done = other.done;
			// The index tuple is cloned so the copy and the original do not move each other's
			// position.
			indices = other.indices.clone();
		}

		MultiDimEnumerator(ArrayBase array, int start, int count)
		{
			this.array = array;
			this.start = start;
			this.end = start + count - 1;
			this.indices = new int[array.getRank()];
			reset();
		}

		private void checkState()
		{
			if (position < start)
			{
				throw new UnsupportedOperationError("Enumeration has not started");
			}
			if (done)
			{
				throw new UnsupportedOperationError("Enumeration has already ended");
			}
		}

		@Override
		public final Object next()
		{
			checkState();
			return array.getAtIndices(indices);
		}

		@Override
		public final void setCurrent(Object value)
		{
			checkState();
			array.setAtIndices(value, indices);
		}

		@Override
		public final boolean hasNext()
		{
			if (this.done)
			{
				return false;
			}
			this.position++;
			if (this.position > this.end)
			{
				this.done = true;
			}
			else
			{
				final int rank = array.getRank();
				indices[rank - 1]++;
				for (int d = rank - 1; d >= 0; --d)
				{
					// Running past the upper bound of dimension 0 means the walk is complete, so
					// the enumerator is marked done.
					if (indices[d] > array.getUpperBound(d))
					{
						if (d == 0)
						{
							done = true;
							indices[0] = array.getLowerBound(0);
							break;
						}
						for (int k = d; k < rank; ++k)
						{
							indices[k] = array.getLowerBound(k);
						}
						indices[d - 1]++;
					}
				}
			}
			if (!done)
			{
				return true;
			}
			else
			{
				return false;
			}
		}

		@Override
		public final void reset()
		{
			// For start 0 on a 2x3 array the loop leaves indices [0, 0], and the last index is
			// then set to -1; the first hasNext increments it to give [0, 0].
			position = start - 1;
			int[] r = new int[] { start };
			int l = 1;
			for (int d = 0; d < array.getRank(); d++)
			{
				int length = array.getDimLength(d);
				int remaining = r[0];
				r[0] = remaining % length;
				indices[d] = remaining / length;
				l *= length;
			}
			int length0 = array.getDimLength(indices.length - 1);
			indices[indices.length - 1] = r[0] - 1;
			// l is the product of all dimension lengths, so a zero product, or a start past end,
			// marks the enumerator finished from the outset.
			done = (l * length0 == 0) || start > end;
		}

		@Override
		public final Object deepClone()
		{
			return cloneChecked();
		}

		private Object cloneChecked()
		{
			try
			{
				return clone();
			}
			catch (CloneNotSupportedException ex)
			{
				throw new IllegalStateException(ex);
			}
		}

		@Override
		protected final Object clone() throws CloneNotSupportedException
		{
			return new MultiDimEnumerator(this);
		}
		
		@Override
		public final void remove()
		{					
			throw new InvalidOperationException("Collection was of a fixed size.");		
		}

	}

	/**
	 * Generic fixed-size view over an ArrayBase. Reads, set_Item, indexOf and contains delegate to
	 * the array, while add, insert, remove and clear throw InvalidOperationException.
	 */
	final static class ListWrapper<T> implements IGenericList<T>
	{
		private ArrayBase list;

		private ListWrapper(ArrayBase list)
		{
			this.list = list;
		}

		@Override
		public final int indexOf(T value)
		{
			return list.indexOf(value);
		}

		@Override
		public final T get_Item(int index)
		{
			return (T) list.get_Item(index);
		}

		@Override
		public final void set_Item(int index, T value)
		{
			list.set_Item(index, value);
		}

		@Override
		public final int size()
		{
			return list.getLength();
		}

		@Override
		public final void addItem(T value)
		{
			throw new InvalidOperationException("Collection is of a fixed size");
		}

		@Override
		public final void clear()
		{
			throw new InvalidOperationException("Collection is read-only");
		}

		@Override
		public final boolean contains(T value)
		{
			return list.contains(value);
		}

		@Override
		public final void copyToTArray(T[] array, int arrayIndex)
		{			
			// The target T[] is wrapped as rank 1, and the copy follows ArrayBase.copyTo's rules
			// for bounds and types.
			list.copyTo(ArrayBase.wrap(array), arrayIndex);			
		}

		@Override
		public final boolean removeItem(T value)
		{
			throw new InvalidOperationException("Collection is of a fixed size");
		}

		public final IGenericEnumerator<T> getGenericEnumerator()
		{
			return new ListWrapperEnumerator();
		}

		/**
		 * Adapts the array's enumerator to IGenericEnumerator, keeping its hasNext-then-next
		 * protocol; dispose has nothing to release.
		 */
		final class ListWrapperEnumerator<T> implements IGenericEnumerator<T>
		{
			private IEnumerator enumerator;
			private ListWrapper owner;

			private ListWrapperEnumerator()
			{
				owner = ListWrapper.this;
				enumerator = owner.list.getEnumerator();
			}

			@Override
			public final T next()
			{
				return (T) enumerator.next();								
			}

			@Override
			public final void remove()
			{
				// Delegated to the array enumerator, whose remove throws
				// InvalidOperationException.
				enumerator.remove();					
			}

			@Override
			public final boolean hasNext()
			{				
				return enumerator.hasNext();						
			}

			@Override
			public final void reset()
			{
				enumerator.reset();									
			}

			@Override
			public final void dispose()
			{							
			}		
		}

		public final IEnumerator getEnumerator()
		{
			return getGenericEnumerator();
		}

		@Override
		public final IGenericEnumerator<T> iterator()
		{
			return getGenericEnumerator();
		}

		@Override
		public final boolean isReadOnly()
		{
			return false;
		}

		@Override
		public final void insertItem(int index, T value)
		{
			throw new InvalidOperationException("Collection is of a fixed size");
		}

		@Override
		public final void removeAt(int index)
		{
			throw new InvalidOperationException("Collection is of a fixed size");
		}
	}

	/**
	 * Snapshot of an array's shape: rank, leaf element type, per-dimension upper bounds (-1 when
	 * empty) and total element count.
	 */
	static final class ArrayInfo
	{
		final int rank;
		final Class<?> elementType;
		final int[] upperBounds;
		final long totalLength;

		/**
		 * Walks the component types to find the element type and how many array levels exist. For
		 * int[][] with rank 2 and not jagged, the element type is int. String[] with rank 2 finds
		 * only one level and throws, and an object that is not an array throws "Array required".
		 */
		private ArrayInfo(Object array, int rank, boolean jagged)
		{
			int expectedRank = 0;
			Class elementType = null;
			for (Class arrayType = array.getClass().getComponentType(); arrayType != null; arrayType = elementType.getComponentType())
			{
				elementType = arrayType;
				expectedRank++;
				// In jagged mode the walk stops at the requested rank, so the remaining array
				// levels become the element type.
				if (jagged && expectedRank == rank)
				{
					break;
				}
			}
			if (expectedRank == 0)
			{
				throw new ArgumentException("Array required");
			}
			if (rank > expectedRank)
			{
				throw new ArgumentException("Required arrays dimension doesn't match to actual", "rank");
			}

			this.rank = rank;
			this.elementType = elementType;
			this.upperBounds = new int[this.rank];
			for (int i = 0; i < rank; i++)
			{
				this.upperBounds[i] = -1;
			}

			Object innerArray = array;
			int dim = 0;
			int length = 1;			
			ArrayAccessor arrayAccessor = ArrayAccessor.forObjects();
			ArrayAccessor elementAccessor = ArrayAccessor.forType(elementType);
			do
			{
				if (innerArray == null)
				{
					if (!jagged)
					{
						throw new ArgumentException("Jagged array not expected", "array");
					}
				}

				boolean nested = dim < rank - 1;
				// Dimensions above the last are measured through the first sub-array (element 0),
				// so a rectangular shape is assumed from row 0. new int[3][4] gives upper bounds
				// {2, 3} and a total length of 12.
				int dimLength = nested ? arrayAccessor.getLength(innerArray) : elementAccessor.getLength(innerArray);
				length *= dimLength;
				// A zero-length dimension stops the walk: the remaining upper bounds stay -1 and
				// the total is 0, so int[0][5] gives {-1, -1}.
				if (length == 0)
				{
					break;
				}
				this.upperBounds[dim++] = dimLength - 1;
				if (!nested)
				{
					break;
				}
				innerArray = ArrayBase.getElement(arrayAccessor, innerArray, 0);
			} while (true);
			this.totalLength = length;
		}
	}
	
	/**
	 * Holds the raw array, its ArrayInfo and the leaf accessor, all final and computed once. The
	 * shape is therefore fixed at wrap time, and sub-arrays swapped in later with other lengths do
	 * not change the reported bounds.
	 */
	abstract static class ArrayStorage extends ArrayBase
	{
		final Object array;
		final ArrayInfo info;
		final ArrayAccessor accessor;

		private ArrayStorage(Object array, ArrayInfo info)
		{
			this.array = array;
			this.info = info;
			accessor = ArrayAccessor.forType(info.elementType);
		}
		
		ArrayStorage(Object array, int rank, boolean jagged)
		{
			this(array, new ArrayInfo(array, rank, jagged));			
		}

		@Override
		protected final Object getArray()
		{
			return array;
		}

		@Override
		protected final ArrayAccessor getAccessor()
		{
			return accessor;
		}

		@Override
		protected final ArrayInfo getInfo()
		{
			return info;
		}
		
		@Override
		public IEnumerator iterator()
		{
			// Iteration uses getEnumerator, so it follows the same hasNext-then-next protocol.
			return super.getEnumerator();
		}

	}
	
	/**
	 * Rank-1 storage in which a flat index is the raw array index, so reads and writes go to the
	 * accessor without any nested walk.
	 */
	static final class VectorArray extends ArrayStorage 
	{
		private VectorArray(Object array, boolean jagged)
		{
			super(array, /*dimension*/1, jagged);
		}

		@Override
		protected final SettableEnumerator createEnumerator(int startIndex, int count)
		{
			return new VectorEnumerator(this, startIndex, count);
		}

		@Override
		protected final Object getAt(int index)
		{
			return getAtIndices(index);			
		}

		@Override
		protected final Object getAtIndices(int... indices)
		{
			int index = indices[0];
			return ArrayBase.getElement(accessor, array, index);
		}

		@Override
		protected final void setAt(Object value, int index)
		{
			setAtIndices(value, index);
		}

		@Override
		protected final void setAtIndices(Object value, int... indices)
		{
			int index = indices[0];
			ArrayInfo arrayInfo = getInfo();
			Class componentType = arrayInfo.elementType;

			// The same conversion rules as the base setAtIndices: a null in a primitive array
			// becomes the default, a non-assignable value for a primitive-related type throws
			// ArgumentException, and other store failures become ClassCastException.
			if (value == null && componentType.isPrimitive())
			{
				value = TagValueCast.getDefaultValue(componentType);
			}

			if (value != null && !TypeConversion.isAssignable(value.getClass(), componentType))
			{
				if (componentType.isPrimitive() || TypeConversion.getPrimitiveType(componentType) != null)
				{
					throw new ArgumentException("Cannot widen from source type to target type either because the source type is a not a primitive type or the conversion cannot be accomplished");
				}
			}

			try
			{
				ArrayBase.setElement(accessor, array, index, value);
			}
			catch (ArgumentOutOfRangeException outOfRange)
			{
				throw outOfRange;
			}
			catch (Throwable ex)
			{
				throw new ClassCastException("Cannot save value in this array");
			}
		}
	}	
	
	/**
	 * Storage for rank above 1; element access uses the base getAtIndices/setAtIndices walk
	 * through the nested arrays, and enumeration uses MultiDimEnumerator.
	 */
	static final class MultiDimArray extends ArrayStorage
	{
		private MultiDimArray(Object array, int dimension, boolean jagged)
		{
			super(array, dimension, jagged);
		}

		@Override
		protected final SettableEnumerator createEnumerator(int startIndex, int count)
		{
			return new MultiDimEnumerator(this, startIndex, count);
		}
	}

    /** The Java array an Array holds. */
    public static Object toJavaArray(com.aspose.ms.System.Array array) {
        // Delegates to ArrayHelper.toJavaArray.
        return ArrayHelper.toJavaArray(array);
    }
}
