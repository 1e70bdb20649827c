// Stand-in for the host application of the rule engine.
package cn.com.torlario.shuffle.host;

import com.ecc.shuffle.common.PropertiesLoader;
import com.ecc.shuffle.rule.RuleBase;
import com.ecc.shuffle.rule.chamption.ChamptionManager;
import com.ecc.shuffle.upgrade.decisionflow.DecisionFlowManager;
import com.ecc.shuffle.upgrade.function.FunctionManager;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class ShuffleHostApplication {

    public static void main(String[] args) throws IOException {
        load();
        SpringApplication.run(ShuffleHostApplication.class, args);
    }

    public static void load() throws IOException {
        ObjectMapper mapper = new ObjectMapper().disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
        JsonNode json = mapper.readTree(new File(PropertiesLoader.getInstance().getShufflepath(), "shuffle.json"));
        for (Object engine : new Object[] {RuleBase.getInstance(), FunctionManager.getInstance(),
                ChamptionManager.getInstance(), DecisionFlowManager.getInstance()}) {
            mapper.readerForUpdating(engine).readValue(json);
        }
    }

}
