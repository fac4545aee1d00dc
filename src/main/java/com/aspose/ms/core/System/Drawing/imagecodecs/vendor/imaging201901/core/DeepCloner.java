package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.Runtime.Serialization.Formatters.Binary.BinaryFormatter;

public class DeepCloner
	{
		/**
		 Returns a complete deep clone of object.
		 
		 @param cloningObject Object to clone.
		 @return Object type.
		*/
		public static Object deepClone(Object cloningObject)
		{
			// Null input is rejected before any serialization starts.
			ValidateForNullHelper.validateObject(cloningObject, "cloningObject");

			BinaryFormatter serializer  = new BinaryFormatter();
			MemoryStream tempStream  = new MemoryStream();
			try
			{
				serializer.serialize(tempStream, cloningObject);
				// The stream is rewound so deserialization reads from the first written byte; the
				// clone holds no references to the original's objects.
				tempStream.seek(0, 0);
				return serializer.deserialize(tempStream);
			}
			finally
			{
				if (tempStream != null)
					tempStream.dispose();
			}
		}
	}
