/*
 * Drives the dashboard, rule firing and publishing endpoints through MockMvc against the host
 * application, with the engine filled once from a shuffle.json copied into a temporary rule
 * directory. Every test shares the engine singletons and that directory. A test that changes
 * engine state restores it afterwards: one removes the rule set it added, and another restarts the
 * rule it stopped. This keeps list positions and rule states as the other tests expect. A final
 * test builds only the dashboard auto-configuration to check that a property can disable it.
 */
package cn.com.torlario.shuffle.spring.dashboard;

import static org.assertj.core.api.Assertions.assertThat;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import cn.com.torlario.shuffle.host.ShuffleHostApplication;
import cn.com.torlario.shuffle.spring.dashboard.config.ShuffleSpringDashboardAutoConfiguration;
import cn.com.torlario.shuffle.spring.dashboard.rest.ShuffleDashboardController;

import com.ecc.shuffle.rule.RuleBase;
import com.ecc.shuffle.rule.RuleSet;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.AutoConfigurations;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

@SpringBootTest(classes = ShuffleHostApplication.class)
@AutoConfigureMockMvc
public class ShuffleDashboardTest {

    /**
     * Base path of the dashboard endpoints; firing and publishing use /api/shuffle/ paths outside
     * it.
     */
    static final String DASHBOARD = "/api/shuffle/dashboard/";

    /**
     * Static, so JUnit creates one directory for the whole class and every test sees the same
     * files.
     */
    @TempDir
    static Path dir;

    @Autowired
    MockMvc mvc;

    @BeforeAll
    static void fillEngine() throws Exception {
        // Must come before load(), because PropertiesLoader reads this property to find
        // shuffle.json.
        System.setProperty("shufflepath", dir.toString());
        // Copies the fixture that load() reads into the rule base, function, strategy and decision
        // flow managers.
        Files.copy(Paths.get("stubs/shuffle/shuffle.json"), dir.resolve("shuffle.json"));
        ShuffleHostApplication.load();
    }

    /**
     * Returns "2.0", the classVersion that listsRuleSetsWithTheirClasses expects for the rule set
     * backed by this class.
     */
    public static String getVersion() {
        return "2.0";
    }

    ResultActions postJson(String url, String json) throws Exception {
        return mvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(json));
    }

    @Test
    void listsRuleSetsWithTheirClasses() throws Exception {
        // Adds a set backed by this class; ruleSets is a LinkedHashMap, so it follows the sets
        // from shuffle.json and the test expects it at index 1.
        RuleSet loaded = new RuleSet();
        loaded.classname = getClass().getName();
        RuleBase.getInstance().ruleSets.put("loaded", loaded);
        mvc.perform(get(DASHBOARD + "ruleSets"))
                .andExpect(jsonPath("$[0].classLoaded").value(false))
                .andExpect(jsonPath("$[1].classLoaded").value(true)).andExpect(jsonPath("$[1].classVersion").value("2.0"));
        // Removes the set again so other tests see only the sets from shuffle.json.
        RuleBase.getInstance().ruleSets.remove("loaded");
    }

    @Test
    void listsRulesOfASet() throws Exception {
        mvc.perform(get(DASHBOARD + "rules/credit")).andExpect(jsonPath("$[0].id").value("grade"));
        // An unknown set id yields an empty array rather than an error.
        mvc.perform(get(DASHBOARD + "rules/none")).andExpect(jsonPath("$.length()").value(0));
    }

    @Test
    void stoppedRuleShowsAndDoesNotFire() throws Exception {
        // The last path segment sets the run status: 0 stops the rule, and the finally block posts
        // 1 to restart it for the other tests.
        mvc.perform(post(DASHBOARD + "rule/credit/grade/0"));
        try {
            mvc.perform(get(DASHBOARD + "rules/credit")).andExpect(jsonPath("$[0].status").value(0));
            // RuleFirer checks the run status before evaluating the consequence, so a stopped rule
            // fails with STOPPED.
            postJson("/api/shuffle/fire/credit/grade", "{}").andExpect(jsonPath("$.errorCode").value("STOPPED"));
        } finally {
            mvc.perform(post(DASHBOARD + "rule/credit/grade/1"));
        }
    }

    @Test
    void listsFunctionsStrategysAndFlows() throws Exception {
        // Each list follows shuffle.json order, since the managers keep LinkedHashMaps or an
        // ArrayList.
        mvc.perform(get(DASHBOARD + "functions")).andExpect(jsonPath("$[0].classLoaded").value(true));
        mvc.perform(get(DASHBOARD + "strategys")).andExpect(jsonPath("$[0].classLoaded").value(false));
        mvc.perform(get(DASHBOARD + "flows")).andExpect(jsonPath("$[0].name").value("Loan flow"));
    }

    @Test
    void firesARuleOnItsInput() throws Exception {
        // With score 650 in the input, the credit/grade rule leaves grade "A" in the result map;
        // an unknown rule id gives NOT_FOUND instead.
        postJson("/api/shuffle/fire/credit/grade", "{\"score\":650}").andExpect(jsonPath("$.result.grade").value("A"));
        postJson("/api/shuffle/fire/credit/none", "{}").andExpect(jsonPath("$.errorCode").value("NOT_FOUND"));
    }

    @Test
    void publishesIntoTheRuleDirectoryOnly() throws Exception {
        // Folder is resolved under the temp rule directory, so this writes dir/a/r.txt.
        postJson("/api/shuffle/publish", "{\"folder\":\"a\",\"fileName\":\"r.txt\",\"content\":\"rule\"}");
        assertThat(dir.resolve("a/r.txt")).hasContent("rule");
        // A folder that climbs out of the rule directory must make the request throw through
        // MockMvc and write no file there.
        String outside = "{\"folder\":\"../..\",\"fileName\":\"out.txt\",\"content\":\"x\"}";
        assertThrows(Exception.class, () -> postJson("/api/shuffle/publish", outside));
        assertThat(dir.resolve("../../out.txt")).doesNotExist();
    }

    @Test
    void dashboardCanBeSwitchedOff() {
        // Loads only the dashboard auto-configuration with the enabled property set to false and
        // checks that no controller bean exists; no host application is started.
        new ApplicationContextRunner()
                .withConfiguration(AutoConfigurations.of(ShuffleSpringDashboardAutoConfiguration.class))
                .withPropertyValues("application.shuffle.dashboard.enabled=false")
                .run(context -> assertThat(context).doesNotHaveBean(ShuffleDashboardController.class));
    }

}
