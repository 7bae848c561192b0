/*
 * Tests two parts of ScanResults. shouldInclude decides whether a found FileNode passes the
 * filter, and addItem creates a date Section whose check-state counter is tested. The filter is
 * the static ScanResults.filter, and the gallery paths live in the static ScanTask2.foundPaths. So
 * before each test, reset replaces both and sets the scan type, and nothing leaks between tests.
 * The include test changes one filter field at a time and restores it before moving on, so each
 * assertion isolates a single rule.
 */
package app.scan2;

import com.app.photovideorecovery.ScanActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

import app.ads.ScanTask2;
import app.model.Section;
import app.model.SettingBean;
import app.scan.model.FileNode;

import static org.junit.Assert.*;

/** Which found files the filter keeps, and a date group's check state. */
@RunWith(RobolectricTestRunner.class)
public class ScanResultsRulesTest {
    /**
     * JUnit builds a new instance for each test method, so the excludedPrefixes added below never
     * carry over.
     */
    final ScanResults results = new ScanResults();

    @Before
    public void reset() {
        ScanActivity.scanType = 1;
        ScanResults.filter = new SettingBean();
        ScanTask2.foundPaths = null;
    }

    /**
     * The name is the text after the last slash and the extension the text after the last dot. The
     * tag is the date text that both grouping and the date filter use.
     */
    static FileNode node(String path, long size, String tag) {
        FileNode node = new FileNode(path, path.substring(path.lastIndexOf('/') + 1), size, 1,
                path.substring(path.lastIndexOf('.') + 1), 1615118400L);
        node.tag = tag;
        return node;
    }

    @Test
    public void shouldInclude() {
        SettingBean filter = ScanResults.filter;
        results.excludedPrefixes.add("/sd/DCIM");
        filter.extensions = Arrays.asList("jpg", "jpeg");
        assertTrue(results.shouldInclude(node("/sd/.x/a.jpg", 2000, "2021-03-07")));
        assertFalse(results.shouldInclude(node("/sd/.x/a.png", 2000, "2021-03-07")));
        // Size: "<" keeps files under the target, ">" files over it.
        assertFalse(results.shouldInclude(node("/sd/.x/big.jpg", 150000, "2021-03-07")));
        // Switching to ">" flips both results: 150000 bytes now passes and 2000 bytes fails.
        filter.targetSizeFilter = ">";
        assertTrue(results.shouldInclude(node("/sd/.x/big.jpg", 150000, "2021-03-07")));
        assertFalse(results.shouldInclude(node("/sd/.x/a.jpg", 2000, "2021-03-07")));
        filter.targetSizeFilter = "<";
        // Date range, both ends included, only while the date switch is on.
        filter.fromDate = "2021-03-07";
        filter.toDate = "2021-12-31";
        // The range is set, but the switch is still off, so a 2020 tag passes.
        assertTrue(results.shouldInclude(node("/sd/.x/a.jpg", 2000, "2020-01-01")));
        filter.enableDateFilter = true;
        assertTrue(results.shouldInclude(node("/sd/.x/a.jpg", 2000, "2021-03-07")));
        assertTrue(results.shouldInclude(node("/sd/.x/a.jpg", 2000, "2021-12-31")));
        // One day before fromDate and one day after toDate are both excluded.
        assertFalse(results.shouldInclude(node("/sd/.x/a.jpg", 2000, "2021-03-06")));
        assertFalse(results.shouldInclude(node("/sd/.x/a.jpg", 2000, "2022-01-01")));
        filter.enableDateFilter = false;
        // DCIM is left out unless its switch is on; files the gallery lists are never finds.
        assertFalse(results.shouldInclude(node("/sd/DCIM/.thumbnails/t.jpg", 2000, "2021-03-07")));
        filter.enableShowDCIM = true;
        assertTrue(results.shouldInclude(node("/sd/DCIM/.thumbnails/t.jpg", 2000, "2021-03-07")));
        // Constructed with nulls only so that foundPaths exists; the path added next counts as
        // listed by the gallery.
        new ScanTask2(null, null);
        ScanTask2.foundPaths.add("/sd/Pictures/g.jpg");
        assertFalse(results.shouldInclude(node("/sd/Pictures/g.jpg", 2000, "2021-03-07")));
        // An empty extension list keeps nothing, not everything.
        filter.extensions = Arrays.asList();
        assertFalse(results.shouldInclude(node("/sd/.x/a.jpg", 2000, "2021-03-07")));
    }

    @Test
    public void dateGroupCheckState() {
        // Both nodes share one tag, so addItem puts them under a single Section key, which the
        // next lines take.
        Map<Section, java.util.List<FileNode>> groups = new TreeMap<>();
        results.addItem(groups, node("/sd/.x/a.jpg", 2000, "2021-03-07"), true, true);
        results.addItem(groups, node("/sd/.x/b.jpg", 2000, "2021-03-07"), true, true);
        Section date = groups.keySet().iterator().next();
        // State 0 means no child is checked. One of the two checked gives 1 and both give 2, and
        // unchecking steps back the same way.
        assertEquals(0, date.checkedState);
        date.childChecked();
        assertEquals(1, date.checkedState);
        date.childChecked();
        assertEquals(2, date.checkedState);
        date.childUnchecked();
        assertEquals(1, date.checkedState);
        date.childUnchecked();
        assertEquals(0, date.checkedState);
    }
}
