package internal;

import com.aspose.ms.System.Collections.Hashtable;

public class UniqueKeyMap extends Hashtable
{
	// An existing key gets its value replaced instead of being added again
	@Override
	public void addItem(Object key, Object value)
	{
		if (this.containsKey(key))
		{
			this.set_Item(key, value);
		}
		else
		{
			super.addItem(key, value);
		}
	}

	@Override
	public void removeItem(Object key)
	{
		// Removing a key that is absent does nothing and never reaches the base map.
		if (this.containsKey(key))
		{
			this.get_Item(key);
			super.removeItem(key);
		}
	}
}
