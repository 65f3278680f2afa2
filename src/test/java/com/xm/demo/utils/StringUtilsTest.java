/*
 * Checks that bytesToHuman picks 1024-based units, drops a zero fraction, and reports zero or
 * negative sizes as 0 B.
 */
package com.xm.demo.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StringUtilsTest {

    @Test
    public void bytesToHumanPicksTheLargestUnit() {
        // 1536 / 1024 = 1.5, so KB is the largest unit here.
        assertEquals("1.5 KB", StringUtils.bytesToHuman(1536));
        assertEquals("1 MB", StringUtils.bytesToHuman(1048576));
        assertEquals("0 B", StringUtils.bytesToHuman(0));
        assertEquals("0 B", StringUtils.bytesToHuman(-1));
    }
}
