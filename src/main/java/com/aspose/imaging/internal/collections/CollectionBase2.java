/*
 * A list base class that stores items in a lazily created ArrayList and routes each add, insert,
 * set, remove and removeAt through protected hooks that subclasses override to observe or veto
 * changes. Each of these calls validate, which rejects null, then the before hook, then the list
 * change, then the after hook. add, insert and set undo their list change if the after hook throws
 * a RuntimeException, while removals are not undone.
 */
package com.aspose.imaging.internal.collections;

public abstract class CollectionBase2 implements ICollection, IEnumerable, IList
{
	@Override
	public int getCount()
	{
		return getList().getCount();
	}

	@Override
	public IEnumerator iterator()
	{
		return getList().iterator();
	}

	@Override
	public void clear()
	{
		onClearStart();
		getList().clear();
		onClearEnd();
	}

	@Override
	public void removeAt(int p0)
	{
		Object v0 = getList().get(p0);
		// The element already stored is validated, so a null found in the list makes removeAt
		// throw before any hook runs.
		validate(v0);
		onRemove(p0, v0);
		getList().removeAt(p0);
		onRemoveComplete(p0, v0);
	}

	protected CollectionBase2()
	{
	}

	protected CollectionBase2(int p0)
	{
		inner = new ArrayList(p0);
	}

	/**
	 * Each accessor of inner creates an empty ArrayList on first use, so a collection built with
	 * the no-argument constructor allocates nothing until it is touched.
	 */
	public int getModCount()
	{
		if (inner == null)
			inner = new ArrayList();

		return inner.getModCount();
	}

	public void setModCount(int p0)
	{
		if (inner == null)
			inner = new ArrayList();

		inner.setModCount(p0);
	}

	protected ArrayList getList()
	{
		if (inner == null)
			inner = new ArrayList();

		return inner;
	}

	protected IList getView()
	{
		return this;
	}

	protected void onClearStart()
	{
	}

	protected void onClearEnd()
	{
	}

	protected void onInsert(int p0, Object p1)
	{
	}

	protected void onInsertComplete(int p0, Object p1)
	{
	}

	protected void onRemove(int p0, Object p1)
	{
	}

	protected void onRemoveComplete(int p0, Object p1)
	{
	}

	protected void onSet(int p0, Object p1, Object p2)
	{
	}

	protected void onSetComplete(int p0, Object p1, Object p2)
	{
	}

	protected void validate(Object p0)
	{
		if (null == p0)
			throw new com.aspose.imaging.internal.arrays.ArgumentNullException("CollectionBase.OnValidate: Invalid parameter value passed to method: null");
	}

	@Override
	public void copyTo(com.aspose.imaging.internal.arrays.ArrayFactory p0, int p1)
	{
		getList().copyTo(p0, p1);
	}

	@Override
	public Object getSyncRoot()
	{
		return getList().getSyncRoot();
	}

	@Override
	public boolean isReadOnly()
	{
		return getList().isReadOnly();
	}

	@Override
	public int add(Object value)
	{
		validate(value);
		// The current count is the index the new item will take, for example 2 for a list of two
		// items, and is what the hooks see and add returns.
		int integer = getList().getCount();
		onInsert(integer, value);
		getList().add(value);

		try
		{
			onInsertComplete(integer, value);
		}
		catch (RuntimeException e)
		{
			// Removing at the recorded index undoes the add, so a rejected item does not stay in
			// the list.
			getList().removeAt(integer);
			throw e;
		}

		return integer;
	}

	@Override
	public boolean contains(Object value)
	{
		return getList().contains(value);
	}

	@Override
	public int indexOf(Object value)
	{
		return getList().indexOf(value);
	}

	@Override
	public void insert(int p0, Object p1)
	{
		validate(p1);
		onInsert(p0, p1);
		getList().insert(p0, p1);

		try
		{
			onInsertComplete(p0, p1);
		}
		catch (RuntimeException e)
		{
			getList().removeAt(p0);
			throw e;
		}
	}

	@Override
	public void remove(Object value)
	{
		validate(value);
		int index = getList().indexOf(value);

		// Unlike ArrayListRange.remove, a missing value is an error here, raised before onRemove
		// runs.
		if (index == -1)
			throw new com.aspose.imaging.internal.arrays.TypeMismatchException("The element cannot be found.", "value");

		onRemove(index, value);
		getList().remove(value);
		onRemoveComplete(index, value);
	}

	@Override
	public boolean isSynchronized()
	{
		return getList().isSynchronized();
	}

	@Override
	public boolean isFixedSize()
	{
		return getList().isFixedSize();
	}

	@Override
	public Object get(int p0)
	{
		return getList().get(p0);
	}

	@Override
	public void set(int p0, Object p1)
	{
		// The index is checked before validate, so an out-of-range call fails with
		// ArgumentOutOfRangeException even when the value is null.
		if (p0 < 0 || p0 >= getList().getCount())
			throw new com.aspose.imaging.internal.arrays.ArgumentOutOfRangeException("index");

		validate(p1);
		Object v0 = getList().get(p0);
		onSet(p0, v0, p1);
		getList().set(p0, p1);

		try
		{
			onSetComplete(p0, v0, p1);
		}
		catch (RuntimeException e)
		{
			// Restores the previous element when onSetComplete throws, then rethrows.
			getList().set(p0, v0);
			throw e;
		}
	}

	private ArrayList inner;
}
