/*
 * Parses the JSON text, reads funcType as a string, converts it to an int and passes that id plus
 * the full unchanged JSON to TycsSDK.callFunction.
 */
package unnamed;

import com.veltavio.tycs.TycsSDK.TycsSDK;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 调用扩展接口任务
 */
public final class CallFunctionTask implements Runnable{
    final String json;
    public CallFunctionTask(String json){
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject jso = new JSONObject(json);
            String funcType = jso.getString("funcType");
            TycsSDK.getInstance().callFunction(Integer.parseInt(funcType), json);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
