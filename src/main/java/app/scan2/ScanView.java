/*
 * Screen callbacks that ScanResultListener, ScanResults and ProgressNotifier use to show progress,
 * group rows, selection status, the empty state and scan completion.
 */
package app.scan2;

import java.util.List;

public interface ScanView {
    void updateProgress(int foundCount, int hiddenCount);
    void updateGroup(int type);
    void refreshLists(List scanItems, List deepScanItems);
    String getRootState();
    void updateCount(int type, int status);
    void setBusy(boolean busy);
    void showEmptyState(int type);
    void showFoundCount(int count);
    void notifyRowsInserted(int type, int start, int count);
    void showScanning(int percent);
    void onScanComplete(int count);
    void showProgressPercent(int percent);
}
