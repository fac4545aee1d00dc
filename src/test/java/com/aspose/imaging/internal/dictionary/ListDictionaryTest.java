package com.aspose.imaging.internal.dictionary;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.ms.System.ArgumentException;
import org.junit.jupiter.api.Test;

/** A duplicate key is refused alike by the list and, past 10 entries, the hashtable. */
public class ListDictionaryTest {
    @Test
    public void duplicateKeyIsAnArgumentException() {
        AdaptiveDictionary small = new AdaptiveDictionary();
        AdaptiveDictionary large = new AdaptiveDictionary();
        for (int i = 0; i < 11; i++) {
            large.addItem("k" + i, i);
        }
        small.addItem("k0", 0);
        assertThrows(ArgumentException.class, () -> small.addItem("k0", 1));
        assertThrows(ArgumentException.class, () -> large.addItem("k0", 1));
    }
}
