/*
 * Config-center entry under business code oppo-union whose Parser turns the raw key-value map into
 * DanmuSwitchData, falling back to a default object.
 */
package com.teldafen.mobile.oppo.barrage.config;

import com.example.configcenter.BaseConfig;
import com.example.configcenter.DataParser;
import com.example.configcenter.Publess;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 指定需要从配置接口拿回和解析的数据类型。
 */
public class OppoDanmuConfig extends BaseConfig<DanmuSwitchData> {

    @Override
    protected DanmuSwitchData defaultValue() {
        return new DanmuSwitchData();
    }

    @Override
    public String getBssCode() {
        return "oppo-union";
    }

    @Override
    public String getName() {
        return "OppoDanmuConfig";
    }

    @Override
    public DataParser<DanmuSwitchData> dataParser() {
        return new Parser();
    }

    public static class Parser implements DataParser<DanmuSwitchData> {

        @Override
        public DanmuSwitchData parse(Map<String, String> config) {
            Publess.gson();
            DanmuSwitchData data = new DanmuSwitchData();
            // When the key is absent, the fresh object is returned without parse.
            String value = config.get("oppo_danmu_switch");
            if (value != null) {
                try {
                    JSONObject jsonObject = new JSONObject(value);
                    String openJson = jsonObject.getString("open");
                    // True only for the text true in any case: {"open":"TRUE"} gives true,
                    // {"open":"yes"} gives false.
                    Boolean open = Boolean.valueOf(openJson);
                    data.parse(open);
                } catch (JSONException e) {
                    // Bad JSON or a missing open field is logged, and data is returned unparsed.
                    Publess.logger().e(e);
                }
            }
            return data;
        }
    }
}
