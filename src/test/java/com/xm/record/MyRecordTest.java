/*
 * Tests MyRecord's lifecycle through getRecordState, which should be 1 after construction, 2 after
 * onInitRecord, 3 while recording and 5 after a kept stop. A kept stop renames the file made at
 * start to "<name> <seconds>s.mp4" in the same directory. A discarded stop returns null and
 * deletes the file.
 */
package com.xm.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;

public class MyRecordTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void savesThenDiscardsARecording() throws Exception {
		// None of a, b or c exists yet, so the constructor must create the whole path.
		String path = tmp.getRoot() + "/a/b/c";
		MyRecord record = new MyRecord(path);
		assertTrue(new File(path).isDirectory());
		assertEquals(1, record.getRecordState());

		record.onInitRecord(7, 25, 352, 288);
		assertEquals(2, record.getRecordState());
		long t0 = System.currentTimeMillis();
		File started = record.onStartRecord(7, "rec");
		assertEquals(new File(path, "rec"), started);
		assertTrue(started.exists());
		assertEquals(3, record.getRecordState());
		// Sleeping 1100 ms guarantees at least one whole second of recording.
		Thread.sleep(1100);
		File saved = record.onStopRecord(7, true);
		// If the name does not match, replaceAll leaves it whole and parseLong throws, so a wrong
		// name also fails the test.
		long seconds = Long.parseLong(saved.getName().replaceAll("^rec (\\d+)s\\.mp4$", "$1"));
		// The upper bound is the wall-clock time since just before the start.
		assertTrue(seconds >= 1 && seconds <= (System.currentTimeMillis() - t0) / 1000);
		assertEquals(path, saved.getParent());
		assertTrue(saved.exists());
		assertFalse(started.exists());
		assertEquals(5, record.getRecordState());

		record.onInitRecord(7, 25, 352, 288);
		File discarded = record.onStartRecord(7, "rec2");
		assertNull(record.onStopRecord(7, false));
		assertFalse(discarded.exists());
	}

	@Test
	public void startBeforeInitGivesNothing() {
		MyRecord record = new MyRecord(tmp.getRoot().getPath());
		// Starting before onInitRecord must create nothing and leave the state at 1.
		assertNull(record.onStartRecord(8, "rec"));
		assertEquals(1, record.getRecordState());
	}

	@Test
	public void twoChannelsKeepTheirOwnFiles() {
		MyRecord first = new MyRecord(tmp.getRoot().getPath());
		MyRecord second = new MyRecord(tmp.getRoot().getPath());
		first.onInitRecord(1, 25, 352, 288);
		second.onInitRecord(2, 25, 352, 288);
		first.onStartRecord(1, "ch1");
		File other = second.onStartRecord(2, "ch2");
		File saved = first.onStopRecord(1, true);
		assertTrue(saved.getName().matches("ch1 \\d+s\\.mp4"));
		assertTrue(saved.exists());
		assertTrue(other.exists());
	}
}
