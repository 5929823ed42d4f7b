/*
 * Holds per-session status, counters, timing, message and flags as private fields behind private
 * accessors, so no shown code outside the class can read or change them.
 */
package unnamed;

public final class SessionState {
    /**
     * All int fields start at 0, and the setters take any value without range checks.
     */
    private int status = 0;
    private int errorCode = 0;
    private int retryCount = 0;
    private int timeout = 0;
    private int level = 0;

    /**
     * Start and end times default to 0; the class fixes no unit and does not check that end
     * follows start.
     */
    private long startTime = 0;
    private long endTime = 0;

    /**
     * The only field without an initializer, so it starts null.
     */
    private String message;
    private int flags = 0;

        /**
         * Each accessor is private and just reads or writes its field.
         */
        private int getStatus() {
            return status;
        }

        private void setStatus(int status) {
            this.status = status;
        }

        private int getErrorCode() {
            return errorCode;
        }

        private void setErrorCode(int errorCode) {
            this.errorCode = errorCode;
        }

        private int getRetryCount() {
            return retryCount;
        }

        private void setRetryCount(int retryCount) {
            this.retryCount = retryCount;
        }

        private int getTimeout() {
            return timeout;
        }

        private void setTimeout(int timeout) {
            this.timeout = timeout;
        }

        private int getLevel() {
            return level;
        }

        private void setLevel(int level) {
            this.level = level;
        }

        private long getStartTime() {
            return startTime;
        }

        private void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        private long getEndTime() {
            return endTime;
        }

        private void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        private String getMessage() {
            return message;
        }

        private void setMessage(String message) {
            this.message = message;
        }

        private int getFlags() {
            return flags;
        }

        private void setFlags(int flags) {
            this.flags = flags;
        }

}
