/*
 * Mutable progress record of one download. It has three separate int fields with a getter and a
 * setter each. Nothing links progress to the two sizes, so whoever updates the sizes must also set
 * progress.
 */
package ma.inwi.selfcaremobile.model.bills;

/**
 * Progress of a file download, in percent and in MB.
 */
public class Download {
    public int progress;
    public int currentFileSize;
    public int totalFileSize;

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getCurrentFileSize() {
        return currentFileSize;
    }

    public void setCurrentFileSize(int currentFileSize) {
        this.currentFileSize = currentFileSize;
    }

    public int getTotalFileSize() {
        return totalFileSize;
    }

    public void setTotalFileSize(int totalFileSize) {
        this.totalFileSize = totalFileSize;
    }
}
