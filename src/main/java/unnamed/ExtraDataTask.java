/*
 * Turns a JSON payload of role and player data into a UserExtraData object and hands it to
 * TycsSDK.submitExtraData. The raw JSON is logged first, then data_type is read as an int and
 * fifteen other keys as strings, while eighteen further keys are copied only when present. A parse
 * error or a missing required key ends the task before submission, and the exception is printed
 * rather than rethrown.
 */
package unnamed;

import com.veltavio.tycs.TycsSDK.TycsSDK;
import com.veltavio.tycs.TycsSDK.UserExtraData;
import com.veltavio.tycs.TycsSDK.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *提交用户信息
 */
public final class ExtraDataTask implements Runnable {

    final String json;

    public ExtraDataTask(String json){
        this.json = json;
    }

    @Override
    public void run() {
        try {
            // 扩展数据
            LogUtil.i("U8H5Helper submitExtendData:" + json);
            // A fresh UserExtraData is built on each run, so no values carry over from an earlier
            // task.
            UserExtraData ued = new UserExtraData();
            // Parsing comes after the log call, so malformed text still reaches the log before the
            // JSONException.
            JSONObject jso = new JSONObject(json);
            // These required reads throw JSONException on a missing key, so a payload lacking, for
            // example, vip_level is never submitted, even though the earlier setters have already
            // run.
            ued.setDataType(jso.getInt("data_type"));
            ued.setAge(jso.getString("age"));
            ued.setExtrasParams(jso.getString("extras_params"));
            ued.setMoneyNum(jso.getString("money"));
            ued.setPartyID(jso.getString("party_id"));
            ued.setPartyName(jso.getString("party_name"));
            ued.setPro(jso.getString("pro"));
            ued.setRoleCreateTime(jso.getString("role_create_time"));
            ued.setRoleID(jso.getString("role_id"));
            ued.setRoleLevel(jso.getString("role_level"));
            ued.setRoleName(jso.getString("role_name"));
            ued.setServerID(jso.getString("server_id"));
            ued.setServerName(jso.getString("server_name"));
            ued.setSex(jso.getString("sex"));
            ued.setVipLevel(jso.getString("vip_level"));

            // has() checks presence first, so an absent optional key leaves that field at its
            // UserExtraData default instead of failing the whole task.
            if(jso.has("main_task_id")) {
                ued.setMainTaskId(jso.getString("main_task_id"));
            }
            if(jso.has("total_recharge")) {
                ued.setTotalRecharge(jso.getString("total_recharge"));
            }
            if(jso.has("daily_online_time")) {
                ued.setDailyOnlineTime(jso.getString("daily_online_time"));
            }
            if(jso.has("total_online_time")) {
                ued.setTotalOnlineTime(jso.getString("total_online_time"));
            }
            if(jso.has("first_recharge_amount")) {
                ued.setFirstRechargeAmount(jso.getString("first_recharge_amount"));
            }
            if(jso.has("first_recharge_time")) {
                ued.setFirstRechargeTime(jso.getString("first_recharge_time"));
            }
            if(jso.has("open_name")) {
                ued.setOpenName(jso.getString("open_name"));
            }
            if(jso.has("consume_total_amount")) {
                ued.setConsumeTotalAmount(jso.getString("consume_total_amount"));
            }
            if(jso.has("consume_item_name")) {
                ued.setConsumeItemTypeName(jso.getString("consume_item_name"));
            }
            if(jso.has("consume_item_count")) {
                ued.setConsumeItemCount(jso.getString("consume_item_count"));
            }
            if(jso.has("consume_item_typeid")) {
                ued.setConsumeItemTypeId(jso.getString("consume_item_typeid"));
            }
            if(jso.has("total_grade")) {
                ued.setTotalGrade(jso.getString("total_grade"));
            }
            if(jso.has("price")) {
                ued.setPrice(jso.getString("price"));
            }
            if(jso.has("currency")) {
                ued.setCurrency(jso.getString("currency"));
            }
            if(jso.has("order_id")) {
                ued.setOrderID(jso.getString("order_id"));
            }
            if(jso.has("custom_event_name")) {
                ued.setCustomEventName(jso.getString("custom_event_name"));
            }
            if(jso.has("product_id")) {
                ued.setProductId(jso.getString("product_id"));
            }
            if(jso.has("server_open_time")) {
                ued.setServerOpenTime(jso.getString("server_open_time"));
            }
            // 提交扩展数据
            TycsSDK.getInstance().submitExtraData(ued);
        } catch (JSONException e) {
            // Unlike CallFunctionTask, this failure is only printed: run returns normally and no
            // data is submitted.
            e.printStackTrace();
        }
    }
}
