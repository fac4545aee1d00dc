/*
 * Keeps process-wide static settings behind static getters and setters; the static initializer
 * calls resetDefaults so the values are set before any accessor runs.
 */
package com.aspose.slides;

class DefaultSettings
{
	private static int defaultLevel;
	private static boolean defaultEnabled;
	private static boolean flag;
	private static int counter;

	/** 
	 Initialize static fields

	*/
	static
	{

		DefaultSettings.resetDefaults();
	}

	/** 
	 Restores the default values.

	*/
	static void resetDefaults()
	{
		// Restores level 48, enabled true and counter zero; flag is not touched, so it keeps its
		// current value, which is false when the class loads.
		defaultLevel = 48;
		defaultEnabled = true;
		counter = 0;
	}

	static int getMaxSize()
	{
		// Only level 128 with enabled false gives 256; the defaults of 48 and true give 4096.
		if (defaultLevel == 128 && !defaultEnabled)
		{
			return 256;
		}
		return 4096;
	}

	static int getCounter()
	{
		return counter;
	}

	static void setCounter(int value)
	{
		counter = value;
	}

	static int getDefaultLevel()
	{
		return defaultLevel;
	}

	static void setDefaultLevel(int value)
	{
		defaultLevel = value;
	}

	static boolean isDefaultEnabled()
	{
		return defaultEnabled;
	}

	static void setDefaultEnabled(boolean value)
	{
		defaultEnabled = value;
	}

	static boolean isFlag()
	{
		return flag;
	}

	static void setFlag(boolean value)
	{
		flag = value;
	}
}
