package app.scan2;

public class ProgressNotifier implements Runnable {

    public final ScanResults owner;

    public ProgressNotifier(ScanResults owner) {
        super();

        this.owner = owner;
    }

    @Override
    public void run() {
        // The second value is foundCount minus the rows added to visible groups.
        owner.view.updateProgress(owner.foundCount, owner.foundCount - owner.insertedCount);
    }
}
