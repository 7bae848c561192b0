package app.ads;

/**
 * Told when every selected file is deleted, with the position to refresh, or when a deletion fails.
 */
public interface ScanCallback {

	void onDeleted(int position);

	void onDeleteFailed();

}
