package com.aspose.ms.System.Security.Cryptography.Pkcs;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.Collections.ICollection;

/**
 * Represents a collection of signer-associated information to be encoded in a signed CMS/PKCS #7 message.
 **/
public final class SignerInfoCollection implements ICollection
{
	private ArrayList _list = new ArrayList();

	/**
	 * Gets the number of items in the collection.
	 **/
	public int size()
	{
		return _list.size();
	}

	/**
	 * Gets a value indicating whether access to the collection is synchronized (thread-safe).
	 **/
	public boolean isSynchronized()
	{
		return false;
	}

	/**
	 * Gets the SignerInfo item at the specified index in the collection.
	 **/
	public SignerInfo get_Item(int index)
	{
		return (SignerInfo) _list.get_Item(index);
	}

	/**
	 * Gets an object that can be used to synchronize access to the collection.
	 **/
	public Object getSyncRoot()
	{
		return _list.getSyncRoot();
	}

	/**
	 * It is used for collection initialization.
	 **/
	public void add(SignerInfo signer)
	{
		_list.addItem(signer);
	}

	/**
	 * Copies the SignerInfoCollection to an array.
	 **/
	@Override
	public void copyTo(Array array, int index)
	{
		if (array == null)
			throw new ArgumentNullException("array");

		if (index < 0 || index >= array.getLength())
			throw new ArgumentOutOfRangeException("index");

		_list.copyTo(array, index);
	}

	public void copyTo(SignerInfo[] array, int index)
	{
		if (array == null)
			throw new ArgumentNullException("array");

		if (index < 0 || index >= array.length)
			throw new ArgumentOutOfRangeException("index");

		_list.copyTo(Array.boxing(array), index);
	}

	/**
	 * Gets a IEnumerator object that can iterate through the SignerInfoCollection object.
	 **/
	@Override
	public SignerInfoEnumerator iterator()
	{
		return new SignerInfoEnumerator(_list);
	}
}
