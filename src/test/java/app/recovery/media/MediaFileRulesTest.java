/*
 * Checks three static rules of the media recovery code under Robolectric. The first is
 * FileUtils.isSizeAllowed under the two values of the shared static ScanActivity.scanType. The
 * second is finding a file's extension from its name or its first bytes, through
 * FileUtils.findMatchingExtension and DiskCache.detectExtension. The third is the size text from
 * FileUtils.formatSize. The content checks read real files that the file helper writes into a
 * JUnit temporary folder, which is emptied after each test.
 */
package app.recovery.media;

import com.app.photovideorecovery.ScanActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import app.prefs.FileTypes;

import static org.junit.Assert.*;

/** The free size limit, type detection by name and content, and the size text. */
@RunWith(RobolectricTestRunner.class)
public class MediaFileRulesTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /**
     * Writes a 40-byte file whose leading bytes are the given header values and the rest zero,
     * then returns its path. Unlike the three-byte tiny file below, the content check always has
     * more bytes than the header.
     */
    String file(String name, int... header) throws Exception {
        File f = new File(dir.getRoot(), name);
        byte[] bytes = new byte[40];
        // Each int is narrowed to a byte, so values above 127, such as 0xFF, keep only their low
        // eight bits.
        for (int i = 0; i < header.length; i++) bytes[i] = (byte) header[i];
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(bytes);
        }
        return f.getPath();
    }

    @Test
    public void freeSizeLimit() {
        // Under type 1 the limit lies between 99 KB, which is allowed, and 150 KB, which is
        // refused.
        ScanActivity.scanType = 1;
        assertTrue(FileUtils.isSizeAllowed(500));
        assertTrue(FileUtils.isSizeAllowed(99 * 1024));
        assertFalse(FileUtils.isSizeAllowed(150 * 1024));
        assertFalse(FileUtils.isSizeAllowed(1024 * 1024));
        assertFalse(FileUtils.isSizeAllowed(3L * 1024 * 1024));
        // Under type 2 the limit lies between 5 MB and 6 MB, so 900 KB passes here although 150 KB
        // failed under type 1.
        ScanActivity.scanType = 2;
        assertTrue(FileUtils.isSizeAllowed(900 * 1024));
        assertTrue(FileUtils.isSizeAllowed(5L * 1024 * 1024));
        assertFalse(FileUtils.isSizeAllowed(6L * 1024 * 1024));
        assertFalse(FileUtils.isSizeAllowed(2L * 1024 * 1024 * 1024));
        // Puts the shared static back to 1 for later tests in the same JVM.
        ScanActivity.scanType = 1;
    }

    @Test
    public void typeByNameOrContent() throws Exception {
        String[] all = FileTypes.allExtensions;
        // The name match ignores case, and a dot in a directory name does not affect it.
        assertEquals("jpg", FileUtils.findMatchingExtension(all, "/sd/.x/A.JPG"));
        assertEquals("png", FileUtils.findMatchingExtension(all, file("noname", 0x89, 0x50, 0x4E, 0x47)));
        // An unknown header on a file with an unlisted extension gives null, not an exception.
        assertNull(FileUtils.findMatchingExtension(all, file("plain.dat", 1, 2, 3)));
        assertNull(FileUtils.findMatchingExtension(FileTypes.videoExtensions, file("pic", 0xFF, 0xD8, 0xFF)));

        assertEquals("jpg", DiskCache.detectExtension(file("j", 0xFF, 0xD8, 0xFF, 0xE0)));
        // mp4 and avi are recognised from characters beyond the first four bytes, so the check
        // reads past the first word of the file.
        assertEquals("mp4", DiskCache.detectExtension(file("m", 0, 0, 0, 0x18, 'f', 't', 'y', 'p', 'm', 'p', '4', '2')));
        assertEquals("avi", DiskCache.detectExtension(file("v", 'R', 'I', 'F', 'F', 0, 0, 0, 0, 'A', 'V', 'I', ' ')));
        // A directory path yields null.
        assertNull(DiskCache.detectExtension(dir.getRoot().getPath()));
        File tiny = new File(dir.getRoot(), "tiny");
        try (FileOutputStream out = new FileOutputStream(tiny)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF});
        }
        // Three bytes that match the start of the jpg file above still yield null, because the
        // file is too short for the check.
        assertNull(DiskCache.detectExtension(tiny.getPath()));
    }

    @Test
    public void sizeText() {
        // Zero is written without decimals; other values get two decimals in steps of 1024, so
        // 1536 = 1.5 × 1024 gives "1.50KB".
        assertEquals("0B", FileUtils.formatSize(0));
        assertEquals("500.00B", FileUtils.formatSize(500));
        assertEquals("1.50KB", FileUtils.formatSize(1536));
        assertEquals("5.00MB", FileUtils.formatSize(5L * 1024 * 1024));
        assertEquals("2.00GB", FileUtils.formatSize(2L * 1024 * 1024 * 1024));
    }
}
