/*
 * Tests LogManager: writes are dropped until setShowLog(true), each kept line gets a time stamp,
 * and onClear deletes the file, which the next write recreates.
 */
package com.xm.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;

public class LogManagerTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void writesOnlyWhileOnAndRecreatesAfterClear() throws Exception {
		File file = new File(tmp.getRoot(), "log.txt");
		LogManager log = LogManager.getInstance(file);
		try {
			// Even with logging off, writeLog returns true, but it writes nothing and readLog
			// gives null.
			assertTrue(log.writeLog("hidden"));
			assertEquals(0, file.length());
			assertNull(log.readLog());

			log.setShowLog(true);
			log.writeLog("start");
			log.writeLog("next");
			// Each line is the text, a space, HH:mm:ss, a space, three-digit milliseconds, then a
			// newline.
			String time = " \\d\\d:\\d\\d:\\d\\d \\d{3}\n";
			assertTrue(log.readLog().toString().matches("start" + time + "next" + time));

			assertTrue(log.onClear());
			assertFalse(file.exists());
			log.writeLog("again");
			assertTrue(log.readLog().toString().matches("again" + time));
		} finally {
			// Closes the log even when an assertion above fails.
			log.onClose();
		}
	}
}
