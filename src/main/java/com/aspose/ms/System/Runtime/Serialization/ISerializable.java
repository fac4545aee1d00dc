package com.aspose.ms.System.Runtime.Serialization;

/**
 * An object that controls its own serialization by writing its data into a SerializationInfo.
 */
public interface ISerializable {
    void getObjectData(SerializationInfo info, StreamingContext context);
}
