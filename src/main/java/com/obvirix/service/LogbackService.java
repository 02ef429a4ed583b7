package com.obvirix.service;

import com.obvirix.model.LoggerInfo;

import java.util.List;

/**
 * changeLevel returns the level read back from the logger, not the string passed in.
 */
public interface LogbackService {

  /**
   * inquire log list.
   * @return list of Logger info.
   */
  List<LoggerInfo> inquire();

  /**
   * change log level of logger name.
   * @param name logger name
   * @param level logger level
   * @return LoggerInfo
   */
  LoggerInfo changeLevel(String name, String level);

  /**
   * reload default logback configuration.
   */
  void reset();
}
