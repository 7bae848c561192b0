// Stand-in for com.mobisaver.DataRecoveryCaller, the native disk reader (the DiskIo library), which is not available here: ReadFile2Mem reads a range of the node's file from its path.
package com.mobisaver;

import java.io.RandomAccessFile;

import app.scan.model.FileNode;

public class DataRecoveryCaller {

    /** Reads length bytes from offset of the node's file into buffer; a node without a readable file leaves buffer as it is. */
    public static void ReadFile2Mem(FileNode node, byte[] buffer, long offset, int length) {
        try (RandomAccessFile file = new RandomAccessFile(node.localUri, "r")) {
            file.seek(offset);
            int read = 0;
            while (read < length) {
                int n = file.read(buffer, read, length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
