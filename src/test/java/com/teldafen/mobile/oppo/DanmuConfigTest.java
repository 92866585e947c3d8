/*
 * Tests of the danmu switch config. The parser reads the JSON under oppo_danmu_switch and reports
 * open only when "open" is "true", in any letter case. A missing key, bad JSON or an empty map all
 * give closed. The last test stores server values and pulls DanmuSwitchData through Publess.
 */
package com.teldafen.mobile.oppo;

import com.example.configcenter.Publess;
import com.teldafen.mobile.oppo.barrage.config.DanmuSwitchData;
import com.teldafen.mobile.oppo.barrage.config.OppoDanmuConfig;

import org.junit.Test;

import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class DanmuConfigTest {
    /**
     * Parses a map whose only entry is the switch key with the given JSON.
     */
    private static boolean open(String value) {
        return new OppoDanmuConfig.Parser().parse(Collections.singletonMap("oppo_danmu_switch", value)).isOpen();
    }

    @Test
    public void openIsTrueOnlyForTrueInAnyCase() {
        assertTrue(open("{\"open\":\"TrUe\"}"));
        assertFalse(open("{\"open\":\"yes\"}"));
    }

    @Test
    public void missingKeyOrBadJsonGivesTheDefault() {
        assertFalse(open("{\"close\":\"true\"}"));
        // Unparseable JSON does not throw; it falls back to closed.
        assertFalse(open("{open"));
        assertFalse(new OppoDanmuConfig.Parser().parse(Collections.<String, String>emptyMap()).isOpen());
    }

    @Test
    public void pullUsesTheConfigTheInitializerLoads() {
        Map<String, String> values = Collections.singletonMap("oppo_danmu_switch", "{\"open\":\"true\"}");
        Publess.putServerValues("oppo-union", "OppoDanmuConfig", values);
        assertTrue(Publess.of(DanmuSwitchData.class).pull().blockingGet().isOpen());
    }
}
