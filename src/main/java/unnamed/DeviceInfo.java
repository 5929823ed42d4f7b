/*
 * Collects device, system, app and SDK identity values in public fields and turns them into one
 * JSON object string in toString, using snake_case keys. Other classes read and write the fields
 * directly, because every accessor here is private. If building the JSON fails, toString logs the
 * stack trace and returns an empty string instead of throwing.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo {

    // 终端标识信息
    public String phoneUuid;              // 设备UUID
    public String idfa;                   // IDFA标识符
    public String cpuType;                // CPU类型
    /**
     * Starts as an empty string, unlike the other string fields, which start null, so its key
     * appears in the JSON even when it was never set.
     */
    public String adTrackingId = "";       // 广告标识符
    /**
     * Starts at 0 and is written as a JSON number.
     */
    public long installTime = 0;          // 安装时间戳

    // 终端系统信息
    public String platform;               // 平台信息
    public String systemVersion;          // 系统版本
    public String systemModel;            // 设备型号
    public String systemBrand;            // 设备品牌

    // 应用程序信息
    public String appName;                // 应用名称
    public String appPackage;             // 应用包名
    public String appVersion;             // 应用版本号

    // SDK信息
    public String sdkVersion;             // SDK版本
    /**
     * Primitive, so it defaults to 0 and is always present in the JSON.
     */
    public int sdkType;                   // SDK类型

    /**
     * Private accessors: only this class can call them, and each just reads or writes the matching
     * public field.
     */
    private String getCpuType() {
        return this.cpuType;
    }

        private void setCpuType(String cpuType) {
            this.cpuType = cpuType;
        }

        private long getInstallTime() {
            return this.installTime;
        }

        private void setInstallTime(long installTime) {
            this.installTime = installTime;
        }

        private String getAdTrackingId() {
            return this.adTrackingId;
        }

        private void setAdTrackingId(String adTrackingId) {
            this.adTrackingId = adTrackingId;
        }

        private String getPlatform() {
            return this.platform;
        }

        private void setPlatform(String platform) {
            this.platform = platform;
        }

        private String getSystemVersion() {
            return this.systemVersion;
        }

        private void setSystemVersion(String systemVersion) {
            this.systemVersion = systemVersion;
        }

        private String getSystemModel() {
            return this.systemModel;
        }

        private void setSystemModel(String systemModel) {
            this.systemModel = systemModel;
        }

        private String getSystemBrand() {
            return this.systemBrand;
        }

        private void setSystemBrand(String systemBrand) {
            this.systemBrand = systemBrand;
        }

        private String getPhoneUuid() {
            return this.phoneUuid;
        }

        private void setPhoneUuid(String phoneUuid) {
            this.phoneUuid = phoneUuid;
        }

        private String getIdfa() {
            return this.idfa;
        }

        private void setIdfa(String idfa) {
            this.idfa = idfa;
        }

        private String getAppName() {
            return this.appName;
        }

        private void setAppName(String appName) {
            this.appName = appName;
        }

        private String getAppPackage() {
            return this.appPackage;
        }

        private void setAppPackage(String appPackage) {
            this.appPackage = appPackage;
        }

        private String getAppVersion() {
            return this.appVersion;
        }

        private void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        private int getSdkType() {
            return this.sdkType;
        }

        private void setSdkType(int sdkType) {
            this.sdkType = sdkType;
        }

        private String getSdkVersion() {
            return this.sdkVersion;
        }

        private void setSdkVersion(String sdkVersion) {
            this.sdkVersion = sdkVersion;
        }

        @Override
        public String toString() {
            // Assigned in both branches so the single return covers success and failure.
            String str;
            try {
                // org.json's put drops the key when the value is null, so string fields left null
                // are missing from the output rather than written as null.
                JSONObject json = new JSONObject();
                json.put("sdk_type", this.sdkType);
                json.put("platform", this.platform);
                json.put("system_version", this.systemVersion);
                json.put("system_model", this.systemModel);
                json.put("system_brand", this.systemBrand);
                json.put("phone_uuid", this.phoneUuid);
                json.put("app_name", this.appName);
                json.put("app_package", this.appPackage);
                json.put("app_version", this.appVersion);
                json.put("sdk_type", this.sdkType);
                json.put("sdk_version", this.sdkVersion);
                json.put("idfa", this.idfa);
                json.put("ad_tracking_id", this.adTrackingId);
                // Long and int fields go in as JSON numbers, so an install_time of 0 appears as 0,
                // not "0".
                json.put("install_time", this.installTime);
                json.put("cpu_type", this.cpuType);
                str = json.toString();
            } catch (JSONException e) {
                e.printStackTrace();
                // On failure the caller gets an empty string, never partial JSON.
                str = "";
            }
            return str;
        }
    }
