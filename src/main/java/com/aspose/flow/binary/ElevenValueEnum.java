package com.aspose.flow.binary;

/**
 * State the document writer keeps while it writes (ElevenValueEnum: none of its members is used yet).
 */
public class ElevenValueEnum
{
}
