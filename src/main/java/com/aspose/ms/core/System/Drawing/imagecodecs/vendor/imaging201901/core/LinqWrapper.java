package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.Collections.Generic.Dictionary;
import com.aspose.ms.System.Collections.Generic.IGenericEnumerable;
import com.aspose.ms.System.Collections.Generic.IGenericEnumerator;
import com.aspose.ms.System.Collections.Generic.IGenericEqualityComparer;
import com.aspose.ms.System.Collections.Generic.IGenericList;
import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.Collections.IEnumerable;
import com.aspose.ms.System.Collections.IEnumerator;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Threading.ManualResetEvent;
import com.aspose.ms.System.Threading.ThreadPool;
import com.aspose.ms.System.Threading.WaitCallback;
import com.aspose.ms.System.Type;
import com.aspose.ms.lang.Operators;

import java.util.Iterator;

/**
 * Wrapper for Linq support
 */

public class LinqWrapper {
    /**
     * Counts amount of members in list if list is presented
     *
     * @param source list of sources</param>
     * @return int</returns>
     */
    public static int count(IEnumerable source) {
        // A null source counts as zero items instead of throwing; the whole sequence is walked, so
        // cost grows with its length.
        int res = 0;
        if (source == null) {
            return res;
        }

        IEnumerator enumerator = source.iterator();
        while (enumerator.hasNext()) {
            enumerator.next();
            res++;
        }

        return res;
    }

    /**
     * Returns next item or default value
     *
     * @param <TSource>     Type of requested value</param>
     * @param typeOfTSource typeOfTSource</param>
     * @param source        Source</param>
     * @return Value</returns>
     */
    public static <TSource> TSource firstOrDefault(java.lang.Class<TSource> typeOfTSource, IGenericEnumerable<TSource> source) {
        if (source == null) {
            throw new ArgumentNullException("source");
        }

        // Lists are read by index so no enumerator is created; any other sequence is read through
        // an enumerator that is disposed afterwards.
        IGenericList<TSource> list = (IGenericList<TSource>) Operators.as(source, IGenericList.class);
        if (list != null) {
            // An empty list falls through to the type's default value rather than throwing.
            if (list.size() > 0) {
                return list.get_Item(0);
            }
        } else {
            IGenericEnumerator<TSource> enumerator = source.iterator();
            try {
                if (enumerator.hasNext()) {
                    return enumerator.next();
                }
            } finally {
                if (enumerator != null) {
                    ((IDisposable) enumerator).dispose();
                }
            }
        }

        // Reached for an empty sequence; typeOfTSource is needed because a generic Java method
        // cannot build the default of TSource by itself.
        return Operators.defaultValue(typeOfTSource);
    }

