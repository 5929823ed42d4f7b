/*
 * Converts a JSON string of player and event data into a UserExtraData record and submits it
 * through the TycsSDK singleton when run. The keys from data_type through vip_level are required.
 * The rest are copied only when present, so absent ones keep whatever UserExtraData starts with.
 * Any JSONException, whether from bad JSON or a missing required key, is printed and nothing is
 * submitted.
 */
package unnamed;

import com.veltavio.tycs.TycsSDK.TycsSDK;
import com.veltavio.tycs.TycsSDK.UserExtraData;
import com.veltavio.tycs.TycsSDK.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public final class SubmitExtraDataRunnable implements Runnable {

    final String dataJson;

    public SubmitExtraDataRunnable(String dataJson) {
        this.dataJson = dataJson;
    }

    @Override
    public final void run() {
        try {
            // The raw JSON is logged before parsing, so malformed input still appears in the log.
            LogUtil.i("U8JNIHelper submitExtendData:" + dataJson);
            UserExtraData extraData = new UserExtraData();
            JSONObject jsonExtraData = new JSONObject(dataJson);
            // data_type is the only field read as an int; every other value is stored as a string.
            extraData.setDataType(jsonExtraData.getInt("data_type"));
            extraData.setAge(jsonExtraData.getString("age"));
            extraData.setExtrasParams(jsonExtraData.getString("extras_params"));
            // The money key fills the money-number setter, and pro fills setPro.
            extraData.setMoneyNum(jsonExtraData.getString("money"));
            extraData.setPartyID(jsonExtraData.getString("party_id"));
            extraData.setPartyName(jsonExtraData.getString("party_name"));
            extraData.setPro(jsonExtraData.getString("pro"));
            extraData.setRoleCreateTime(jsonExtraData.getString("role_create_time"));
            extraData.setRoleID(jsonExtraData.getString("role_id"));
            extraData.setRoleLevel(jsonExtraData.getString("role_level"));
            extraData.setRoleName(jsonExtraData.getString("role_name"));
            extraData.setServerID(jsonExtraData.getString("server_id"));
            extraData.setServerName(jsonExtraData.getString("server_name"));
            extraData.setSex(jsonExtraData.getString("sex"));
            extraData.setVipLevel(jsonExtraData.getString("vip_level"));
            // From here on each key is checked with has first, so leaving any of them out is never
            // an error.
            if (jsonExtraData.has("main_task_id")) {
                extraData.setMainTaskId(jsonExtraData.getString("main_task_id"));
            }
            if (jsonExtraData.has("total_recharge")) {
                extraData.setTotalRecharge(jsonExtraData.getString("total_recharge"));
            }
            if (jsonExtraData.has("daily_online_time")) {
                extraData.setDailyOnlineTime(jsonExtraData.getString("daily_online_time"));
            }
            if (jsonExtraData.has("total_online_time")) {
                extraData.setTotalOnlineTime(jsonExtraData.getString("total_online_time"));
            }
            if (jsonExtraData.has("first_recharge_amount")) {
                extraData.setFirstRechargeAmount(jsonExtraData.getString("first_recharge_amount"));
            }
            if (jsonExtraData.has("first_recharge_time")) {
                extraData.setFirstRechargeTime(jsonExtraData.getString("first_recharge_time"));
            }
            if (jsonExtraData.has("open_name")) {
                extraData.setOpenName(jsonExtraData.getString("open_name"));
            }
            if (jsonExtraData.has("consume_total_amount")) {
                extraData.setConsumeTotalAmount(jsonExtraData.getString("consume_total_amount"));
            }
            if (jsonExtraData.has("consume_item_name")) {
                // The key and setter names differ here: consume_item_name sets the item type name,
                // and consume_item_typeid below sets the type id.
                extraData.setConsumeItemTypeName(jsonExtraData.getString("consume_item_name"));
            }
            if (jsonExtraData.has("consume_item_count")) {
                extraData.setConsumeItemCount(jsonExtraData.getString("consume_item_count"));
            }
            if (jsonExtraData.has("consume_item_typeid")) {
                extraData.setConsumeItemTypeId(jsonExtraData.getString("consume_item_typeid"));
            }
            if (jsonExtraData.has("total_grade")) {
                extraData.setTotalGrade(jsonExtraData.getString("total_grade"));
            }
            if (jsonExtraData.has("price")) {
                extraData.setPrice(jsonExtraData.getString("price"));
            }
            if (jsonExtraData.has("currency")) {
                extraData.setCurrency(jsonExtraData.getString("currency"));
            }
            if (jsonExtraData.has("order_id")) {
                extraData.setOrderID(jsonExtraData.getString("order_id"));
            }
            if (jsonExtraData.has("custom_event_name")) {
                extraData.setCustomEventName(jsonExtraData.getString("custom_event_name"));
            }
            if (jsonExtraData.has("product_id")) {
                extraData.setProductId(jsonExtraData.getString("product_id"));
            }
            if (jsonExtraData.has("server_open_time")) {
                extraData.setServerOpenTime(jsonExtraData.getString("server_open_time"));
            }
            // Submission happens only after every field has been copied, so a failure part-way
            // leaves nothing submitted.
            TycsSDK.getInstance().submitExtraData(extraData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
