/*
 * Maps /logback to a small logger-administration API that hands every operation to the injected
 * LogbackService. GET lists loggers with their levels. POST with name and level parameters changes
 * one logger's level and returns its resulting state. GET /logback/reset reloads the default
 * configuration. Return values go straight into the response body through the message converter.
 */
package com.obvirix.controller;

import com.obvirix.model.LoggerInfo;
import com.obvirix.service.LogbackService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/logback")
public class LogbackController {

  private final Logger logger = LoggerFactory.getLogger(getClass());

  @Autowired
  private LogbackService service;

  /**
   * inquire defined loggers info.
   * @return List<LoggerInfo>
   */
  @RequestMapping(method = RequestMethod.GET)
  @ResponseBody
  public List<LoggerInfo> list() {
    List<LoggerInfo> list = service.inquire();
    // The guard skips the whole loop when debug is off, so toString is never called per logger.
    if (logger.isDebugEnabled()) {
      for (LoggerInfo li : list) {
        logger.debug(li.toString());
      }
    }

    // If the sleep is interrupted, the exception is swallowed and the list is returned early.
    try {
      // 0.5 초 지연하여 전송한다.
      Thread.sleep(500L);
    } catch (InterruptedException ignore) { }

    return list;
  }

  /**
   * change logger level.
   * @param name logger name
   * @param level logger level
   * @return LoggerInfo
   */
  @RequestMapping(method = RequestMethod.POST)
  @ResponseBody
  public LoggerInfo modify(@RequestParam String name, @RequestParam String level) {

    logger.debug("name = {}, level={}", name, level);

    // The level string is not checked here; the service decides how an unrecognised value is
    // handled.
    LoggerInfo li = service.changeLevel(name, level);

    logger.debug("result = {}", li);

    return li;
  }

  /**
   * reload default logback configuration.
   */
  @RequestMapping(value = "/reset", method = RequestMethod.GET)
  @ResponseBody
  public void reset() {
    // A reload failure reaches the caller as a RuntimeException thrown by the service.
    service.reset();
  }
}
