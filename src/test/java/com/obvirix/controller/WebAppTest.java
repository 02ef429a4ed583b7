/*
 * Integration tests that load the web context from the dispatcher servlet XML and call its
 * endpoints through MockMvc, without a running server. They check the reply text of /log.do, the
 * JSON list of loggers and levels at /logback, that a level changed by POST is restored by
 * /logback/reset, and that a POST with no level is refused.
 */
package com.obvirix.controller;

import static org.hamcrest.CoreMatchers.containsString;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;

@RunWith(SpringRunner.class)
@WebAppConfiguration
@ContextConfiguration("file:src/main/webapp/WEB-INF/dispatcher-servlet.xml")
public class WebAppTest {

  /**
   * Template for one logger's JSON, with Logback's Level written as its levelInt and levelStr
   * fields; for example, ROOT, 30000 and WARN give
   * "name":"ROOT","level":{"levelInt":30000,"levelStr":"WARN"}.
   */
  private static final String LOGGER_AT = "\"name\":\"%s\",\"level\":{\"levelInt\":%d,\"levelStr\":\"%s\"}";

  @Autowired
  private WebApplicationContext context;

  private MockMvc mvc;

  @Before
  public void setUp() {
    // A fresh MockMvc is built before each test, but the context, and with it the Logback levels,
    // is shared.
    mvc = MockMvcBuilders.webAppContextSetup(context).build();
  }

  @Test
  public void logAnswersMessage() throws Exception {
    mvc.perform(get("/log.do"))
        .andExpect(content().string("Please look at the system log."));
  }

  @Test
  public void listShowsConfiguredLevels() throws Exception {
    mvc.perform(get("/logback"))
        .andExpect(content().string(containsString(String.format(LOGGER_AT, "ROOT", 30000, "WARN"))))
        .andExpect(content().string(containsString(String.format(LOGGER_AT, "com.obvirix", 20000, "INFO"))))
        .andExpect(content().string(containsString("\"name\":\"com.obvirix.controller\",\"level\":null")));
  }

  @Test
  public void modifyChangesLevelAndResetRestoresIt() throws Exception {
    mvc.perform(post("/logback").param("name", "com.obvirix").param("level", "ERROR"))
        .andExpect(content().string(containsString(String.format(LOGGER_AT, "com.obvirix", 40000, "ERROR"))));
    // The reset puts com.obvirix back to INFO, so the ERROR level does not carry over into later
    // tests that expect INFO.
    mvc.perform(get("/logback/reset")).andExpect(status().isOk());
    mvc.perform(get("/logback"))
        .andExpect(content().string(containsString(String.format(LOGGER_AT, "com.obvirix", 20000, "INFO"))));
  }

  @Test
  public void modifyWithoutLevelIsBadRequest() throws Exception {
    // Leaving out the level parameter is expected to give 400 Bad Request.
    mvc.perform(post("/logback").param("name", "com.obvirix")).andExpect(status().isBadRequest());
  }
}
