package com.aspose.email;

import java.util.ArrayList;

/**
 * The recipients of a message, in stored order.
 */
public final class MapiRecipientCollection extends ArrayList<MapiRecipient>
{
}
