/*
 * Class with no fields or methods; it only types TrendingDetectWorker's pending queue.
 */
package app.download.queue;

public final class PendingVideo {

}
