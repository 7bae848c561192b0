package app.scan2;

public class ProgressNotifier implements Runnable {

    public final ScanResults owner;

    public ProgressNotifier(ScanResults owner) {
        super();

        this.owner = owner;
    }

    @Override
    public void run() {
        // The second value is photoCount minus the rows added to visible groups.
        owner.view.updateProgress(owner.photoCount, owner.photoCount - owner.insertedCount);
    }
}
