package unnamed;

/**
 * Task state holder. state takes one of the STATE_ constants and starts at STATE_IDLE.
 */
public class TaskState {

    /**
     * Values 0 to 3; state and its setter accept any int, so these are not enforced.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_READY = 2;
    public static final int STATE_ERROR = 3;

    long lastUpdate = 0;
    int state = 0;
    int mode = 0;
    int index = 0;
    String tag = "";

    /**
     * The timing fields default to Integer.MAX_VALUE widened to long (2147483647), not
     * Long.MAX_VALUE.
     */
    long minInterval = Integer.MAX_VALUE;
    long maxInterval = Integer.MAX_VALUE;
    long delay = Integer.MAX_VALUE;
    long period = Integer.MAX_VALUE;

    boolean enabled = true;
    boolean visible = true;
    boolean closed = false;
    long deadline = Integer.MAX_VALUE;

    private long expireTime = Integer.MAX_VALUE;

        private int getState() {
            return state;
        }

        private void setState(int state) {
            this.state = state;
        }

        private int getMode() {
            return mode;
        }

        private void setMode(int mode) {
            this.mode = mode;
        }

        private long getMinInterval() {
            return minInterval;
        }

        private void setMinInterval(long minInterval) {
            this.minInterval = minInterval;
        }

        private long getMaxInterval() {
            return maxInterval;
        }

        private void setMaxInterval(long maxInterval) {
            this.maxInterval = maxInterval;
        }

        private long getDelay() {
            return delay;
        }

        private void setDelay(long delay) {
            this.delay = delay;
        }

        private long getPeriod() {
            return period;
        }

        private void setPeriod(long period) {
            this.period = period;
        }

        private boolean isEnabled() {
            return enabled;
        }

        private void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        private long getDeadline() {
            return deadline;
        }

        private void setDeadline(long deadline) {
            this.deadline = deadline;
        }

        private int getIndex() {
            return index;
        }

        private void setIndex(int index) {
            this.index = index;
        }

        private long getExpireTime() {
            return expireTime;
        }

        private void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }

        private long getLastUpdate() {
            return lastUpdate;
        }

        private void setLastUpdate(long lastUpdate) {
            this.lastUpdate = lastUpdate;
        }

        private boolean isVisible() {
            return visible;
        }

        private void setVisible(boolean visible) {
            this.visible = visible;
        }

        private String getTag() {
            return tag;
        }

        private void setTag(String tag) {
            this.tag = tag;
        }

        private boolean isClosed() {
            return closed;
        }

        /**
         * One-way: nothing in this class sets closed back to false.
         */
        private void close() {
            this.closed = true;
        }
    }
