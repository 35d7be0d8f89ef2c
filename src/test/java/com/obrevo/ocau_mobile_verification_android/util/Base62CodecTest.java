package com.obrevo.ocau_mobile_verification_android.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.util.Random;

public class Base62CodecTest {

    /**
     * Every length, including those whose code gets the redundant last '9', and bytes of 0xF0 and
     * up, which take the 5-bit symbols.
     */
    @Test
    public void decodeUndoesEncode() {
        Random random = new Random(7);
        for (int length = 0; length < 200; length++) {
            byte[] data = new byte[length];
            random.nextBytes(data);
            if (length > 0) {
                data[0] = (byte) 0xFF;
            }
            assertArrayEquals(data, Base62Codec.decode(Base62Codec.encode(data).toCharArray()));
        }
    }

    @Test
    public void decodeRefusesCharactersOutsideTheAlphabet() {
        assertNull(Base62Codec.decode("AB+C".toCharArray()));
    }
}
