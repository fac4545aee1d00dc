package com.aspose.ms.System.Collections.Generic;

import com.aspose.ms.System.Action;
import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.Collections.ObjectModel.ReadOnlyCollection;
import com.aspose.ms.System.Comparison;
import com.aspose.ms.System.Converter;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.System.Predicate;
import com.aspose.ms.System.SerializableAttribute;
import com.aspose.ms.System.msArray;
import com.aspose.ms.adapters.collections.generic.JavaListAdapter;
import com.aspose.ms.lang.Struct;

import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.NoSuchElementException;

/// <summary>
/// A typed List. Support fast access by element index
/// at cost of slower insertion and deletion.
/// </summary>
/// <container name="System.Collections.Generic"/>
/// <template name="T"/>
@SerializableAttribute
public class List<T>
	implements IGenericList<T>, java.util.List<T>
{
	/// <summary>
	/// The items
	/// </summary>
	private Object[] items;

	/// <summary>
	/// The count
	/// </summary>
	private int count;

	/// <summary>
	/// The total number of modification to the List. Mostly to detect
	/// concurrent modification to a View or an Enumerator.
	/// </summary>
	private int modCount;

	/// <summary>
	/// The shared empty backing array.
	/// </summary>
	private static Object[] EMPTY = new Object[0];

	/// <summary>
	/// Create an empty List.
	/// </summary>
	public List()
	{
		// Sharing EMPTY is harmless because a zero-length array is never written. Any add
		// reallocates first.
		items = EMPTY;
	}

	/// <summary>
	/// Create a List with all elements from a given generic IEnumerable.
	/// </summary>
	/// <param name="collection">the collection to add</param>
	public List(IGenericEnumerable<T> collection)
	{
		if (collection == null)
		{
			throw new ArgumentNullException("collection");
		}
		items = EMPTY;
		addEnumerable(collection);
	}

	/// <summary>
	/// Create a List with an initial storage
	/// </summary>
	/// <param name="capacity">number of items to start this List with</param>
	/** A List with the elements of a wrapped Java array (ArrayBase.wrap), in order. */
	@SuppressWarnings("unchecked")
	public List(com.aspose.ms.System.ArrayBase array)
	{
		if (array == null)
		{
			throw new ArgumentNullException("array");
		}
		items = EMPTY;
		for (int i = 0; i < array.getLength(); i++)
		{
			add((T) array.get_Item(i));
		}
	}

	public List(int capacity)
	{
		if (capacity < 0)
		{
			throw new ArgumentOutOfRangeException("Parameter name: capacity");
		}
		// A capacity of 0 allocates its own empty array rather than sharing EMPTY.
		items = new Object[capacity];
	}

	/// <summary>
	/// Create a List with an initial storage and set the size
	/// </summary>
	/// <param name="items">array to use as storage</param>
	/// <param name="size">number of items in the storage array</param>
	private List(Object[] items, int size)
	{
		// Takes the array as is, without copying. The caller hands over ownership and must not
		// keep writing to it. getRange passes a freshly made array.
		this.items = items;
		count = size;
	}

	/// <summary>
	/// Adds the item.
	/// </summary>
	/// <param name="item">The item.</param>
	@Override
	public void addItem(Object item)
	{
		if (count == items.length)
		{
			// Grows only when the array is full. EMPTY has length 0, so the first add always
			// replaces it with a 4-cell array.
			ensureCapacity(1);
		}
		items[count++] = item;
		++modCount;
	}

	/// <summary>
	/// Checks if the minimumCapacity can be handled by the current backing
	/// store. If not a new backing store is created with the new minimum
	/// capacity.
	/// </summary>
	/// <param name="required">The min capacity.</param>
	private void ensureCapacity(int required)
	{
		int minLength;
		if ((minLength = count + required) > items.length)
		{
			int size = getCapacity();
			// Doubles the capacity with a floor of 4, and the next line raises it to the required
			// length when doubling is not enough. Example: capacity 0 grows to 4. Capacity 6 with
			// count 6 and required 10 gives max(12, 4) = 12, then max(12, 16) = 16.
			int newSize = Math.max(size << 1, 4);
			newSize = Math.max(newSize, minLength);
			setCapacity(newSize);
		}
	}

	/// <summary>
	/// Check bounds.
	/// </summary>
	/// <param name="index">value</param>
	/// <param name="length">length</param>
	private void checkRange(int index, int length)
	{
		if (index < 0)
		{
			throw new ArgumentOutOfRangeException("Parameter name: index");
		}
		if (length < 0)
		{
			throw new ArgumentOutOfRangeException("Parameter name: count");
		}
		// Adds as unsigned longs so a large index plus length cannot wrap around int. Example:
		// index 2147483647 with length 1 would be negative as an int sum and pass. As longs the
		// sum is 2147483648, which exceeds count and throws.
		if ((Integer.toUnsignedLong(index) + Integer.toUnsignedLong(length)) > Integer.toUnsignedLong(count))
		{
			throw new ArgumentException("index and count exceed length of list");
		}
	}

	/// <summary>
	/// Adds Enumerable.
	/// </summary>
	/// <param name="collection">The collection.</param>
	private void addEnumerable(IGenericEnumerable<T> collection)
	{
		for (Object item : collection)
		{
			addItem(item);
		}
	}

	/// <summary>
	/// The specified collection items will be inserted into this List.
	/// This List may grow to allow adequate storage.
	/// </summary>
	/// <param name="collection">The sequence to read elements from.</param>
	public void addRange(IGenericEnumerable<T> collection)
	{
		if (collection == null)
		{
			throw new ArgumentNullException("collection");
		}
		addEnumerable(collection);
		// addEnumerable already bumped modCount once per item. This extra bump makes even an empty
		// range invalidate running enumerators.
		++modCount;
	}

	/// <summary>
	/// The elements of the array will be added at the end of this List, in order.
	/// </summary>
	/// <param name="collection">The array to read elements from.</param>
	public void addRange(T[] collection)
	{
		if (collection == null)
		{
			throw new ArgumentNullException("collection");
		}
		addRange(Array.toGenericList(collection));
	}


	/// <summary>
	/// Return this List represented by a ReadOnlyCollection.
	/// </summary>
	/// <returns>Return a ReadOnlyCollection representing this List.</returns>
	public ReadOnlyCollection<T> asReadOnly()
	{
		return new ReadOnlyCollection<T>(this);
	}

	/// <summary>
	/// The specified item is searched from the whole List. The List is assumed to be
	/// sorted from smallest item to largest item.Comparable is assumed to be implemented
	/// by List elements.
	/// </summary>
	/// <param name="item">Item to find.</param>
	/// <returns>Return index of the item in the List if found. If the item is not found
	/// a negative number representing the ones complement of the next larger item.</returns>
	public int binarySearch(Object item)
	{
		// Searches only the first count cells, so unused capacity never takes part.
		return msArray.binarySearch(items, 0, count, item);
	}

	/// <summary>
	/// The specified item is searched from the whole List. The List is assumed to be
	/// sorted from smallest item to largest item.
	/// </summary>
	/// <param name="item">Item to find.</param>
	/// <param name="comparer">The object to use when comparing items from the List
	/// and therefore must guard for null values.</param>
	/// <returns>Return index of the item in the List if found. If the item is not found
	/// a negative number representing the ones complement of the next larger item.</returns>
	public int binarySearch(T item, Comparator<T> comparer)
	{
		return msArray.binarySearch((T[]) items, 0, count, item, comparer);
	}

	/// <summary>
	/// The specified item is searched from a section of the List. The section is assumed to be
	/// sorted from smallest item to largest item.
	/// </summary>
	/// <param name="startIndex">Start position in the List.</param>
	/// <param name="length">Number of items to search.</param>
	/// <param name="item">Item to find.</param>
	/// <param name="comparer">The object to use when comparing items from the List
	/// and therefore must guard for null values.</param>
	/// <returns>Return index of the item in the List if found. If the item is not found
	/// a negative number representing the ones complement of the next larger item.</returns>
	public int binarySearch(int startIndex, int length, T item, Comparator<T> comparer)
	{
		checkRange(startIndex, length);
		return msArray.binarySearch((T[]) items, startIndex, length, item, comparer);
	}

	/// <summary>
	/// Removes all elements from the Collection.
	/// </summary>
	@Override
	public void clear()
	{
		// Clears the whole backing array, not just the used part, so no old reference survives.
		// The capacity is kept.
		msArray.clear(items, 0, items.length);
		count = 0;
		++modCount;
	}

	/// <summary>
	/// The converter is used to convert elements from type {@code T}
	/// to type {@code TOutput}.
	/// All elements are converted and a copy is returned.
	/// </summary>
	/// <param name="converter">Only used to convert elements.</param>
	/// <template name="TOutput"/>
	/// <returns>Return a new List of type {@code TOutput}
	/// with the converted elements.</returns>
	public <TOutput> List<TOutput> convertAll(Converter<T, TOutput> converter)
	{
		if (converter == null)
		{
			throw new ArgumentNullException("converter");
		}
		// Presized to count, so the loop writes result.items directly and count is set once
		// afterwards. The converter is called once per element, in order.
		List<TOutput> result = new List<TOutput>(count);
		for (int i = 0; i < count; ++i)
		{
			result.items[i] = converter.invoke((T) items[i]);
		}
		result.count = count;
		return result;
	}

	/// <summary>
	/// The elements of the collection are placed into array starting at zero index.
	/// Array must be large enough.
	/// </summary>
	/// <param name="array">A valid array with enough space to fit the collection.</param>
	public void copyTo(Object[] array)
	{
		Array.copy(Array.boxing(items), 0, Array.boxing(array), 0, count);
	}

	/// <summary>
	/// The elements of the collection are placed into array starting at a given target index.
	/// Array must be large enough.
	/// </summary>
	/// <param name="array">The target array.</param>
	/// <param name="arrayIndex">The target index in the array.</param>
	/// <portable/>
	@Override
	public void copyToTArray(Object[] array, int arrayIndex)
	{
		Array.copy(Array.boxing(items), 0, Array.boxing(array), arrayIndex, count);
	}

	/// <summary>
	/// Copy a section of the Collection into a given array.
	/// Array must be large enough.
	/// </summary>
	/// <param name="index">The start index in the collection.</param>
	/// <param name="array">The target array.</param>
	/// <param name="arrayIndex">The target index in the array.</param>
	/// <param name="count">The number of elements to copy.</param>
	public void copyTo(int index, Object[] array, int arrayIndex, int count)
	{
		checkRange(index, count);
		Array.copy(Array.boxing(items), index, Array.boxing(array), arrayIndex, count);
	}

	/// <summary>
	/// Check if the Collection have at least one element that passes the predicate.
	/// </summary>
	/// <param name="match">The predicate to check.</param>
	/// <returns>Return {@code true} if any of the element in the collection
	/// matches the given predicate.</returns>
	public boolean exists(Predicate<T> match)
	{
		checkPredicate(match);
		return findIndexFrom(0, count, match) != -1;
	}

	/// <summary>
	/// Get the first element that matches the given predicate.
	/// </summary>
	/// <param name="match">The predicate to check.</param>
	/// <returns>First element matching the predicate, or null if none exists.</returns>
	public T find(Predicate<T> match)
	{
		checkPredicate(match);
		int i;
		// find returns null both when nothing matches and when the matching element is null.
		// findIndex tells the two apart.
		if ((i = findIndexFrom(0, count, match)) != -1)
		{
			return (T) items[i];
		}
		return null;
	}

	/// <summary>
	/// Checks the predicate.
	/// </summary>
	/// <param name="match">The match.</param>
	private static <T> void checkPredicate(Predicate<T> match)
	{
		if (match == null)
		{
			throw new ArgumentNullException("match");
		}
	}

	/// <summary>
	/// Get an List with all elements that match the given predicate.
	/// </summary>
	/// <param name="match">The predicate to match.</param>
	/// <returns>Return a List of all elements that passes the predicate.</returns>
	public List<T> findAll(Predicate<T> match)
	{
		checkPredicate(match);
		Predicate<T> matcher = match;
		List<T> target = this;
		List<T> bList = new List<T>();
		for (int i = 0; i < target.count; i++)
		{
			if (matcher.invoke((T) target.items[i]))
			{
				bList.addItem(target.items[i]);
			}
		}
		return bList;
	}

	/// <summary>
	/// Get the index of the first element that passes the given predicate.
	/// </summary>
	/// <param name="match">The predicate to match.</param>
	/// <returns>Return the index of the first element matched by the predicate.
	/// -1 is used if no match is found</returns>
	public int findIndex(Predicate<T> match)
	{
		checkPredicate(match);
		return findIndexFrom(0, count, match);
	}

	/// <summary>
	/// Get the index of the first element after or at startIndex
	/// that passes the given predicate.
	/// </summary>
	/// <param name="startIndex">Start index to search from.</param>
	/// <param name="match">The predicate to match.</param>
	/// <returns>Return the index of the first element matched by the predicate.
	/// -1 is used if no match is found</returns>
	public int findIndex(int startIndex, Predicate<T> match)
	{
		checkPredicate(match);
		checkIndex(startIndex);
		// With startIndex == count the range is empty and -1 is returned.
		return findIndexFrom(startIndex, count - startIndex, match);
	}

	/// <summary>
	/// Get the index of the first element in the given range
	/// that passes the given predicate.
	/// </summary>
	/// <param name="startIndex">Start index to search from.</param>
	/// <param name="count">Number of elements to search.</param>
	/// <param name="match">The predicate to match.</param>
	/// <returns>Return the index of the first element matched by the predicate.
	/// -1 is used if no match is found.</returns>
	public int findIndex(int startIndex, int count, Predicate<T> match)
	{
		checkPredicate(match);
		checkRange(startIndex, count);
		return findIndexFrom(startIndex, count, match);
	}

	/// <summary>
	/// Find the index of the first element in the given range
	/// that passes the given predicate.
	/// </summary>
	/// <param name="startIndex">Index to start search from.</param>
	/// <param name="count">Number of elements to search.</param>
	/// <param name="match">The predicate to match.</param>
	/// <returns>Return the index of the first element matched by the predicate.
	/// -1 is used if no match is found</returns>
	private int findIndexFrom(int startIndex, int count, Predicate<T> match)
	{
		// target is fixed before the loop. A count of 0 returns -1 without calling match.
		int target = startIndex + count;
		for (int i = startIndex; i < target; ++i)
		{
			if (match.invoke((T) items[i]))
			{
				return i;
			}
		}
		return -1;
	}

	/// <summary>
	/// Get the last element that matches the given predicate.
	/// </summary>
	/// <param name="match">The match.</param>
	/// <returns>Last element matching the predicate, or null if none exists.</returns>
	public T findLast(Predicate<T> match)
	{
		checkPredicate(match);
		int i;
		if ((i = findLastIndexFrom(0, count, match)) == -1)
		{
			return null;
		}
		return get_Item(i);
	}

	/// <summary>
	/// Get the index of the last element that passes the given predicate.
	/// </summary>
	/// <param name="match">The predicate to match.</param>
	/// <returns>Return the index of the last element matched by the predicate.
	/// -1 is used if no match is found</returns>
	public int findLastIndex(Predicate<T> match)
	{
		checkPredicate(match);
		return findLastIndexFrom(0, count, match);
	}

	/// <summary>
	/// Get the index of the last element before or at startIndex
	/// that passes the given predicate.
	/// </summary>
	/// <param name="startIndex">Start index to search downwards from.</param>
	/// <param name="match">The predicate to match.</param>
	/// <returns>Return the index of the last element matched by the predicate.
	/// -1 is used if no match is found</returns>
	public int findLastIndex(int startIndex, Predicate<T> match)
	{
		checkPredicate(match);
		checkIndex(startIndex);
		if (startIndex == count)
		{
			throw new ArgumentOutOfRangeException("Parameter name: startIndex");
		}
		// Searches startIndex + 1 elements, from startIndex down to 0.
		return findLastIndexFrom(0, startIndex + 1, match);
	}

	/// <summary>
	/// Get the index of the last element in the given range
	/// that passes the given predicate.
	/// </summary>
	/// <param name="startIndex">Start index to search downwards from.</param>
	/// <param name="count">Number of elements to search.</param>
	/// <param name="match">The predicate to match.</param>
	/// <returns>Return the index of the last element matched by the predicate.
	/// -1 is used if no match is found.</returns>
	public int findLastIndex(int startIndex, int count, Predicate<T> match)
	{
		checkPredicate(match);
		// Converts the downward range to its lowest index. Example: startIndex 9 with count 3
		// searches indices 7 to 9, starting at 9.
		startIndex = startIndex - count + 1;
		checkRange(startIndex, count);
		return findLastIndexFrom(startIndex, count, match);
	}

	/// <summary>
	/// Find the index of the last element in the given range
	/// that passes the given predicate.
	/// </summary>
	/// <param name="startIndex">Index to start search from.</param>
	/// <param name="count">Number of elements to search.</param>
	/// <param name="match">The predicate to match.</param>
	/// <returns>Return the index of the last element matched by the predicate.
	/// -1 is used if no match is found</returns>
	private int findLastIndexFrom(int startIndex, int count, Predicate<T> match)
	{
		int target = startIndex + count;
		// Scans downward. The pre-decrement keeps target within [startIndex, startIndex + count),
		// and an empty range returns -1 at once.
		while (target != startIndex)
		{
			if (match.invoke((T) items[--target]))
			{
				return target;
			}
		}
		return -1;
	}

	/// <summary>
	/// call a given action for all elements in the collection.
	/// </summary>
	/// <param name="action">action to perform.</param>
	/// <template name="T"/>
	public void forEach(Action<T> action)
	{
		if (action == null)
		{
			throw new ArgumentNullException("action");
		}
		// count is read on every pass and no modCount check is made. Elements the action adds are
		// therefore visited too, and removals shorten the walk.
		for (int i = 0; i < count; ++i)
		{
			action.invoke((T) items[i]);
		}
	}

	/// <summary>
	/// Return a 1way Iterator for this List.
	/// </summary>
	/// <returns>Return Enumerator for this List.</returns>
	@Override
	public Enumerator<T> iterator()
	{
		return new Enumerator<T>(this);
	}

	/// <summary>
	/// Return a new List with the specified elements.
	/// </summary>
	/// <param name="startIndex">Start index.</param>
	/// <param name="count">Number of elements.</param>
	/// <returns>Return a new List with length equal to count.</returns>
	public List<T> getRange(int startIndex, int count)
	{
		checkRange(startIndex, count);
		Object[] newArr = new Object[count];
		Array.copy(Array.boxing(items), startIndex, Array.boxing(newArr), 0, count);
		return new List<T>(newArr, count);
	}

	/// <summary>
	/// Get the zero based index of the first occurrence in this List.
	/// </summary>
	/// <param name="item">Item to search for.</param>
	/// <returns>Return index of the found element. -1 if no element is found.</returns>
	@Override
	public int indexOf(Object item)
	{
		return Array.indexOf(items, item, 0, count);
	}

	/// <summary>
	/// Get the zero based index of the first occurrence in this List
	/// starting from the specified start location to the end of the List.
	/// </summary>
	/// <param name="item">Item to search for.</param>
	/// <param name="startIndex">Zero based start index.</param>
	/// <returns>Return index of the found element. -1 if no element is found.</returns>
	public int indexOf(Object item, int startIndex)
	{
		checkIndex(startIndex);
		return Array.indexOf(items, item, startIndex, count - startIndex);
	}

	/// <summary>
	/// Get the zero based index of the first occurrence of an item in
	/// List starting from the specified start location with a number of items to search.
	/// <see cref="indexOf(Object)"/>.
	/// </summary>
	/// <param name="item">Item to search for.</param>
	/// <param name="startIndex">index to start from.</param>
	/// <param name="count">number of elements to search.</param>
	/// <returns>index of element found. -1 if no element is found.</returns>
	public int indexOf(Object item, int startIndex, int count)
	{
		if (startIndex < 0)
		{
			throw new ArgumentOutOfRangeException("Parameter name: index");
		}
		if (count < 0)
		{
			throw new ArgumentOutOfRangeException("Parameter name: count");
		}
		// Same bounds as checkRange, but a range past the end raises ArgumentOutOfRangeException
		// rather than ArgumentException.
		if ((Integer.toUnsignedLong(startIndex) + Integer.toUnsignedLong(count)) > Integer.toUnsignedLong(this.count))
		{
			throw new ArgumentOutOfRangeException("Parameter name: index and count exceed length of list");
		}
		return msArray.indexOf(items, item, startIndex, count);
	}

	/// <summary>
	/// shift the items starting from the specified index
	/// by delta number of shifts. Zero fill vacated cells.
	/// </summary>
	/// <param name="index">shift location</param>
	/// <param name="delta">number of shifts. Neg shifts left and pos shifts right to higher indices.</param>
	private void shiftItems(int index, int delta)
	{
		if (delta < 0)
		{
			// For a removal (delta < 0) the copy source starts past the removed cells. Example:
			// count 5 and shiftItems(1, -1) make index 2, copy items[2..4] to items[1..3], set
			// count to 4 and clear items[4], so the removed reference is not kept.
			index -= delta;
		}
		if (index < count)
		{
			// When index equals count nothing follows the insertion point, so nothing is copied.
			// For delta > 0 the caller must already have room for count + delta items. The opened
			// cells keep their old contents until the caller overwrites them.
			Array.copy(Array.boxing(items), index, Array.boxing(items), index + delta, count - index);
		}
		count += delta;
		if (delta < 0)
		{
			msArray.clear(items, count, -delta);
		}
	}

	/// <summary>
	/// Checks the index.
	/// </summary>
	/// <param name="index">The index.</param>
	private void checkIndex(int index)
	{
		// Accepts index == count, the position just past the last element, as an insertion or
		// search start. Callers that need an existing element must reject count themselves, as
		// set_Item does.
		if (index < 0 || Integer.toUnsignedLong(index) > Integer.toUnsignedLong(count))
		{
			throw new ArgumentOutOfRangeException("Parameter name: index");
		}
	}

	/// <summary>
	/// The specified item will be inserted into the List.
	/// The List may grow to allow adequate storage.
	/// Elements with index >= index is pushed up one index number.
	/// </summary>
	/// <param name="index">Index to insert item at. Must be in the range [0-size].</param>
	/// <param name="item">Item to insert.</param>
	@Override
	public void insertItem(int index, Object item)
	{
		checkIndex(index);
		// Capacity must be ensured before shiftItems, which writes up to items[count].
		if (count == items.length)
		{
			ensureCapacity(1);
		}
		shiftItems(index, 1);
		items[index] = item;
		++modCount;
	}

	/// <summary>
	/// The specified collection items will be inserted into this List starting from index.
	/// This List may grow to allow adequate storage.
	/// </summary>
	/// <param name="index">index to start insert from. Must be in the range [0-size].</param>
	/// <param name="collection">The sequence to read elements from.</param>
	public void insertRange(int index, IGenericEnumerable<T> collection)
	{
		if (collection == null)
		{
			throw new ArgumentNullException("collection");
		}
		checkIndex(index);
		if (collection == this)
		{
			int i = index;
			List<T> _this = this;
			// A list inserted into itself is copied first. Iterating this List while inserting
			// would bump modCount and make its own Enumerator throw, and shifting would overwrite
			// items not yet read.
			Object[] arr = new Object[count];
			_this.copyToTArray(arr, 0);
			// Makes room for twice the count. shiftItems then opens a gap of arr.length cells at
			// i, and the copy fills it. Example: [a, b] inserted into itself at 1 becomes [a, a,
			// b, b].
			_this.ensureCapacity(_this.count);
			_this.shiftItems(i, arr.length);
			Array.copy(Array.boxing(arr), 0, Array.boxing(_this.items), i, arr.length);
		}
		else
		{
			int i = index;
			List<T> _this = this;
			for (Object item : collection)
			{
				_this.insertItem(i++, item);
			}
		}
		++modCount;
	}

	/// <summary>
	/// Get the zero based index of the last occurrence in this List.
	/// </summary>
	/// <param name="item">Item to search for.</param>
	/// <returns>Return index of the found element. -1 if no element is found.</returns>
	@Override
	public int lastIndexOf(Object item)
	{
		// Without this guard an empty list would pass a start index of -1.
		if (count == 0)
		{
			return -1;
		}
		return msArray.lastIndexOf(items, item, count - 1, count);
	}

	/// <summary>
	/// Get the zero based index of the last occurrence in this List
	/// starting from the specified start location to the beginning of the List.
	/// </summary>
	/// <param name="item">Item to search for.</param>
	/// <param name="startIndex">Zero based start index.</param>
	/// <returns>Return index of the found element. -1 if no element is found.</returns>
	public int lastIndexOf(Object item, int startIndex)
	{
		checkIndex(startIndex);
		if (startIndex == count)
		{
			throw new ArgumentOutOfRangeException("Parameter name: index");
		}
		return msArray.lastIndexOf(items, item, startIndex, startIndex + 1);
	}

	/// <summary>
	/// Get the zero based index of the last occurrence of an item in
	/// List starting from the specified start location with a number of items to search.
	/// </summary>
	/// <param name="item">Item to search for.</param>
	/// <param name="startIndex">index to start from.</param>
	/// <param name="count">number of elements to search.</param>
	/// <returns>index of element found. -1 if no element is found.</returns>
	public int lastIndexOf(Object item, int startIndex, int count)
	{
		if (startIndex < 0)
		{
			throw new ArgumentOutOfRangeException("index", startIndex, "index is negative");
		}
		if (count < 0)
		{
			throw new ArgumentOutOfRangeException("count", count, "count is negative");
		}
		if (this.count == 0)
		{
			return -1;
		}
		if (startIndex >= this.count)
		{
			throw new ArgumentOutOfRangeException("index", startIndex, "index is too large");
		}
		// The range runs from startIndex - count + 1 up to startIndex and must not go below 0.
		// Example: startIndex 4 with count 5 reaches 0 and passes, while count 6 would reach -1
		// and throws.
		if (startIndex - count + 1 < 0)
		{
			throw new ArgumentOutOfRangeException("cound", count, "count is too large");
		}
		return msArray.lastIndexOf(items, item, startIndex, count);
	}

	/// <summary>
	/// Removes the first occurrence of the specified object.
	/// </summary>
	/// <param name="item">The object to remove from the List.</param>
	/// <returns><c>true</c> if remove success; otherwise, <c>false</c>.</returns>
	@Override
	public boolean removeItem(Object item)
	{
		int index;
		if ((index = indexOf(item)) != -1)
		{
			removeAt(index);
		}
		return index != -1;
	}

	/// <summary>
	/// Removes all elements that matches the given predicate.
	/// </summary>
	/// <param name="match">The predicate to remove by.</param>
	/// <returns>Return the number of elements removed.</returns>
	public int removeAll(Predicate<T> match)
	{
		checkPredicate(match);
		// The first pass only looks for the first match, so elements before it are never moved.
		int src = 0;
		for (; src < count; ++src)
		{
			if (match.invoke((T) items[src]))
			{
				break;
			}
		}
		if (src == count)
		{
			return 0;
		}
		// modCount changes only when something is removed, so a pass with no match leaves
		// enumerators valid.
		++modCount;
		// Compaction: dst trails src and each kept element moves down. The predicate is called
		// exactly once per element. Example: for [a, B, c, D, e] with capitals matching, the first
		// match is at 1. c moves to 1 and e to 2, dst ends at 3, items[3..4] are cleared and 2 is
		// returned.
		int dst = src++;
		for (; src < count; ++src)
		{
			if (!match.invoke((T) items[src]))
			{
				items[dst++] = items[src];
			}
		}
		if (count - dst > 0)
		{
			msArray.clear(items, dst, count - dst);
		}
		int countRemoved = count - dst;
		count = dst;
		return countRemoved;
	}

	/// <summary>
	/// Removes the element of the zero based position.
	/// </summary>
	/// <param name="index">Zero based index of element to remove.</param>
	@Override
	public void removeAt(int index)
	{
		if (index < 0 || Integer.toUnsignedLong(index) >= Integer.toUnsignedLong(count))
		{
			throw new ArgumentOutOfRangeException("Parameter name: index");
		}
		shiftItems(index, -1);
		msArray.clear(items, count, 1);
		++modCount;
	}

	/// <summary>
	/// Removes a range of elements from this List.
	/// </summary>
	/// <param name="startIndex">Zero based start index.</param>
	/// <param name="count">Number of elements to remove.</param>
	public void removeRange(int startIndex, int count)
	{
		checkRange(startIndex, count);
		if (count > 0)
		{
			shiftItems(startIndex, -count);
			msArray.clear(items, this.count, count);
			++modCount;
		}
	}

	/// <summary>
	/// Reverses the elements of the whole List.
	/// </summary>
	public void reverse()
	{
		msArray.reverse(items, 0, count);
		++modCount;
	}

	/// <summary>
	/// Reverses the elements of a range of the List.
	/// </summary>
	/// <param name="index">Zero based start index.</param>
	/// <param name="count">Number of elements to reverse.</param>
	public void reverse(int index, int count)
	{
		checkRange(index, count);
		msArray.reverse(items, index, count);
		++modCount;
	}

	/// <summary>
	/// Sorts the whole List assuming elements are Comparable.
	/// </summary>
	public void sort()
	{
		// Sorts only the first count cells. Elements must be mutually Comparable, or
		// ClassCastException is thrown, and a null element makes it throw. Arrays.sort on objects
		// is stable.
		Arrays.sort(items, 0, count);
		++modCount;
	}

	/// <summary>
	/// Sorts the List using the supplied comparer.
	/// </summary>
	@Override
	public void sort(Comparator comparer)
	{
		Arrays.sort(items, 0, count, comparer);
		++modCount;
	}

	/// <summary>
	/// Sorts the List using the supplied Comparison delegate.
	/// </summary>
	/// <param name="comparison">The comparison delegate.</param>
	public void sort(Comparison<T> comparison)
	{
		if (comparison == null)
		{
			throw new ArgumentNullException("comparison");
		}

		Arrays.sort(items, 0, count, new msArray.FunctorComparer(comparison));
		++modCount;
	}

	/// <summary>
	/// Sorts the List using the supplied comparer, but only a over range
	/// of the List.
	/// </summary>
	/// <param name="index">index to start sort from.</param>
	/// <param name="count">number of elements to sort.</param>
	/// <param name="comparer">comparer to compare elements.</param>
	public void sort(int index, int count, Comparator<T> comparer)
	{
		checkRange(index, count);
		// Arrays.sort takes an exclusive end, hence index + count.
		Arrays.sort((T[]) items, index, index + count, comparer);
		++modCount;
	}

	/// <summary>
	/// toArray(Object[]) returns an array; if the given array is large enough, it
	/// will be reused to return the elements.
	/// </summary>
	/// <param name="array">array to get elements from if possible.</param>
	/// <returns>Return array with the elements.</returns>
	@Override
	@SuppressWarnings("unchecked")
	public <E> E[] toArray(E[] array)
	{
		if (array.length < count)
		{
			// note the returned array runtime type will be that of array;
			return (E[]) Arrays.copyOf(items, count, array.getClass());
		}

		System.arraycopy(items, 0, array, 0, count);
		if (array.length > count)
		{
			// Follows the java.util.Collection contract for a larger array: only the cell right
			// after the last element is nulled.
			array[count] = null; // null-terminate
		}
		return array;
	}

	/// <summary>
	/// Set capacity to the number of elements in this List.
	/// </summary>
	public void trimExcess()
	{
		setCapacity(count);
	}

	/// <summary>
	/// Check that all elements in this List pass the given predicate.
	/// </summary>
	/// <param name="match">The predicate to match.</param>
	/// <returns>Return {@code true} if all elements in this List
	/// pass the given predicate. Return {@code false} otherwise.</returns>
	public boolean trueForAll(Predicate<T> match)
	{
		checkPredicate(match);
		for (int i = 0; i < count; ++i)
		{
			if (!match.invoke((T) items[i]))
			{
				return false;
			}
		}
		return true;
	}

	/// <summary>
	/// Returns the max number of elements this List can contain
	/// without resizing. The same as the number of backing elements.
	/// </summary>
	/// <returns>Return the max number of elements this List can contain
	/// without resizing. The same as the number of backing elements.</returns>
	public int getCapacity()
	{
		return items.length;
	}

	/// <summary>
	/// Set the storage size to value.
	/// Throws if value is smaller than the number of elements
	/// already present in this List.
	/// </summary>
	/// <param name="value">New storage size.</param>
	public void setCapacity(int value)
	{
		// value may equal count, which is what trimExcess asks for. A negative value reads as a
		// large unsigned number and passes this check, and Arrays.copyOf then throws
		// NegativeArraySizeException.
		if (Integer.toUnsignedLong(value) < Integer.toUnsignedLong(count))
		{
			throw new ArgumentOutOfRangeException();
		}
		// The new array has exactly value cells. Cells beyond count are dropped, or added as null.
		items = Arrays.copyOf(items, value);
	}

	/// <summary>
	/// Return the number of elements in this List.
	/// </summary>
	@Override
	public int size()
	{
		return count;
	}

	/// <summary>
	/// Get the object at the specified index. Fast access.
	/// </summary>
	/// <param name="index">Index of object to get.</param>
	/// <exception cref="ArgumentOutOfRangeException">If index exceed the List size.</exception>
	@Override
	@SuppressWarnings("unchecked")
	public T get_Item(int index)
	{
		// A negative index read as unsigned is at least 2147483648, so this one compare rejects
		// both negative and too-large indexes.
		if (Integer.toUnsignedLong(index) >= Integer.toUnsignedLong(count))
		{
			throw new ArgumentOutOfRangeException("Parameter name: index");
		}
		return (T) items[index];
	}

	/// <summary>
	/// Put the object at a specified position in the List.
	/// </summary>
	/// <param name="index">Index to put object at.</param>
	/// <param name="item">Object to put at index.</param>
	@Override
	public void set_Item(int index, Object item)
	{
		checkIndex(index);
		// checkIndex lets index == count through, but set may only replace an existing element.
		if (index == count)
		{
			throw new ArgumentOutOfRangeException("Parameter name: index");
		}
		items[index] = item;
		++modCount;
	}

	/// <summary>
	/// Copy to array. Must be one dimentional array
	/// and with lower bound 0 if type has lower bound.
	/// </summary>
	/// <param name="array">Array to receive elements.</param>
	/// <param name="index">index to start at.</param>
	public void copyTo(Array array, int index)
	{
		if (array == null)
		{
			throw new ArgumentNullException("array");
		}
		if (array.getRank() > 1 || array.getLowerBound(0) != 0)
		{
			throw new ArgumentException("Array must be zero based and single dimentional\r\nParameter name: array");
		}
		Array.copy(Array.boxing(items), 0, array, index, count);
	}

	/// <summary>
	/// return whether this List is read only or not.
	/// </summary>
	@Override
	public boolean isReadOnly()
	{
		return false;
	}

	/// <summary>
	/// Return whether this List is thread-safe.
	/// </summary>
	public boolean isSynchronized()
	{
		return false;
	}

	/// <summary>
	/// Return the sync root object.
	/// </summary>
	public Object getSyncRoot()
	{
		return this;
	}

	/// <summary>
	/// Return if this List is of a fixed size.
	/// </summary>
	public boolean isFixedSize()
	{
		return false;
	}

	/// <summary>
	/// Checks if the List is empty.
	/// </summary>
	/// <returns><c>true</c> if the List is empty; otherwise, <c>false</c>.</returns>
	@Override
	public boolean isEmpty()
	{
		return count == 0;
	}

	/// <summary>
	/// return whether the specified object is contained in this list.
	/// </summary>
	/// <param name="object">Object to search for.</param>
	/// <returns><c>true</c> if contained; otherwise, <c>false</c>.</returns>
	public boolean containsItem(T item)
	{
		return contains(item);
	}

	/// <summary>
	/// return whether the specified object is contained in this list.
	/// </summary>
	@Override
	public boolean contains(Object object)
	{
		if (object == null)
		{
			for (int i = 0; i < count; i++)
			{
				if (items[i] == null)
				{
					return true;
				}
			}
			return false;
		}
		else
		{
			for (int i = 0; i < count; i++)
			{
				if (items[i] != null && items[i].equals(object))
				{
					return true;
				}
			}
			return false;
		}
	}

	/// <summary>
	/// Returns an Object array containing the elements of this collection.
	/// </summary>
	/// <returns>Return an Object array containing the elements of this collection.</returns>
	@Override
	public Object[] toArray()
	{
		Object[] result = new Object[count];
		System.arraycopy(items, 0, result, 0, count);
		return result;
	}

	/// <summary>
	/// Add given object to this List.
	/// </summary>
	/// <param name="object">Object to add.</param>
	/// <returns>Return {@code true} if this List changes
	/// as a result of adding the object to this.</returns>
	@Override
	public boolean add(Object object)
	{
		int size = count;
		addItem(object);
		// addItem always adds one element, so this is always true.
		return size != count;
	}

	/// <summary>
	/// Removes given object from this List.
	/// </summary>
	/// <param name="object">Object to remove.</param>
	/// <returns>Return {@code true} if this List changes
	/// as a result of removing the object to this.</returns>
	@Override
	public boolean remove(Object object)
	{
		int oldSize = count;
		removeItem(object);
		return oldSize != count;
	}

	/// <summary>
	/// Check whether this List contains all elements
	/// from the specified collection.
	/// </summary>
	/// <param name="collection">to check if its objects are present in this.</param>
	/// <returns>Return {@code true} if this List contains
	/// all elements from collection, {@code false} otherwise.</returns>
	@Override
	public boolean containsAll(Collection collection)
	{
		// An empty collection yields true.
		for (Object item : collection)
		{
			if (!contains(item))
			{
				return false;
			}
		}
		return true;
	}

	/// <summary>
	/// The objects from the specified collection will be inserted into
	/// this List at the end of this List.
	/// </summary>
	/// <param name="collection">The receiver of the addAll operation.</param>
	/// <returns>Return {@code true} if this List changes
	/// as a result of adding the specified collection.</returns>
	@Override
	public boolean addAll(Collection collection)
	{
		int index = size();
		int oldSize = size();
		for (Object item : collection.toArray())
		{
			insertItem(index++, item);
		}
		return oldSize != size();
	}

	/// <summary>
	/// The objects from the specified collection will be inserted into
	/// this List starting from index. Elements in the List starting
	/// from index are shifted up.
	/// </summary>
	/// <param name="index">Start index to copy elements from the collection.</param>
	/// <param name="collection">The receiver of the addAll opration.</param>
	/// <returns>Return {@code true} if this List was changed
	/// by adding another collection, {@code false} otherwise.</returns>
	@Override
	public boolean addAll(int index, Collection collection)
	{
		int insertPosition = index;
		int oldSize = size();
		for (Object item : collection.toArray())
		{
			insertItem(insertPosition++, item);
		}
		return oldSize != size();
	}

	/// <summary>
	/// Removes all the objects in this collection contained
	/// in the specified collection.
	/// </summary>
	/// <param name="collection">This is the Sequence of objects to remove.</param>
	/// <returns>
	/// Return {@code true} if this sequence changes as a result of removing collection Objects.
	/// </returns>
	@Override
	public boolean removeAll(Collection collection)
	{
		int oldSize = size();
		for (Object item : collection)
		{
			// remove deletes only the first equal element, so it is repeated until no equal
			// element is left.
			while (remove(item))
			{
			}
		}
		return oldSize != size();
	}

	/// <summary>
	/// Retains all the Objects in the specified Collection in this Collection, removing all
	/// other objects.
	/// </summary>
	/// <param name="collection">This is the Sequence of objects to retain.</param>
	/// <returns>
	/// Return {@code true} if this sequence changes as a result of retaining Collection objects.
	/// </returns>
	@Override
	public boolean retainAll(Collection collection)
	{
		int oldSize = size();
		// Walks a copy so removals do not disturb the walk. Each removal deletes the first equal
		// element, and every occurrence in the copy triggers one, so all unmatched duplicates go.
		Object[] argArray = toArray();
		for (Object element : argArray)
		{
			if (!collection.contains(element))
			{
				remove(element);
			}
		}
		return oldSize != size();
	}

	/// <summary>
	/// Get object at a given position.
	/// </summary>
	/// <param name="index">The index to get object from.</param>
	/// <returns>Return object at index.</returns>
	@Override
	public T get(int index)
	{
		return get_Item(index);
	}

	/// <summary>
	/// Set object at a given position.
	/// </summary>
	/// <param name="index">position to set object.</param>
	/// <param name="object">object to set.</param>
	/// <returns>Return previous object at index.</returns>
	@Override
	public T set(int index, Object object)
	{
		// get_Item validates index and captures the old element before it is replaced.
		T result = get_Item(index);
		set_Item(index, object);
		return result;
	}

	/// <summary>
	/// Insert object at a given position.
	/// </summary>
	/// <param name="index">index to put the object at.</param>
	/// <param name="object">object to insert.</param>
	@Override
	public void add(int index, Object object)
	{
		insertItem(index, object);
	}

	/// <summary>
	/// Remove object at a given position.
	/// </summary>
	/// <param name="index">index to remove.</param>
	/// <returns>Return removed object at index.</returns>
	@Override
	public T remove(int index)
	{
		// Read before removeAt shifts later elements into this slot.
		T item = get_Item(index);
		removeAt(index);
		return item;
	}

	/// <summary>
	/// Return a 2way Iterator for this List.
	/// </summary>
	/// <returns>Return ListIterator for this List.</returns>
	@Override
	public ListIterator listIterator()
	{
		return new ListItr(0);
	}

	/// <summary>
	/// Return a 2way Iterator starting from index.
	/// Calls to remove using the iterator modifies the underlying
	/// List.
	/// </summary>
	/// <param name="index">Iterator start position.</param>
	/// <returns>Return ListIterator for this List.</returns>
	@Override
	public ListIterator listIterator(int index)
	{
		return new ListItr(index);
	}

	/// <summary>
	/// Return a sub List from startIndex position and
	/// including all elements up to but not including endIndex.
	/// <see cref="getRange(int, int)"/>.
	/// </summary>
	/// <param name="startIndex">Start position.</param>
	/// <param name="endIndex">Stop position (not included.).</param>
	/// <returns>Return a sub List with elements from startIndex, but not including endIndex.</returns>
	@Override
	public java.util.List<T> subList(int startIndex, int endIndex)
	{
		// The sub list is a copy made by getRange, so changes to it do not reach this List. An
		// endIndex below startIndex gives a negative count, which checkRange rejects.
		return getRange(startIndex, endIndex - startIndex);
	}

	/// <summary>
	/// Wrap the given Java List in an adapter so that it
	/// can be used as a List.
	/// </summary>
	/// <returns>Return the adapter wrapping the given Java List.</returns>
	public static <T> List<T> fromJava(java.util.List<T> list)
	{
		return new JavaListAdapter<T>(list);
	}

	/// <summary>
	/// Return this List as a Java List.
	/// </summary>
	/// <returns>Return this List.</returns>
	public java.util.List<T> toJava()
	{
		return this;
	}

	/// <summary>
	/// The Enumerator collect all methods for accessing elements,
	/// hasNext, next, reset.
	/// </summary>
	/// <template name="T"/>
	@SerializableAttribute
	public static class Enumerator<T>
		extends Struct<Enumerator<T>>
		implements IGenericEnumerator<T>, IDisposable
	{
		/// <summary>
		/// The owner of the Enumerator.
		/// </summary>
		private List<T> list = new List<T>();

		/// <summary>
		/// The current index of the Enumerator.
		/// </summary>
		private int index;

		/// <summary>
		/// The modification count of the owner when the Enumerator was created.
		/// </summary>
		private int version;

		/// <summary>
		/// The current element.
		/// </summary>
		private Object current;

		/**
		 * A default-built Enumerator walks its own empty List, so list is never null. Clone builds
		 * its copy this way and then overwrites every field.
		 */
		public Enumerator()
		{
		}

		/// <summary>
		/// Create an Enumerator for the given List<T>.
		/// </summary>
		/// <param name="list">Enumerates objects stored in list.</param>
		Enumerator(List<T> list)
		{
			this();
			this.list = list;
			// Snapshot of modCount. Every mutating List method bumps modCount, after which hasNext
			// and reset throw InvalidOperationException. setCapacity and trimExcess do not bump
			// it, and hasNext reads list.items afresh on each step, so a capacity change does not
			// count as a modification.
			version = list.modCount;
		}

		/// <summary>
		/// Dispose.
		/// </summary>
		@Override
		public void dispose()
		{
			// nothing to dispose
		}

		/// <summary>
		/// Check if there are more elements stored in the Enumerator.
		/// </summary>
		/// <returns>Return {@code true} if Enumerator contains an element,
		/// {@code false} otherwise.</returns>
		@Override
		public boolean hasNext()
		{
			// Unlike a Java iterator, hasNext both tests and advances. It stores the next element
			// in current and moves index past it, and next only returns current. Callers must call
			// hasNext exactly once before each next, as a for-each loop does. A second call skips
			// an element.
			if (version == list.modCount)
			{
				if (index < 0)
				{
					return false;
				}
				if (index < list.count)
				{
					current = list.items[index++];
					return true;
				}
				// Marks the end by setting index to count + 1, which makes next throw. A later
				// mutation still makes hasNext throw, because the version check comes first.
				index = list.count + 1;
				return false;
			}
			throw new InvalidOperationException("Collection was modified; enumeration operation may not execute.");
		}

		/// <summary>
		/// Reset the Enumerator.
		/// </summary>
		@Override
		public void reset()
		{
			if (version != list.modCount)
			{
				throw new InvalidOperationException("Collection was modified; enumeration operation may not execute.");
			}
			// current is kept and replaced on the next hasNext.
			index = 0;
		}

		/// <summary>
		/// Get Current element.
		/// </summary>
		/// <returns>Return the current element.</returns>
		@Override
		@SuppressWarnings("unchecked")
		public T next()
		{
			// Reads list.count live. Once hasNext has set index to count + 1, this throws.
			if (index >= 0 && index < list.count + 1)
			{
				return (T) current;
			}
			throw new InvalidOperationException("Enumeration has either not started or has already finished.");
		}

		@Override
		public void remove()
		{
			throw new NotImplementedException();
		}

		/**
		 * Костыль. Симулируем клонирование структуры
		 */
		@Override
		public void CloneTo(List.Enumerator<T> dst)
		{
			// Copies the cursor state field by field. The copy shares the same List, so both see
			// its mutations and both become stale together.
			dst.list = list;
			dst.index = index;
			dst.version = version;
			dst.current = current;
		}

		@Override
		public List.Enumerator<T> Clone()
		{
			List.Enumerator<T> r = new List.Enumerator<T>();
			CloneTo(r);
			return r;
		}

		@Override
		public Object clone()
		{
			return Clone();
		}

		@Override
		public boolean equals(Object rhs)
		{
			if (ObjectExtensions.referenceEquals(null, rhs))
			{
				return false;
			}
			if (ObjectExtensions.referenceEquals(this, rhs))
			{
				return true;
			}
			if (!(rhs instanceof List.Enumerator))
			{
				return false;
			}
			List.Enumerator<T> other = (List.Enumerator<T>) rhs;
			List.Enumerator<T> self = this;
			if (ObjectExtensions.equals(other.list, self.list) && other.index == self.index && other.version == self.version && ObjectExtensions.equals(other.current, self.current))
			{
				return true;
			}
			else
			{
				return false;
			}
		}

		public static boolean equals(List.Enumerator e1, List.Enumerator e2)
		{
			return e1.equals(e2);
		}

	}

	/**
	 * List iterators
	 *
	 */
	final class ListItr
		extends BaseItr<T>
		implements ListIterator<T>
	{
		private List list2 = List.this;
		ListItr(int index)
		{
			super();
			this.index = index;
		}

		@Override
		public final boolean hasPrevious()
		{
			return (index != 0);
		}

		@Override
		public final int nextIndex()
		{
			return index;
		}

		@Override
		public final int previousIndex()
		{
			return index - 1;
		}

		@SuppressWarnings("unchecked")
		@Override
		public final T previous()
		{
			int i = index - 1;
			if (i < 0)
				throw new NoSuchElementException();
			Object[] es = list2.items;
			if (i >= es.length)
				throw new ConcurrentModificationException();
			// After previous, index and lastRet both point at the returned element, so a following
			// remove leaves the cursor in the same place.
			index = i;
			return (T)es[lastRet = i];
		}

		@Override
		public final void set(T e)
		{
			if (lastRet < 0)
				throw new IllegalStateException();
			try {
				list2.set(lastRet, e);
			} catch (IndexOutOfBoundsException ex) {
				throw new ConcurrentModificationException();
			}
		}

		@Override
		public final void add(T e)
		{
			try {
				int i = index;
				list2.add(i, e);
				index = i + 1;
				// The cursor moves past the new element, so next returns the element that followed
				// it. lastRet is cleared, so set and remove need a fresh next or previous.
				lastRet = -1;
			} catch (IndexOutOfBoundsException ex) {
				throw new ConcurrentModificationException();
			}
		}
	}

	class BaseItr<T>
		implements Iterator<T>
	{
		int index;
		int lastRet = -1;
		private List list = List.this;
		@Override
		public boolean hasNext()
		{
			return (index != list.count);
		}

		@SuppressWarnings("unchecked")
		@Override
		public T next()
		{
			int i;
			if ((i = index) >= list.count)
				throw new NoSuchElementException();
			Object[] es = list.items;
			// These iterators keep no modCount snapshot. The only sign of concurrent change they
			// test is an index beyond the backing array.
			if (i >= es.length)
				throw new ConcurrentModificationException();
			index = i + 1;
			return (T) es[lastRet = i];
		}

		@Override
		public void remove()
		{
			if (lastRet < 0)
				throw new IllegalStateException();
			try {
				// lastRet is an int, so this calls remove(int) and removes by position, not by
				// value. Setting index to lastRet makes the element that slid into that slot the
				// next one returned. Clearing lastRet forbids a second remove or set before the
				// cursor moves again.
				list.remove(lastRet);
				index = lastRet;
				lastRet = -1;
			} catch (IndexOutOfBoundsException ex) {
				throw new ConcurrentModificationException();
			}
		}
	}
}
