package com.aspose.ms.System.Collections.Generic;

/// <summary>
/// A typed collection of key/value pairs.
/// </summary>
/// <template name="TKey"/>
/// <template name="TValue"/>
public interface IGenericDictionary<TKey, TValue> extends IGenericCollection<KeyValuePair<TKey, TValue>>
{
	TValue get_Item(TKey key);

	void set_Item(TKey key, TValue value);

	IGenericCollection<TKey> getKeys();

	IGenericCollection<TValue> getValues();

	void addItem(TKey key, TValue value);

	boolean containsKey(TKey key);

	boolean removeItemByKey(TKey key);

	/// <summary>
	/// Gets the value of the key into value[0]; the type's default (null) when the key is missing.
	/// </summary>
	boolean tryGetValue(TKey key, Object[] value);
}
