package app.ads;

import java.util.List;

import app.scan.model.FileNode;

/**
 * Scan callbacks: progress percent, bytes copied of total, found files.
 */
public interface ScanListener {

	void onProgress(int percent);

	void onBytesCopied(long readed, long total);

	// 找到文件后的回调
	void onFilesFound(List<FileNode> files);

}
