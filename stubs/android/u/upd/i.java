// Stand-in for the Umeng update SDK's response base class u.upd.i: keeps the raw JSON.
package u.upd;

import org.json.JSONObject;

public class i {
    protected JSONObject rawJson;

    public i(JSONObject rawJson) {
        this.rawJson = rawJson;
    }
}
