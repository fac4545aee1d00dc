package com.aspose.ms.System.Drawing.Imaging;

/**
 * One value (or list of values) passed to an image encoder. The type follows
 * EncoderParameterValueType: 1 byte, 2 ASCII, 3 short, 4 long, 5 rational, 7 undefined.
 */
public final class EncoderParameter
{
    public static final int ValueTypeByte = 1;
    public static final int ValueTypeAscii = 2;
    public static final int ValueTypeShort = 3;
    public static final int ValueTypeLong = 4;
    public static final int ValueTypeRational = 5;

    private Encoder encoder;
    private final int type;
    private final long[] values;
    private final String text;

    public EncoderParameter(Encoder encoder, byte value)
    {
        this(encoder, ValueTypeByte, new long[]{value & 0xFF}, null);
    }

    public EncoderParameter(Encoder encoder, short value)
    {
        this(encoder, ValueTypeShort, new long[]{value}, null);
    }

    public EncoderParameter(Encoder encoder, long value)
    {
        this(encoder, ValueTypeLong, new long[]{value}, null);
    }

    public EncoderParameter(Encoder encoder, long[] value)
    {
        this(encoder, ValueTypeLong, value.clone(), null);
    }

    public EncoderParameter(Encoder encoder, int numerator, int denominator)
    {
        this(encoder, ValueTypeRational, new long[]{numerator, denominator}, null);
    }

    public EncoderParameter(Encoder encoder, String value)
    {
        this(encoder, ValueTypeAscii, new long[0], value);
    }

    private EncoderParameter(Encoder encoder, int type, long[] values, String text)
    {
        if (encoder == null)
        {
            throw new com.aspose.ms.System.ArgumentNullException("encoder");
        }
        this.encoder = encoder;
        this.type = type;
        this.values = values;
        this.text = text;
    }

    public Encoder getEncoder()
    {
        return encoder;
    }

    public void setEncoder(Encoder value)
    {
        encoder = value;
    }

    /**
     * The EncoderParameterValueType of the values.
     */
    public int getType()
    {
        return type;
    }

    public int getValueType()
    {
        return type;
    }

    /**
     * The number of values: one per rational pair, one per character plus the terminator for
     * ASCII.
     */
    public int getNumberOfValues()
    {
        if (type == ValueTypeAscii)
        {
            return text.length() + 1;
        }
        return type == ValueTypeRational ? values.length / 2 : values.length;
    }

    /**
     * The first value as an int (0 when there is none).
     */
    public int intValue()
    {
        return values.length == 0 ? 0 : (int) values[0];
    }
}
