/*
 * Tests FileUtils: file writing and reading, size formatting from a given starting unit, and start
 * and end seconds parsed from video file names.
 */
package com.xm.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileUtilsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void writesThenReadsAFile() throws Exception {
		String name = tmp.getRoot() + "/f.txt";
		FileUtils files = new FileUtils();
		// The longer text is written first, so leftover bytes would show if the second write did
		// not replace the whole file.
		files.writeSDFile(name, "longer first");
		files.writeSDFile(name, "hello");
		assertArrayEquals("hello".getBytes(), files.readSDFile(name));
	}

	@Test
	public void formatsSizesFromEachUnit() {
		// The second argument is the unit the size starts in: 1536 in bytes is 1.50K, 1536 in K is
		// 1.50M, and 1024 in M is 1.00G. Sizes past G, and unit 3, give "".
		assertEquals("0.00B", FileUtils.FormetFileSize(0, 0));
		assertEquals("512.00B", FileUtils.FormetFileSize(512, 0));
		assertEquals("1.50K", FileUtils.FormetFileSize(1536, 0));
		assertEquals("2.00G", FileUtils.FormetFileSize(2L << 30, 0));
		assertEquals("1.50M", FileUtils.FormetFileSize(1536, 1));
		assertEquals("", FileUtils.FormetFileSize(1L << 30, 1));
		assertEquals("1.00G", FileUtils.FormetFileSize(1024, 2));
		assertEquals("", FileUtils.FormetFileSize(1, 3));
	}

	@Test
	public void fileNameGivesStartAndEndSeconds() {
		// 01:02:03 is 3600 + 120 + 3 = 3723 seconds. Dashes instead of colons give null, a name
		// with no folder still works, and an .mp4 name gives null.
		assertArrayEquals(new int[] { 3723, 15 }, FileUtils.fileNameToTime("MyVideoDate/01:02:03-00:00:15.h264"));
		assertNull(FileUtils.fileNameToTime("MyVideoDate/01-02-03-00:00:15.h264"));
		assertArrayEquals(new int[] { 3723, 15 }, FileUtils.fileNameToTime("01:02:03-00:00:15.h264"));
		assertNull(FileUtils.fileNameToTime("MyVideoDate/01:02:03-00:00:15.mp4"));
	}
}
