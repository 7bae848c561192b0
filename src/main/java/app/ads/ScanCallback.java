package app.ads;

/**
 * Receives a file position per scan step, plus a finish notice.
 */
public interface ScanCallback {

	void onStep(int file_pos);

	void onFinished();

}
