/*
 * Holds a byte count and a total, and turns them into a whole percentage.
 */
package com.jalmelio.JalmeLioShop.progressmanager.body;

/** Bytes received so far out of the whole download. */
public class ProgressInfo {
    private final long currentBytes;
    private final long contentLength;

    public ProgressInfo(long currentBytes, long contentLength) {
        this.currentBytes = currentBytes;
        this.contentLength = contentLength;
    }

    public int getPercent() {
        // For example, 4096 of 8192 gives 50, and 8191 of 8192 gives 99 because the division
        // truncates. A total of 0 or -1 gives 0.
        return contentLength <= 0 ? 0 : (int) (currentBytes * 100 / contentLength);
    }
}
