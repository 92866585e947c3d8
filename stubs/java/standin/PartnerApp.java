// Stand-in for the partner app's side of YY2OPUserPrivilegeAction: it answers queryUserInfo from its own user
// record, as JSON of the UserPrivilegeBean shape, and keeps the params of each requestUserPrivilege.
package standin;

import com.teldafen.mobile.oppo.api.IUserPrivilegeCallback;
import com.teldafen.mobile.oppo.api.YY2OPUserPrivilegeAction;
import com.yy.mobile.replugin.ApiBridge;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PartnerApp implements YY2OPUserPrivilegeAction {
    public String userId = "";
    public int grade;
    public int exp;
    /** When set, queryUserInfo answers this text instead of the record (a broken or empty answer). */
    public String reply;
    public final List<Map<String, String>> privilegeRequests = new ArrayList<>();

    /** Installs the partner app: the host's bridge can then hand its action out. */
    public static PartnerApp install() {
        PartnerApp app = new PartnerApp();
        ApiBridge.provide(YY2OPUserPrivilegeAction.class, app);
        return app;
    }

    @Override
    public void queryUserInfo(IUserPrivilegeCallback callback) {
        if (reply != null) {
            callback.onSuccess(reply);
            return;
        }
        try {
            JSONObject user = new JSONObject().put("grade", grade).put("exp", exp);
            JSONObject data = new JSONObject().put("exp", new JSONObject().put(userId, user)).put("privilege", new JSONArray());
            callback.onSuccess(new JSONObject().put("code", 0).put("msg", "success").put("data", data).toString());
        } catch (JSONException e) {
            callback.onFail(e.getMessage());
        }
    }

    @Override
    public void requestUserPrivilege(Map<String, String> params, IUserPrivilegeCallback callback) {
        privilegeRequests.add(new HashMap<>(params));
        callback.onSuccess("{\"code\":0}");
    }
}
