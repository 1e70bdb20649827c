/*
 * Registers the three Shuffle dashboard REST controllers as Spring beans: the status dashboard,
 * the rule file publisher and the remote rule firer.
 */
package cn.com.torlario.shuffle.spring.dashboard.config;

import cn.com.torlario.shuffle.spring.dashboard.rest.RemoteRuleFirerResource;
import cn.com.torlario.shuffle.spring.dashboard.rest.ShuffleDashboardController;
import cn.com.torlario.shuffle.spring.dashboard.rest.ShufflePublishResource;

import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * The condition makes the beans opt-out. They are created when the property is absent, and setting
 * it to false turns all three off together.
 */
@Configuration
@ConditionalOnProperty(value = "application.shuffle.dashboard.enabled", matchIfMissing = true)
public class ShuffleSpringDashboardAutoConfiguration {

    @Bean
    public ShuffleDashboardController shuffleDashboardController() {
        return new ShuffleDashboardController();
    }
    
    @Bean
    public ShufflePublishResource shufflePublishResource() {
        return new ShufflePublishResource();
    }
    
    @Bean
    public RemoteRuleFirerResource remoteRuleFirerResource() {
        return new RemoteRuleFirerResource();
    }

}
