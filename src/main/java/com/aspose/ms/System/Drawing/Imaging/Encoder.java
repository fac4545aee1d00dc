/*
 * Wraps a Guid that names one category of encoder parameter and offers ten predefined categories.
 * Two instances compare equal, and hash alike, exactly when their Guids are equal.
 */
package com.aspose.ms.System.Drawing.Imaging;

import com.aspose.ms.System.Guid;

/**
 * Identifies by Guid the category of an image encoder parameter.
 */
public final class Encoder
{
    public static final Encoder ChrominanceTable = new Encoder(new Guid("f2e455dc-09b3-4316-8260-676ada32481c"));
    public static final Encoder ColorDepth = new Encoder(new Guid("66087055-ad66-4c7c-9a18-38a2310b8337"));
    public static final Encoder Compression = new Encoder(new Guid("e09d739d-ccd4-44ee-8eba-3fbf8be4fc58"));
    public static final Encoder LuminanceTable = new Encoder(new Guid("edb33bce-0266-4a77-b904-27216099e717"));
    public static final Encoder Quality = new Encoder(new Guid("1d5be4b5-fa4a-452d-9cdd-5db35105e7eb"));
    public static final Encoder RenderMethod = new Encoder(new Guid("6d42c53a-229a-4825-8bb7-5c99e2b9a8b8"));
    public static final Encoder SaveFlag = new Encoder(new Guid("292266fc-ac40-47bf-8cfc-a85b89a655de"));
    public static final Encoder ScanMethod = new Encoder(new Guid("3a4e2661-3109-4e56-8536-42c156e7dcfa"));
    public static final Encoder Transformation = new Encoder(new Guid("8d0eb2d1-a58e-4ea8-aa14-108074b7b6f9"));
    public static final Encoder Version = new Encoder(new Guid("24d18c76-814a-41a4-bf53-1c219cccf797"));

    private final Guid guid = new Guid();

    /**
     * The argument's value goes into the instance's own Guid through CloneTo. A null argument
     * throws NullPointerException on that call.
     */
    public Encoder(Guid guid)
    {
        guid.CloneTo(this.guid);
    }

    /**
     * Returns the held Guid object itself, not a copy.
     */
    public Guid getGuid()
    {
        return guid;
    }

    @Override
    public boolean equals(Object o)
    {
        // Equality uses only the Guid, so new Encoder(Encoder.Quality.getGuid()) equals
        // Encoder.Quality.
        return o instanceof Encoder && guid.equals(((Encoder) o).guid);
    }

    @Override
    public int hashCode()
    {
        return guid.hashCode();
    }
}
