/*
 * Data holder for anti-addiction values: package-private fields, private accessors and a one-way
 * close flag. Limits and timestamps start at 2147483647 rather than zero, while playingTime and
 * forceAuth start true and closed starts false.
 */
package unnamed;

/**
 * Anti-addiction data (antiData) of the login and order answers. authType takes one of the STATE_
 * constants and starts at STATE_IDLE.
 */
public class TaskState {

    /**
     * Values 0 to 3; authType and its setter accept any int, so these are not enforced.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_READY = 2;
    public static final int STATE_ERROR = 3;

    /**
     * Starts at 0, as do age and recharge.
     */
    long userID = 0;
    int authType = 0;
    /**
     * age and recharge are ints, while the recharge limits below are longs.
     */
    int age = 0;
    int recharge = 0;
    /**
     * Starts empty rather than null, so reading it needs no null check until a setter stores null.
     */
    String authMsgTip = "";

    /**
     * These fields default to Integer.MAX_VALUE widened to long (2147483647), not
     * Long.MAX_VALUE.
     */
    long singleRecharge = Integer.MAX_VALUE;
    long offlineTimestamp = Integer.MAX_VALUE;
    long leftRecharge = Integer.MAX_VALUE;
    long leftOnlineTime = Integer.MAX_VALUE;

    /**
     * Both flags start true, so an unfilled state has them set.
     */
    boolean playingTime = true;
    boolean forceAuth = true;
    /**
     * close() only turns this on, but the field is package-private, so code in the same package
     * can still write it directly.
     */
    boolean closed = false;
    /**
     * Shares the 2147483647 default with the limits above, so an unfilled state reports that
     * value, not the current time.
     */
    long nowTimestamp = Integer.MAX_VALUE;

    /**
     * Private, unlike the other fields, so only its private accessors reach it.
     */
    private long expireTime = Integer.MAX_VALUE;

        /**
         * Accessors are private and each reads or writes one field with no checks.
         */
        private int getAuthType() {
            return authType;
        }

        private void setAuthType(int authType) {
            this.authType = authType;
        }

        private int getAge() {
            return age;
        }

        private void setAge(int age) {
            this.age = age;
        }

        private long getSingleRecharge() {
            return singleRecharge;
        }

        private void setSingleRecharge(long singleRecharge) {
            this.singleRecharge = singleRecharge;
        }

        private long getOfflineTimestamp() {
            return offlineTimestamp;
        }

        private void setOfflineTimestamp(long offlineTimestamp) {
            this.offlineTimestamp = offlineTimestamp;
        }

        private long getLeftRecharge() {
            return leftRecharge;
        }

        private void setLeftRecharge(long leftRecharge) {
            this.leftRecharge = leftRecharge;
        }

        private long getLeftOnlineTime() {
            return leftOnlineTime;
        }

        private void setLeftOnlineTime(long leftOnlineTime) {
            this.leftOnlineTime = leftOnlineTime;
        }

        private boolean isPlayingTime() {
            return playingTime;
        }

        private void setPlayingTime(boolean playingTime) {
            this.playingTime = playingTime;
        }

        private long getNowTimestamp() {
            return nowTimestamp;
        }

        private void setNowTimestamp(long nowTimestamp) {
            this.nowTimestamp = nowTimestamp;
        }

        private int getRecharge() {
            return recharge;
        }

        private void setRecharge(int recharge) {
            this.recharge = recharge;
        }

        private long getExpireTime() {
            return expireTime;
        }

        private void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }

        private long getUserID() {
            return userID;
        }

        private void setUserID(long userID) {
            this.userID = userID;
        }

        private boolean isForceAuth() {
            return forceAuth;
        }

        private void setForceAuth(boolean forceAuth) {
            this.forceAuth = forceAuth;
        }

        private String getAuthMsgTip() {
            return authMsgTip;
        }

        private void setAuthMsgTip(String authMsgTip) {
            this.authMsgTip = authMsgTip;
        }

        private boolean isClosed() {
            return closed;
        }

        /**
         * One-way: sets closed and never clears it; isClosed reads it back.
         */
        private void close() {
            this.closed = true;
        }
    }
