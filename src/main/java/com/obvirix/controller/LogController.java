/*
 * Exposes a GET endpoint at /log.do that writes one message at each of four SLF4J levels and then
 * tells the caller, in the response body, to check the system log.
 */
package com.obvirix.controller;

import java.io.IOException;

import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Controller
public class LogController {

  private final Logger logger = LoggerFactory.getLogger(getClass());

  /**
   * Print log out.
   * @param response HttpServletResponse
   * @throws IOException
   */
  @RequestMapping(value = "/log.do", method = RequestMethod.GET)
  public void log(HttpServletResponse response) throws IOException {
    // Which of these four lines reach the log depends on this class's effective level; at INFO,
    // for example, the debug line is dropped.
    logger.debug("this is debug level log.");
    logger.info("this is info level log.");
    logger.warn("this is warn level log.");
    logger.error("this is error level log.");
    response.getOutputStream().write("Please look at the system log.".getBytes());
  }

}
