package com.brirenor.mw.myapplication.reponse;

/**
 * State of one file download: where it comes from, where it is saved and how far it got.
 */
public class DownloadInfo {
    private String url;
    private String filePath;
    private long total;
    private long progress;

    public DownloadInfo(String url, String filePath) {
        this.url = url;
        this.filePath = filePath;
    }

    public String getUrl() {
        return url;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    /**
     * Downloaded part in percent (0..100); 0 while the total size is unknown.
     */
    public int getPercentage() {
        return total > 0 ? (int) (progress * 100 / total) : 0;
    }
}
