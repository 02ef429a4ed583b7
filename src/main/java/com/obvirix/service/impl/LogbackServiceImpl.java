/*
 * Implements LogbackService on top of logback's JMX configurator, which must be supplied through
 * setMbean before any method is called. Listing reads every logger name and its level from the
 * MBean. Changing a level writes through the MBean and then reads the level back. Reset asks the
 * MBean to reload the default configuration.
 */
package com.obvirix.service.impl;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.jmx.JMXConfiguratorMBean;
import ch.qos.logback.core.joran.spi.JoranException;

import com.obvirix.model.LoggerInfo;
import com.obvirix.service.LogbackService;

import java.util.ArrayList;
import java.util.List;

public class LogbackServiceImpl implements LogbackService {

  // JMX configurator of logback.
  private JMXConfiguratorMBean mbean;

  @Override
  public List<LoggerInfo> inquire() {
    List<LoggerInfo> list = new ArrayList<LoggerInfo>();

    for (String loggerName : mbean.getLoggerList()) {
      LoggerInfo li = new LoggerInfo();
      li.setName(loggerName);
      // A null fallback means any level string that toLevel does not recognise gives a null level
      // in the listed entry.
      li.setLevel(Level.toLevel(mbean.getLoggerLevel(loggerName), null));
      list.add(li);
    }
    return list;
  }

  @Override
  public LoggerInfo changeLevel(String name, String levelStr) {
    // Level.valueOf falls back to DEBUG for an unrecognised string, so "verbose" would set the
    // logger to DEBUG.
    Level level = Level.valueOf(levelStr);
    mbean.setLoggerLevel(name, level.toString());

    LoggerInfo li = new LoggerInfo();
    li.setName(name);
    // Unlike inquire, this toLevel call uses logback's DEBUG fallback when the read-back string is
    // not a level.
    li.setLevel(Level.toLevel(mbean.getLoggerLevel(name)));

    return li;
  }

  @Override
  public void reset() {
    try {
      mbean.reloadDefaultConfiguration();
    } catch (JoranException e) {
      throw new RuntimeException("failed reload logback default configuration.", e);
    }
  }


  public void setMbean(JMXConfiguratorMBean mbean) {
    this.mbean = mbean;
  }
}
