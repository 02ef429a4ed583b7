package com.obvirix.model;

import ch.qos.logback.classic.Level;

public class LoggerInfo {

  private String name;

  /**
   * Stays null when no level was set on the logger itself; the JSON then shows "level":null.
   */
  private Level level;

  /**
   * @return logger name
   */
  public String getName() {
    return name;
  }

  /**
   * @param name logger name
   */
  public void setName(String name) {
    this.name = name;
  }

  /**
   * @return logger level
   */
  public Level getLevel() {
    return level;
  }

  /**
   * @param level logger level
   */
  public void setLevel(Level level) {
    this.level = level;
  }

  @Override
  public String toString() {
    return "LoggerInfo [name=" + name + ", level=" + level + "]";
  }
}