    /**
     * Makes search in specified genericl array and selects item using predicate
     *
     * @param <T>         Type of source items</param>
     * @param typeOfT     typeOfT</param>
     * @param array       Array</param>
     * @param whereClause Predicate</param>
     * @return Results of searching</returns>
     */
    public static <T> T[] where(java.lang.Class<T> typeOfT, IGenericEnumerable<T> array, FindFilter<T> whereClause) {
        // Matches are collected eagerly in source order; the predicate runs once per item and must
        // not be null.
        List<T> result = new List<T>();

        Iterator iterator = array.iterator();

        try {
            while (iterator.hasNext()) {
                T item = (T) iterator.next();
                if (whereClause.invoke(item)) {
                    result.addItem(item);
                }
            }
        } finally {
            // Iterators are disposed only when they implement IDisposable, so plain Java iterators
            // pass through untouched.
            if (Operators.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        return LinqWrapper.toArray(typeOfT, result);
    }

    /**
     * Return differences between 2 lists
     *
     * @param <T>    Type of elements</param>
     * @param array  First list</param>
     * @param except Second list</param>
     * @return Result of operation</returns>
     */
    public static <T> IGenericEnumerable<T> except(IGenericEnumerable<T> array, IGenericEnumerable<T> except) {
        List<T> result = new List<T>();
        // A null exclusion sequence excludes nothing; a null first sequence still fails on
        // iterator().
        List<T> exceptList = except == null ? new List<T>() : toList(except);

        Iterator iterator = array.iterator();

        try {
            while (iterator.hasNext()) {
                T item = (T) iterator.next();
                // Lookup is linear in the exclusion list, so cost is length of array times length
                // of except. Duplicates in the first sequence that are not excluded are all kept.
                int idx = exceptList.indexOf(item);
                if (idx == -1) {
                    result.addItem(item);
                }
            }
        } finally {
            if (Operators.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        return result;
    }

    /**
     * Checks if any item meets predicates condition
     *
     * @param <T>          Type of items</param>
     * @param array        Items</param>
     * @param searchClause Predicate</param>
     * @return Value</returns>
     */
    public static <T> boolean any(IGenericEnumerable<T> array, FindFilter<T> searchClause) {
        Iterator iterator = array.iterator();

        try {
            while (iterator.hasNext()) {
                T item = (T) iterator.next();
                // Stops at the first match, so later items are never passed to the predicate; an
                // empty sequence yields false.
                if (searchClause.invoke(item)) {
                    return true;
                }
            }
        } finally {
            if (Operators.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        return false;
    }

    /**
     * Returns items list conversion results
     *
     * @param <T>   Type of items</param>
     * @param array Source list</param>
     * @return Results of conversion</returns>
     */
    public static <T> List<T> toList(IGenericEnumerable<T> array) {
        // Always returns a new list, even when the source already is one, so callers may change it
        // freely.
        List<T> list = new List<T>();

        Iterator iterator = array.iterator();

        try {
            while (iterator.hasNext()) {
                T item = (T) iterator.next();
                list.addItem(item);
            }
        } finally {
            if (Operators.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        return list;
    }

    /**
     * Returnc array conversion results
     *
     * @param <T>     Type of items</param>
     * @param typeOfT typeOfT</param>
     * @param array   Source list</param>
     * @return Results of conversion</returns>
     */
    public static <T> T[] toArray(java.lang.Class<T> typeOfT, IGenericEnumerable<T> array) {
        // The sequence is walked twice, once to count and once to copy, so it must yield the same
        // items both times.
        T[] result = (T[]) Operators.createInstance(typeOfT, count(array));
        int i = 0;

        Iterator iterator = array.iterator();

        try {
            while (iterator.hasNext()) {
                T item = (T) iterator.next();
                result[i++] = item;
            }
        } finally {
            if (Operators.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        return result;
    }

    /**
     * Executes routine in parallel threads
     *
     * @param start  Start of range</param>
     * @param end    Stop range</param>
     * @param action Routine</param>
     */
    public static void parallelFor(int start, int end, final DoSomethingGeneric<Integer> action) {
        // Only the action is checked; an empty or reversed range queues nothing and returns at
        // once.
        if (action == null) {
            throw new ArgumentNullException("action");
        }

        List<ManualResetEvent> resetEvents = new List<ManualResetEvent>();
        // One work item and one event per index; nothing limits how many are queued at a time.
        for (int i = start; i < end; i++) {
            final ManualResetEvent[] evt = new ManualResetEvent[]{new ManualResetEvent(false)};
            ThreadPool.queueUserWorkItem(
                new WaitCallback() {
                    public void invoke(Object state) {
                        // The event is set once the action ends, whether it returns normally or
                        // throws, so the wait below always ends for that index.
                        try {
                            action.invoke((int) state);
                        } finally {
                            evt[0].set();
                        }
                    }
                }, i
            );

            resetEvents.addItem(evt[0]);
        }

        Iterator iterator = resetEvents.iterator();

        try {
            // Waits for every event in order, so the call returns only after all indices are done,
            // whatever their finish order.
            while (iterator.hasNext()) {
                ManualResetEvent resetEvent = (ManualResetEvent) iterator.next();
                resetEvent.waitOne();
            }
        } finally {
            if (Operators.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * Executes function for specified array
     *
     * @param <T>         Type of array items</param>
     * @param array       Array source</param>
     * @param processFunc Delegate</param>
     */
    public static <T> void forEach(IGenericEnumerable<T> array, DoSomethingGeneric<T> processFunc) {
        Iterator iterator = array.iterator();

        try {
            while (iterator.hasNext()) {
                T item = (T) iterator.next();
                // A null delegate is allowed and just walks the sequence without doing anything.
                if (processFunc != null) {
                    processFunc.invoke(item);
                }
            }
        } finally {
            if (Operators.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * Executes function for each item in list
     *
     * @param <TResult>      Type of results</param>
     * @param <TInit>        Type od init value</param>
     * @param array          Source array</param>
     * @param selectDelegate Function</param>
     * @return Method's result</returns>
     */
    public static <TResult, TInit> IGenericEnumerable<TResult> select(IGenericEnumerable<TInit> array, SelectValue<TResult, TInit> selectDelegate) {
        List<TResult> result = new List<TResult>();

        Iterator iterator = array.iterator();

        try {
            while (iterator.hasNext()) {
                TInit init = (TInit) iterator.next();
                result.addItem(selectDelegate.invoke(init));
            }

        } finally {
            if (Operators.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        return result;
    }

    /**
     * Calculates sum
     *
     * @param <T>      Type of params and result</param>
     * @param source   source array</param>
     * @param selector sum delegate</param>
     * @return Sum value</returns>
     */
    public static <T> int sumInt(IGenericEnumerable<T> source, SumDelegate<Integer, T> selector) {
        if (source == null) {
            throw new ArgumentNullException("source");
        }

        if (selector == null) {
            throw new ArgumentNullException("selector");
        }

        // Plain int addition, so a large total wraps around silently instead of throwing.
        int sum = 0;
        Iterator iterator = source.iterator();

        try {
            while (iterator.hasNext()) {
                T item = (T) iterator.next();
                sum += (int) selector.invoke(item);
            }
        } finally {
            if (Operators.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        return sum;
    }

    /**
     * Calculates sum
     *
     * @param <T>      Type of params and result</param>
     * @param source   source array</param>
     * @param selector sum delegate</param>
     * @return Sum value</returns>
     */
    public static <T> long sumLong(IGenericEnumerable<T> source, SumDelegate<Long, T> selector) {
        if (source == null) {
            throw new ArgumentNullException("source");
        }

        if (selector == null) {
            throw new ArgumentNullException("selector");
        }

        long sum = 0L;
        Iterator iterator = source.iterator();

        try {
            while (iterator.hasNext()) {
                T item = (T) iterator.next();
                sum += (long) selector.invoke(item);
            }
        } finally {
            if (Operators.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        return sum;
    }

    /**
     * Calculates sum
     *
     * @param <T>      Type of params and result</param>
     * @param source   source array</param>
     * @param selector sum delegate</param>
     * @return Sum value</returns>
     */
    public static <T> double sumDouble(IGenericEnumerable<T> source, SumDelegate<Double, T> selector) {
        if (source == null) {
            throw new ArgumentNullException("source");
        }

        if (selector == null) {
            throw new ArgumentNullException("selector");
        }

        double sum = 0.0;
        Iterator iterator = source.iterator();

        try {
            while (iterator.hasNext()) {
                T item = (T) iterator.next();
                sum += (double) selector.invoke(item);
            }
        } finally {
            if (Operators.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        return sum;
    }

    /**
     * Converts source list to generic list
     *
     * @param <TResult> Type of requisted items</param>
     * @param source    Source list</param>
     * @return Generic list</returns>
     */
    public static <TResult> IGenericEnumerable<TResult> cast(IEnumerable source) {
        if (source == null) {
            throw new ArgumentNullException("source");
        }

        // A sequence that already is generic is returned as is, so no new list is built and the
        // element type is not checked.
        IGenericEnumerable<TResult> existingSequence = (IGenericEnumerable<TResult>) Operators.as(source, IGenericEnumerable.class);
        if (existingSequence != null) {
            return existingSequence;
        }

        List<TResult> items = new List<TResult>();
        Iterator iterator = source.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            // The cast is unchecked; a wrong element type shows up only when the item is later
            // used as TResult.
            items.addItem((TResult) item);
        }

        return items;
    }

    /**
     * Executes select many from objects in source list
     *
     * @param <TSource>   Type of source object</param>
     * @param <TResult>   Requested type</param>
     * @param source      Source array</param>
     * @param selector    Delegate selector</param>
     * @return Generic list of items</returns>
     */
    public static <TSource, TResult> IGenericEnumerable<TResult> selectMany(IGenericEnumerable<TSource> source, FuncLinqWrapperGenericSingleType<TSource, IGenericEnumerable<TResult>> selector) {
        if (source == null) {
            throw new ArgumentNullException("source");
        }

        if (selector == null) {
            throw new ArgumentNullException("selector");
        }

        // The item index and the item itself are not used, so each result is taken straight from
        // the inner sequence.
        return selectManyImpl(source,
            new FuncLinqWrapperGenericDoubleType<TSource, Integer, IGenericEnumerable<TResult>>() {
                public IGenericEnumerable<TResult> invoke(TSource item, Integer index) {
                    return selector.invoke(item);
                }
            },
            new FuncLinqWrapperGenericDoubleType<TSource, TResult, TResult>() {
                public TResult invoke(TSource item, TResult result) {
                    return result;
                }
            });
    }

    /**
     * Skips some number of items
     *
     * @param <T>   Type of source items</param>
     * @param array Source array</param>
     * @param count Count</param>
     * @return Results</returns>
     */
    public static <T> IGenericEnumerable<T> skip(IGenericEnumerable<T> array, int count) {
        int index = 0;
        List<T> result = new List<T>();

        Iterator iterator = array.iterator();

        try {
            while (iterator.hasNext()) {
                T item = (T) iterator.next();
                // A count of zero or below keeps every item; a count past the end gives an empty
                // list.
                if (index >= count) {
                    result.addItem(item);
                }

                index++;
            }
        } finally {
            if (Operators.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        return result;
    }

    /**
     * Gets items from array until count is reached
     *
     * @param <T>        Type of source items</param>
     * @param array      Source array</param>
     * @param count      Count of items to take</param>
     * @param startIndex Index of the first of taken elements</param>
     * @return Count limited generic list</returns>
     */
    public static <T> IGenericEnumerable<T> take(IGenericEnumerable<T> array, int count, int startIndex) {
        int index = 0;
        List<T> result = new List<T>();

        Iterator iterator = array.iterator();

        try {
            while (iterator.hasNext()) {
                T item = (T) iterator.next();
                if (index >= startIndex && result.size() < count) {
                    result.addItem(item);
                }

                // Checked after adding; a count of zero returns at the first item, and a count below
                // zero never matches, so the sequence is walked to the end and nothing is added.
                if (result.size() == count) {
                    return result;
                }

                index++;
            }
        } finally {
            if (Operators.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        return result;
    }

    /**
     * Gets items from array until count is reached
     *
     * @param <T>   Type of source items</param>
     * @param array Source array</param>
     * @param count Count of items to take</param>
     * @return Count limited generic list</returns>
     */
    public static <T> IGenericEnumerable<T> take(IGenericEnumerable<T> array, int count) {
        return take(array, count, 0);
    }

    /**
     * Generates number list
     *
     * @param start start number</param>
     * @param count requested elements count</param>
     * @return Generated list</returns>
     */
    public static IGenericEnumerable<Integer> range(int start, int count) {
        // The array is created before count is checked, so a negative count fails there with the
        // array error and not the message below.
        int[] result = new int[count];

        if (count < 1) {
            throw new ArgumentException("Count can not be lover than 1");
        }

        if (start < 0) {
            throw new ArgumentException("Start page can not be lover than 0");
        }

        int i;
        for (i = 0; i < count; i++) {
            result[i] = start + i * 1;
        }

        return Array.toGenericList(Array.boxing(result));
    }

    /**
     * Generates number list
     *
     * @param start start number</param>
     * @param count requested elements count</param>
     * @param delta step between elements</param>
     * @return Generated list</returns>
     */
    public static IGenericEnumerable<Integer> range(int start, int count, int delta) {
        // The array is created before count is checked, so a negative count fails there first.
        // With start 2, count 3 and delta 5 the result is 2, 7, 12.
        int[] result = new int[count];

        if (count < 1) {
            throw new ArgumentException("Count can not be lover than 1");
        }

        if (start < 0) {
            throw new ArgumentException("Start page can not be lover than 0");
        }

        for (int i = 0; i < count; i++) {
            result[i] = start + i * delta;
        }

        return Array.toGenericList(Array.boxing(result));
    }

    /**
     * Gets distinct values from original list
     *
     * @param <TSource>     Single item type</param>
     * @param typeOfTSource typeOfTSource</param>
     * @param source        Original list</param>
     * @param comparer      Comparer</param>
     * @return Distinct results</returns>
     */
    public static <TSource> IGenericEnumerable<TSource> distinct(java.lang.Class<TSource> typeOfTSource, IGenericEnumerable<TSource> source, IGenericEqualityComparer<TSource> comparer) {
        // Duplicates are judged by the given comparer; the string values are just placeholders,
        // since only the keys are used.
        Dictionary<TSource, String> dictionary = new Dictionary<TSource, String>(comparer);

        Iterator iterator = source.iterator();

        try {
            while (iterator.hasNext()) {
                TSource item = (TSource) iterator.next();

                if (!dictionary.containsKey(item)) {
                    dictionary.addItem(item, StringExtensions.Empty);
                }
            }
        } finally {
            if (Operators.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // Output order is the dictionary's key order, which need not match the source order.
        TSource[] result = (TSource[]) Operators.createInstance(typeOfTSource, dictionary.getKeys().size());
        dictionary.getKeys().copyTo(Array.boxing(result), 0);

        return Array.toGenericList(result);
    }

    private static <T> boolean isSupportedType(T item, Type type) {
        return ObjectExtensions.getType(item) == type;
    }

    /**
     * Routine that is used as a support for selectMany
     *
     * @param <TSource>          Single item type</param>
     * @param <TCollection>      Transitional collection item type</param>
     * @param <TResult>          Resulting item type</param>
     * @param source             Source list</param>
     * @param collectionSelector Collection selector delegate</param>
     * @param resultSelector     Result selector delegate</param>
     * @return Result list of items</returns>
     */
    private static <TSource, TCollection, TResult> IGenericEnumerable<TResult> selectManyImpl(IGenericEnumerable<TSource> source, FuncLinqWrapperGenericDoubleType<TSource, Integer, IGenericEnumerable<TCollection>> collectionSelector, FuncLinqWrapperGenericDoubleType<TSource, TCollection, TResult> resultSelector) {
        // index counts source items from zero and is passed to the collection selector with each
        // item.
        int index = 0;

        List<TResult> result = new List<TResult>();

        Iterator iterator = source.iterator();

        try {
            while (iterator.hasNext()) {
                TSource item = (TSource) iterator.next();

                IGenericEnumerable<TCollection> collection = collectionSelector.invoke(item, index++);

                Iterator collectionIterator = collection.iterator();

                try {
                    while (collectionIterator.hasNext()) {
                        TCollection collectionItem = (TCollection) collectionIterator.next();
                        TResult resultsItems = resultSelector.invoke(item, collectionItem);

                        result.addItem(resultsItems);
                    }
                } finally {
                    if (Operators.is(collectionIterator, IDisposable.class)) {
                        ((IDisposable) collectionIterator).dispose();
                    }
                }
            }
        } finally {
            if (Operators.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        return result;
    }
}
