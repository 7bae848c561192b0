/*
 * A section header for items grouped by dateTime. It counts checked and unchecked children to
 * derive a three-state checkedState: 0 none, 1 some, 2 all. Sections sort with the greater
 * dateTime string first. The constructor leaves both counters at 0, so the caller sets
 * childUnCheckCount before childChecked and childUnchecked shift one count into the other.
 */
package app.model;

public class Section implements Comparable<Object> {
    public int checkedState = 0;
    public int childCheckCount = 0;
    public int childUnCheckCount = 0;
    public String dateTime;
    public boolean isExpand = true;
    public int type;
    public int totalChild = 0;
    public Section(String dateTime, int type, boolean isExpand, int totalChild) {
        this.dateTime = dateTime;
        this.type = type;
        this.isExpand = isExpand;
        this.totalChild = totalChild;
    }

    /**
     * Example: with totalChild 3, checking 1 with 2 unchecked gives 1. A checked count equal to
     * the total, or no unchecked children left, gives 2.
     */
    public final void updateCheckedState() {
        int checkCount = this.childCheckCount;
        int total = this.totalChild;
        if (checkCount == total) {
            this.checkedState = 2;
        } else if (checkCount == 0) {
            this.checkedState = 0;
        } else if (this.childUnCheckCount == 0) {
            this.checkedState = 2;
        } else {
            this.checkedState = 1;
        }
    }

    /**
     * A null other sorts this first, and a null own dateTime sorts this first too. A null
     * other.dateTime, or an argument that is not a Section, throws.
     */
    public int compareTo(Object obj) {
        Section other = (Section) obj;
        if (other == null) {
            return 1;
        }
        if (this.dateTime != null) {
            return -this.dateTime.compareTo(other.dateTime);
        }
        return -1;
    }

    public void childUnchecked() {
        this.childCheckCount--;
        this.childUnCheckCount++;
        updateCheckedState();
    }

    public void childChecked() {
        this.childCheckCount++;
        this.childUnCheckCount--;
        updateCheckedState();
    }

    public String toString() {
        return "Section{checkedState=" + this.checkedState + ", childCheckCount=" + this.childCheckCount + ", childUnCheckCount=" + this.childUnCheckCount + ", dateTime='" + this.dateTime + '\'' + ", isExpand=" + this.isExpand + ", type=" + this.type + ", totalChild=" + this.totalChild + '}';
    }
}
