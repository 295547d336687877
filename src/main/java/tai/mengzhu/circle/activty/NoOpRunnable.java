/*
 * Holds one shared, stateless Runnable whose run method does nothing.
 */
package tai.mengzhu.circle.activty;

final class NoOpRunnable implements Runnable {

    static final NoOpRunnable INSTANCE = new NoOpRunnable();

    @Override
    public void run() {
    }
}
