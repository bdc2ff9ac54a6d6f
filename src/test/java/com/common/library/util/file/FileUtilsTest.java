package com.common.library.util.file;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The update check offers a server version only when compareVersion(server, installed) is 1. */
public class FileUtilsTest {
    @Test
    public void versionsCompareByNumberPerPart() {
        assertEquals(1, FileUtils.compareVersion("3.6.10", "3.6.9"));
        assertEquals(1, FileUtils.compareVersion("3.7", "3.6.9"));
        assertEquals(0, FileUtils.compareVersion("3.6.6", "3.6.6"));
        assertEquals(0, FileUtils.compareVersion("3.6", "3.6.0"));
        assertEquals(-1, FileUtils.compareVersion("3.6", "3.6.1"));
    }
}
