/*
 * Exposes one POST endpoint that runs a single rule of a rule set, using the JSON request body as
 * its input map, and wraps the outcome in a ReturnRuleDto.
 */
package cn.com.torlario.shuffle.spring.dashboard.rest;

import cn.com.torlario.shuffle.spring.dashboard.rest.dto.ReturnRuleDto;

import com.ecc.shuffle.exception.ShuffleException;
import com.ecc.shuffle.upgrade.RuleFirer;

import java.util.Map;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 规则触发
 * 
 *
 */
@RestController
@RequestMapping("/api/shuffle/fire")
public class RemoteRuleFirerResource {

    @PostMapping("/{ruleSetId}/{ruleId}")
    public ReturnRuleDto fire(@PathVariable String ruleSetId, @PathVariable String ruleId,
            @RequestBody Map<String, Object> inputMap) {
        try {
            Map<String, Object> result = RuleFirer.fire(ruleSetId, ruleId, inputMap);
            return new ReturnRuleDto(result);
        } catch (ShuffleException e) {
            // A ShuffleException becomes an error DTO carrying its error code and text, so rule
            // failures reach the caller in the response body. Other exceptions propagate.
            return new ReturnRuleDto(e.getErrorCode(), e.toString());
        }
    }

}
