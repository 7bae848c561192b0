package app.ads;

import java.util.List;

import app.scan.model.FileNode;

/**
 * Scan callbacks: progress percent, files processed of total, found files.
 */
public interface ScanListener {

	void onProgress(int percent);

	void onFilesProcessed(long processed, long total);

	// 找到文件后的回调
	void onFilesFound(List<FileNode> files);

}
